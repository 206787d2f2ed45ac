/*
 * Holds the parameters and live state of one download, shared between DownloadTask and its worker.
 * Besides the plain fields, it derives the temp and target file paths, percent-encodes the file
 * name in the URL, and treats a finishing owner activity as a cancellation.
 */
package download;

import android.app.Activity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import listener.DownloadListener;

public class DownloadRequest {

    public String url;
    /**
     * Starts at -1 until setFileSize is called.
     */
    public long fileSize = -1L;
    public String fileName;
    public String savePath;
    public String tempSuffix;
    public int threadCount;
    /**
     * Volatile so a cancel set on one thread is seen by readers on other threads.
     */
    public volatile boolean cancelled;
    public DownloadListener listener;
    public WeakReference<Activity> activityRef;
    public int taskId;
    public boolean paused = false;
    public boolean resumable = true;

    public String getTempSuffix() {
        if (tempSuffix == null) {
            // For example, task id 7 gives ".tmp7", so a temp file looks like savePath/name.tmp7.
            return ".tmp" + taskId; //使用任务id作为文件后缀名，保证任务之间独立存储
        } else {
            return tempSuffix;
        }
    }

    public boolean checkCancelled() {
        if (null != activityRef && null != activityRef.get()) {
            if (activityRef.get().isFinishing()) {
                // A finishing activity turns into a cancel here, and DownloadManager2 is told as
                // well, so callers that poll this see it without a separate cancel call.
                cancelled = true;
                DownloadManager2.getInstance().cancelTask(taskId);
            }
        }
        return cancelled;
    }


    public void setUrl(String url) {
        String filename = url.substring(url.lastIndexOf("/") + 1, url.length() - 1);
        try {
            // URLEncoder encodes spaces as '+', so the next line turns every '+' in the URL into
            // %20. For example, "my file" becomes "my+file" and then "my%20file".
            String encodedName = URLEncoder.encode(filename, "utf-8");
            this.url = url.replace(filename, encodedName);
            this.url = this.url.replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public String getUrl() {
        return url;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getThreadCount() {
        // Zero is read as one thread, while other values, negative ones included, are returned as
        // stored.
        return threadCount == 0 ? 1 : threadCount;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public File getTargetFile() {
        return new File(getSavePath() + File.separator + getFileName());
    }

    public File getTempFile() {
        // Same path as getTargetFile with the temp suffix appended, so a partial download sits
        // beside its target.
        return new File(getSavePath() + File.separator + getFileName() + getTempSuffix());
    }

    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }


    public int getTaskId() {
        return taskId;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isResumable() {
        return resumable;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setThreadCount(Integer threadCount) {
        this.threadCount = threadCount;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setActivityRef(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }


}
