/*
 * Checks that the scan screen turns each decoded code into its own log line. Two codes are fed
 * straight into the scan view's success callback, and the shown text must then split into exactly
 * two lines in feed order.
 */
package com.tormenia.app.ui.activitys.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tormenia.app.R;
import com.tormenia.app.ui.activitys.main.ScanView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SanViewActivityTest {

    @Test
    public void everyDecodedCodeIsAppendedAsALine() {
        SanViewActivity a = Robolectric.buildActivity(SanViewActivity.class).setup().get();
        ScanView scan = a.findViewById(R.id.scanview);
        TextView log = a.findViewById(R.id.tv_content);
        // ZXing hands each decoded code to its delegate, the scan view
        scan.onScanQRCodeSuccess("LSVAB4BR5JN000001");
        scan.onScanQRCodeSuccess("QR-2");
        // The log is split on newlines, so a third line or a missing separator changes the count
        // asserted next. Each line is checked only by its ending, which leaves whatever the screen
        // writes before the result prefix free to vary.
        String[] lines = log.getText().toString().split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0], lines[0].endsWith("-扫描结果:LSVAB4BR5JN000001"));
        assertTrue(lines[1], lines[1].endsWith("-扫描结果:QR-2"));
    }
}
