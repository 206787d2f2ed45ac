/*
 * Android bound service that records audio into a timestamped .mp3 file under a save directory
 * through an Mp3Recorder, and passes the recorder's progress events on to a registered Callback. A
 * client binds, gets the instance from LocalBinder.getService, sets a Callback, then calls
 * startRecording and stopRecording in turn. The recording flag turns a repeated call to either
 * method into a no-op. Stopping hands the file path to the callback, asks the media scanner to
 * index the file, and drops the recorder so the next start writes a new file.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence.recorder;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class QCloudAudioMp3RecoderService extends Service implements Mp3Recorder.Mp3RecorderListener {
    public static final String TAG = QCloudAudioMp3RecoderService.class.getSimpleName();
    public boolean recording = false;

    public Mp3Recorder recorder;
    public String saveDir = null;
    public Callback listener;
    public long     startTime;
    public String   filePath = null;

    /**
     * The save directory defaults to a recordmp3 folder under the JVM temporary directory, or
     * under the current directory when java.io.tmpdir is unset.
     */
    public QCloudAudioMp3RecoderService() {
        this(new File(System.getProperty("java.io.tmpdir", ".")).getPath() + "/recordmp3/");
    }

    /**
     * audioPath is used as a plain prefix for file names, so it must end with a path separator;
     * the directory is created when it does not exist.
     */
    public QCloudAudioMp3RecoderService(String audioPath) {
        File file = new File(audioPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        saveDir = audioPath;
    }

    /**
     * The stamp has one-second resolution, so two recordings started within the same second get
     * the same file path.
     */
    public static String createTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        long timestamp = System.currentTimeMillis();
        String curDate = simpleDateFormat.format(timestamp);
        return curDate;
    }

    @Override
    public void onProgress(int dBs, int rate, int currentTimeMs) {
        if (listener != null) {
            listener.onProgress(dBs, rate, currentTimeMs);
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }


    public class LocalBinder extends Binder {
        public QCloudAudioMp3RecoderService getService() {
            return QCloudAudioMp3RecoderService.this;
        }
    }


    /**
     * Returns true both when it starts recording and when recording was already on. A new recorder
     * and file path are made only when no recorder exists; otherwise the existing recorder is
     * started again and a toast is shown.
     */
    public boolean startRecording() throws IOException {
        if (recording) {
            return recording;
        }
        recording = true;
        startTime = System.currentTimeMillis();
        if (recorder == null) {
            String ts = createTimestamp();
            filePath = saveDir + ts + ".mp3";
            System.out.println("path " + filePath);
            recorder = new Mp3Recorder(filePath);
            recorder.setListener(this);
            recorder.start();
        } else {
            recorder.start();
            Toast.makeText(QCloudAudioMp3RecoderService.this, "正在录音!", Toast.LENGTH_SHORT).show();
        }
        return recording;
    }

    /**
     * Returns false in every path; the callback gets the path only after recorder.stop has
     * returned.
     */
    public boolean stopRecording() throws IOException {
        if (!recording) {
            return recording;
        }
        recording = false;

        recorder.stop();
        if (listener != null) {
            listener.onFileSaved(filePath);
        }

        //通知系统，更新多媒体文件数据库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri fileUrl = Uri.fromFile(new File(filePath));
        intent.setData(fileUrl);
        sendBroadcast(intent);
        // With the recorder cleared, the next startRecording builds a fresh Mp3Recorder with a new
        // timestamped path.
        recorder = null;

        return recording;
    }

    public void setListener(Callback callback) {
        this.listener = callback;
    }

    //UI线程
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };


    public interface Callback {
        void onFileSaved(String audioFile);

        void onProgress(int dBs, int rate, int currentTimeMs);
    }

}
