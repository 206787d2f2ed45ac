/*
 * Plain, non-Serializable screenshot state holder, passed whole to uploadScreenshotOssAndRequest.
 */
package com.tencent.qcloud.tuicore.bean;

public class ImageScreenChangeEvent {
    public long msgSeq;
    public boolean imageChange;
    public String iscKey;
    public int schedule;
    public String messageId;
    public String ossUrl;
}
