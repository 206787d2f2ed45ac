// Stand-in for FFmpegKit (not served by any registry): runs the machine's ffmpeg binary (if on PATH) through ProcessBuilder; reports failure otherwise.
package com.arthenica.ffmpegkit;

/** Short-named form of FFmpegKit: b = executeAsync, a = cancel. */
public class c_2 {
    public static FFmpegSession b(String command, final e_2 callback) {
        return FFmpegKit.executeAsync(command, session -> {
            if (callback != null) {
                callback.apply(session);
            }
        });
    }

    public static void a() {
        FFmpegKit.cancel();
    }
}
