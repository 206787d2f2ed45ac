/*
 * Public mutable holder of a title, its color string, a URL and a creation time kept as a string.
 */
package com.tormenia.app.modles.main;

public class ScrollCommonInfo {
    public String title;

    public String titleColor;

    public String url;

    public String createtime;

}
