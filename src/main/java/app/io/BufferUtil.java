/*
 * Wraps an okio Source in a buffered source, as HttpUtil does for an unzipped response body.
 */
package app.io;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class BufferUtil {
    public static BufferedSource d(Source source) {
        return Okio.buffer(source);
    }
}
