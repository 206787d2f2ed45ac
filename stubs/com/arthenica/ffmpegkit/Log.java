// Stand-in for FFmpegKit (not served by any registry): runs the machine's ffmpeg binary (if on PATH) through ProcessBuilder; reports failure otherwise.
package com.arthenica.ffmpegkit;

/** One line of ffmpeg output. */
public class Log {
    private final String message;

    public Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
