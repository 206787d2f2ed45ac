/*
 * Drives the recorder service through its binder, covering start, a repeated start and stop, then
 * checks the saved file and the broadcast. The file name ends in .mp3 but holds a WAV image: a
 * RIFF/WAVE header of 44 bytes whose data-size field equals the number of bytes after it.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QCloudAudioMp3RecoderServiceTest {

    @Test
    public void bindRecordStopSavesWavFileAndAnnouncesIt() throws Exception {
        QCloudAudioMp3RecoderService created = Robolectric.buildService(QCloudAudioMp3RecoderService.class).create().get();
        // The service instance is reached through its LocalBinder, the same way a bound client
        // would get it.
        QCloudAudioMp3RecoderService service = ((QCloudAudioMp3RecoderService.LocalBinder) created.onBind(new Intent())).getService();
        List<String> saved = new ArrayList<>();
        service.setListener(new QCloudAudioMp3RecoderService.Callback() {
            public void onFileSaved(String f) { saved.add(f); }
            public void onProgress(int dBs, int rate, int ms) { }
        });

        assertFalse(service.stopRecording());          // not recording: nothing happens
        assertTrue(saved.isEmpty());
        assertTrue(service.startRecording());
        // The path is fixed when recording starts, so it can be compared after the repeated start.
        String path = service.filePath;
        assertTrue(service.startRecording());           // second start is a no-op
        assertEquals(path, service.filePath);
        // Gives the recorder time to capture some audio before stopping.
        Thread.sleep(100);
        // stopRecording returns false even after a real recording, so only the listener shows that
        // a file was saved.
        assertFalse(service.stopRecording());

        assertEquals(1, saved.size());
        assertEquals(path, saved.get(0));
        assertTrue(path.startsWith(service.saveDir) && path.endsWith(".mp3"));
        byte[] data = Files.readAllBytes(new File(path).toPath());
        assertEquals("RIFF", new String(data, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVE", new String(data, 8, 4, StandardCharsets.US_ASCII));
        // Bytes 40 to 43 are the little-endian data size of the 44-byte header. For example, bytes
        // 00 10 00 00 give 4096, so the file must then be 4140 bytes long.
        int dataLen = (data[40] & 0xff) | (data[41] & 0xff) << 8 | (data[42] & 0xff) << 16 | (data[43] & 0xff) << 24;
        assertEquals(data.length - 44, dataLen);
        // The first broadcast sent must be the media-scanner request for the saved path.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(path, scan.getData().getPath());
        // Stopping releases the recorder and leaves the field null.
        assertEquals(null, service.recorder);
    }
}
