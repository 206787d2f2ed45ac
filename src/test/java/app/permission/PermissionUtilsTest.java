/*
 * Checks PermissionUtils with only one of two permissions granted. hasPermissions reports false
 * without asking for anything. requestPermissions asks for the whole set and returns false, then
 * returns true once both are granted, and it also returns true for a null activity.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Test
    public void oneDeniedPermissionRequestsTheWholeSetUntilGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String[] wanted = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

        assertFalse(PermissionUtils.hasPermissions(activity, 7, wanted));
        // hasPermissions only checks, so no request has been made.
        assertNull(shadow.getLastRequestedPermission());

        assertFalse(PermissionUtils.requestPermissions(activity, 7, wanted));
        // The full array is requested, including the camera permission that was already granted.
        assertArrayEquals(wanted, shadow.getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(PermissionUtils.requestPermissions(activity, 7, wanted));
        // A null activity makes requestPermissions return true.
        assertTrue(PermissionUtils.requestPermissions(null, 7, wanted));
    }
}
