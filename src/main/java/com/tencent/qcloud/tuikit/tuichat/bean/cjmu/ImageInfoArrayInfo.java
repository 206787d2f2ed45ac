/*
 * Serializable image entry holding a URL with int height, width, size and type fields.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.cjmu;

import java.io.Serializable;

public class ImageInfoArrayInfo implements Serializable {
    public int height;
    public int size;
    public int type;
    public String url;
    public int width;
}
