/* Stand-in for the Tencent IM SDK's V2TIMFileElem: a file message's file and name; the URL is the local path it was sent from. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.MessageBaseElement;

public class V2TIMFileElem extends V2TIMElem {
    private final String path;
    private final String fileName;
    private final String uuid;

    V2TIMFileElem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
        this.uuid = newUUID(path);
    }

    public String getPath() { return path; }

    public String getFileName() { return fileName; }

    public String getUUID() { return uuid; }

    public int getFileSize() { return (int) sizeOf(path); }

    public void getUrl(V2TIMValueCallback<String> callback) { answerUrl(path, callback); }

    public void downloadFile(String savePath, V2TIMDownloadCallback callback) {
        download(path, MessageBaseElement.UUID_TYPE_FILE, uuid, savePath, callback);
    }
}
