/*
 * File helpers of the VIN screens: copying licence and model files out of the assets, the sample
 * size for decoding large pictures, and saving a bitmap as a JPEG.
 */
package com.telnero.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {

    /**
     * Copies the asset of that name into the app's files folder unless it is already there.
     * Throws when the asset cannot be read, so callers can stop at the first missing file.
     */
    public static void initLicenseFile(Context ctx, String name) throws IOException {
        File out = new File(ctx.getFilesDir(), name);
        if (out.exists() && out.length() > 0) {
            return;
        }
        InputStream in = ctx.getAssets().open(name);
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        } finally {
            try { in.close(); } catch (IOException ignored) { }
            os.close();
        }
    }

    /** Sample size that brings a picture of that width and height down to phone-screen scale. */
    public static int computeSize(int srcWidth, int srcHeight) {
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        if (longSide == 0) {
            return 1;
        }
        float scale = ((float) shortSide / longSide);
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    /** Saves the bitmap as dir/name_time.jpg and returns the path, or null when it fails. */
    public String saveBitmapFile(Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
