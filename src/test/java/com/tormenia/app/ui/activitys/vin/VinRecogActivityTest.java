package com.tormenia.app.ui.activitys.vin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tormenia.app.TestBackend;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import app.oss.OssUploader;
import app.util2.VinActivityLauncher;

@RunWith(RobolectricTestRunner.class)
public class VinRecogActivityTest {
    private static final String VIN = "1HGCM82633A004352";
    private HttpServer server;
    private Application app;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestBackend.start();
        TUIConfig.setAppContext(app);
        com.tormenia.app.ui.activitys.main.SignIn.asNewUser();
        // Cloud storage stand-in: every put succeeds (the uploader drops its client after each one, so it is put back).
        OSS[] oss = new OSS[1];
        oss[0] = (OSS) Proxy.newProxyInstance(OSS.class.getClassLoader(), new Class[]{OSS.class}, (p, m, args) -> {
            if (m.getName().equals("asyncPutObject")) {
                ((OSSCompletedCallback<PutObjectRequest, PutObjectResult>) args[1]).onSuccess((PutObjectRequest) args[0], null);
                OssUploader.ossClient = oss[0];
            }
            return null;
        });
        OssUploader.ossClient = oss[0];
    }

    @After
    public void tearDown() {
        OssUploader.ossClient = null;
        server.stop(0);
    }

    /** Opens the screen from the home page's import button, as VinActivityLauncher does. */
    private VinRecogActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VinActivityLauncher.openVinRecog(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        VinRecogActivity a = Robolectric.buildActivity(VinRecogActivity.class, intent).setup().get();
        shadowOf(app).clearNextStartedActivities();
        return a;
    }

    /** Hands back a crop the way CropActivity does (request 106): cropped and original image paths. */
    private static void cropped(VinRecogActivity a, String originalName) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pics");
        dir.mkdirs();
        File original = new File(dir, originalName);
        File crop = new File(dir, "VIN_Y_1.jpg");
        for (File f : new File[]{original, crop}) {
            try (FileOutputStream o = new FileOutputStream(f)) {
                o.write(new byte[]{1, 2, 3});
            }
        }
        Intent data = new Intent().putExtra("imgpath", crop.getPath()).putExtra("originalImg", original.getPath());
        a.onActivityResult(VinRecogActivity.CROP_PHOTO, Activity.RESULT_OK, data);
    }

    /** Picked image -> crop -> upload -> server finds the VIN -> the VIN's result page opens and the screen closes. */
    @Test
    public void croppedImageOpensVinResultPage() throws Exception {
        VinRecogActivity a = open();
        // the server stand-in reads the VIN from the uploaded object's name, which keeps the file's extension
        cropped(a, "car." + VIN);
        TestBackend.await(a::isFinishing);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("LINK_URL_KEY").endsWith(VIN));
    }

    /** Cancelled picker closes the screen; an image without a VIN shows the server's message and closes without a page. */
    @Test
    public void cancelledOrUnrecognisedImageCloses() throws Exception {
        VinRecogActivity a = open();
        a.onActivityResult(105, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());

        VinRecogActivity b = open();
        cropped(b, "car.jpg");
        TestBackend.await(b::isFinishing);
        assertEquals("未识别到VIN", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertFalse(next != null && WebViewActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
