/*
 * Read-only status pair: an ErrorCode that reads 0 when unset, and a Message.
 */
package com.tormenia.app.modles;

public class HeaderMoudle {
    private int ErrorCode;
    private String Message;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getMessage() {
        return Message;
    }
}
