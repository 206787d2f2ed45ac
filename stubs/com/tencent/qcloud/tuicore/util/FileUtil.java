// Stand-in for TUIKit core's FileUtil (not served by any registry): converts between file paths and Uris and copies media into the app's gallery folders.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.TUIConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** File path of a file:// Uri, or of a content:// Uri the resolver can name; else the Uri text. */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Context context = TUIConfig.getAppContext();
        if (context != null && "content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (!TextUtils.isEmpty(path)) return path;
                }
            } catch (Exception ignored) {
            }
        }
        return uri.toString();
    }

    public static Uri getUriFromPath(String path) {
        if (TextUtils.isEmpty(path)) return null;
        return Uri.fromFile(new File(path));
    }

    /**
     * In this stub, the copy goes into the app-specific external files folder (or the internal
     * files folder) under the same name and overwrites any earlier copy; nothing is inserted into
     * MediaStore, so the system gallery need not list it.
     */
    public static boolean saveImageToGallery(Context context, String path) {
        return copyInto(context, Environment.DIRECTORY_PICTURES, path);
    }

    public static boolean saveVideoToGallery(Context context, String path) {
        return copyInto(context, Environment.DIRECTORY_MOVIES, path);
    }

    private static boolean copyInto(Context context, String dirType, String path) {
        if (context == null || TextUtils.isEmpty(path)) return false;
        File src = new File(path);
        if (!src.isFile()) return false;
        File dir = context.getExternalFilesDir(dirType);
        if (dir == null) dir = new File(context.getFilesDir(), dirType);
        if (!dir.exists() && !dir.mkdirs()) return false;
        File dst = new File(dir, src.getName());
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
