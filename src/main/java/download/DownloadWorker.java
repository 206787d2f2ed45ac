/*
 * Fetches a DownloadRequest's url into its temp file and renames it to the target file when the
 * body is complete. The latch is counted down in every case so DownloadTask can continue.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each worker serves one DownloadRequest and one latch, and runs on whatever thread it is
 * submitted to.
 */
public class DownloadWorker implements Runnable {

    /**
     * One client is shared by every worker, so connections are pooled across downloads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final DownloadRequest request;
    /**
     * Whoever waits on this latch is released by the finally block in run, whether the body
     * finished, failed, was cancelled or was paused.
     */
    private final CountDownLatch latch;

    public DownloadWorker(DownloadRequest request, CountDownLatch latch) {
        this.request = request;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            File temp = request.getTempFile();
            File target = request.getTargetFile();
            Request httpRequest = new Request.Builder().url(request.getUrl()).build();
            try (Response response = CLIENT.newCall(httpRequest).execute()) {
                // An HTTP error or a missing body ends the worker without touching the temp or
                // target file; the finally block still counts down.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // contentLength is -1 when the server sends no length, and that value is stored as
                // it is.
                request.setFileSize(response.body().contentLength());
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // Checked once per buffer read, so a cancel or pause takes effect within
                        // one chunk; returning here skips the rename and leaves the target
                        // untouched.
                        if (request.checkCancelled() || request.isPaused()) {
                            return;
                        }
                        out.write(buffer, 0, n);
                    }
                }
                // The old target is removed first so the rename can take its name.
                if (target.exists()) {
                    target.delete();
                }
                temp.renameTo(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs exactly once per run, so the waiting DownloadTask is never left blocked.
            latch.countDown();
        }
    }
}
