/*
 * Static wrappers over Android SharedPreferences that read and write typed values, either in one
 * default store or in a store named on each call. The default store is opened lazily through the
 * application context held by TUIConfig and cached in a static field, while named stores are
 * looked up again on every call. Nearly every getter returns the caller's default instead of
 * throwing. Every writer commits with apply(), so memory is updated at once and disk is written
 * later.
 */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qcloud.tuicore.TUIConfig;

import java.util.Set;

public class SharedPreferenceUtil {
    /**
     * Name of the default store used by the key-only methods and clear(); the named-store methods
     * reach it only when the app context is missing.
     */
    private static final String DEFAULT_NAME = "tuim";
    /**
     * Cached handle for the default store, null until getSharedPreferences() first runs;
     * getSharedPreferences(String) also returns it as a fallback.
     */
    private static SharedPreferences sharedPreferences;//本地存储

    // 下面为单文件操作

    /**
     * 移除某个键值对
     */
    public static void Remove(String key) {
        // apply() queues the disk write without blocking, so a read made right after this already
        // sees the key gone.
        getSharedPreferences().edit().remove(key).apply();

    }

    /**
     * 读取数据，读取失败时返回默认值
     *
     */
    public static Boolean getBoolean(String key, Boolean defaultObject) {
        // Catching Exception covers a value stored under another type (ClassCastException) and a
        // null default. Unboxing a null default throws, so the method returns null.
        try {
            return getSharedPreferences().getBoolean(key, defaultObject);
        } catch (Exception e) {
            return defaultObject;
        }
    }


    public static float getFloat(String key, float defaultObject) {
        try {
            return getSharedPreferences().getFloat(key, defaultObject);
        } catch (Exception e) {
            return defaultObject;
        }
    }

    public static int getInt(String key, int defaultObject) {
        try {
            return getSharedPreferences().getInt(key, defaultObject);
        } catch (Exception e) {
            return defaultObject;
        }
    }

    public static long getLong(String key, long defaultObject) {
        try {
            return getSharedPreferences().getLong(key, defaultObject);
        } catch (Exception e) {
            return defaultObject;
        }
    }

    /**
     * Lazy and unsynchronized: the first caller opens the store. If the app context is still null
     * at that moment the call throws, which the getters turn into their default but the writers
     * pass on to the caller.
     */
    private static SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = TUIConfig.getAppContext().getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static String getString(String key, String defaultObject) {
        try {
            return getSharedPreferences().getString(key, defaultObject);
        } catch (Exception e) {
            return defaultObject;
        }
    }


    public static Set<String> getStringSet(String key, Set<String> defaultObject) {
        try {
            return getSharedPreferences().getStringSet(key, defaultObject);
        } catch (Exception e) {
            return defaultObject;
        }
    }

    /**
     * 保存数据
     *
     */

    public static void putBoolean(String key, Boolean obj) {
        // A null obj throws when it is unboxed for the primitive overload.
        getSharedPreferences().edit().putBoolean(key, obj).apply();
    }

    public static void putFloat(String key, float obj) {
        getSharedPreferences().edit().putFloat(key, obj).apply();
    }

    public static void putInt(String key, int obj) {
        getSharedPreferences().edit().putInt(key, obj).apply();
    }

    public static void putLong(String key, long obj) {
        getSharedPreferences().edit().putLong(key, obj).apply();
    }

    public static void putString(String key, String obj) {
        getSharedPreferences().edit().putString(key, obj).apply();
    }

    public static void putStringSet(String key, Set<String> objs) {
        getSharedPreferences().edit().putStringSet(key, objs).apply();

    }

    // 下面为多文件操作

    /**
     * 移除某个键值对
     */
    public static void Remove(String filename, String key) {
        getSharedPreferences(filename).edit().remove(key).apply();

    }

    /**
     * 读取数据，读取失败时返回默认值
     *
     */
    public static boolean getBoolean(String filename, String key, boolean defaultObject) {
        // Unlike its siblings, this getter catches only a type mismatch; any other failure reaches
        // the caller.
        try {
            return getSharedPreferences(filename).getBoolean(key, defaultObject);
        } catch (ClassCastException e) {
            return defaultObject;
        }
    }


    public static float getFloat(String filename, String key, float defaultObject) {
        try {
            return getSharedPreferences(filename).getFloat(key, defaultObject);
        } catch (Exception e) {
            return defaultObject;
        }
    }

    public static Integer getInt(String filename, String key, Integer defaultObject) {
        try {
            // A null defaultObject is unboxed before the lookup and throws, so the catch hands
            // back null.
            return getSharedPreferences(filename).getInt(key, defaultObject);
        } catch (Exception e) {
            return defaultObject;
        }
    }

    public static long getLong(String filename, String key, long defaultObject) {
        try {
            return getSharedPreferences(filename).getLong(key, defaultObject);
        } catch (Exception e) {
            return defaultObject;
        }
    }

    public static String getString(String filename, String key, String defaultObject) {
        try {
            return getSharedPreferences(filename).getString(key, defaultObject);
        } catch (Exception e) {
            return defaultObject;
        }
    }


    public static Set<String> getStringSet(String filename, String key, Set<String> defaultObject) {
        try {
            return getSharedPreferences(filename).getStringSet(key, defaultObject);
        } catch (Exception e) {
            return defaultObject;
        }
    }

    /**
     * 保存数据
     *
     */

    public static void putBoolean(String filename, String key, boolean obj) {
        getSharedPreferences(filename).edit().putBoolean(key, obj).apply();
    }

    public static void putFloat(String filename, String key, float obj) {
        getSharedPreferences(filename).edit().putFloat(key, obj).apply();
    }

    public static void putInt(String filename, String key, Integer obj) {
        // obj is unboxed, so it must not be null.
        getSharedPreferences(filename).edit().putInt(key, obj).apply();
    }

    public static void putLong(String filename, String key, long obj) {
        getSharedPreferences(filename).edit().putLong(key, obj).apply();
    }

    public static void putString(String filename, String key, String obj) {
        getSharedPreferences(filename).edit().putString(key, obj).apply();
    }

    public static void putStringSet(String filename, String key, Set<String> objs) {
        getSharedPreferences(filename).edit().putStringSet(key, objs).apply();

    }

    public static SharedPreferences getSharedPreferences(String filename) {
        // Without an app context this falls back to the default store. That store stays null until
        // a key-only method has loaded it, so callers can then get null here.
        if (TUIConfig.getAppContext() == null) {
            return sharedPreferences;
        }
        // 每个文件名使用各自的存储，不覆盖默认文件的缓存
        return TUIConfig.getAppContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    // 其他操作

    /**
     * 清除默认文件中的所有数据
     */
    public static void clear() {
        // Only the default store is cleared; stores opened by file name keep their data.
        getSharedPreferences().edit().clear().apply();
    }

    // 业务操作

    public static String getGroupName(String filename) {
        // The arguments go in file-then-key order, so the value lives in the store named
        // "GroupName" under the key passed as filename; a missing entry yields "".
        return SharedPreferenceUtil.getString("GroupName", filename, "");
    }

    public static void putGroupName(String filename, String groupName) {
        // Mirrors getGroupName: writes into the "GroupName" store, with filename as the key.
        SharedPreferenceUtil.putString("GroupName", filename, groupName);
    }
}
