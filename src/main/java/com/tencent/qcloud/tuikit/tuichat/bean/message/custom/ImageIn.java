/*
 * Serializable image entry holding an int Type code and a URL string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;

public class ImageIn implements Serializable {
    public int Type;
    public String URL;
}
