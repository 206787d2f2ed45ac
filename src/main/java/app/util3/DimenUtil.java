/*
 * Converts density-independent pixels to pixels and reads the status-bar height through the
 * platform's internal dimension resource.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.lang.reflect.Field;

import app.crash.AppInitializer;

public class DimenUtil {

    /**
     * dp 转化成 px
     *
     */


    public static float dpToPxGlobal(float dp) {

        Context application = AppInitializer.getApplication();

        if(null==application){
            return 0;
        }

        DisplayMetrics metrics = application.getResources().getDisplayMetrics();

        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        // Truncates toward zero: 10 dp at density 2.625 gives 26.25 and returns 26.0. With no
        // application set, the method returns 0.
        return (int) px;
    }


    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        try {
            // Reads the resource ID from the internal R.dimen class by reflection; on any failure
            // the height stays 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;

    }

    public static float dpToPx(Context context, float dp) {
        if (null == context) {
            return -1f;
        }
        // Unlike dpToPxGlobal this keeps the fraction, so 10 dp at density 2.625 returns 26.25; -1
        // signals a null context.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
