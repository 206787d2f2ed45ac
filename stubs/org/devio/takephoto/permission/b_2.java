// Stand-in for TakePhoto (not served by any registry): wraps the helper in a proxy that asks the InvokeListener first; calls run unless it answers WAIT or DENIED.
package org.devio.takephoto.permission;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import photo.InvokeParam;

public class b_2 implements InvocationHandler {
    private final a_2 listener;
    private Object delegate;

    private b_2(a_2 listener) {
        this.listener = listener;
    }

    public static b_2 b(a_2 listener) {
        return new b_2(listener);
    }

    public Object a(Object target) {
        this.delegate = target;
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PermissionManager.TPermissionType type = listener == null ? PermissionManager.TPermissionType.NOT_NEED
                : listener.invoke(new InvokeParam(delegate, method, args));
        if (PermissionManager.TPermissionType.WAIT.equals(type) || PermissionManager.TPermissionType.DENIED.equals(type)) {
            return null;
        }
        return method.invoke(delegate, args);
    }
}
