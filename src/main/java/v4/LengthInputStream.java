/*
 * Wraps a network stream and reports the content length given by the server from available(), so
 * the image loader can size its progress.
 */
package v4;

import java.io.IOException;
import java.io.InputStream;

/**
 * Every read, skip, mark, reset and close goes straight to the wrapped stream; only available()
 * differs.
 */
public class LengthInputStream extends InputStream {

    private final InputStream stream;
    /**
     * Fixed at construction; available() returns it unchanged however many bytes have been read.
     */
    private final int length;

    public LengthInputStream(InputStream stream, int length) {
        this.stream = stream;
        this.length = length;
    }

    @Override
    public int available() {
        return length;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return stream.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return stream.read(buffer, byteOffset, byteCount);
    }

    @Override
    public void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return stream.skip(byteCount);
    }

    /**
     * Mark support is whatever the wrapped stream offers, so reset() works only where it would on
     * that stream.
     */
    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }
}
