/*
 * Stand-in for the Tencent IM SDK's V2TIMElem: base of message elements. Files of elements stay at
 * the local path they were created from (there is no upload server in this process), so "download"
 * copies that file through MessageCenter.
 */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.message.DownloadParam;
import com.tencent.imsdk.message.DownloadProgressInfo;
import com.tencent.imsdk.message.MessageCenter;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

public class V2TIMElem implements Serializable {

    public class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    static String newUUID(String path) {
        String name = path == null ? "" : new File(path).getName();
        return UUID.randomUUID().toString().replace("-", "") + (name.isEmpty() ? "" : "_" + name);
    }

    static long sizeOf(String path) {
        return path == null ? 0 : new File(path).length();
    }

    /** Copies the element's file to savePath, reporting progress and outcome to the callback. */
    void download(String source, int uuidType, String uuid, String savePath, final V2TIMDownloadCallback callback) {
        DownloadParam param = new DownloadParam();
        param.setDownloadUrl(source);
        param.setUuid(uuid);
        param.setUuidType(uuidType);
        param.setFileSavePath(savePath);
        MessageCenter.getInstance().downloadMessageElement(param,
                new IMCallback<DownloadProgressInfo>(new V2TIMValueCallback<DownloadProgressInfo>() {
                    @Override
                    public void onSuccess(DownloadProgressInfo info) {
                        if (callback != null) {
                            callback.onProgress(new V2ProgressInfo(info.getCurrentSize(), info.getTotalSize()));
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                }),
                new IMCallback<Object>(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }
                }));
    }

    /** Answers a URL request with the element's own location (local path in this process). */
    static void answerUrl(final String url, final V2TIMValueCallback<String> callback) {
        if (callback == null) {
            return;
        }
        com.tencent.imsdk.common.IMContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (url == null || url.isEmpty()) {
                    callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "element has no file");
                } else {
                    callback.onSuccess(url);
                }
            }
        });
    }
}
