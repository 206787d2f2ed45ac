/*
 * App-wide preference store over one SharedPreferences file reached through the running
 * application. The last argument of the put methods chooses a synchronous commit (true) or an
 * asynchronous apply (false). Before the application exists, reads give the defaults and writes
 * are dropped.
 */
package data;

import android.app.BaseApplication;
import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * The one shared instance, bound to the file name "cjml_prefs", so every caller of getInstance
     * reads and writes the same file.
     */
    private static final PrefsHelper INSTANCE = new PrefsHelper("cjml_prefs");

    private final String name;

    /**
     * Protected so a subclass can reuse all the typed getters and setters over another file name.
     */
    protected PrefsHelper(String name) {
        this.name = name;
    }

    public static PrefsHelper getInstance() {
        return INSTANCE;
    }

    protected SharedPreferences prefs() {
        // The preferences are fetched again on each call and not cached. While this field is null,
        // every method below falls back: getters return def and putters return without writing.
        Context context = BaseApplication.a;
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * commit writes on the calling thread before returning. apply returns at once and writes in
     * the background, so a read right after still sees the new value.
     */
    private void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public String getString(String key, String def) {
        SharedPreferences sp = prefs();
        return sp == null ? def : sp.getString(key, def);
    }

    public void putString(String key, String value, boolean commit) {
        SharedPreferences sp = prefs();
        if (sp != null) save(sp.edit().putString(key, value), commit);
    }

    /**
     * As with any SharedPreferences read, a key stored under another type throws
     * ClassCastException rather than returning def.
     */
    public boolean getBoolean(String key, boolean def) {
        SharedPreferences sp = prefs();
        return sp == null ? def : sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value, boolean commit) {
        SharedPreferences sp = prefs();
        if (sp != null) save(sp.edit().putBoolean(key, value), commit);
    }

    public int getInt(String key, int def) {
        SharedPreferences sp = prefs();
        return sp == null ? def : sp.getInt(key, def);
    }

    public void putInt(String key, int value, boolean commit) {
        SharedPreferences sp = prefs();
        if (sp != null) save(sp.edit().putInt(key, value), commit);
    }

    public float getFloat(String key, float def) {
        SharedPreferences sp = prefs();
        return sp == null ? def : sp.getFloat(key, def);
    }

    public void putFloat(String key, float value, boolean commit) {
        SharedPreferences sp = prefs();
        if (sp != null) save(sp.edit().putFloat(key, value), commit);
    }

    /** Removes every key in this store. */
    public void clearAll() {
        SharedPreferences sp = prefs();
        // Unlike the put methods, clearing always uses a synchronous commit.
        if (sp != null) sp.edit().clear().commit();
    }
}
