/* Stand-in for the Umeng one-key verify SDK's UMAuthUIControlClickListener: clicks on the authorisation page. */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
