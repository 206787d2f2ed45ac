/*
 * Serializable action object used by PlusListItemInfo; it has the same seventeen fields as
 * FunctionObjectInfo, in a different order.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;
import java.util.List;

/**
 * 富文本消息 功能对象
 */
public class PlusFunctionObjectInfo implements Serializable {
    public String type;// 类型
    public String path;// 路径
    public String param;// 参数
    public String url;
    public String key;
    public String content;//保留字段
    public String api;
    public boolean isOuterPage;
    public String title;
    public List<String> mediaUrl;
    public String mediaType;
    public String cnt;
    public String link;
    public String userName;
    public boolean showloading;
    public String command;
    public String relateMsgSeq;
}
