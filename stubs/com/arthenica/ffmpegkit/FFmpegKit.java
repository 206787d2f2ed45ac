// Stand-in for FFmpegKit (not served by any registry): runs the machine's ffmpeg binary (if on PATH) through ProcessBuilder; reports failure otherwise.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs ffmpeg commands asynchronously with the ffmpeg binary found on PATH. When there is no
 * binary (or it cannot start) the session ends FAILED with return code 1. cancel destroys the
 * running processes; their sessions end with ReturnCode.CANCEL.
 */
public class FFmpegKit {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg-kit");
        t.setDaemon(true);
        return t;
    });
    private static final List<Process> RUNNING = new ArrayList<>();
    private static final List<FFmpegSession> CANCELLED = new ArrayList<>();
    private static final List<FFmpegSession> ACTIVE = new ArrayList<>();

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback callback) {
        return executeWithArgumentsAsync(parseArguments(command), callback);
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback callback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        return executeWithArgumentsAsync(parseArguments(command), callback, logCallback, statisticsCallback);
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback callback) {
        return executeWithArgumentsAsync(arguments, callback, null, null);
    }

    /**
     * This stub never calls statisticsCallback, unlike FFmpegKit, which reports progress
     * statistics while a session runs.
     */
    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback callback,
                                                          LogCallback logCallback, StatisticsCallback statisticsCallback) {
        final FFmpegSession session = new FFmpegSession(arguments);
        EXECUTOR.execute(() -> {
            run(session, logCallback);
            if (callback != null) {
                callback.apply(session);
            }
        });
        return session;
    }

    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(parseArguments(command));
        run(session, null);
        return session;
    }

    /** Stops every running ffmpeg process. */
    public static void cancel() {
        synchronized (RUNNING) {
            CANCELLED.addAll(ACTIVE);
            for (Process p : RUNNING) {
                p.destroy();
            }
        }
    }

    static void run(FFmpegSession session, LogCallback logCallback) {
        // This stub starts an external ffmpeg found on PATH and fails with return code 1 when
        // there is none, while FFmpegKit runs its bundled native library inside the app process
        // and needs no binary.
        String binary = findBinary();
        if (binary == null) {
            session.failStackTrace = "ffmpeg binary not found on PATH";
            session.returnCode = new ReturnCode(1);
            session.state = SessionState.FAILED;
            return;
        }
        List<String> cmd = new ArrayList<>();
        cmd.add(binary);
        cmd.add("-hide_banner");
        cmd.add("-nostdin");
        for (String a : session.getArguments()) {
            cmd.add(a);
        }
        Process process = null;
        try {
            session.state = SessionState.RUNNING;
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            synchronized (RUNNING) {
                RUNNING.add(process);
                ACTIVE.add(session);
            }
            session.output = readAll(process.getInputStream(), logCallback);
            int code = process.waitFor();
            boolean cancelled;
            synchronized (RUNNING) {
                cancelled = CANCELLED.remove(session);
            }
            session.returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : code);
            session.state = SessionState.COMPLETED;
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            session.failStackTrace = sw.toString();
            session.returnCode = new ReturnCode(1);
            session.state = SessionState.FAILED;
        } finally {
            synchronized (RUNNING) {
                if (process != null) {
                    RUNNING.remove(process);
                }
                ACTIVE.remove(session);
                CANCELLED.remove(session);
            }
        }
    }

    private static String findBinary() {
        String path = System.getenv("PATH");
        if (path == null) {
            return null;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File f = new File(dir, "ffmpeg");
            if (f.isFile() && f.canExecute()) {
                return f.getAbsolutePath();
            }
        }
        return null;
    }

    /** Collects the process output, handing each line to the log callback when there is one. */
    private static String readAll(InputStream in, LogCallback logCallback) throws java.io.IOException {
        StringBuilder out = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            out.append(line).append('\n');
            if (logCallback != null) {
                logCallback.apply(new Log(line));
            }
        }
        return out.toString();
    }

    /** Splits a command line on blanks, keeping quoted parts ('..' or "..") together. */
    public static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        if (command == null) {
            return new String[0];
        }
        StringBuilder cur = new StringBuilder();
        boolean inToken = false;
        char quote = 0;
        for (int i = 0; i < command.length(); i++) {
            char ch = command.charAt(i);
            if (quote != 0) {
                if (ch == quote) {
                    quote = 0;
                } else {
                    cur.append(ch);
                }
            } else if (ch == '\'' || ch == '"') {
                quote = ch;
                inToken = true;
            } else if (Character.isWhitespace(ch)) {
                if (inToken) {
                    args.add(cur.toString());
                    cur.setLength(0);
                    inToken = false;
                }
            } else {
                cur.append(ch);
                inToken = true;
            }
        }
        if (inToken) {
            args.add(cur.toString());
        }
        return args.toArray(new String[0]);
    }
}
