/* Stand-in for the Tencent IM SDK's V2TIMSoundElem: a voice message's file and duration; the URL is the local path it was sent from. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.MessageBaseElement;

public class V2TIMSoundElem extends V2TIMElem {
    private final String path;
    private final int duration;
    private final String uuid;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
        this.uuid = newUUID(path);
    }

    public String getPath() { return path; }

    public int getDuration() { return duration; }

    public String getUUID() { return uuid; }

    public int getDataSize() { return (int) sizeOf(path); }

    public void getUrl(V2TIMValueCallback<String> callback) { answerUrl(path, callback); }

    public void downloadSound(String savePath, V2TIMDownloadCallback callback) {
        download(path, MessageBaseElement.UUID_TYPE_AUDIO, uuid, savePath, callback);
    }
}
