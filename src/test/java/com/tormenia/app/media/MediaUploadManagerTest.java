/*
 * Tests the media upload manager against a local backend started for each test. A JSON request
 * chooses the source and media type, the picker result comes back through onActivityResult, and
 * the manager reports a JSON reply with an items array to its callback. The pick helper stores
 * that reply in result and runs the main looper until it is set.
 */
package com.tormenia.app.media;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sun.net.httpserver.HttpServer;
import com.tormenia.app.TestBackend;
import com.tormenia.app.modles.login.LoginMoudle;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

import app.api.ApiRequests;
import server.BackendServer;
import user.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MediaUploadManagerTest {
    /**
     * The mobile number used for the SMS code request and the login.
     */
    private static final String M = "13800000014";
    private HttpServer server;
    private final AtomicReference<JSONObject> result = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private MediaUploadManager pick(String request, String path) throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MediaUploadManager m = new MediaUploadManager(a);
        // The callback stores the reply. Tests clear result between picks so that each wait sees a
        // new reply.
        m.handleRequest(new JSONObject(request), r -> result.set((JSONObject) r));
        if (path != null) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setMimeType("image/jpeg");
            // Wraps the one picked file in the picker library's result intent.
            Intent data = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
            // The manager must accept this request code and result as its own.
            assertTrue(m.onActivityResult(20737, Activity.RESULT_OK, data));
        }
        TestBackend.await(() -> result.get() != null);
        return m;
    }

    @Test
    public void uploadsPickedImage() throws Exception {
        AtomicReference<Object> reply = new AtomicReference<>();
        // A full SMS login runs first and its body is saved, so the upload runs as a logged-in
        // user.
        ApiRequests.sendSmsCode(null, p -> reply.set(p), M);
        TestBackend.await(() -> reply.get() != null);
        // Cleared so that the next wait is for the login reply and not the SMS one.
        reply.set(null);
        ApiRequests.loginByMobile(null, p -> reply.set(p.data), M, BackendServer.smsCodeFor(M), "");
        TestBackend.await(() -> reply.get() != null);
        UserInfoStore.saveLoginInfo(((LoginMoudle) reply.get()).getBody());
        pick("{\"openType\":\"Album\",\"mediaType\":\"image\"}", File.createTempFile("pick", ".jpg").getPath());
        JSONObject item = result.get().getJSONArray("items").getJSONObject(0);
        assertEquals("image", item.getString("type"));
        // stand-in STS token: OSS refuses
        assertEquals("fail", item.getString("status"));
    }

    @Test
    public void badRequestsAndMissingFiles() throws Exception {
        // An unknown openType, and camera with mediaType mix, are each expected to reply with no
        // items.
        pick("{\"openType\":\"Nope\"}", null);
        assertEquals(0, result.get().getJSONArray("items").length());
        result.set(null);
        pick("{\"openType\":\"Camera\",\"mediaType\":\"mix\"}", null);
        assertEquals(0, result.get().getJSONArray("items").length());
        result.set(null);
        // No mediaType is given. A path to a missing file still yields one item, with status fail
        // and the missing-file message.
        pick("{\"openType\":\"Album\"}", "/no/such/file.jpg");
        JSONObject item = result.get().getJSONArray("items").getJSONObject(0);
        assertEquals("fail", item.getString("status"));
        assertEquals("图片文件不存在", item.getString("message"));
    }
}
