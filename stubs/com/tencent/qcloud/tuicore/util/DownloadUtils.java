// Stand-in for TUIKit core's DownloadUtils (not served by any registry): downloads one URL into dirPath/fileName on a background thread, starting when the listener is set.
package com.tencent.qcloud.tuicore.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtils {

    public interface OnDownloadListener {
        void onStart();

        void onError(String error, String url);

        void onFinish(File file);

        void onProgress(int current, int total);
    }

    private String url;
    private String dirPath;
    private String fileName;

    /** Each call returns a new request, so downloads started one after another do not mix. */
    public static DownloadUtils getInstance() {
        return new DownloadUtils();
    }

    public DownloadUtils setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadUtils setDirPath(String dirPath) {
        this.dirPath = dirPath;
        return this;
    }

    public DownloadUtils setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void setOnDownloadListener(final OnDownloadListener listener) {
        final String u = url;
        final File target = new File(dirPath == null ? "." : dirPath, fileName == null ? "download" : fileName);
        Thread thread = new Thread(() -> {
            if (listener != null) listener.onStart();
            HttpURLConnection connection = null;
            try {
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                connection = (HttpURLConnection) new URL(u).openConnection();
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    int n;
                    int current = 0;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        current += n;
                        if (listener != null) listener.onProgress(current, total);
                    }
                }
                if (listener != null) listener.onFinish(target);
            } catch (Exception e) {
                if (listener != null) listener.onError(String.valueOf(e.getMessage()), u);
            } finally {
                if (connection != null) connection.disconnect();
            }
        }, "DownloadUtils");
        thread.start();
    }
}
