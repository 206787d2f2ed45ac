/*
 * Checks the scan guide's pager in a single Robolectric test, waiting with TestBackend.await
 * because the first page's image is not there yet when setup returns.
 */
package com.tormenia.app.ui.activitys.vin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.tormenia.app.R;
import com.tormenia.app.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanGuideActivityTest {

    /** The four guide pages show their images; back is swallowed and a tap on a page closes the guide. */
    @Test
    public void guidePagesShowAndTapCloses() {
        ScanGuideActivity guide = Robolectric.buildActivity(ScanGuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // getChildAt(0) is the first page the pager has laid out; its drawable is polled for
        // rather than read straight after setup.
        ImageView page = (ImageView) pager.getChildAt(0);
        TestBackend.await(() -> page.getDrawable() != null);
        assertNotNull(page.getDrawable());

        // onBackPressed is called directly, and isFinishing staying false shows that the press was
        // ignored.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        page.performClick();
        assertTrue(guide.isFinishing());
    }
}
