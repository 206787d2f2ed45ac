/*
 * Holds a list of URL parameter entries, each pairing a script URL with a search URL.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.cjmu;

import java.util.List;

public class WebInfo {



    public List<UrlParam> urlParam;


    public static class UrlParam {
        public String scriptUrl;
        public String searchUrl;
    }
}
