/*
 * Holds the optional skin package: a skin APK copied from the app's assets into private storage,
 * whose resources are looked up by name before the app's own. checkSkinUpdate drops a skin older
 * than the minimum version and installs the bundled one when the configured version is newer.
 */
package skin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One instance per process is built from the first context passed in, and later contexts are
 * ignored; every getter looks the name up in the skin's resources first, then in the app's own,
 * then falls back.
 */
public class SkinManager {

    private static final String PREFS = "skin";
    private static final String KEY_VERSION = "skinVersion";
    private static SkinManager instance;

    /**
     * The application context when there is one, so the singleton holds no screen.
     */
    private final Context context;
    private boolean debug;
    /**
     * May be replaced by the package name read from the APK in loadSkin, so lookups use the skin's
     * real package.
     */
    private String skinPackage;
    private String skinAsset;
    /**
     * Null when no skin is loaded; the getters then use only the app's resources.
     */
    private Resources skinResources;

    private SkinManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SkinManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkinManager(context);
        }
        return instance;
    }

    /** skinApkPath is the APK's path inside the app package, e.g. assets/html/download_skin.apk. */
    public synchronized void init(boolean debug, String skinPackage, String skinApkPath) {
        this.debug = debug;
        this.skinPackage = skinPackage;
        // AssetManager.open takes paths relative to the assets folder, so the prefix is stripped:
        // "assets/html/download_skin.apk" becomes "html/download_skin.apk".
        this.skinAsset = skinApkPath != null && skinApkPath.startsWith("assets/")
                ? skinApkPath.substring("assets/".length()) : skinApkPath;
        // Loads a skin copied on an earlier run, so the skin survives restarts without being
        // copied again.
        loadSkin();
    }

    public void checkSkinUpdate(Context ctx, String skinVersion, String replaceSkinMinVersion) {
        // Empty or non-numeric versions count as 0: "abc" as skinVersion installs nothing, and as
        // the minimum it removes nothing.
        checkSkinUpdate(ctx, parse(skinVersion), parse(replaceSkinMinVersion));
    }

    public synchronized void checkSkinUpdate(Context ctx, long skinVersion, long replaceSkinMinVersion) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // 0 means no skin is installed.
        long local = sp.getLong(KEY_VERSION, 0);
        // Only an installed skin, with local above 0, can be too old; for example, local 3 with
        // minimum 5 is deleted, and a configured version 6 then copies the bundled APK again.
        if (local > 0 && local < replaceSkinMinVersion) {
            // The installed skin is too old to keep: fall back to the app's own resources.
            skinFile().delete();
            skinResources = null;
            local = 0;
            sp.edit().putLong(KEY_VERSION, 0).apply();
        }
        // The copy runs only when the configured version is newer than the installed one, and the
        // version is saved only after a copy succeeds, so a failed copy is tried again at the next
        // check.
        if (skinVersion > local && copyBundledSkin()) {
            sp.edit().putLong(KEY_VERSION, skinVersion).apply();
            loadSkin();
        }
    }

    public int getColor(String name, int def) {
        // Read into a local so the null check and the lookup use the same value even if loadSkin
        // changes the field meanwhile.
        Resources res = skinResources;
        if (res != null) {
            int id = res.getIdentifier(name, "color", skinPackage);
            if (id != 0) return res.getColor(id, null);
        }
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        // A name found in neither the skin nor the app returns def.
        return id != 0 ? context.getResources().getColor(id, null) : def;
    }

    public Drawable getDrawable(String name) {
        Resources res = skinResources;
        if (res != null) {
            int id = res.getIdentifier(name, "drawable", skinPackage);
            if (id != 0) return res.getDrawable(id, null);
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // Returns null when the name is found in neither package.
        return id != 0 ? context.getResources().getDrawable(id, null) : null;
    }

    public String getString(int resId) {
        // The entry name links the two packages, because resource ids differ between the app and
        // the skin APK; an id the app does not know throws Resources.NotFoundException here.
        String name = context.getResources().getResourceEntryName(resId);
        Resources res = skinResources;
        if (res != null) {
            int id = res.getIdentifier(name, "string", skinPackage);
            if (id != 0) return res.getString(id);
        }
        return context.getString(resId);
    }

    private File skinFile() {
        // Only the file name is kept, so the copy lands directly in the files directory, for
        // example files/download_skin.apk, or skin.apk when no asset is set.
        return new File(context.getFilesDir(), new File(skinAsset == null ? "skin.apk" : skinAsset).getName());
    }

    private boolean copyBundledSkin() {
        // With no asset configured nothing is copied, and checkSkinUpdate keeps the old version
        // number.
        if (TextUtils.isEmpty(skinAsset)) return false;
        try (InputStream in = context.getAssets().open(skinAsset);
             OutputStream out = new FileOutputStream(skinFile())) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            // Reached only after the whole asset has been written.
            return true;
        } catch (Exception e) {
            if (debug) e.printStackTrace();
            return false;
        }
    }

    private void loadSkin() {
        File file = skinFile();
        // Cleared first, so an early return or an exception leaves no stale skin in use.
        skinResources = null;
        if (!file.exists()) return;
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
            // getPackageArchiveInfo returns null for a file that is not a readable APK.
            if (info == null || info.applicationInfo == null) return;
            // Archive info carries no install location; pointing both source dirs at the file lets
            // the package manager build Resources from the uninstalled APK.
            info.applicationInfo.sourceDir = file.getPath();
            info.applicationInfo.publicSourceDir = file.getPath();
            skinResources = context.getPackageManager().getResourcesForApplication(info.applicationInfo);
            if (!TextUtils.isEmpty(info.packageName)) skinPackage = info.packageName;
        } catch (Exception e) {
            if (debug) e.printStackTrace();
        }
    }

    private static long parse(String s) {
        try {
            // Whitespace around the number is trimmed, so " 12 " parses as 12.
            return TextUtils.isEmpty(s) ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
