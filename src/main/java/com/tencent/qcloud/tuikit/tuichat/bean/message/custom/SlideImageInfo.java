/*
 * Serializable group of images for slide display: an int format code plus a list of ImageIn
 * entries.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;
import java.util.List;

public class SlideImageInfo implements Serializable {
    public int imageFormat;
    public List<ImageIn> imageInfoArray; // 图片url的集合
}
