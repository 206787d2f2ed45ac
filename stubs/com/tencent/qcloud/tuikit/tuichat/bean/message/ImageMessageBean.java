/*
 * Stand-in for TUIKit TUIChat's ImageMessageBean: an image message. It lists the element's origin,
 * thumb and large images and keeps the local path of the picture to show.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageMessageBean extends TUIMessageBean {
    private String dataPath;
    private final List<ImageBean> imageBeanList = new ArrayList<>();

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        imageBeanList.clear();
        V2TIMImageElem imageElem = v2TIMMessage.getImageElem();
        if (imageElem != null) {
            dataPath = imageElem.getPath();
            for (V2TIMImageElem.V2TIMImage image : imageElem.getImageList()) {
                imageBeanList.add(new ImageBean(image));
            }
        }
        setExtra("[图片]");
    }

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public List<ImageBean> getImageBeanList() {
        return imageBeanList;
    }

    /** One size of the image (origin, thumb or large). */
    public static class ImageBean implements Serializable {
        private final V2TIMImageElem.V2TIMImage v2TIMImage;

        public ImageBean(V2TIMImageElem.V2TIMImage v2TIMImage) {
            this.v2TIMImage = v2TIMImage;
        }

        public V2TIMImageElem.V2TIMImage getV2TIMImage() {
            return v2TIMImage;
        }

        public int getType() {
            return v2TIMImage.getType();
        }

        public String getUUID() {
            return v2TIMImage.getUUID();
        }

        public String getUrl() {
            return v2TIMImage.getUrl();
        }
    }
}
