/*
 * Holds a single URL string, with no other state or behavior.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.cjmu;

public class ScreenshotInfo {

    public String url;

}
