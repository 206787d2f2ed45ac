/*
 * One request to join a group, as handed to IGroupApplyListener: who asked, for which group, with
 * what message and whether it has been handled.
 */
package com.tencent.qcloud.tuikit.tuigroup.bean;

import java.io.Serializable;

public class GroupApplyInfo implements Serializable {
    public static final int UNHANDLED = 0;
    public static final int APPLIED = 1;
    public static final int REFUSED = -1;

    private String groupId;
    private String fromUser;
    private String requestMsg;
    private int status = UNHANDLED;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getRequestMsg() {
        return requestMsg;
    }

    public void setRequestMsg(String requestMsg) {
        this.requestMsg = requestMsg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
