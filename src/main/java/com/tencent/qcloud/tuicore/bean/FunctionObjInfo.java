/*
 * Serializable wrapper holding one url string, nested in ChatAdvancedInfo.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

public class FunctionObjInfo implements Serializable {
    public String url;
}
