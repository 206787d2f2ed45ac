/*
 * Serializable flat holder of text, image and target fields plus an isOpen flag; unset fields stay
 * null, false or 0.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

public class HlscCapsuleInfo implements Serializable {
    public String button;
    public String command;
    public String description;
    public String image;
    public boolean isOpen;
    public String path;
    public int programType;
    public String title;
    public String url;
    public String userName;
}
