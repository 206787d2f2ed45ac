/*
 * Runs one file download and reports its outcome to a listener through HandlerHolder messages.
 * startDownload fills a shared DownloadRequest, hands it to a DownloadWorker on a single-thread
 * executor, and blocks until the latch it gave the worker is counted down. cancelDownload, called
 * from another thread, flags the request as cancelled and then waits on completionLatch until
 * startDownload's cleanup releases it. Whichever method finishes last sends the message, then
 * clears request, so later calls to cancelDownload do nothing.
 */
package download;

import android.app.Activity;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.handler.HandlerHolder;
import listener.DownloadListener;
import app.util3.FileUtil2;
import app.util3.Logger;

/**
 * 网络文件下载类
 */
public class DownloadTask {

    public DownloadRequest request;
    /**
     * Non-null only while a cancel is waiting, and volatile so the download thread sees the latch
     * that the cancelling thread created.
     */
    public volatile CountDownLatch completionLatch;
    public String tag = DownloadTask.class.getSimpleName();

    /**
     * 开始下载
     *
     * @param url:      文件的网络路径
     * @param fileName: 下载下来的文件名
     * @param savePath: 保存文件的目录
     */
    public void startDownload(final Activity activity, final DownloadListener listener, final int taskId,
                              final String url, final int threadCount,
                              final String fileName, final String savePath) {

        if (savePath != null) {
            FileUtil2.createFile(savePath);
        }

        CountDownLatch networkLatch = new CountDownLatch(1);
        request = new DownloadRequest();
        if (null != activity) {
            request.setActivityRef(new WeakReference<>(activity));
        }
        request.setUrl(url);
        request.setFileName(fileName);
        request.setSavePath(savePath);
        request.setThreadCount(threadCount);
        request.setListener(listener);
        request.setCancelled(false);
        request.setTaskId(taskId);

        DownloadWorker worker = new DownloadWorker(request, networkLatch);
        ExecutorService threadPool = null;
        try {
            threadPool = Executors.newSingleThreadExecutor();
            threadPool.execute(worker);
            // The calling thread stays blocked here until the worker counts the latch down.
            networkLatch.await();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            threadPool.shutdown();
            // A waiting cancel is released here, and the cancelled message is then sent by
            // cancelDownload instead of here.
            if (completionLatch != null) {
                completionLatch.countDown();
            } else {
                Message downloadMsg = new Message();
                if (null != request) {
                    downloadMsg.arg2 = request.getTaskId();

                    //内存中移除当前任务
                    DownloadManager2.getInstance().removeTask(downloadMsg.arg2);

                    //主线程activity finish了，这里退出异步网络线程
                    if (null != request.getActivityRef() && null != request.getActivityRef().get()) {
                        // When the owning activity is finishing, the task is dropped without
                        // telling the listener.
                        if (request.getActivityRef().get().isFinishing()) {
                            Logger.logInfo(tag, "---activity已经关闭---异步线程执行到此结束-------->");
                            request = null;
                            return;
                        }
                    }

                    //判断是否触发暂停
                    downloadMsg.what = (request.isPaused() ? 98765851 : 98765850);
                    HandlerHolder.getInstance().sendMessage(request.getListener(), downloadMsg);
                    request = null;
                }
            }
        }
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        if (request != null) {
            request.setCancelled(true);
            // The latch is published before awaiting, so startDownload's finally block can count
            // it down.
            completionLatch = new CountDownLatch(1);
            try {
                completionLatch.await();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This runs after the download thread has finished cleaning up, so request still
                // holds the cancelled task.
                if (null != request.getActivityRef() && null != request.getActivityRef().get()) {
                    if (request.getActivityRef().get().isFinishing()) {
                        //内存中移除当前任务
                        DownloadManager2.getInstance().removeTask(request.getTaskId());
                        Logger.logInfo(tag, "---activity已经关闭---异步线程执行到此结束-------->");
                        completionLatch = null;
                        request = null;
                        return;
                    }
                }

                Message downloadMsg = new Message();
                downloadMsg.arg2 = request.getTaskId();
                downloadMsg.what = 98765853;
                HandlerHolder.getInstance().sendMessage(request.getListener(), downloadMsg);
                completionLatch = null;
                request = null;
            }
        }
    }

}
