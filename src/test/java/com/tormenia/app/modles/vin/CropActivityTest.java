/*
 * Tests the crop screen on a blank 320x240 PNG in the cache directory. Opened with the forced
 * flag, it hides the mode hint, and saving returns a new cropped file along with the original
 * path. Opened without the flag and with no recognition mode chosen, it shows the hint, and the
 * no-cut button returns the original path as the image. @Before sets the mode to -1 so each test
 * starts with no mode chosen.
 */
package com.tormenia.app.modles.vin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tormenia.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Before
    public void noModeChosenYet() {
        UserSession.getInstance().setPictureRecognitionMode(-1);
    }

    private static String photo() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // ImageIO writes a real PNG on the JVM, so the activity decodes an actual 320x240 image.
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    /** Opened as TechBagHandler does (imgpath + isForce, so no mode hint): saving hands back a written crop and the original path. */
    @Test
    public void saveReturnsCroppedFileAndOriginal() throws Exception {
        String path = photo();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("imgpath", path).putExtra("isForce", true);
        CropActivity a = Robolectric.buildActivity(CropActivity.class, in).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.rl_no_hint).getVisibility());

        a.findViewById(R.id.cri_crop_save).performClick();
        assertTrue(a.isFinishing());
        // Save must finish with RESULT_OK, keep the original path under originalImg and put a
        // different, non-empty file under imgpath.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent out = shadowOf(a).getResultIntent();
        assertEquals(path, out.getStringExtra("originalImg"));
        assertNotEquals(path, out.getStringExtra("imgpath"));
        File crop = new File(out.getStringExtra("imgpath"));
        assertTrue(crop.length() > 0);
    }

    /** Not forced and no mode chosen yet: the hint shows, and "no cut" returns the original as the image. */
    @Test
    public void hintShownAndNoCutReturnsOriginal() throws Exception {
        String path = photo();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("imgpath", path);
        CropActivity a = Robolectric.buildActivity(CropActivity.class, in).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_hint).getVisibility());
        // The ll_button control returns RESULT_OK with the original path unchanged under imgpath.
        a.findViewById(R.id.ll_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(path, shadowOf(a).getResultIntent().getStringExtra("imgpath"));
    }
}
