/*
 * Serializable menu-item record with Chinese and English names, an icon, int flags, a message
 * count, a URL and a nested list of child items of the same type. The class never assigns its
 * fields, so each reads as its Java default unless set by reflection.
 */
package com.tormenia.app.modles.main;

import java.io.Serializable;
import java.util.List;

public class MeItem implements Serializable {

    /**
     * cnName : 我的订单
     * enName : myOrder
     * icon : wd-dd
     * next : []
     * isNew : 1
     * url : cjmlappstatic://myOrderCommon
     */

    private String cnName;
    private String enName;
    private String icon;
    /**
     * isNew, isRedPacket and isSetUserRule are ints rather than booleans; the sample above gives
     * isNew as 1.
     */
    private int isNew;
    private int isRedPacket;
    private int msgCount;
    private int isSetUserRule;
    private String url;
    /**
     * Children of the same type make the items a tree; the sample shows an empty list, and the
     * field stays null when never filled.
     */
    private List<MeItem> next;

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getIsRedPacket() {
        return isRedPacket;
    }

    public int getIsSetUserRule() {
        return isSetUserRule;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public List<MeItem> getNext() {
        return next;
    }

    public String getUrl() {
        return url;
    }
}
