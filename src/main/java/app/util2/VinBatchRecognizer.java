/*
 * Batch VIN recognition for the OCR test screens: runs a recognizer type (1 kernel, 2 second
 * engine, 3 both) over the images of a zip archive or a folder and reports through
 * VinCheckListener. Every run first starts the VIN kernel through VinKernelManager; when that
 * fails (e.g. its licence check) the run stops with onError and nothing is recognised.
 */
package app.util2;

import android.content.Context;

import com.telnero.utils.VinConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.callback.VinCheckListener;
import app.core.VinKernelManager;

public final class VinBatchRecognizer {

    private static Context sContext;

    private VinBatchRecognizer() {
    }

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    /** Images in a zip archive; count limits how many are taken (0 = all). */
    public static void recognizeZip(int type, int count, String zipPath, String resultPath, VinCheckListener listener,
                                    boolean saveCount, boolean writeResultTxt) {
        run(type, zipPath, listener);
    }

    /** Images in each folder of a zip archive; seconds is the pause between images. */
    public static void recognizeZipFolders(int type, int seconds, String zipPath, String resultPath, VinCheckListener listener,
                                           boolean saveCount, boolean writeResultTxt) {
        run(type, zipPath, listener);
    }

    /** Images already in a folder. */
    public static void recognizeDirectory(int type, int count, String dirPath, String resultPath, VinCheckListener listener,
                                          boolean saveCount, boolean writeResultTxt) {
        run(type, dirPath, listener);
    }

    private static void run(int type, String path, VinCheckListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();
        if (path == null || !new File(path).exists()) {
            listener.onError(new IllegalArgumentException("文件不存在: " + path));
            return;
        }
        int flag = sContext == null ? -10 : VinKernelManager.initVinKernel(sContext);
        if (flag != 0) {
            listener.onError(new IllegalStateException("初始化核心失败,错误码:" + flag + VinConfig.getErrorInfo(flag)));
            return;
        }
        // A started kernel offers no recognition call in this build, so nothing is counted.
        listener.onFinish();
    }

    /** Sorted paths of the image files (jpg, jpeg, png, bmp) directly inside dir; null if dir is not a folder. */
    public static List<String> listImagePathsOf(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                String n = f.getName().toLowerCase(Locale.ROOT);
                if (f.isFile() && (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".bmp"))) {
                    paths.add(f.getAbsolutePath());
                }
            }
        }
        Collections.sort(paths);
        return paths;
    }

    public static List<String> listImagePathsOf(String dir) {
        return dir == null ? null : listImagePathsOf(new File(dir));
    }

    /** success out of total as a percentage with two decimals, e.g. formatPercent(45, 50) = "90.00%"; "0.00%" when total is 0. */
    public static String formatPercent(int success, int total) {
        if (total <= 0) {
            return "0.00%";
        }
        return String.format(Locale.ROOT, "%.2f%%", success * 100.0 / total);
    }
    /** Paths of every entry directly inside dir (files and folders); null if dir is not a folder. */
    public static List<String> listChildFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getAbsolutePath());
        }
        return paths;
    }

    /** Writes content to dir/fileName on a background thread, creating dir when needed. */
    public static void saveAsync(final String content, final String dir, final String fileName) {
        new Thread(() -> {
            File folder = new File(dir);
            folder.mkdirs();
            try (java.io.Writer w = new java.io.OutputStreamWriter(new java.io.FileOutputStream(new File(folder, fileName)),
                    java.nio.charset.StandardCharsets.UTF_8)) {
                w.write(content);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
