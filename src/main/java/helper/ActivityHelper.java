/*
 * Work done for every page before its super.onCreate: records the activity in the shared
 * ActivityStack, which the navigator and pages use to find and finish activities by class.
 */
package helper;

import android.app.Activity;

import stack.ActivityStack;

public class ActivityHelper {

    public static void beforeCreate(Activity activity) {
        ActivityStack.getInstance().addActivity(activity);
    }
}
