/*
 * Calls a public static method chosen by class name, method name and arguments. It loads the
 * class, scans getMethods(), which includes inherited public methods, for the first method with
 * that name and argument count, type-checks the arguments, and invokes it with a null receiver.
 * Reflection failures are rethrown as ExceptionEnum runtime exceptions. An exception thrown by the
 * target itself is rethrown after a cast to ExceptionEnum.RefelectException.
 */
package reflect;

import android.reflection.ExceptionEnum;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectInvoker {

    public static Object invoke2(String className, String methodName, Object[] params) throws RuntimeException {
        //需要反射的类
        Class cls;
        try {
            cls = Class.forName(className);
            Method[] AllMethod = cls.getMethods();

            if (AllMethod.length == 0) {
                return null;
            }
            boolean find = false;
            Object result = null;
            for (int i = 0; i < AllMethod.length; i++) {

                if (AllMethod[i].getName().equals(methodName)) {

                    Class<?>[] paraTypeList = AllMethod[i].getParameterTypes();

                    // A same-named method with a different parameter count is skipped and the scan
                    // continues; a null params array throws NullPointerException here, which is
                    // reported as ReflectionParamHasNullException.
                    if (paraTypeList.length != params.length) {
                        continue;
                    }

                    boolean equalFlag = true;
                    // 依次比较参数的类型
                    if (paraTypeList.length != 0) {

                        for (int j = 0; j < paraTypeList.length; j++) {
                            // A null argument matches any parameter type; if that parameter is
                            // primitive, invoke then throws IllegalArgumentException, which is
                            // reported as ReflectionNoSuchMethodErrorException.
                            if (params[j] == null) {
                                continue;
                            }
                            // A boxed argument does not match a primitive parameter here, because
                            // int.class.isAssignableFrom(Integer.class) is false.
                            if (!paraTypeList[j].isAssignableFrom(params[j].getClass())) {
                                equalFlag = false;
                                break;
                            }
                        }

                        // 只调用有参数的方法
                        if (equalFlag) {
                            Method method = AllMethod[i];
                            // A null receiver works only for static methods; an instance method
                            // makes invoke throw NullPointerException, which becomes
                            // ReflectionParamHasNullException.
                            result = method.invoke(null, params);
                            find = true;
                        }
                    }

                    // The scan stops at the first method whose name and count match, even when its
                    // types did not match or it takes no parameters; find then stays false and
                    // ReflectionNoSuchMethodErrorException is thrown without trying later
                    // overloads.
                    break;
                }

            }

            if (!find) {
                throw new ExceptionEnum.ReflectionNoSuchMethodErrorException(ExceptionEnum.ReflectionNoSuchMethodErrorException.class.getSimpleName(), new Throwable());
            }

            return result;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new ExceptionEnum.ReflectionClassNotFoundException(ExceptionEnum.ReflectionClassNotFoundException.class.getSimpleName() + e.getMessage(), e.getCause());
        } catch (SecurityException e1) {
            e1.printStackTrace();
            throw new ExceptionEnum.ReflectionSecurityException(ExceptionEnum.ReflectionSecurityException.class.getSimpleName() + e1.getMessage(), e1.getCause());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new ExceptionEnum.ReflectionIllegalAccessException(ExceptionEnum.ReflectionIllegalAccessException.class.getSimpleName() + e.getMessage(), e.getCause());

        } catch (NullPointerException e) {
            throw new ExceptionEnum.ReflectionParamHasNullException(ExceptionEnum.ReflectionParamHasNullException.class.getSimpleName(), e.getCause());

        } catch (NoSuchMethodError nm) {
            throw new ExceptionEnum.ReflectionNoSuchMethodErrorException(ExceptionEnum.ReflectionNoSuchMethodErrorException.class.getSimpleName(), nm.getCause());

        } catch (IllegalArgumentException nm1) {
            throw new ExceptionEnum.ReflectionNoSuchMethodErrorException(ExceptionEnum.ReflectionNoSuchMethodErrorException.class.getSimpleName(), nm1.getCause());
        } catch (InvocationTargetException ie) {
            throw (ExceptionEnum.RefelectException) ie.getTargetException();
        }
    }

}
