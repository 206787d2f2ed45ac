/*
 * Opens the system settings page where the user can grant this app's permissions. With
 * appDetails true it opens the app's own details page, falling back to the general settings page
 * when that cannot be started.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionSettings {

    public static void openSettings(Activity activity, boolean appDetails) {
        if (activity == null) return;
        if (appDetails) {
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                return;
            } catch (Exception ignored) {
            }
        }
        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
