/*
 * Runs background work for the app on one shared thread pool. invoke calls a static method by name
 * through ReflectInvoker (for requests, HttpUtil.postData with its argument array) off the main
 * thread, turns a JSON string reply into the given result class with Gson, and hands a
 * ReflectPayload carrying the request code, an optional tag (in low) and the parsed data (null on
 * any failure) to the callback on the main thread.
 */
package reflect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import net.NetworkCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetManager {

    private static volatile NetManager instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static NetManager getInstance() {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void invoke(int code, NetworkCallback callback, Context context, String className,
                       String methodName, Object[] args, Class<?> resultClass) {
        request(code, 0, callback, className, methodName, args, resultClass);
    }

    public void invokeWithTag(int code, int tag, NetworkCallback callback, Context context, String className,
                              String methodName, Object[] args, Class<?> resultClass) {
        request(code, tag, callback, className, methodName, args, resultClass);
    }

    public void invokeUserCheck(int code, NetworkCallback callback, Context context, String className,
                                String methodName, Object[] args, Class<?> resultClass) {
        request(code, 0, callback, className, methodName, args, resultClass);
    }

    private void request(final int code, final int tag, final NetworkCallback callback, final String className,
                         final String methodName, final Object[] args, final Class<?> resultClass) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object data = null;
                try {
                    Object result = ReflectInvoker.invoke2(className, methodName, args);
                    data = parse(result, resultClass);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (callback == null) {
                    return;
                }
                final ReflectPayload payload = new ReflectPayload(code, 0, tag, 0, data);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.NetWorkCall(payload);
                    }
                });
            }
        });
    }

    private Object parse(Object result, Class<?> resultClass) {
        if (result == null || resultClass == null || resultClass.isInstance(result)) {
            return result;
        }
        return gson.fromJson(result.toString(), resultClass);
    }
}
