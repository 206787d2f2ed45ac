/*
 * Serializable entry with an image string, a loading flag and an int kind.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;

public class TechInfo implements Serializable {
    public String image;
    public boolean showloading;
    public int kind;
}
