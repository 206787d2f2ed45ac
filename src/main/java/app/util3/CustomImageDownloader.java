/*
 * Supplies image streams to Universal Image Loader, dispatching each URI by scheme to the base
 * downloader's readers and using its own network path. Network loads open the connection through
 * NetConfig, follow redirects, and return a buffered stream that carries the content length.
 */
package app.util3;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.io.StreamUtil;
import app.net.NetConfig;
import v4.LengthInputStream;

public class CustomImageDownloader extends BaseImageDownloader {

    public CustomImageDownloader(Context context) {
        // Defaults are a 5 s connect timeout and a 20 s read timeout, handed to
        // BaseImageDownloader.
        this(context, 5 * 1000, 20 * 1000);
    }

    public CustomImageDownloader(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        switch (ImageDownloader.Scheme.ofUri(imageUri)) {
            case HTTP:
            case HTTPS:
                return getStreamFromNetwork(imageUri, extra);
            case FILE:
                return getStreamFromFile(imageUri, extra);
            case CONTENT:
                return getStreamFromContent(imageUri, extra);
            case ASSETS:
                return getStreamFromAssets(imageUri, extra);
            case DRAWABLE:
                return getStreamFromDrawable(imageUri, extra);
            default:
                // Any scheme not listed above, including unknown ones, goes to
                // getStreamFromOtherSource.
                return getStreamFromOtherSource(imageUri,extra);
        }

    }

    @Override
    public InputStream getStreamFromNetwork(String url, Object extra) throws IOException {
        URL imageUrl = null;
        try {
            imageUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.getMessage();
        }
        HttpURLConnection conn = NetConfig.openConnection(imageUrl, 5000);
        NetConfig.applyDefaults(conn);
        conn.connect();

        // 跟随重定向，最多 5 次
        int redirectCount = 0;
        // A 3xx code divided by 100 gives 3. Up to 5 hops follow the Location header; after that,
        // a further redirect response is treated as the final one.
        while (conn.getResponseCode() / 100 == 3 && redirectCount < 5) {
            conn = createConnection(conn.getHeaderField("Location"), extra);
            redirectCount++;
        }

        conn.getResponseCode();

        InputStream imageStream;
        try {
            imageStream = conn.getInputStream();
        } catch (IOException e) {
            // Drain the error stream before rethrowing
            StreamUtil.drainAndClose(conn.getErrorStream());
            throw e;
        }
        // shouldBeProcessed is the base class's check of the response code. The stream is closed
        // before throwing so the connection is not left holding it.
        if (!shouldBeProcessed(conn)) {
            StreamUtil.closeQuietly(imageStream);
            throw new IOException("Image request failed with response code " + conn.getResponseCode());
        }

        // getContentLength is -1 when the server sends no length. Reads go through a 32 KB buffer.
        return new LengthInputStream(new BufferedInputStream(imageStream, 32 * 1024), conn.getContentLength());
    }
}
