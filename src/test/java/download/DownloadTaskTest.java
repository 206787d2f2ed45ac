/*
 * Runs DownloadTask against an HttpServer that returns a fixed text body, and idles the main
 * looper so the message for the finished download reaches the callback. The first download checks
 * four things: the file's bytes, that no temp-suffixed file is left, that exactly one message
 * arrives, and that the task clears its request. The second download is started from an activity
 * that has already finished, and must write nothing and send nothing.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    private HttpServer files;

    @After
    public void stop() {
        files.stop(0);
    }

    @Test
    public void downloadsToSavePathAndTellsListenerUnlessActivityFinished() throws Exception {
        byte[] body = "manual.pdf contents".getBytes(StandardCharsets.UTF_8);
        files = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        files.createContext("/f", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        files.start();
        String url = "http://localhost:" + files.getAddress().getPort() + "/f";
        String dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl").getPath();
        List<Message> got = new ArrayList<>();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadTask task = new DownloadTask();
        // Message.obtain copies the message, because the one handed to the callback may be
        // recycled once it returns; the 7 passed here must come back as arg2.
        task.startDownload(activity, msg -> got.add(Message.obtain(msg)), 7, url, 1, "a.pdf", dir);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(body, Files.readAllBytes(new File(dir, "a.pdf").toPath()));
        // Once the download ends, no file with DownloadRequest's temp suffix may remain beside
        // a.pdf.
        assertFalse(new File(dir, "a.pdf" + new DownloadRequest().getTempSuffix()).exists());
        assertEquals(1, got.size());
        assertEquals(98765850, got.get(0).what);
        assertEquals(7, got.get(0).arg2);
        assertEquals(null, task.request);

        activity.finish();
        new DownloadTask().startDownload(activity, msg -> got.add(msg), 8, url, 1, "b.pdf", dir);
        shadowOf(Looper.getMainLooper()).idle();
        // The count is still one: the finished activity's download sends no message and leaves no
        // b.pdf.
        assertEquals(1, got.size());
        assertTrue(!new File(dir, "b.pdf").exists());
    }
}
