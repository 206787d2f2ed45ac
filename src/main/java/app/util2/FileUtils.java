/*
 * File-system helpers for copying a file by path, creating missing files and directories, and
 * deleting a file or a whole directory tree. Others split slash-separated paths or URLs into name,
 * parent and query-free parts, or check whether external storage is mounted. The copy and delete
 * methods catch their own exceptions and send them to CrashReporter with the paths as context, so
 * callers see no exception. copyFile2 uses getParentPath to find the folder it may need to create.
 */
package app.util2;

import android.text.TextUtils;

import app.util3.CrashReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {

    public static void copyFile2(String srcFile, String dstFile) {
        File src = null;
        File dst = null;

        FileInputStream in = null;
        FileOutputStream out = null;

        try {
            src = new File(srcFile);
            // getParentPath splits on '/', so dstFile must be a slash-separated path; for example
            // "/sdcard/a/b.txt" gives "/sdcard/a".
            File parent = new File(FileUtils.getParentPath(dstFile));

            if (!src.exists()) {
                return;
            }

            if (!parent.exists()) {
                // mkdir creates only the immediate parent. If a higher folder is missing it fails,
                // and the file creation below throws, which is then reported.
                parent.mkdir();
            }

            dst = new File(dstFile);
            if (!dst.exists()) {
                dst.createNewFile();
            }

            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            byte[] buf = new byte[1024];
            int len;
            // Writes in 1 KB chunks. An existing destination is overwritten from the start,
            // because FileOutputStream truncates it when opened.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception ex) {
            CrashReporter.reportCaughtException(ex, "copyFile(" + srcFile + "," + dstFile + ")");
        } finally {
            try {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 根据文件路径创建文件
     *
     * @param file
     *            文件
     * @return 如果文件存在或者创建成功则返回true；其他情形返回false
     */
    static public boolean createFileIfMissing(File file) {
        if (file == null) {
            return false;
        }

        if (file.exists()) {
            // An existing path counts as success only if it is a regular file; an existing
            // directory with that name gives false.
            return file.isFile();
        }

        // Missing parent folders are created first, because createNewFile fails when the parent
        // does not exist.
        if (!createDirIfMissing(file.getParentFile())) {
            return false;
        }

        try {
            return file.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * 根据目录路径创建目录
     *
     * @param dir
     *            目录
     * @return 如果目录存在或者创建成功则返回true；其他情形返回false
     */
    static public boolean createDirIfMissing(File dir) {
        if (dir == null) {
            return false;
        }

        if (dir.exists()) {
            return dir.isDirectory();
        } else {
            // mkdirs creates every missing ancestor, unlike the single-level mkdir used in
            // copyFile2.
            return dir.mkdirs();
        }
    }

    /**
     * 删除文件目录
     *
     * @param folder
     *            目录
     * @return 如果成功删除返回true，其他情形返回false
     */
    static public boolean deleteDir2(File folder) {
        boolean result;

        if (folder == null) {
            return false;
        }

        try {
            if (!folder.exists()) {
                return true;
            }

            if (!folder.isDirectory()) {
                return false;
            }

            // Deletes depth-first, because File.delete refuses a non-empty directory, so children
            // must go before the folder itself. The first child that cannot be deleted aborts with
            // false, leaving the tree partly removed.
            File[] files = folder.listFiles();
            if (files != null) {
                try {
                    if (files.length > 0) {
                        for (File f : files) {
                            if (f.isFile()) {
                                result = f.delete();
                                if (!result) {
                                    return false;
                                }
                            } else if (f.isDirectory()) {
                                result = deleteDir2(f);
                                if (!result) {
                                    return false;
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // An exception while walking the children is only printed. The folder delete
                    // below is still tried, and it fails if children remain.
                    ex.printStackTrace();
                }
            }
            result = folder.delete();

            return result;
        } catch (Exception ex) {
            CrashReporter.reportCaughtException(ex, "deleteDir(" + folder + ")");
        }

        return false;
    }

    static public void deleteFile2(String fileName) {
        try {
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception ex) {
            CrashReporter.reportCaughtException(ex, "deleteFile(" + fileName + ")");
        }
    }

    public static String getFileName(String fileURL) {
        if (TextUtils.isEmpty(fileURL)) {
            return fileURL;
        }

        int index = fileURL.lastIndexOf("/");
        return fileURL.substring(index + 1);
    }

    public static String getParentPath(String fileURL) {
        if (TextUtils.isEmpty(fileURL)) {
            return fileURL;
        }

        int index = fileURL.lastIndexOf("/");
        return fileURL.substring(0, index);
    }

    public static String stripQuery(String fileURL) {
        if (TextUtils.isEmpty(fileURL)) {
            return fileURL;
        }

        // Cuts at the last '?', so "a/b.jpg?x=1" becomes "a/b.jpg"; strings without '?' are
        // returned unchanged.
        int index = fileURL.lastIndexOf("?");
        if (index == -1) {
            return fileURL;
        }

        return fileURL.substring(0, index);
    }

    public static boolean isSdCardMounted() {
        String state = android.os.Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        else {
            return false;
        }
    }
}
