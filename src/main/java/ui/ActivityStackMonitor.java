/*
 * Keeps stack.ActivityStack in step with the app's activities: each is added when created and
 * removed when destroyed. handle(2, message) passes an expired sign-in to the handler registered
 * through UiSetup, on the newest activity; it returns whether a handler took it.
 */
package ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.util2.SessionExpiredHandler;
import stack.ActivityStack;

public class ActivityStackMonitor {

    /** Event type of an expired sign-in. */
    public static final int TYPE_SESSION_EXPIRED = 2;

    private static boolean debug;
    private static boolean registered;

    public static synchronized void init(Application application, int configArrayRes) {
        if (registered) return;
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                ActivityStack.getInstance().addActivity(activity);
                if (debug) Log.d("ActivityStackMonitor", "created " + activity);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().removeActivity(activity);
                if (debug) Log.d("ActivityStackMonitor", "destroyed " + activity);
            }
        });
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean handle(int type, String message) {
        SessionExpiredHandler handler = UiSetup.getSessionExpiredHandler();
        Activity current = ActivityStack.getInstance().currentActivity();
        if (type != TYPE_SESSION_EXPIRED || handler == null || current == null) return false;
        handler.onSessionExpired(current);
        return true;
    }
}
