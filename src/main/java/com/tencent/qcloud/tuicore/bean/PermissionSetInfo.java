/*
 * Serializable aggregate of flags, links and nested beans (AdvertInfo, HlscIconInfo,
 * HlscCapsuleInfo, ChatAdvancedInfo lists and menu groups). Every nested type is also
 * Serializable, which Java serialization of the whole object requires.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作用:在线群配置信息
 */
public class PermissionSetInfo implements Serializable {
    public String payUrl;

    public boolean canViewPrice;

    public boolean canViewPartsNo;

    public boolean needInviteColleague;

    public boolean isFollowedCjml;

    public boolean isJoinedQuoteGroup;

    public boolean isShowAisa;

    public String payExpireTime_text;

    public String aisaUrl;

    public String joinGroupUrl;

    public String joinGroupQrcode;

    public AdvertInfo advertInfo;

    public HlscIconInfo hlsc_icon;

    public HlscCapsuleInfo hlsc_capsule;

    public List<ChatAdvancedInfo> chatAdvancedSetting;

    public List<MenuList> groupMenuSets;

    public int payGroupType;

    /**
     * Groups one list of menus; groupMenuSets holds a list of these groups.
     */
    public static class MenuList implements Serializable {
        public List<MenusInfo> menus;
    }
}
