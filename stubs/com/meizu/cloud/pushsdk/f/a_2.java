// Stand-in for the Meizu push SDK (not served by any registry): log helper writing to android.util.Log (c = info, b = error).
package com.meizu.cloud.pushsdk.f;

import android.util.Log;

public class a_2 {
    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
