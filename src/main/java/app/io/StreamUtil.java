/*
 * Stream helpers for the image downloader: reading an error stream to its end and closing
 * streams without throwing.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {
    /** Reads the stream to its end, so the connection can be reused, then closes it. */
    public static void drainAndClose(InputStream is) {
        if (is == null) return;
        try {
            byte[] buffer = new byte[32 * 1024];
            while (is.read(buffer, 0, buffer.length) != -1) {
                // discard
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(is);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
