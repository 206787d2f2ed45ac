/*
 * Serializable render settings for a non-Plus rich-text element; its fields are a subset of
 * PlusRenderObjectInfo's, and unlike there, size has no default and is null unless set.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 富文本消息 渲染对象
 */
public class RenderObjectInfo implements Serializable {
    public String color;
    public String icon;
    public String title;
    public String desc;
    public ArrayList<SlideImageInfo> images;
    public int width;
    public int height;
    public String coloractive;
    public String lefticon;
    public String leftIconactive;
    public String userName;//保留字段
    public String path;
    public String cnt;
    public String size;

    public String bsg;

    public String color_executed;

    public String image;
}
