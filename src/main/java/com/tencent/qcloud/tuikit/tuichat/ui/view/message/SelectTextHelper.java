package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.res.Resources;

// Text-selection helper of the chat message views; here only its screen-size helpers (dp to px, display width) that the dialogs use.
public class SelectTextHelper {

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
