/*
 * Generic response envelope with a status header, a body of type B and an optional alert; isSucess
 * turns the header's error code into a success flag, logout handling or a stored error message.
 */
package com.tormenia.app.modles;

import android.app.Activity;

import app.im.bridge.TechBagHandler;

import dialog2.AlertMessageDialog;

import ui.ActivityStackMonitor;

public class CJMLCommonResult<B> {
    private HeaderMoudle Header;
    private B Body;
    private AlertMoudle Alert;
    private String Message;
    private boolean isSucess;
    private int ErrorCode;

    public HeaderMoudle getHeader() {
        return Header;
    }

    public B getBody() {
        return Body;
    }

    public String getMessage() {
        return this.Message == null ? "" : this.Message;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public boolean isSucess() {
        return isSucess(null);
    }

    /**
     * Header code 0 sets the flag true. Code 401 forces logout unless ActivityStackMonitor handles
     * it. Any other code copies Message and ErrorCode, so 500 makes getErrorCode return 500. The
     * flag is never reset, a null Header returns its current value, and each call repeats these
     * side effects.
     */
    public boolean isSucess(Activity context) {
        if (Header != null) {
            switch (Header.getErrorCode()) {
                case 0:
                    isSucess = true;
                    break;
                case 401:
                    // 未被处理时强制退出登录
                    if (!ActivityStackMonitor.handle(2, Header.getMessage())) {
                        TechBagHandler.INSTANCE.handleForceLogout(Header.getErrorCode(), Header.getMessage());
                    }
                    break;
                default:
                    Message = Header.getMessage();
                    ErrorCode = Header.getErrorCode();
            }
        }
        if (Alert != null && context != null) {
            new AlertMessageDialog(context, Alert).show();
        }
        return isSucess;
    }

    public AlertMoudle getAlert() {
        return Alert;
    }
}
