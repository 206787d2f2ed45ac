/*
 * Thin wrappers that read or write single string or boolean values in a named private
 * SharedPreferences file, or clear that file. Writers use apply, which updates memory at once and
 * writes to disk in the background. clearPrefs uses commit, which writes synchronously before
 * returning.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class PrefsUtil {

    public static void putStringPref(
            @NonNull Context context,
            @NonNull String prefFileName,
            @NonNull String key,
            String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putBooleanPref(
            @NonNull Context context,
            @NonNull String prefFileName,
            @NonNull String key,
            boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static String getStringPref(
            Context context,
            String prefFileName,
            String key,
            String defValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE);
        // defValue comes back when the key is absent; a key holding a non-string value makes
        // getString throw ClassCastException.
        return prefs.getString(key, defValue);
    }

    public static boolean getBooleanPref(
            Context context,
            String prefFileName,
            String key,
            boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defValue);
    }

    public static void clearPrefs(Context context, String prefFileName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE).edit();
        editor.clear();
        // commit blocks the calling thread until the file is written, so calling it from the main
        // thread waits on disk I/O.
        editor.commit();
    }
}
