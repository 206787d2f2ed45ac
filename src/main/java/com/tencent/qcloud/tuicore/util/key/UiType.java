/*
 * Integer bit masks from WindowInsetsCompat.Type for the keyboard and the system bars, which the
 * insets callbacks test with & against an animation's type mask.
 */
package com.tencent.qcloud.tuicore.util.key;

import androidx.core.view.WindowInsetsCompat;

public class UiType {
    /**
     * 键盘
     */
    public static final  int KEYBOARY = WindowInsetsCompat.Type.ime();

    /**
     * 全部系统栏
     */
    public static final  int ALL_BARS = WindowInsetsCompat.Type.systemBars();

    /**
     * 状态
     */
    public static final int STATUS_BAR = WindowInsetsCompat.Type.statusBars();

    /**
     * 导航
     */

    public static final  int NAVIGATION_BAR = WindowInsetsCompat.Type.navigationBars();
}
