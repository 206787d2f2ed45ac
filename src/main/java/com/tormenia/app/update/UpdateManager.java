/*
 * Downloads an APK on a background thread into the app cache and launches the system installer for
 * it. downloadApk stores the URL and listener and starts a thread running mdownApkRunnable. That
 * runnable streams the response into saveFileName and posts DOWN_UPDATE, DOWN_OVER or DOWN_ERROR
 * messages, which mHandler turns into listener calls. The download thread writes progress, and the
 * handler reads it. installApk belongs after downloadFinish, since it does nothing when the file
 * is absent.
 */
package com.tormenia.app.update;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import app.util3.CrashReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager {

    //正在下载、下载完毕、下载失败
    private static final int DOWN_UPDATE = 1, DOWN_OVER = 2, DOWN_ERROR = 3;
    private Context mContext;
    private String apkUrl = "";
    /**
     * This default is replaced in the constructor. saveFileName is first built from it here and
     * then rebuilt from the new path.
     */
    private String savePath = "/sdcard/cjml/";  //apk的默认保存目录，构造时会被替换
    private String saveFileName = savePath + "zhipei.apk";

    private int progress;  //记录进度条数量
    private boolean interceptFlag = false;  //是否中断下载
    private Thread downLoadThread;  //下载线程
    private OnDownloadListenner onDownloadListenner;

    public UpdateManager(Context context) {
        this.mContext = context;
        // The app cache directory is preferred; the fixed path is used only when getCacheDir
        // returns null.
        if (context.getCacheDir() != null) {
            savePath = mContext.getCacheDir() + "/update";
        } else {
            savePath = "/data/data/com.tormenia.app/cache/update/";
        }

        // With a cache directory this gives ".../cache/update/zhipei.apk". The fallback gives a
        // doubled slash, which File normalizes.
        saveFileName = savePath + "/zhipei.apk";
    }


    public interface OnDownloadListenner {
        public void downloadProgress(int progress);

        public void downloadFinish();

        public void downloadError();
    }

    /**
     * 在后台线程下载apk
     *
     * @param apkUrl
     */
    public void downloadApk(String apkUrl, OnDownloadListenner listenner) {
        // Each call replaces the URL and the listener. The handler reads the field, so any earlier
        // listener stops getting messages.
        this.apkUrl = apkUrl;
        this.onDownloadListenner = listenner;
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /**
     * 安装apk
     */
    public void installApk() throws Exception {
        try {
            File apkfile = new File(saveFileName);
            if (!apkfile.exists()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the installer open the content URI. getUriForFile throws if the
            // file is not under a path configured for that authority; the exception is reported
            // and rethrown to the caller.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(mContext, "com.tormenia.app.fileprovider", apkfile), "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "installApk");
            throw e;
        }
    }

    /**
     * 下载apk的线程
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // The size the server declares, used as the denominator of the percentage.
                int length = conn.getContentLength();
                InputStream ins = conn.getInputStream();
                File file = new File(savePath);
                if (!file.exists()) {
                    // mkdir creates only the last directory level, "update", inside the cache
                    // directory.
                    file.mkdir();
                }
                String apkFile = saveFileName;
                File ApkFile = new File(apkFile);

                String[] cmd = new String[]{"chmod", "777", saveFileName};
                ProcessBuilder builder = new ProcessBuilder(cmd);
                builder.start();

                FileOutputStream fos = new FileOutputStream(ApkFile);
                int count = 0;
                byte buf[] = new byte[1024];
                do {
                    int numread = ins.read(buf);
                    count += numread;
                    // Example: count 51200 of length 102400 gives 50. A progress message is posted
                    // for every read, including the last one.
                    progress = (int) (((float) count / length) * 100);
                    //更新进度
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // read returns -1 at the end of the stream; at that point the finish message
                    // is posted and the loop stops.
                    if (numread <= 0) {
                        //下载完成
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!interceptFlag);//中断标志置位时停止下载
                fos.close();
                ins.close();
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_ERROR);
            }
        }
    };

    /**
     * Created without an explicit Looper, so it posts to the thread that constructs UpdateManager.
     * In UpdateAppManager that is the UI thread, so listener callbacks can update dialogs.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    if (onDownloadListenner != null) {
                        onDownloadListenner.downloadProgress(progress);
                    }
                    break;
                case DOWN_OVER:
                    if (onDownloadListenner != null) {
                        onDownloadListenner.downloadFinish();
                    }

                    break;
                case DOWN_ERROR:
                    if (onDownloadListenner != null) {
                        onDownloadListenner.downloadError();
                    }

                    break;
                default:
                    break;
            }
        }

        ;
    };
}
