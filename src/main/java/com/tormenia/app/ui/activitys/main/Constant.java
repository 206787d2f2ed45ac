/*
 * Constants of the sign-in screens.
 */
package com.tormenia.app.ui.activitys.main;

public class Constant {

    /**
     * Lists layout styles: full-screen or dialog, portrait or landscape, bottom, or custom.
     */
    public enum UI_TYPE {
        FULL_PORT,//全屏竖式
        FULL_LAND,//全屏横式
        DIALOG_PORT,
        DIALOG_LAND,
        DIALOG_BOTTOM,
        CUSTOM_VIEW,//自定义布局
        CUSTOM_XML,
    }
}
