package app.util3;

import android.app.Activity;
import android.content.Context;

public class ContextUtil {

    /**
     * Return <code>true</code> if the context is not valid to perform UI operations.
     * */
    public static boolean isContextDead(Context context) {
        if (context == null) {
            return true;
        } else if (context instanceof Activity) {
            return isActivityDead((Activity) context);
        } else {
            return false;
        }
    }

    /**
     * Return <code>true</code> if the {@code activity} is not valid to perform UI operations.
     */
    public static boolean isActivityDead(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        return false;
    }

}
