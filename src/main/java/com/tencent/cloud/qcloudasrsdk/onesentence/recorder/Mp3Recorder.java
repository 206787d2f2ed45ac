/*
 * Records microphone audio (16 kHz, mono, 16-bit) with AudioRecord on a worker thread and writes it
 * to the given file. No MP3 encoder is available to this build, so the samples are stored as PCM in
 * a WAV container under the requested name. While recording, the listener gets the level in dB, the
 * sample rate and the elapsed time about every buffer; stop ends the thread, finishes the file
 * header and tells the listener.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

public class Mp3Recorder {

    /** Told about recording progress and about the end of a recording. */
    public interface Mp3RecorderListener {
        void onProgress(int dBs, int rate, int currentTimeMs);

        void stop();
    }

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private final String filePath;
    private Mp3RecorderListener listener;
    private volatile boolean running;
    private Thread worker;
    private long recordedBytes;

    public Mp3Recorder(String filePath) {
        this.filePath = filePath;
    }

    public void setListener(Mp3RecorderListener listener) {
        this.listener = listener;
    }

    /** Starts recording into the file; a call while already recording does nothing. */
    public synchronized void start() throws IOException {
        if (running) {
            return;
        }
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        final int bufferSize = Math.max(minSize, SAMPLE_RATE / 5 * 2);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL,
                ENCODING, bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            throw new IOException("AudioRecord could not be initialised");
        }
        final RandomAccessFile out = new RandomAccessFile(filePath, "rw");
        out.setLength(0);
        out.write(new byte[44]); // header is written on stop, when the length is known
        recordedBytes = 0;
        running = true;
        audioRecord.startRecording();
        worker = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            try {
                while (running) {
                    int n = audioRecord.read(buffer, 0, buffer.length);
                    if (n <= 0) {
                        continue;
                    }
                    out.write(buffer, 0, n);
                    recordedBytes += n;
                    Mp3RecorderListener l = listener;
                    if (l != null) {
                        int timeMs = (int) (recordedBytes * 1000L / (SAMPLE_RATE * 2));
                        l.onProgress(levelDb(buffer, n), SAMPLE_RATE, timeMs);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                }
                audioRecord.release();
                try {
                    writeWavHeader(out, recordedBytes);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "Mp3Recorder");
        worker.start();
    }

    /** Stops recording and waits until the file is complete. */
    public void stop() throws IOException {
        Thread t;
        synchronized (this) {
            if (!running) {
                return;
            }
            running = false;
            t = worker;
            worker = null;
        }
        if (t != null) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (listener != null) {
            listener.stop();
        }
    }

    private static int levelDb(byte[] pcm, int length) {
        long sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) s * s;
        }
        if (samples == 0 || sum == 0) {
            return 0;
        }
        double rms = Math.sqrt((double) sum / samples);
        return (int) (20 * Math.log10(rms));
    }

    private static void writeWavHeader(RandomAccessFile out, long dataLength) throws IOException {
        int byteRate = SAMPLE_RATE * 2;
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (36 + dataLength)));
        out.writeBytes("WAVE");
        out.writeBytes("fmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1)); // PCM
        out.writeShort(Short.reverseBytes((short) 1)); // mono
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(byteRate));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataLength));
    }
}
