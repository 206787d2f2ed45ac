/*
 * Runtime exceptions thrown by the reflective request path (ReflectInvoker, HttpUtil); each names
 * one failure kind, and all share the base RefelectException.
 */
package android.reflection;

/**
 * Only a holder: the exception types are static nested classes, so callers name them as
 * ExceptionEnum.X and need no outer instance.
 */
public class ExceptionEnum {

    /**
     * Extends RuntimeException, so methods that throw these need no throws clause and callers are
     * not forced to catch; one catch of RefelectException covers every type below, since each
     * extends it directly.
     */
    public static class RefelectException extends RuntimeException {
        /**
         * The cause is kept for getCause, so the underlying exception stays in the stack trace; a
         * null cause is accepted, as RuntimeException allows.
         */
        public RefelectException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Each subclass adds no state or behaviour and only forwards message and cause; only the class
     * tells one failure kind from another, so a catch block picks a kind by type.
     */
    public static class ReflectionNoSuchMethodErrorException extends RefelectException {
        public ReflectionNoSuchMethodErrorException(String m, Throwable c) { super(m, c); }
    }

    public static class ReflectionClassNotFoundException extends RefelectException {
        public ReflectionClassNotFoundException(String m, Throwable c) { super(m, c); }
    }

    public static class ReflectionSecurityException extends RefelectException {
        public ReflectionSecurityException(String m, Throwable c) { super(m, c); }
    }

    public static class ReflectionIllegalAccessException extends RefelectException {
        public ReflectionIllegalAccessException(String m, Throwable c) { super(m, c); }
    }

    public static class ReflectionParamHasNullException extends RefelectException {
        public ReflectionParamHasNullException(String m, Throwable c) { super(m, c); }
    }

    public static class ReflectionTimeOutException extends RefelectException {
        public ReflectionTimeOutException(String m, Throwable c) { super(m, c); }
    }

    public static class ReflectionUnknownServiceException extends RefelectException {
        public ReflectionUnknownServiceException(String m, Throwable c) { super(m, c); }
    }

    public static class ReflectionUnsupportedEncodingException extends RefelectException {
        public ReflectionUnsupportedEncodingException(String m, Throwable c) { super(m, c); }
    }

    /**
     * The two Http types share the same base as the reflection ones, so a catch of
     * RefelectException also takes protocol and IO failures.
     */
    public static class HttpProtocolException extends RefelectException {
        public HttpProtocolException(String m, Throwable c) { super(m, c); }
    }

    public static class HttpIOException extends RefelectException {
        public HttpIOException(String m, Throwable c) { super(m, c); }
    }
}
