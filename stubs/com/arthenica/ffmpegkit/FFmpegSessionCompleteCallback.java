// Stand-in for FFmpegKit (not served by any registry): runs the machine's ffmpeg binary (if on PATH) through ProcessBuilder; reports failure otherwise.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
