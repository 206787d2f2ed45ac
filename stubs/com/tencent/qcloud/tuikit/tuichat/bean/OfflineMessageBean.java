/*
 * Stand-in for TUIKit TUIChat's OfflineMessageBean: the push payload of a sent message (who sent
 * it, to which chat, and a preview), stored as JSON in the offline push extension.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class OfflineMessageBean implements Serializable {
    public static final int DEFAULT_VERSION = 1;

    public int version = DEFAULT_VERSION;
    /** 1 for a one-to-one chat, 2 for a group chat. */
    public int chatType = 1;
    public int action = 1;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    public long sendTime = 0;
}
