/*
 * Pairs a path string with a shown flag; the constructor sets both, and the fields stay public and
 * writable.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.cjmu;

public class FloatBean {


    public String path ;

    public boolean isShowed ;


    public FloatBean(String path, boolean isShowed) {
        this.path = path;
        this.isShowed = isShowed;
    }

}
