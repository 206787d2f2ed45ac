/*
 * Base for login page styles that keeps the activity, its application context and the verification
 * helper for subclasses to use. create maps a UI type to a concrete style. release detaches the
 * helper's listeners and removes the configs a style registered.
 */
package com.tormenia.app.ui.activitys.main;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

public abstract class BaseAuthUi implements AuthUi {

    public UMVerifyHelper verifyHelper;
    public Activity activity;
    public Context appContext;

    public BaseAuthUi(Activity activity, UMVerifyHelper umVerifyHelper) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.verifyHelper = umVerifyHelper;
    }

    /**
     * Only FULL_PORT yields an instance; every other type returns null, so callers must check the
     * result.
     */
    public static AuthUi create(Constant.UI_TYPE uiStyle, Activity activity, UMVerifyHelper umVerifyHelper) {
        switch (uiStyle) {
            case FULL_PORT:
                return new FullPortraitAuthUi(activity, umVerifyHelper);
            default:
                break;
        }
        return null;
    }

    @Override
    public void release() {
        // Clearing the listeners and configs ends the helper's references back to the style.
        verifyHelper.setAuthListener(null);
        verifyHelper.setUIClickListener(null);
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.removeAuthRegisterXmlConfig();
    }
}
