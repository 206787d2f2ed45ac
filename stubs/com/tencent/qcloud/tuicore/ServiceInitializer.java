/* Stand-in for TUIKit core's ServiceInitializer: gives TUIKit pieces the application context (the one TUIConfig holds). */
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class ServiceInitializer {
    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }
}
