/*
 * Opens the VIN screens: the live scanner (ScanVinActivity) and the photo recognizer
 * (VinRecogActivity, whose boolean "camera" extra picks camera over gallery).
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;

import com.tormenia.app.ui.activitys.vin.ScanVinActivity;
import com.tormenia.app.ui.activitys.vin.VinRecogActivity;

public final class VinActivityLauncher {

    private VinActivityLauncher() {
    }

    /** Opens the scanner; vin (may be empty) is passed on as the "vin" extra. */
    public static void openScanVin(Activity activity, String vin) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ScanVinActivity.class);
        intent.putExtra("vin", vin);
        activity.startActivity(intent);
    }

    /** Opens the recognizer on the gallery. */
    public static void openVinRecog(Activity activity) {
        openVinRecogWithCamera(activity, false);
    }

    public static void openVinRecogWithCamera(Activity activity, boolean camera) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, VinRecogActivity.class);
        intent.putExtra("camera", camera);
        activity.startActivity(intent);
    }
}
