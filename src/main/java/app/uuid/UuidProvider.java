/*
 * Keeps the tracker uuid in the "app.tracker.uuid" preferences. getSavedUuid reads it (empty when
 * none); getDefaultUuid returns the saved one or creates a random UUID, saves and returns it.
 */
package app.uuid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UuidProvider {

    private static final String PREFS = "app.tracker.uuid";
    private static final String KEY = "uuid";

    private UuidProvider() {
    }

    public static String getSavedUuid(Context context) {
        return prefs(context).getString(KEY, "");
    }

    public static synchronized String getDefaultUuid(Context context) {
        String saved = getSavedUuid(context);
        if (saved != null && !saved.isEmpty()) {
            return saved;
        }
        String uuid = UUID.randomUUID().toString();
        prefs(context).edit().putString(KEY, uuid).apply();
        return uuid;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
