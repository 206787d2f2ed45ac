/*
 * Process-wide stack of live activities, newest on top. Activities are added when created and
 * removed when destroyed (see ActivityStackMonitor); lookups by class return the newest match.
 */
package stack;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Stack<Activity> getActivities() {
        return activities;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The newest activity, or null when none is held. */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends Activity> T findActivity(Class<T> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(cls)) {
                return (T) activity;
            }
        }
        return null;
    }

    public <T extends Activity> T getActivity(Class<T> cls) {
        return findActivity(cls);
    }

    public <T extends Activity> T getActivityByClass(Class<T> cls) {
        return findActivity(cls);
    }

    /** Finishes and removes every held activity of the given class. */
    public synchronized void finishActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(cls)) {
                activities.remove(i);
                activity.finish();
            }
        }
    }

    public synchronized void finishAll() {
        while (!activities.isEmpty()) {
            Activity activity = activities.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        finishAll();
    }

    /** Finishes every activity and ends the process. */
    public void exitApp() {
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
