/*
 * Plain holder of share fields: an int program type plus strings for user name, path, images,
 * links, description and title, all public and unset by default.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.cjmu;

public class ShareDataInfo {

    public int programType;
    public String userName;
    public String path;
    public String img;
    public String href;
    public String hdImageData;
    public String desc;
    public String title;
    public String webpageUrl;
}
