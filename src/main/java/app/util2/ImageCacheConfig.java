/*
 * Stores and reads an on/off flag for image caching in a named preferences file through PrefsUtil.
 * The flag reads false until setImageCacheEnabled stores a value.
 */
package app.util2;

import android.content.Context;

import app.util3.PrefsUtil;

public final class ImageCacheConfig {
    private static final String FILE_NAME = "cjml_file_cache";
    private static final String KEY_IMAGE_CACHE_ENABLED = "key_image_cache";

    public static boolean isImageCacheEnabled(Context context) {
        return PrefsUtil.getBooleanPref(context, FILE_NAME, KEY_IMAGE_CACHE_ENABLED, false);
    }

    public static void setImageCacheEnabled(Context context, boolean enabled) {
        PrefsUtil.putBooleanPref(context, FILE_NAME, KEY_IMAGE_CACHE_ENABLED, enabled);
    }
}
