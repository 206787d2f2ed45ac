/*
 * Small builder for immersive status bars: with(activity).titleBar(view).init() makes the status
 * bar transparent and pads the title bar by the status bar height so it sits below it.
 */
package statusbar;

import android.app.Activity;
import android.view.View;

import util.TranslucentStatusHelper;

public class ImmersionHelper {

    private final Activity activity;
    private View titleBar;

    private ImmersionHelper(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionHelper with(Activity activity) {
        return new ImmersionHelper(activity);
    }

    public ImmersionHelper titleBar(View view) {
        this.titleBar = view;
        return this;
    }

    public void init() {
        TranslucentStatusHelper.setTranslucent(activity, titleBar);
    }
}
