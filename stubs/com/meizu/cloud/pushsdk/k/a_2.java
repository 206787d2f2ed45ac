// Stand-in for the Meizu push SDK (not served by any registry): click report; there is no push server here, so nothing is sent.
package com.meizu.cloud.pushsdk.k;

import android.content.Context;

public class a_2 {
    public static void b(Context context, String packageName, String taskId, String seqId, String timestamp) {
        // no push server: nothing to report
    }
}
