/*
 * One entry of the contact/group picker lists: a friend or a joined group, with the names and
 * avatar the forward and share screens show. Serializable so selections travel in a Bundle.
 */
package com.tencent.qcloud.tuikit.tuicontact.bean;

import java.io.Serializable;

/**
 * The String fields start as non-null empty strings, so getters return null only if a setter or
 * the one-argument constructor stores null.
 */
public class ContactItemBean implements Serializable {
    private String id = "";
    private String nickName = "";
    private String remark = "";
    private String avatarUrl = "";
    private String groupType = "";
    private boolean isGroup;
    /**
     * This is the row's tick state. ContactListView writes it when a checkbox changes and reads it
     * back each time the row is bound.
     */
    private boolean isSelected;
    private boolean isTop;

    public ContactItemBean() {
    }

    /**
     * Only the id is set; every other field keeps its default. ContactPresenter uses this
     * constructor with the group id.
     */
    public ContactItemBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * When the remark is non-empty, ContactListView shows it in place of the nickname.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
