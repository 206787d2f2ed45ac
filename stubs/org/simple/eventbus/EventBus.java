/* Stand-in for AndroidEventBus's EventBus (org.simple.eventbus): subscribers register, their
 * @Subscriber methods are found by reflection, and post(event, tag) calls every registered method
 * whose tag matches and whose single parameter accepts the event (primitives match their boxes).
 * Delivery is on the main thread: directly when posting from it, otherwise through its Handler. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final String TAG = "EventBus";
    private static volatile EventBus sDefault;

    private final Map<Object, List<Method>> mSubscribers = new LinkedHashMap<>();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) sDefault = new EventBus();
            }
        }
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) return;
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) break;
            for (Method m : c.getDeclaredMethods()) {
                if (m.getAnnotation(Subscriber.class) != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        synchronized (mSubscribers) {
            mSubscribers.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscribers) {
            mSubscribers.remove(subscriber);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) return;
        String t = tag == null ? DEFAULT_TAG : tag;
        List<Object[]> targets = new ArrayList<>();
        synchronized (mSubscribers) {
            for (Map.Entry<Object, List<Method>> e : mSubscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    if (t.equals(m.getAnnotation(Subscriber.class).tag())
                            && box(m.getParameterTypes()[0]).isInstance(event)) {
                        targets.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        for (Object[] target : targets) {
            Runnable call = () -> invoke(target[0], (Method) target[1], event);
            // Every matching method runs on the main thread here, because this stub has no thread
            // modes. In AndroidEventBus, a @Subscriber method can ask for its own mode, such as
            // POST or ASYNC.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                call.run();
            } else {
                if (mMainHandler == null) mMainHandler = new Handler(Looper.getMainLooper());
                mMainHandler.post(call);
            }
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        synchronized (mSubscribers) {
            if (!mSubscribers.containsKey(subscriber)) return;
        }
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }
}
