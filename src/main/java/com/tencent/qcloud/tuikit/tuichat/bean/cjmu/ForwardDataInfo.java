/*
 * Serializable payload of text, an int image format and a list of image entries, each an
 * ImageInfoArrayInfo.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.cjmu;

import java.io.Serializable;
import java.util.List;

public class ForwardDataInfo implements Serializable {
    public String text;

    public int imageFormat;

    public List<ImageInfoArrayInfo> imageInfoArray;
}
