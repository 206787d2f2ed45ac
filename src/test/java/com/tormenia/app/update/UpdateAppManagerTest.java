/*
 * Tests the update checks against the local backend, and the APK download against a small
 * HttpServer that the test creates. The version check runs through UpdateAppManager on a bare
 * activity and is read back as a toast. The download runs through UpdateManager with a listener
 * that records each callback as a string, so the kind and count of events can be asserted. The
 * @After method stops whichever server a test started.
 */
package com.tormenia.app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import android.app.Activity;
import com.tormenia.app.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppManagerTest {
    private HttpServer backend, files;

    @After
    public void stop() {
        if (backend != null) backend.stop(0);
        if (files != null) files.stop(0);
    }

    @Test
    public void checkUpdateFromSettingsAsksTheServer() throws Exception {
        backend = TestBackend.start();
        // Even with the backend's latest version set to 99.0.0, both checks must show "already the
        // latest version".
        BackendServer.latestVersion = "99.0.0";
        // SettingActivity's tv_check_update calls this (its activity_settings layout does not inflate yet)
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateAppManager.updateAppNew(a, true);
        TestBackend.await(() -> "已经是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // the legacy check answers the same way
        ShadowToast.reset();
        UpdateAppManager.updateApp(a, true);
        TestBackend.await(() -> "已经是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void downloadApkWritesTheFileOrReportsError() throws Exception {
        byte[] apk = new byte[5000];
        // The bytes run 0 to 255 and then wrap, so a truncated or shifted file fails the
        // byte-for-byte compare.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        files = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        files.createContext("/app.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        files.start();
        String base = "http://localhost:" + files.getAddress().getPort();
        List<String> events = new ArrayList<>();
        UpdateManager.OnDownloadListenner l = new UpdateManager.OnDownloadListenner() {
            public void downloadProgress(int p) { events.add("p" + p); }
            public void downloadFinish() { events.add("finish"); }
            public void downloadError() { events.add("error"); }
        };
        new UpdateManager(RuntimeEnvironment.getApplication()).downloadApk(base + "/app.apk", l);
        TestBackend.await(() -> events.contains("finish"));
        // The saved file is named zhipei.apk, not after the URL's app.apk.
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update/zhipei.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

        events.clear();
        // No context matches /missing.apk, so the JDK server answers 404. The listener must then
        // get exactly one event, error, with no progress or finish.
        new UpdateManager(RuntimeEnvironment.getApplication()).downloadApk(base + "/missing.apk", l);
        TestBackend.await(() -> events.contains("error"));
        assertEquals(1, events.size());
    }
}
