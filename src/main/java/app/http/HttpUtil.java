/*
 * Sends the app's HTTP requests. httpGet opens an HttpURLConnection itself and returns the body of
 * a 200 response. httpPost builds a JSON POST on the shared OkHttp client from OkHttpUtil, adds
 * device, session and User-Agent headers, and can encrypt the body and decrypt the reply. postMap,
 * postData and postEncrypted all lead into httpPost, and postMap first wraps its map in a signed
 * JSON envelope from RequestSigner. Both request paths turn low-level I/O exceptions into the
 * app's own exception types and report status codes to NetConfig.handleResponseCode.
 */
package app.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.reflection.ExceptionEnum.HttpIOException;
import android.reflection.ExceptionEnum.HttpProtocolException;
import android.reflection.ExceptionEnum.ReflectionTimeOutException;
import android.reflection.ExceptionEnum.ReflectionUnknownServiceException;
import android.reflection.ExceptionEnum.ReflectionUnsupportedEncodingException;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.gson.Gson;

import app.io.BufferUtil;
import app.io.WrappedSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownServiceException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import session.UserSession;
import app.crash.AppInitializer;
import app.util3.DesUtil;
import app.util3.DeviceIdUtil;
import app.util3.Logger;
import app.net.NetConfig;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

/**
 * HTTP客户端
 */
public class HttpUtil {


    public static Gson gson = new Gson();
    /**
     * Filled by initSslSocketFactory on the first HTTPS GET and reused after that; it is null
     * before then or if that setup failed.
     */
    public static SSLSocketFactory sslSocketFactory;
    // 使用平台默认的主机名校验
    public static HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    public static String logTag = "a";

    /**
     * 普通的Get请求方法
     *
     * @param url     url字符串
     * @param params  请求参数Map
     * @param charset 字符集
     * @return 请求返回的字符串
     */
    public static String httpGet(String url, Map<String, String> params, String charset) {
        // Stays 0 if the request fails before a status code is read, so the finally block then
        // reports 0 to NetConfig.handleResponseCode.
        int errorCode = 0;
        try {
            if (params != null) {
                // A '?' is appended when none is present, even for an empty map, which leaves a
                // bare '?' at the end of the URL.
                if (url.indexOf("?") == -1) {
                    url = url + "?";
                }
                int size = params.size();
                if (size > 0) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        url = url + entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), charset) + "&";
                    }
                    url = url.substring(0, url.length() - 1);
                }
                Logger.logInfo(logTag, "CJMLRequestGet-->请求URL------>:" + url);
            }
            HttpURLConnection cn = null;
            URL url_cn = new URL(url);
            if ("https".equals(url_cn.getProtocol())) {
                initSslSocketFactory();
                HttpsURLConnection httpsConnection = (HttpsURLConnection) url_cn.openConnection();
                // The verifier and factory are set on this connection and also as
                // HttpsURLConnection defaults, so every later HTTPS connection in the process uses
                // them.
                HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
                httpsConnection.setHostnameVerifier(hostnameVerifier);
                HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
                httpsConnection.setSSLSocketFactory(sslSocketFactory);
                // Both branches use the same NetConfig timeouts, which HttpURLConnection reads as
                // milliseconds.
                httpsConnection.setConnectTimeout(NetConfig.connectTimeout);
                httpsConnection.setReadTimeout(NetConfig.readTimeout);
                cn = httpsConnection;
            } else {
                cn = (HttpURLConnection) url_cn.openConnection();
                cn.setConnectTimeout(NetConfig.connectTimeout);
                cn.setReadTimeout(NetConfig.readTimeout);
            }
            cn.setDoInput(true);
            cn.setRequestMethod("GET");
            cn.setUseCaches(false);
            cn.setInstanceFollowRedirects(true);
            cn.setRequestProperty("Connection", "Keep-Alive");
            cn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            cn.connect();


            // getResponseCode blocks until the status line arrives. The code is copied into
            // errorCode so the finally block can report it.
            int resultCode = cn.getResponseCode();
            errorCode = resultCode;
            InputStreamReader in = null;
            BufferedReader buffer = null;

            String result = "";
            // Only a 200 response body is read. Any other status, including other 2xx codes, is
            // logged and returns an empty string.
            if (resultCode == HttpURLConnection.HTTP_OK) {
                // 获取返回的数据
                in = new InputStreamReader(cn.getInputStream(), charset);
                buffer = new BufferedReader(in);
                String buffer_line;
                // readLine strips line terminators, so a multi-line body comes back joined into
                // one line.
                while ((buffer_line = buffer.readLine()) != null) {
                    result += buffer_line;
                }
            } else {
                Logger.logInfo(logTag, "CJMLRequestGet---url----->" + url + "---接口" + resultCode);
            }
            if (buffer != null)
                buffer.close();
            if (in != null)
                in.close();
            cn.disconnect();
            return result;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            throw new ReflectionTimeOutException(ReflectionTimeOutException.class.getSimpleName(), e.getCause());
        } catch (MalformedURLException e) {
            throw new HttpProtocolException(HttpProtocolException.class.getSimpleName(), e.getCause());
        } catch (UnknownServiceException e) {
            throw new ReflectionUnknownServiceException(ReflectionUnknownServiceException.class.getSimpleName(), e.getCause());
        } catch (UnsupportedEncodingException e) {
            throw new ReflectionUnsupportedEncodingException(ReflectionUnsupportedEncodingException.class.getSimpleName(), e.getCause());
        } catch (IOException e) {
            throw new HttpIOException(HttpIOException.class.getSimpleName(), e.getCause());
        } finally {
            // Runs on both success and failure, with the real status or with 0.
            NetConfig.handleResponseCode(errorCode);
        }


    }


    /**
     * 普通的Post请求方法
     *
     * @param encrypt 是否加密请求
     * @param url     url字符串
     * @param charset 字符集
     * @param postStr post提交方式：json字符串
     * @return 请求返回的字符串
     */
    public static String httpPost(boolean encrypt, String url, String charset, String postStr) throws Exception {
        try {
            Response response = null;
            Request.Builder requestBuilder = new Request.Builder();
            // In encrypted mode the flag header marks the request, and the JSON string goes
            // through DesUtil.encrypt before it becomes the body.
            if (encrypt) {
                requestBuilder.addHeader("zhipei-eflag", "1");
                postStr = DesUtil.encrypt(postStr, "YOUR_DES_KEY");//请求需要加密
            }
            // The DeviceToken header takes its value from DeviceIdUtil.getUserAgent and is left
            // out when that value is empty.
            String deviceToken = DeviceIdUtil.getUserAgent(AppInitializer.getApplication());
            if (!TextUtils.isEmpty(deviceToken)) {
                requestBuilder.addHeader("DeviceToken", deviceToken);
            }
            // AccessToken is sent only for a logged-in session whose token is not empty.
            if (UserSession.getCurrent().isLoggedIn()) {
                String accessToken = UserSession.getCurrent().getAccessToken();
                if (!TextUtils.isEmpty(accessToken)) {
                    requestBuilder.addHeader("AccessToken", accessToken);
                }
            }
            // The body is always sent as UTF-8 JSON. The charset argument is used only in the
            // Charset header below.
            RequestBody requestBody = RequestBody.create(postStr, MediaType.parse("application/json;charset=utf-8"));
            requestBuilder.url(NetConfig.resolveUrl(url));
            requestBuilder.post(requestBody);
            // Because Accept-Encoding is set by hand, OkHttp does not unzip gzip responses by
            // itself, so the gzip branch below handles the body.
            requestBuilder.addHeader("Accept-Encoding", "gzip");
            requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
            requestBuilder.addHeader("Charset", charset);

            // Falls back to a fixed browser-like agent when WebView reports none.
            // DeviceIdUtil.getStatInfo is appended in both cases.
            String agent = WebSettings.getDefaultUserAgent(AppInitializer.getApplication());
            if (TextUtils.isEmpty(agent)) {
                agent = "Mozilla/mobile";
            }
            agent += DeviceIdUtil.getStatInfo(AppInitializer.getApplication());
            requestBuilder.addHeader("User-Agent", agent);

            // Runs synchronously on the calling thread, so on Android this must not be called from
            // the main thread.
            response = OkHttpUtil.getClient().newCall(requestBuilder.build()).execute();
            String result = null;
            if (response.isSuccessful()) {
                // Taken when the server marks the body as gzip. The raw source is wrapped and
                // passed to BufferUtil.d. Content-Encoding and Content-Length are dropped from a
                // copy of the headers because they describe the encoded bytes.
                if (response.header("Content-Encoding") != null && response.header("Content-Encoding").contains("gzip")) {
                    WrappedSource source = new WrappedSource(response.body().source());
                    Headers newHeaders = response.headers().newBuilder()
                            .removeAll("Content-Encoding")
                            .removeAll("Content-Length")
                            .build();

                    String contentType = newHeaders.get("Content-Type");
                    // A missing Content-Type becomes an empty string so the replacement body can
                    // still be built.
                    if (contentType == null) {
                        contentType = "";
                    }
                    ResponseBody newResponseBody = new RealResponseBody(contentType, contentType.length(), BufferUtil.d(source));

                    result = newResponseBody.string();
                } else {
                    ResponseBody responseBody = response.body();
                    // A null body gives an empty string rather than null.
                    if (responseBody != null) {
                        result = responseBody.string();
                    } else {
                        result = "";
                    }
                }

                // The reply is decrypted only when the request was encrypted and the server
                // returns the same flag set to "1". Otherwise the text is returned as received.
                if (encrypt) {
                    String eflag2 = response.header("zhipei-eflag");
                    if (!TextUtils.isEmpty(eflag2) && "1".equals(eflag2)) {
                        result = DesUtil.decrypt(result, "YOUR_DES_KEY");
                    }
                }

            } else {
                // A status outside 200–299 is reported to NetConfig, and the method then returns
                // null, unlike httpGet, which returns an empty string.
                NetConfig.handleResponseCode(response.code());
            }
            return result;

        } catch (SocketTimeoutException e) {
            // Uses the same mapping as httpGet. Any other exception passes through the final catch
            // unchanged.
            throw new ReflectionTimeOutException(ReflectionTimeOutException.class.getSimpleName(), e.getCause());
        } catch (MalformedURLException e) {
            throw new HttpProtocolException(HttpProtocolException.class.getSimpleName(), e.getCause());
        } catch (UnknownServiceException e) {
            throw new ReflectionUnknownServiceException(ReflectionUnknownServiceException.class.getSimpleName(), e.getCause());
        } catch (UnsupportedEncodingException e) {
            throw new ReflectionUnsupportedEncodingException(ReflectionUnsupportedEncodingException.class.getSimpleName(), e.getCause());
        } catch (IOException e) {
            throw new HttpIOException(HttpIOException.class.getSimpleName(), e.getCause());
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * 初始化HTTPS连接使用的SSLSocketFactory
     */
    @SuppressLint("TrulyRandom")
    public static void initSslSocketFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 传入null时使用平台默认的证书校验
            sc.init(null, null, new SecureRandom());
            // Each call builds a new context, but only the first successful call stores its
            // factory. Later calls just install the cached factory and verifier again as
            // HttpsURLConnection defaults.
            if (sslSocketFactory == null)
                sslSocketFactory = sc.getSocketFactory();

            HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);

        } catch (Exception e) {

            // Errors are only printed, so sslSocketFactory can stay null.
            e.printStackTrace();
        }
    }


    /**
     * Wraps the map in RequestSigner's signed header/body envelope and posts it unencrypted. If
     * signing fails, RequestSigner returns an empty string, and that is posted as the body.
     */
    public static String postMap(String url, HashMap<String, String> map, String charset) throws Exception {
        String urlStr = RequestSigner.buildSignedJson(map);
        return httpPost(false, url, charset, urlStr);
    }


    /** Called by NetManager through reflection with ApiRequests' argument list. */
    public static String postData(String url, Map map, String charset, Context context) throws Exception {
        // A null map passes straight through and produces an envelope with an empty body object
        // and an empty sign code.
        return postMap(url, map == null ? null : new HashMap<String, String>(map), charset);
    }

    public static String postEncrypted(String url, String body, String charset) throws Exception {
        // The body is posted as given, and httpPost encrypts it and sets the flag header.
        return httpPost(true, url, charset, body);
    }

}
