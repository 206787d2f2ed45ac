/*
 * Contract for login page styles: apply a layout, later release it.
 */
package com.tormenia.app.ui.activitys.main;

public interface AuthUi {

    /**
     * 是否是登录页面
     */
    void applyLayout(boolean isLogin);

    /**
     * 释放
     */
    void release();
}
