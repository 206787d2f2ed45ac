/* Stand-in for TUIKit core's AntiShake: tells repeated taps within a short interval apart. */
package com.tencent.qcloud.tuicore.util;

import android.os.SystemClock;

public class AntiShake {
    private static final long INTERVAL_MS = 500;
    private static long lastTime;

    /** True when the previous accepted call was less than 500 ms ago (the tap should be ignored). */
    public static synchronized boolean check() {
        long now = SystemClock.elapsedRealtime();
        if (lastTime != 0 && now - lastTime < INTERVAL_MS) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
