/*
 * A Source that inflates a gzip-encoded source; HttpUtil reads a "Content-Encoding: gzip" response
 * body through it.
 */
package app.io;

import java.io.IOException;

import okio.Buffer;
import okio.GzipSource;
import okio.Source;
import okio.Timeout;

public class WrappedSource implements Source {
    public final GzipSource delegate;

    public WrappedSource(Source source) {
        this.delegate = new GzipSource(source);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
