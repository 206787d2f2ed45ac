/* Stand-in for the Tencent IM SDK's V2TIMGroupInfo: a group's profile as seen by the logged-in user. */
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupInfo implements Serializable {
    public static final int V2TIM_GROUP_ADD_FORBID = 0;
    public static final int V2TIM_GROUP_ADD_AUTH = 1;
    public static final int V2TIM_GROUP_ADD_ANY = 2;

    /** Roles of the logged-in user in the group (0 when not a member). */
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_SUPER = 400;

    private String groupID;
    private String groupType;
    private String groupName;
    private String notification;
    private String introduction;
    private String faceUrl;
    private int groupAddOpt = V2TIM_GROUP_ADD_ANY;
    private transient boolean groupAddOptSet;
    private int memberCount;
    private String owner;
    private long createTime;
    private long joinTime;
    private int role;

    V2TIMGroupInfo copy() {
        V2TIMGroupInfo c = new V2TIMGroupInfo();
        c.groupID = groupID;
        c.groupType = groupType;
        c.groupName = groupName;
        c.notification = notification;
        c.introduction = introduction;
        c.faceUrl = faceUrl;
        c.groupAddOpt = groupAddOpt;
        c.memberCount = memberCount;
        c.owner = owner;
        c.createTime = createTime;
        return c;
    }

    public String getGroupID() { return groupID; }

    public void setGroupID(String groupID) { this.groupID = groupID; }

    public String getGroupType() { return groupType; }

    public void setGroupType(String groupType) { this.groupType = groupType; }

    public String getGroupName() { return groupName; }

    public void setGroupName(String groupName) { this.groupName = groupName; }

    public String getNotification() { return notification; }

    public void setNotification(String notification) { this.notification = notification; }

    public String getIntroduction() { return introduction; }

    public void setIntroduction(String introduction) { this.introduction = introduction; }

    public String getFaceUrl() { return faceUrl; }

    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }

    public int getGroupAddOpt() { return groupAddOpt; }

    public void setGroupAddOpt(int groupAddOpt) { this.groupAddOpt = groupAddOpt; this.groupAddOptSet = true; }

    /** Whether setGroupAddOpt was called, so setGroupInfo changes the join option only when asked. */
    public boolean isGroupAddOptSet() { return groupAddOptSet; }

    public int getMemberCount() { return memberCount; }

    void setMemberCount(int memberCount) { this.memberCount = memberCount; }

    public String getOwner() { return owner; }

    void setOwner(String owner) { this.owner = owner; }

    public long getCreateTime() { return createTime; }

    void setCreateTime(long createTime) { this.createTime = createTime; }

    public long getJoinTime() { return joinTime; }

    void setJoinTime(long joinTime) { this.joinTime = joinTime; }

    public int getRole() { return role; }

    void setRole(int role) { this.role = role; }
}
