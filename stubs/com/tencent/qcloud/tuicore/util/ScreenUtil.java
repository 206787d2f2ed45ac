/* Stand-in for TUIKit core's ScreenUtil: screen size and dp conversion. */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.res.Resources;

import app.util2.ScreenUtil2;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return ScreenUtil2.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil2.getScreenHeight(context);
    }

    /** dp to px with the system density, rounded. */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
