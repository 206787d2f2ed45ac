/*
 * Types a zip path or a folder into each of the three OCR test screens and reads back the toast
 * that a button press produces. Each screen checks its input before doing any work: an empty path
 * gives "zip path cannot be empty" and a missing file gives "file does not exist". A real but
 * empty temp file or folder gets past those checks to the kernel start-up, and its "kernel
 * initialisation failed" text is the last step reached. Only the message prefix is compared,
 * because the rest of the text may vary.
 */
package com.tormenia.app.ui.activitys.vin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tormenia.app.R;
import com.tormenia.app.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The OCR test screens (Home's test menu, items 667, 668, 670): each batch stops at the VIN kernel's licence check. */
@RunWith(RobolectricTestRunner.class)
public class OcrScreensTest {

    /**
     * The old toast is cleared first because the wait only looks for a non-null toast, so a stale
     * one would end it at once. The method then clicks and waits until a toast appears, returning
     * its text.
     */
    private static String run(Activity screen, String path, int button) {
        ((EditText) screen.findViewById(R.id.et_zip_url)).setText(path);
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void zipScreenChecksPathThenStopsAtLicence() throws Exception {
        Activity screen = Robolectric.buildActivity(OcrRecognizeTestActivity.class).setup().get();
        assertEquals("压缩路径不能为空", run(screen, "", R.id.tv_yitu));
        assertTrue(run(screen, "/no/such/file.zip", R.id.tv_baidu).startsWith("文件不存在"));
        File zip = File.createTempFile("scans", ".zip");
        assertTrue(run(screen, zip.getPath(), R.id.tv_same_time).startsWith("初始化核心失败"));
    }

    @Test
    public void folderZipScreenStopsAtLicence() throws Exception {
        Activity screen = Robolectric.buildActivity(OcrRecognizeTest2Activity.class).setup().get();
        assertEquals("压缩路径不能为空", run(screen, "", R.id.tv_yitu));
        File zip = File.createTempFile("folders", ".zip");
        assertTrue(run(screen, zip.getPath(), R.id.tv_yitu).startsWith("初始化核心失败"));
    }

    @Test
    public void directoryScreenStopsAtLicence() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("scans").toFile();
        // The third screen reads its folder from the preference key zipUrl2 in ocrUrl, so the key
        // is written before the screen is built.
        app.util3.PrefsUtil.putStringPref(org.robolectric.RuntimeEnvironment.getApplication(), "ocrUrl", "zipUrl2", dir.getPath());
        Activity screen = Robolectric.buildActivity(OcrRecognizeTest3Activity.class).setup().get();
        assertTrue(run(screen, dir.getPath(), R.id.tv_baidu).startsWith("初始化核心失败"));
    }
}
