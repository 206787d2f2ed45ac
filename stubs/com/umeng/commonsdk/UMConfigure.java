/*
 * Stand-in for the Umeng common SDK's UMConfigure. Nothing is initialised; getUmengZID gives an id
 * made once per install and kept in SharedPreferences, in place of the id Umeng's server assigns.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static synchronized String getUmengZID(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String zid = sp.getString("zid", null);
        if (zid == null) {
            zid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("zid", zid).apply();
        }
        return zid;
    }
}
