/*
 * Feeds synthetic camera preview frames to ZXingActivity's QR scanner view through Robolectric's
 * camera shadow. The first test draws a QR code into the luminance plane of an NV21 frame and
 * expects the activity to finish with the decoded text as its result. The second sends a frame
 * with no code and expects the activity to keep running. Both tests read the view's private camera
 * field by reflection, because the frame has to be delivered through that camera.
 */
package com.tormenia.app.ui.activitys.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tormenia.app.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import cn.bingoogolapple.qrcode.core.QRCodeView;

@RunWith(RobolectricTestRunner.class)
public class ZXingActivityTest {

    /** A camera frame showing a QR code goes through ZXingActivity's scanner and back to the caller as QR_CODE. */
    @Test
    public void scannedQrFrameIsHandedBack() throws Exception {
        ActivityController<ZXingActivity> c = Robolectric.buildActivity(ZXingActivity.class).setup();
        ZXingActivity activity = c.get();
        QRCodeView view = activity.findViewById(com.tormenia.app.R.id.zxingview);
        assertNotNull(view);
        // The field name belongs to QRCodeView, and if that class has no such field
        // getDeclaredField throws NoSuchFieldException.
        Field f = QRCodeView.class.getDeclaredField("mCamera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(view);
        assertNotNull("camera opened in onStart", camera);

        int size = 200;
        BitMatrix m = new QRCodeWriter().encode("https://example.test/q?id=42", BarcodeFormat.QR_CODE, size, size);
        // NV21 holds a full-size luminance plane followed by half as many bytes of chroma: 200 ×
        // 200 × 3 / 2 = 60000 bytes, of which only the first 40000 are filled while the rest stay
        // zero.
        byte[] nv21 = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark modules become luminance 0 and light ones 255, which is stored as the
                // signed byte -1.
                nv21[y * size + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        Camera.Parameters p = camera.getParameters();
        // The preview size is set to match the buffer so the scanner reads it as a 200 by 200
        // image.
        p.setPreviewSize(size, size);
        camera.setParameters(p);
        shadowOf(camera).invokePreviewCallback(nv21);
        // Decoding runs off the main thread, so the test waits for the activity to finish rather
        // than checking at once.
        TestBackend.await(activity::isFinishing);

        assertEquals(ZXingActivity.BACK_CODE, shadowOf(activity).getResultCode());
        assertEquals("https://example.test/q?id=42", shadowOf(activity).getResultIntent().getStringExtra(ZXingActivity.QR_CODE));
    }

    /** A frame without a code gives no result; the screen keeps scanning. */
    @Test
    public void blankFrameKeepsScanning() throws Exception {
        ZXingActivity activity = Robolectric.buildActivity(ZXingActivity.class).setup().get();
        QRCodeView view = activity.findViewById(com.tormenia.app.R.id.zxingview);
        Field f = QRCodeView.class.getDeclaredField("mCamera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(view);
        Camera.Parameters p = camera.getParameters();
        p.setPreviewSize(100, 100);
        camera.setParameters(p);
        // 100 × 150 bytes is exactly 100 × 100 × 3 / 2, the NV21 size for the 100 by 100 preview
        // set above, and a zero-filled frame holds no code.
        shadowOf(camera).invokePreviewCallback(new byte[100 * 150]);
        // The pause gives a background decode time to finish, and idling the main looper then runs
        // any result it posted, so a code wrongly found would finish the activity before the
        // check.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing());
    }
}
