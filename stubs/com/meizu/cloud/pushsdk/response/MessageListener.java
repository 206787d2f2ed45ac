// Stand-in for the Meizu push SDK (not served by any registry): receives a pass-through message, no push service behind it.
package com.meizu.cloud.pushsdk.response;

import android.content.Context;

public interface MessageListener {
    void onMessage(Context context, String message, String response);
}
