/*
 * Connection settings shared by HttpUtil and the image downloader: timeouts, opening a connection
 * with them, logging an unexpected response code, and resolveUrl, which swaps the fixed backend
 * host of ApiRequests for the server chosen in SettingIPActivity (IP_KEY, PREFIX_KEY) when set.
 */
package app.net;

import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.util3.Logger;
import data.PrefsHelper;

public class NetConfig {
    public static int connectTimeout = 6000;
    public static int readTimeout = 20000;
    /** Host written into the request URLs of ApiRequests. */
    public static final String FIXED_HOST = "app.service-host.example";
    public static final String IP_KEY = "IP_KEY";
    public static final String PREFIX_KEY = "PREFIX_KEY";

    /** Points a backend URL at the server stored by SettingIPActivity; other URLs pass unchanged. */
    public static String resolveUrl(String url) {
        String ip = PrefsHelper.getInstance().getString(IP_KEY, "");
        if (url == null || TextUtils.isEmpty(ip)) {
            return url;
        }
        String prefix = PrefsHelper.getInstance().getString(PREFIX_KEY, "http");
        if (TextUtils.isEmpty(prefix)) {
            prefix = "http";
        }
        for (String scheme : new String[]{"https://", "http://"}) {
            String rest = url.startsWith(scheme + FIXED_HOST) ? url.substring((scheme + FIXED_HOST).length()) : null;
            if (rest != null && (rest.isEmpty() || rest.startsWith("/") || rest.startsWith("?"))) {
                return prefix + "://" + ip + rest;
            }
        }
        return url;
    }

    public static HttpURLConnection openConnection(URL url, int timeout) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        return conn;
    }

    public static void applyDefaults(HttpURLConnection conn) {
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.setInstanceFollowRedirects(true);
    }

    /** Logs a response code other than 200; 0 means no answer was read. */
    public static void handleResponseCode(int code) {
        if (code != 0 && code != HttpURLConnection.HTTP_OK) {
            Logger.logInfo("NetConfig", "response code " + code);
        }
    }
}
