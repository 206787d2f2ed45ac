/*
 * Serializable plain holder of a group's name, two group IDs, an int type and a long seq.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class GroupSkipInfo implements Serializable{

    public String groupName;
    public String showGroupID;
    public String atGroupID;
    public int type;
    public long seq;
}
