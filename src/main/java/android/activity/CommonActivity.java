/*
 * Project base activity under CJMLCommonActivity: keeps the skin hook ChangeSkin (applied with the
 * saved skin type on create), image loading through Universal Image Loader, the drawer-complete
 * listener, and whether the app has gone to the background (set in onStop, cleared on resume).
 */
package android.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import callback.DrawerCompleteListener;

public class CommonActivity extends AppCompatActivity {

    /** Preferences file and key that hold the chosen skin type (0 = bundled default). */
    public static final String SKIN_PREFS = "skin";
    public static final String KEY_SKIN_TYPE = "skinType";

    private boolean isOnBackgroundRun = false;
    private DrawerCompleteListener onOpenDrawerCompleteListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Views are in place by now, so subclasses can recolour them.
        ChangeSkin(getSkinType());
    }

    /** Skin type saved in preferences; 0 when none was chosen. */
    public int getSkinType() {
        return getSharedPreferences(SKIN_PREFS, Context.MODE_PRIVATE).getInt(KEY_SKIN_TYPE, 0);
    }

    /** Hook for subclasses to reapply skin resources to their views for the given skin type. */
    public void ChangeSkin(int type) {
    }

    public void setOnOpenDrawerCompleteListener(DrawerCompleteListener listener) {
        this.onOpenDrawerCompleteListener = listener;
    }

    public DrawerCompleteListener getOnOpenDrawerCompleteListener() {
        return onOpenDrawerCompleteListener;
    }

    /** Default for the drawer listener contract: a rightward drag does not start the gesture. */
    public boolean onMoveRight() {
        return false;
    }

    /** Loads url into imageView; defaultImg (0 for none) is shown while loading and on failure. */
    public void LoadImageView(String url, ImageView imageView, int defaultImg) {
        LoadImageView(url, imageView, defaultImg, null, 0);
    }

    /**
     * Same as the three-argument form with a loading listener; roundPx above 0 rounds the
     * corners of the shown bitmap by that many pixels.
     */
    public void LoadImageView(String url, ImageView imageView, int defaultImg, ImageLoadingListener listener, int roundPx) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (defaultImg != 0) {
                imageView.setImageResource(defaultImg);
            }
            return;
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (defaultImg != 0) {
            builder.showImageOnLoading(defaultImg)
                    .showImageForEmptyUri(defaultImg)
                    .showImageOnFail(defaultImg);
        }
        if (roundPx > 0) {
            builder.displayer(new RoundedBitmapDisplayer(roundPx));
        }
        try {
            ImageLoader.getInstance().displayImage(url, imageView, builder.build(), listener);
        } catch (IllegalStateException e) {
            // Image loader not initialised yet.
            if (defaultImg != 0) {
                imageView.setImageResource(defaultImg);
            }
        }
    }

    /** True when this app's process is the foreground process. */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = getApplicationContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (TextUtils.equals(process.processName, packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /** True after this page stopped while the app was no longer in the foreground. */
    public boolean getIsOnBackgroundRun() {
        return isOnBackgroundRun;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnBackgroundRun = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isOnBackgroundRun = !isAppOnForeground();
    }

    /** Hides from (when given) and shows to in the container, adding to the first time. */
    public void switchFragment(int containerId, androidx.fragment.app.Fragment from, androidx.fragment.app.Fragment to) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to);
        }
        transaction.commitAllowingStateLoss();
    }
}
