/*
 * Stand-in for the Tencent push (TPNS/XG) SDK's XGPushManager. No push server is reached:
 * registerPush answers success with a device token made once per install and kept in
 * SharedPreferences (40 hex digits, the shape of an XG token), unregisterPush answers success, the
 * push service start/stop calls do nothing, and cancelNotifaction cancels the notification locally.
 */
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {
    private static final String PREFS = "xg_push_stand_in";

    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = deviceToken(context);
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    public static void startPushService(Context context) {
    }

    public static void stopPushService(Context context) {
    }

    public static void cancelNotifaction(Context context, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(id);
        }
    }

    private static synchronized String deviceToken(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 40);
            sp.edit().putString("token", token).apply();
        }
        return token;
    }
}
