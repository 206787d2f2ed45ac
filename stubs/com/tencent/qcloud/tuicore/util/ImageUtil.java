// Stand-in for TUIKit core's ImageUtil (not served by any registry): returns an image's path, writing an upright copy first when its EXIF says it is rotated.
package com.tencent.qcloud.tuicore.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {

    public static String getImagePathAfterRotate(Uri uri) {
        String path = FileUtil.getPathFromUri(uri);
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) return path;
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degree = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degree = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degree = 270;
        } catch (Exception ignored) {
        }
        if (degree == 0) return path;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return path;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File out = new File(new File(path).getParentFile(), "rotate_" + new File(path).getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            return out.getPath();
        } catch (Exception e) {
            return path;
        }
    }
}
