/*
 * Fetches a device identifier for the tracker off the main thread. The identifier is the
 * platform's ANDROID_ID; isSupported tells whether the device exposes one.
 */
package app.uuid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class UuidFetcher {

    private UuidFetcher() {
    }

    public static boolean isSupported(Context context) {
        return !TextUtils.isEmpty(androidId(context));
    }

    public static void fetchUuid(final Context context, final UuidCallback callback) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(androidId(app));
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }
        }, "UuidFetcher").start();
    }

    private static String androidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }
}
