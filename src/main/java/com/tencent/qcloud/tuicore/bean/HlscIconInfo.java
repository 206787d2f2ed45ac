/*
 * Serializable flat holder; badge and programType default to 0, and isOpen to false, until set.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

public class HlscIconInfo implements Serializable {
    public int badge;
    public String command;
    public String icon1;
    public String icon2;
    public boolean isOpen;
    public String path;
    public int programType;
    public String url;
    public String userName;
}
