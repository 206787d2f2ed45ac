/*
 * Stand-in for TUIKit TUIChat's VideoMessageBean: a video message. dataPath is the local snapshot
 * (cover) path; the video itself is reached by UUID, size and URL through the element.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.imsdk.v2.V2TIMVideoElem;

public class VideoMessageBean extends TUIMessageBean {
    private String dataPath;
    private String videoPath;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMVideoElem videoElem = v2TIMMessage.getVideoElem();
        if (videoElem != null) {
            dataPath = videoElem.getSnapshotPath();
            videoPath = videoElem.getVideoPath();
        }
        setExtra("[视频]");
    }

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    private V2TIMVideoElem elem() {
        return getV2TIMMessage() != null ? getV2TIMMessage().getVideoElem() : null;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoUUID() {
        V2TIMVideoElem elem = elem();
        return elem != null ? elem.getVideoUUID() : "";
    }

    public int getVideoSize() {
        V2TIMVideoElem elem = elem();
        return elem != null ? elem.getVideoSize() : 0;
    }

    public int getDuration() {
        V2TIMVideoElem elem = elem();
        return elem != null ? elem.getDuration() : 0;
    }

    public void getVideoUrl(V2TIMValueCallback<String> callback) {
        V2TIMVideoElem elem = elem();
        if (elem != null) {
            elem.getVideoUrl(callback);
        } else if (callback != null) {
            callback.onError(-1, "no video element");
        }
    }
}
