/*
 * Stand-in for TUIKit core's TUICore: an in-memory router between TUIKit pieces. startActivity finds
 * an Activity of this app by its simple class name among the activities the package declares and
 * starts it from the application context; services and event listeners are kept by key.
 */
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    private static final String TAG = "TUICore";

    /** A service registered under a name, called with a method name and parameters. */
    public interface Service {
        Object onCall(String method, Map<String, Object> param);
    }

    /** A listener of the events notified under a key. */
    public interface EventListener {
        void onNotifyEvent(String key, String subKey, Map<String, Object> param);
    }

    private static final Map<String, Service> services = new ConcurrentHashMap<>();
    private static final Map<String, List<EventListener>> events = new ConcurrentHashMap<>();

    /** Starts the activity whose simple (or full) class name is activityName; false when none exists. */
    public static boolean startActivity(String activityName, Bundle param) {
        Context context = TUIConfig.getAppContext();
        String className = context == null ? null : findActivity(context, activityName);
        if (className == null) {
            Log.e(TAG, "startActivity: no activity named " + activityName);
            return false;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (param != null) {
            intent.putExtras(param);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "startActivity: " + e.getMessage());
            return false;
        }
    }

    private static String findActivity(Context context, String activityName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (activity.name.equals(activityName) || activity.name.endsWith("." + activityName)) {
                        return activity.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // falls through to null
        }
        return null;
    }

    public static void registerService(String serviceName, Service service) {
        if (serviceName != null && service != null) {
            services.put(serviceName, service);
        }
    }

    /** Calls the named service; null when no service is registered under that name. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        Service service = serviceName == null ? null : services.get(serviceName);
        if (service == null) {
            Log.w(TAG, "callService: no service " + serviceName);
            return null;
        }
        return service.onCall(method, param);
    }

    public static void registerEvent(String key, EventListener listener) {
        if (key == null || listener == null) {
            return;
        }
        List<EventListener> list = events.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            events.put(key, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public static void unRegisterEvent(String key, EventListener listener) {
        List<EventListener> list = key == null ? null : events.get(key);
        if (list != null) {
            list.remove(listener);
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<EventListener> list = key == null ? null : events.get(key);
        if (list != null) {
            for (EventListener listener : list) {
                listener.onNotifyEvent(key, subKey, param);
            }
        }
    }
}
