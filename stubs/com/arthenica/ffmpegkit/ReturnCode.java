// Stand-in for FFmpegKit (not served by any registry): runs the machine's ffmpeg binary (if on PATH) through ProcessBuilder; reports failure otherwise.
package com.arthenica.ffmpegkit;

/** Exit value of one ffmpeg run: 0 is success, 255 means cancelled. */
public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == SUCCESS;
    }

    public static boolean isCancel(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == CANCEL;
    }

    /** Short form of isSuccess. */
    public static boolean c(ReturnCode returnCode) {
        return isSuccess(returnCode);
    }

    /** Short form of isCancel. */
    public static boolean b(ReturnCode returnCode) {
        return isCancel(returnCode);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
