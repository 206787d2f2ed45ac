/*
 * Serializable render settings for a Plus rich-text element: colors for normal, active and
 * executed states, left and right icons, text, images, size and font options.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 富文本消息 渲染对象
 */
public class PlusRenderObjectInfo implements Serializable {
    public String color;
    public String icon;
    public String title;
    public String desc;
    public String content;
    public String image;
    public ArrayList<SlideImageInfo> images;//多张图用来切换显示
    /**
     * width and height are 0 unless set.
     */
    public int width;
    public int height;
    public String coloractive;
    public String lefticon;
    public String leftIconactive;
    public String righticon;
    public String rightIconactive;
    public String fontweight;
    /**
     * 15 unless something overwrites it.
     */
    public int fontsize_andriod = 15;
    public String path;
    public String cnt;
    public String userName;
    public String bizsignal;
    public String bsg;
    public String color_executed;

    public String size = "small"; //一般情况下只能设置"small","medium","large",也可以是具体的字体大小15或者15px或者15dp
}
