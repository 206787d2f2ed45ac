/*
 * Stand-in for TUIKit TUIChat's OfflineMessageContainerBean: the JSON wrapper put into an offline
 * push's extension; its entity is the message payload.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class OfflineMessageContainerBean implements Serializable {
    public OfflineMessageBean entity;
}
