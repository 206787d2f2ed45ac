/*
 * Serializable data holder with two lists of AdInfo entries; each entry is a flat set of public
 * fields with no logic.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

public class AdvertInfo implements Serializable {

    public List<AdInfo> bannerAdvert;
    public List<AdInfo> miniAdvert;

    public static class AdInfo implements Serializable {
        public String advertId;
        public String command;
        public String image;
        public String path;
        public int programType;
        public String url;
        public String userName;
    }
}
