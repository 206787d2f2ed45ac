/*
 * Builds app metadata for tracking payloads and keeps a process-wide uuid in a static field. A
 * launch flag in the app.tracker.uuid preferences gates the uuid: initTracker returns early while
 * the flag still reads true, and markLaunched clears it. After that, loadUuid takes the saved
 * uuid, else one delivered by UuidFetcher's callback, else the provider's default.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.uuid.UuidCallback;
import app.uuid.UuidFetcher;
import app.uuid.UuidProvider;

public class TrackerUtils {
    public static String uuid;


    public static void fillAppInfo(Context context, JSONObject json) {
        String versionName = "";
        try {
            // If the package lookup fails, appVersion is written as an empty string.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                versionName = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            json.put("appVersion", versionName);
            json.put("appPackageName", context.getPackageName());
            json.put("system", "android " + Build.VERSION.RELEASE);

            // Both identifier keys are written as empty strings here, and the uuid field is not
            // read.
            json.put("uuid", "");
            json.put("matomoVisitorId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void initTracker(Context context) {

        context = context.getApplicationContext();
        if (isFirstLaunch(context)) {
            Logger.logInfo("Tracker init", "first launch return");
            return;
        }

        loadUuid(context);
    }

    public static void loadUuid(final Context context) {

        uuid = UuidProvider.getSavedUuid(context);

        if (!TextUtils.isEmpty(uuid)) {
            return;
        }

        // In this branch uuid is set only by the callback, so until it runs uuid holds the empty
        // value read above.
        if (UuidFetcher.isSupported(context)) {
            UuidFetcher.fetchUuid(context, new UuidCallback() {
                @Override
                public void onSuccess(String string) {

                    // An empty fetched value is treated like a failure and falls back to the
                    // default uuid.
                    if (!TextUtils.isEmpty(string)) {
                        setUuid(string);
                    } else {
                        onFailure(null);
                    }

                }

                @Override
                public void onFailure(Exception e) {

                    setUuid(UuidProvider.getDefaultUuid(context));

                }
            });
        } else {
            uuid = UuidProvider.getDefaultUuid(context);
        }
    }

    public static String setUuid(String uuid) {
        TrackerUtils.uuid = uuid;
        return uuid;
    }

    public static boolean isFirstLaunch(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app.tracker.uuid", Context.MODE_PRIVATE);
        // A missing key reads as true, so a fresh install counts as a first launch.
        return sp.getBoolean("FirstLaunch", true);
    }

    @SuppressLint("ApplySharedPref")
    public static void markLaunched(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app.tracker.uuid", Context.MODE_PRIVATE);
        if (sp.getBoolean("FirstLaunch", true)) {
            // The flag is committed before initTracker runs because initTracker rereads it. In the
            // other order it would still see a first launch and return without loading the uuid. A
            // second call finds false and does nothing.
            sp.edit().putBoolean("FirstLaunch", false).commit();
            initTracker(context);
        }
    }
}
