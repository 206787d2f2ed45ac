/*
 * Full-screen status bar setup for the launch page: transparent status bar drawn over the layout,
 * with the given view (if any) padded below it.
 */
package util;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    public static void setup(Activity activity, View paddingView) {
        TranslucentStatusHelper.setTranslucent(activity, paddingView);
    }
}
