/*
 * Asks the platform LocationManager once for the device position and reports back through
 * LocationCallback: onLocationData with the fix, then onLocationSuccess; onLocationonFailed when no
 * provider has a last known position or the permission is missing.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public class LocationTool {

    public interface LocationCallback {
        void onLocationData(Location location);

        void onLocationSuccess();

        void onLocationonFailed();
    }

    private final Activity activity;
    private final LocationCallback callback;

    private LocationTool(Activity activity, LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static LocationTool create(Activity activity, LocationCallback callback) {
        return new LocationTool(activity, callback);
    }

    /**
     * Synchronous and one-shot: it reads only cached last-known fixes and requests no new updates,
     * so the result can be stale or absent.
     */
    public void requestLocation() {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                // getProviders(true) lists only enabled providers, so a disabled one is skipped.
                List<String> providers = manager.getProviders(true);
                for (String provider : providers) {
                    Location l = manager.getLastKnownLocation(provider);
                    // getAccuracy is a radius in metres, smaller is better: a 20 m fix replaces a
                    // 50 m one; on equal accuracy the earlier provider's fix is kept.
                    if (l != null && (best == null || l.getAccuracy() < best.getAccuracy())) {
                        best = l;
                    }
                }
            }
        } catch (SecurityException e) {
            // A missing permission makes the whole lookup fail, even when an earlier provider had
            // already given a fix.
            best = null;
        }
        // With no callback the lookup still runs but its result is dropped.
        if (callback == null) return;
        if (best != null) {
            // The data call always comes before the success call.
            callback.onLocationData(best);
            callback.onLocationSuccess();
        } else {
            callback.onLocationonFailed();
        }
    }
}
