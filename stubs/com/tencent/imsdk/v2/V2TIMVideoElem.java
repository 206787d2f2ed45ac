/* Stand-in for the Tencent IM SDK's V2TIMVideoElem: a video message's file and snapshot; URLs are the local paths they were sent from. */
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import com.tencent.imsdk.message.MessageBaseElement;

public class V2TIMVideoElem extends V2TIMElem {
    private final String videoPath;
    private final String videoType;
    private final int duration;
    private final String snapshotPath;
    private final String videoUUID;
    private final String snapshotUUID;
    private int snapshotWidth;
    private int snapshotHeight;

    /**
     * Width and height come from decoding only the snapshot file's bounds when the element is
     * made, 0 when the path is null or the file cannot be read; the real SDK takes them from the
     * snapshot info stored with the message.
     */
    V2TIMVideoElem(String videoPath, String videoType, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.videoType = videoType;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
        this.videoUUID = newUUID(videoPath);
        this.snapshotUUID = newUUID(snapshotPath);
        if (snapshotPath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(snapshotPath, options);
            snapshotWidth = Math.max(options.outWidth, 0);
            snapshotHeight = Math.max(options.outHeight, 0);
        }
    }

    public String getVideoPath() { return videoPath; }

    public String getVideoType() { return videoType; }

    public int getDuration() { return duration; }

    public String getVideoUUID() { return videoUUID; }

    public int getVideoSize() { return (int) sizeOf(videoPath); }

    public String getSnapshotPath() { return snapshotPath; }

    public String getSnapshotUUID() { return snapshotUUID; }

    public int getSnapshotSize() { return (int) sizeOf(snapshotPath); }

    public int getSnapshotWidth() { return snapshotWidth; }

    public int getSnapshotHeight() { return snapshotHeight; }

    public void getVideoUrl(V2TIMValueCallback<String> callback) { answerUrl(videoPath, callback); }

    public void getSnapshotUrl(V2TIMValueCallback<String> callback) { answerUrl(snapshotPath, callback); }

    public void downloadVideo(String path, V2TIMDownloadCallback callback) {
        download(videoPath, MessageBaseElement.UUID_TYPE_VIDEO, videoUUID, path, callback);
    }

    public void downloadSnapshot(String path, V2TIMDownloadCallback callback) {
        download(snapshotPath, MessageBaseElement.UUID_TYPE_SNAPSHOT, snapshotUUID, path, callback);
    }
}
