/*
 * Serializable command payload combining int command and type codes, vehicle and group strings,
 * display text and image size, an untyped target and nested share and forward data.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.cjmu;

import java.io.Serializable;

public class TechBagInfo implements Serializable {

    public int command;
    public int techType;
    public String errorMessage;
    public String vinCode;
    public String carNumber;
    public String title;
    /**
     * Boxed Boolean that starts at false, so a freshly constructed instance holds false here
     * rather than null.
     */
    public Boolean subscribeCheck = false;
    public String groupCode;
    public boolean isOuterPage;

    public String text;
    public String type;
    public String topGroup;
    public String url;
    public String image;
    public int height;
    public int width;
    public Object target;
    public ShareDataInfo shareData;
    public ForwardDataInfo forwardData;
}
