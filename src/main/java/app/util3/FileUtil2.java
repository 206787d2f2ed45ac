/*
 * File helpers over string paths: existence and size checks, parent-directory creation,
 * stream-to-file copying and recursive deletion. writeStream, writeStreamToPath and copyFile all
 * go through writeStreamToFile, which first creates missing parent directories via getParentPath
 * and createParentDirs. I/O failures in the copy path are rethrown as RuntimeException, while the
 * query methods signal absence with false or -1.
 */
package app.util3;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil2 {
    public static boolean isFile(String path) {
        try {
            final File file = new File(path);
            return file.exists() && file.isFile();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static long getFileSize(final String path) {
        if (StringUtils2.isBlank(path)) {
            return -1l;
        }
        final File file = new File(path);
        // -1 covers a blank path, a missing path and a directory; an existing empty file gives 0.
        return (file.exists() && file.isFile() ? file.length() : -1);
    }

    /**
     * 根据文件路径，获取文件所在的文件夹(父路径)
     *
     * @param filePath filePath
     * @return String
     */
    public static String getParentPath(final String filePath) {
        if (StringUtils2.isEmpty(filePath)) {
            return filePath;
        }
        final int pos = filePath.lastIndexOf(File.separator);
        // For example, "/a/b/c.txt" gives "/a/b" and "c.txt" gives "". "/c.txt" also gives ""
        // because the separator sits at index 0.
        return (pos == -1 ? "" : filePath.substring(0, pos));
    }

    /**
     * 根据指定的文件，创建所在的父路径的目录
     * <p/>
     * <pre>
     * 生成路径的时候， 会将路径全部创建出来
     *  比如我们希望创建 /storage/emulate/0/aa/bb/cc.txt 这个文件时， aa bb 两个目录 如果不存在， 也会创建
     *  所以创建路径的时候不要填写到具体文件， 只需要写到上级目录就可以了
     * </pre>
     *
     * @param absolutePath 文件的绝对路径
     * @return 父路径是否创建成功
     */
    public static boolean createParentDirs(final String absolutePath) {
        final String parentPath = getParentPath(absolutePath);
        // An empty parent, as for a bare file name or a file directly under root, returns false
        // without creating anything.
        if (StringUtils2.isEmpty(parentPath)) {
            return false;
        }
        final File dir = new File(parentPath);
        // True if the directory already exists or if mkdirs creates the whole chain.
        return dir.exists() && dir.isDirectory() || dir.mkdirs();
    }

    public static boolean writeStream(final String filePath, InputStream inputStream) {
        return writeStreamToPath(filePath, inputStream, false);
    }

    public static boolean writeStreamToPath(final String filePath, final InputStream inputStream, final boolean append) {
        File file = null;
        if (filePath != null) {
            file = new File(filePath);
        }
        return writeStreamToFile(file, inputStream, append);
    }

    public static boolean writeStreamToFile(final File file, final InputStream inputStream, final boolean append) {
        OutputStream oStream = null;
        try {
            // The result of createParentDirs is not checked; a missing parent then surfaces as
            // FileNotFoundException when the output is opened.
            createParentDirs(file.getAbsolutePath());
            oStream = new FileOutputStream(file, append);
            // Copies in 1 KB chunks until read returns -1; with append false, the target is
            // truncated first.
            byte[] buffer = new byte[1024];
            while (true) {
                int rc = inputStream.read(buffer);
                if (rc == -1) {
                    break;
                }
                oStream.write(buffer, 0, rc);
            }
            oStream.flush();
        } catch (final FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        } catch (final IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            // 输出流打开后才关闭两个流
            try {
                if (null != oStream) {
                    oStream.close();
                    inputStream.close();
                }
            } catch (final IOException e) {
                throw new RuntimeException("IOException occurred. ", e);
            }

        }
        return true;
    }

    public static File createFile(final String path) {

        File file = new File(path);
        // rootFile is the absolute path cut at its last separator, i.e. the parent directory.
        File rootFile = new File(file.getAbsolutePath().substring(0, file.getAbsolutePath().lastIndexOf(File.separator)));
        if (!rootFile.exists()) {
            // The recursion climbs until it finds an existing ancestor, and each level then calls
            // mkdirs on its own path, so the given path itself ends up created as a directory.
            createFile(rootFile.getPath());
            file.mkdirs();
        } else {
            File cacheFile = new File(path);
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
        }
        return file;

    }

    public static boolean deleteRecursively(final String filePath) {

        // A blank path or a missing target counts as already deleted and returns true.
        if (StringUtils2.isBlank(filePath)) {
            return true;
        }

        final File root = new File(filePath);

        if (!root.exists()) {
            return true;
        } else if (root.isFile()) {
            return root.delete();
        } else if (root.isDirectory()) {
            File[] files = root.listFiles();
            // Failures deleting children are ignored. The result reflects only the deletion of
            // root, which fails if the directory is still not empty.
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteRecursively(file.getAbsolutePath());
                }
            }
            return root.delete();

        } else {
            return false;
        }

    }

    /**
     * A missing source throws RuntimeException; otherwise the target is overwritten, not appended
     * to.
     */
    public static boolean copyFile(String from, String to) {
        FileInputStream inputStream;
        try {
            inputStream = new FileInputStream(from);
        } catch (FileNotFoundException exc1) {
            throw new RuntimeException("FileNotFoundException occurred. ", exc1);
        }
        return writeStream(to, inputStream);
    }
}
