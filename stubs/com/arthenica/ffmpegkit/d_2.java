// Stand-in for FFmpegKit (not served by any registry): runs the machine's ffmpeg binary (if on PATH) through ProcessBuilder; reports failure otherwise.
package com.arthenica.ffmpegkit;

/** One ffmpeg run: its arguments, state, return code and collected output. */
public class d_2 {
    private final String[] arguments;
    volatile SessionState state = SessionState.CREATED;
    volatile ReturnCode returnCode;
    volatile String output = "";
    volatile String failStackTrace;

    d_2(String[] arguments) {
        this.arguments = arguments;
    }

    public String[] getArguments() {
        return arguments;
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    /** Short form of getReturnCode. */
    public ReturnCode i() {
        return returnCode;
    }

    /** Short form of getState. */
    public SessionState j() {
        return state;
    }
}
