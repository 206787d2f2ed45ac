/*
 * Serializable action object for a rich-text element: type picks the action, and the other fields
 * supply its target, parameters, media and display options.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;
import java.util.List;

/**
 * 富文本消息 功能对象
 */
public class FunctionObjectInfo implements Serializable {
    public String type; // 类型
    public String path; // 路径
    public String param; // 参数
    public String content;//保留字段
    public String url; // url
    public String key;//保留字段
    public String api;
    /**
     * isOuterPage and showloading are false unless set.
     */
    public boolean isOuterPage;
    public String title;
    public List<String> mediaUrl;
    public String mediaType;
    public String cnt;
    public String userName;
    public String link;
    public boolean showloading;
    public String command;
    public String relateMsgSeq;
}
