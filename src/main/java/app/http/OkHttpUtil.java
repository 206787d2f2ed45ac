/*
 * Holds one lazily built OkHttpClient that HttpUtil.httpPost sends its requests through. getClient
 * builds it on the first call under the class lock, after initSslContext has filled the shared
 * trust manager and socket factory from the platform's default trust store. The client keeps
 * cookies in memory in an anonymous CookieJar, bypasses any system proxy unless the session is a
 * test user, and logs full bodies only when Logger.debugEnabled is set. The static fields are read
 * only at build time, so later changes to them do not affect a client that already exists.
 */
package app.http;

import android.text.TextUtils;

import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import session.UserSession;
import app.util3.Logger;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OKhttp单例类
 */
public class OkHttpUtil {
    public static OkHttpClient client = null;
    //证书管理器
    public static X509TrustManager trustManager;
    public static SSLSocketFactory sslSocketFactory;
    // 使用平台默认的主机名校验
    public static HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    public static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    public synchronized static OkHttpClient getClient() {
        // The null check and the build both run inside the synchronized method, so concurrent
        // first calls create only one client.
        if (client == null) {
            initSslContext();
            OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(6, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .hostnameVerifier(hostnameVerifier);

            // 非生产环境且非测试用户时不走系统代理
            if (!TextUtils.equals("local", "production") && !UserSession.getCurrent().isTestUser()) {
                // The two compared literals differ, so the test depends only on the test-user
                // flag, and that flag is read once, when the client is built.
                builder.proxy(Proxy.NO_PROXY);
            }
            CookieJar cookieJar = new CookieJar() {
                // Keyed by cookie name alone, so a cookie with the same name from any host
                // replaces the stored one. Entries live only in memory, for as long as the client
                // does.
                public Map<String, Cookie> cookieStore = Collections.synchronizedMap(new HashMap<String, Cookie>());


                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    List<Cookie> invalidCookies = new ArrayList<>();
                    List<Cookie> validCookies = new ArrayList<>();
                    try {
                        //过滤过期的 Cookie
                        Iterator<Map.Entry<String, Cookie>> it = cookieStore.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, Cookie> currentCookie = it.next();
                            // Expired cookies are removed through the iterator during the walk.
                            // The rest are returned only if Cookie.matches accepts the request's
                            // domain, path and scheme.
                            if (currentCookie.getValue().expiresAt() < System.currentTimeMillis()) {
                                invalidCookies.add(currentCookie.getValue());
                                it.remove();
                                Logger.logInfo("OkHttpUtil", "cookieJar.loadForRequest.invalidCookies:" + currentCookie.getValue().name());
                            } else if (currentCookie.getValue().matches(url)) {
                                validCookies.add(currentCookie.getValue());
                                Logger.logInfo("OkHttpUtil", "cookieJar.loadForRequest.validCookies:" + currentCookie.getValue().name());
                            }
                        }

                    } catch (Exception e) {
                        // Any failure while filtering is logged, and the cookies matched so far
                        // are still returned.
                        Logger.logError("OkHttpUtil", "cookieJar", e);
                    }
                    return validCookies;
                }

                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    for (Cookie item : cookies) {
                        Logger.logInfo("OkHttpUtil", "cookieJar.saveFromResponse:" + item.name());
                        // A cookie sent again under an existing name overwrites the earlier entry.
                        cookieStore.put(item.name(), item);
                    }
                }
            };
            builder.cookieJar(cookieJar);

            // BODY level prints headers and full bodies, so the interceptor is attached only when
            // debug logging is on.
            if (Logger.debugEnabled) {
                builder.addInterceptor(loggingInterceptor);
            }
            client = builder.build();
        }
        return client;
    }

    public static void initSslContext() {
        try {
            // 使用平台默认的证书校验
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first trust manager of the default factory serves as the X509TrustManager that
            // OkHttp needs alongside the socket factory.
            trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            TrustManager[] trustManagers = new TrustManager[]{trustManager};
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            // Only the first successful call stores a socket factory, while trustManager is
            // replaced on every call.
            if (sslSocketFactory == null)
                sslSocketFactory = sc.getSocketFactory();

        } catch (Exception e) {

            // Failures are only printed, and the fields keep whatever values they had.
            e.printStackTrace();
        }
    }
}
