/*
 * Downloads a PDF into the app cache (named after the url's hash, reused when already there) and
 * reports the file on the main thread. download returns a handle whose cancel stops the transfer.
 */
package download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * getInstance returns a fresh object each time, so each download has its own call and cancel
 * affects only that download.
 */
public class PdfDownloader {

    public interface DownloadCallback {
        void onFailed();

        void onSuccess(File file);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Every callback is posted through this handler, so the caller can touch its views directly.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Set by download and used by cancel; it stays null when the file came from the cache or the
     * request could not be built.
     */
    private Call call;

    public static PdfDownloader getInstance() {
        return new PdfDownloader();
    }

    public PdfDownloader download(Context context, String url, final DownloadCallback callback) {
        File dir = new File(context.getCacheDir(), "pdf");
        dir.mkdirs();
        // The name is the url's hashCode in hex, so the same url always maps to the same file,
        // which is why an existing non-empty file is reused without a request; String.valueOf
        // turns a null url into "null", so hashing cannot throw.
        final File file = new File(dir, Integer.toHexString(String.valueOf(url).hashCode()) + ".pdf");
        if (file.exists() && file.length() > 0) {
            // Posted rather than called directly, so onSuccess always arrives later on the main
            // thread, just as it does after a real download.
            MAIN.post(() -> callback.onSuccess(file));
            return this;
        }
        try {
            // Request.Builder.url throws for a null or malformed url; that is caught and reported
            // as a failure.
            call = CLIENT.newCall(new Request.Builder().url(url).build());
        } catch (Exception e) {
            MAIN.post(callback::onFailed);
            return this;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                // A cancelled call reports nothing, so cancel is silent to the caller.
                if (!c.isCanceled()) {
                    MAIN.post(callback::onFailed);
                }
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                // The body is written beside the final file and renamed only when complete, so an
                // interrupted download never leaves a partial file that the cache check at the top
                // would accept.
                File temp = new File(file.getPath() + ".tmp");
                // Closing the response here releases the connection on every path, including the
                // early failure return.
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        MAIN.post(callback::onFailed);
                        return;
                    }
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    if (!temp.renameTo(file)) {
                        throw new IOException("rename failed");
                    }
                    MAIN.post(() -> callback.onSuccess(file));
                } catch (Exception e) {
                    // Removes a partial temp file after a read, write or rename error, including
                    // the IOException that a cancel causes mid-read.
                    temp.delete();
                    if (!c.isCanceled()) {
                        MAIN.post(callback::onFailed);
                    }
                }
            }
        });
        return this;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
