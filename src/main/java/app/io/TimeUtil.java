/*
 * Measures elapsed time for log lines, in the style of Glide's LogTime.
 */
package app.io;

import android.os.SystemClock;

public class TimeUtil {
    /** A start time in nanoseconds of elapsed realtime. */
    public static long now() {
        return SystemClock.elapsedRealtimeNanos();
    }

    /** Milliseconds since a value returned by now(). */
    public static double elapsed(long startTime) {
        return (now() - startTime) / 1000000d;
    }
}
