/*
 * Constants shared by the backend requests of ApiRequests: the charset option each request passes
 * to HttpUtil, and the version name used when the package info cannot be read.
 */
package app.api;

public class ApiConfig {
    /** Charset passed as the third entry of every request's argument list. */
    public static final String DEFAULT_OPTION = "UTF-8";
    /** Fallback version name, used by LoadingActivity when AppInfoUtil fails. */
    public static String versionName = "1.0.0";
}
