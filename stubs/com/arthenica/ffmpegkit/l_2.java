// Stand-in for FFmpegKit (not served by any registry): runs the machine's ffmpeg binary (if on PATH) through ProcessBuilder; reports failure otherwise.
package com.arthenica.ffmpegkit;

/** Short-named form of ReturnCode: c = isSuccess, b = isCancel. */
public class l_2 {
    public static boolean c(ReturnCode returnCode) {
        return ReturnCode.isSuccess(returnCode);
    }

    public static boolean b(ReturnCode returnCode) {
        return ReturnCode.isCancel(returnCode);
    }
}
