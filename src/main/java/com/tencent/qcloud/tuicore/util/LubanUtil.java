/*
 * Compresses a picture before it is sent: scales it down to at most 1280 px on the long side,
 * writes a JPEG into the cache folder and reports the new file, or the error, to the listener.
 */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.interfaces.TUICompressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LubanUtil {
    private static final int MAX_SIDE = 1280;

    public static void startCompress(String path, TUICompressListener listener) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This first pass reads only the size and allocates no pixels; a file that cannot be
            // decoded leaves the size at or below 0.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int sample = 1;
            // The sample doubles until the long side over the sample is at most 1280, e.g.
            // 4000x3000 gives 4000, 2000, 1000, so the sample is 4 and the result is about
            // 1000x750.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            Context context = TUIConfig.getAppContext();
            // Without an app context the JPEG goes to the JVM temp folder.
            File dir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
            File out = new File(dir, "luban_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // Quality 80; try-with-resources closes the stream before onSuccess, so the file
                // is complete when the listener sees it.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            if (listener != null) listener.onSuccess(out);
        } catch (Throwable e) {
            if (listener != null) listener.onError(e);
        }
    }
}
