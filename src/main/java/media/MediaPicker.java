/*
 * Holds the screen that picks or crops media (CropActivity registers itself in onCreate via init),
 * so later picker calls can find their host; kept weakly so the screen can still be freed.
 */
package media;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class MediaPicker {

    private static WeakReference<Activity> sHost = new WeakReference<>(null);

    private MediaPicker() {
    }

    public static void init(Activity activity) {
        sHost = new WeakReference<>(activity);
    }

    /** The screen last passed to init, or null once it is gone. */
    public static Activity getHost() {
        return sHost.get();
    }
}
