/*
 * Plain holder of int search type and sort values, with content and user mark strings.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.cjmu;

public class PostResultInfo {

    public int searchType;

    public int sort;

    public String content;


    public String userMark;

}
