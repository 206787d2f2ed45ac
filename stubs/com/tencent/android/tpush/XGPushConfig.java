/*
 * Stand-in for the Tencent push (TPNS/XG) SDK's XGPushConfig. There is no push service behind it, so
 * every setting is accepted and ignored.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static void setAutoInit(boolean enable) {
    }

    public static void enableDebug(Context context, boolean debug) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void setMzPushAppId(Context context, String appId) {
    }

    public static void setMzPushAppKey(Context context, String appKey) {
    }

    public static void setOppoPushAppId(Context context, String appId) {
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
    }

    public static void enablePullUpOtherApp(Context context, boolean enable) {
    }

    public static void setForeiginPushEnable(Context context, boolean enable) {
    }
}
