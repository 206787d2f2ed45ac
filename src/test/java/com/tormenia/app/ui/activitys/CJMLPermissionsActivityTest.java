/*
 * Drives a Probe subclass of CJMLPermissionsActivity under Robolectric and records each outcome as
 * "ok" or "fail" followed by the request code, so one list shows both the order and the result of
 * every answer. The first test follows a location request from the request itself, through a
 * reason overlay and three answers, to a later grant. The second test feeds results straight into
 * onRequestPermissionsResult for several codes and checks which of them call back at all.
 */
package com.tormenia.app.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.tormenia.app.modles.im.PermissionReContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionUtils;

/** How permission answers become success or failure for the screens built on CJMLPermissionsActivity. */
@RunWith(RobolectricTestRunner.class)
public class CJMLPermissionsActivityTest {

    /**
     * Both overrides call super before recording, so the base class still does its own handling
     * before the entry is added.
     */
    public static class Probe extends CJMLPermissionsActivity {
        /**
         * Filled in callback order and compared as a whole list, so a missing or extra callback
         * fails the equality check.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onPermisstionRequestSuccess(int requestCode) {
            super.onPermisstionRequestSuccess(requestCode);
            calls.add("ok" + requestCode);
        }

        @Override
        public void onPermisstionRequestFail(int requestCode) {
            super.onPermisstionRequestFail(requestCode);
            calls.add("fail" + requestCode);
        }
    }

    /**
     * G and D are the platform's granted and denied constants, with short names to keep the answer
     * arrays readable.
     */
    private static final int G = PackageManager.PERMISSION_GRANTED, D = PackageManager.PERMISSION_DENIED;

    @Test
    public void locationRequestAndItsAnswers() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // The call is expected to return false while the location permissions are not granted, and
        // to leave a pending request on the shadow with code 10005.
        assertFalse(PermissionUtils.requestPermissions(probe, 10005, location));
        assertEquals(10005, shadowOf(probe).getLastRequestedPermission().requestCode);

        // the reason overlay goes away once the answer arrives
        PermissionReContent reason = new PermissionReContent();
        reason.setReasonTitle("位置权限说明");
        reason.setReason("用于定位");
        probe.addView(reason);
        // The overlay is attached to the window's decor view rather than the content view, so its
        // parent is compared with the decor.
        ViewGroup decor = (ViewGroup) probe.getWindow().getDecorView();
        View overlay = probe.getView(reason);
        assertTrue(overlay.getParent() == decor);

        // Three answers for code 10005: {G, D} fails on the denial; {G} also fails even though it
        // holds no denial, because two grants are needed; {G, G} passes. That gives fail, fail,
        // ok.
        probe.onRequestPermissionsResult(10005, location, new int[]{G, D});
        probe.onRequestPermissionsResult(10005, location, new int[]{G});
        assertTrue(overlay.getParent() == null);
        probe.onRequestPermissionsResult(10005, location, new int[]{G, G});
        assertEquals(List.of("fail10005", "fail10005", "ok10005"), probe.calls);

        // Granting both through the application shadow makes hasPermissions true, which is the
        // opposite of the earlier request result.
        shadowOf(probe.getApplication()).grantPermissions(location);
        assertTrue(PermissionUtils.hasPermissions(probe, 10005, location));
    }

    @Test
    public void answersAreJudgedByTheirRequestCode() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        String[] any = {"p"};
        // Each code expects its own number of grants. 10009 fails on two and passes on three,
        // 10010 fails on a denial in the second slot, and 10017 passes once the first four are
        // granted. 10006 adds nothing.
        probe.onRequestPermissionsResult(10002, any, new int[0]);            // empty answer: denied
        probe.onRequestPermissionsResult(10009, any, new int[]{G, G});       // scan needs three
        probe.onRequestPermissionsResult(10009, any, new int[]{G, G, G});
        probe.onRequestPermissionsResult(10010, any, new int[]{G, D});
        probe.onRequestPermissionsResult(10017, any, new int[]{G, G, G, G, D}); // fifth does not decide
        probe.onRequestPermissionsResult(10006, any, new int[]{G, G, G});    // no case: no callback
        assertEquals(List.of("fail10002", "fail10009", "ok10009", "fail10010", "ok10017"), probe.calls);

        // With the flag off, a single grant for 10003 adds no callback, so the list stays at the
        // five entries above.
        probe.setExtendsCJMLPermissionsActivity(false);
        probe.onRequestPermissionsResult(10003, any, new int[]{G});
        assertEquals(5, probe.calls.size());
    }
}
