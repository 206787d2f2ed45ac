// Stand-in for TakePhoto (not served by any registry): wraps the Activity (or Fragment) that starts picker intents.
package photo;

import android.app.Activity;

public class ContextWrap {
    private final Activity activity;

    private ContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static ContextWrap of(Activity activity) {
        return new ContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
