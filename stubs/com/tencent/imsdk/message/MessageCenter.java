/*
 * Stand-in for the Tencent IM SDK's internal MessageCenter: only downloadMessageElement. The file is
 * fetched from the download URL (http/https/file URL, or a plain local path as used by messages sent
 * in this process) into fileSavePath on a worker thread; progress and completion go to the callbacks.
 */
package com.tencent.imsdk.message;

import android.text.TextUtils;

import com.tencent.imsdk.common.IMCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class MessageCenter {
    /** Same codes as the real SDK: invalid parameters, and download failure. */
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_DOWNLOAD_FAILED = 6024;

    private static final MessageCenter INSTANCE = new MessageCenter();

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public void downloadMessageElement(final DownloadParam param, final IMCallback<DownloadProgressInfo> progressCallback,
                                       final IMCallback<Object> callback) {
        if (param == null || TextUtils.isEmpty(param.getDownloadUrl()) || TextUtils.isEmpty(param.getFileSavePath())) {
            if (callback != null) {
                callback.fail(ERR_INVALID_PARAMETERS, "download url or save path is empty");
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = param.getDownloadUrl();
                File target = new File(param.getFileSavePath());
                InputStream in = null;
                OutputStream out = null;
                try {
                    long total;
                    if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:")) {
                        URLConnection connection = new URL(url).openConnection();
                        total = connection.getContentLengthLong();
                        in = connection.getInputStream();
                    } else {
                        File source = new File(url);
                        total = source.length();
                        in = new FileInputStream(source);
                    }
                    File parent = target.getAbsoluteFile().getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    out = new FileOutputStream(target);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (progressCallback != null) {
                            progressCallback.success(new DownloadProgressInfo(done, total < 0 ? done : total));
                        }
                    }
                    out.flush();
                    if (callback != null) {
                        callback.success(null);
                    }
                } catch (Exception e) {
                    target.delete();
                    if (callback != null) {
                        callback.fail(ERR_DOWNLOAD_FAILED, "download failed: " + e.getMessage());
                    }
                } finally {
                    try {
                        if (in != null) in.close();
                        if (out != null) out.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }).start();
    }
}
