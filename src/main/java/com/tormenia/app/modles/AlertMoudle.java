/*
 * Alert description holding a number, a command with its value, an image and an isCancel int;
 * CJMLCommonResult hands it to AlertMessageDialog when isSucess receives a non-null Activity.
 */
package com.tormenia.app.modles;

public class AlertMoudle {
    private int alertNo;
    private String cmd;
    private String showImg;
    private String cmdValue;
    /**
     * Held as an int rather than a boolean, so it reads 0 when never set.
     */
    private int isCancel;

    public int getAlertNo() {
        return alertNo;
    }

    public void setAlertNo(int alertNo) {
        this.alertNo = alertNo;
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getCmdValue() {
        return cmdValue;
    }

    public void setCmdValue(String cmdValue) {
        this.cmdValue = cmdValue;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }
}
