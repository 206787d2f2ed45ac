// Stand-in for FFmpegKit (not served by any registry): runs the machine's ffmpeg binary (if on PATH) through ProcessBuilder; reports failure otherwise.
package com.arthenica.ffmpegkit;

public class FFmpegSession extends d_2 {
    FFmpegSession(String[] arguments) {
        super(arguments);
    }
}
