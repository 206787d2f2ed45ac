/*
 * Builds the JSON envelope that HttpUtil.postMap sends. The request parameters go into a "body"
 * object, and a signature over that body goes into a "header" object along with device, time,
 * session and version fields. buildSignString flattens the body into sorted key=value pairs, and
 * SignUtil.sign is applied to that string with a fixed salt appended. Failures are swallowed: a
 * failed signature gives an empty sign code, and a failed build gives an empty string.
 */
package app.http;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.crash.AppInitializer;
import app.crash.CrashHandler;
import session.UserSession;
import app.util3.DeviceIdUtil;
import app.util3.AppInfoUtil;
import app.util3.Logger;
import app.util3.SignUtil;
import app.util3.TrackerUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数签名打包
 */

public class RequestSigner {

    public static String logTag = "c";

    /**
     * 构造签名后的请求串
     * @return 签名后的JSON串
     **/
    public static String buildSignedJson(HashMap<String, String> params) {
        try {
            JSONObject bodyTemp = new JSONObject();
            JSONObject body = new JSONObject();
            JSONObject header = new JSONObject();
            String signStr = "";
            // With null or empty params the body stays {} and the sign code stays empty, so
            // nothing is signed.
            if (params != null && params.size() > 0) {
                Set<String> key = params.keySet();
                for (String k : key) {
                    body.put(k, params.get(k));
                }
                // Only the body is signed. Header fields such as timeStamp are not part of the
                // signature.
                signStr = sign(body);
            }
            putCommonParams(header, signStr);
            bodyTemp.put("header", header);
            // For example, params {k: "v"} become
            // {"header":{...,"signCode":...},"body":{"k":"v"}}.
            bodyTemp.put("body", body);
            String urlStr = bodyTemp.toString();
            return urlStr;
        } catch (Exception e) {
            // Any failure is reported to CrashHandler at level 1, and the empty string returned is
            // what callers then post.
            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
            return "";
        }
    }

    /**
     * 根据公共参数放进json对象
     * param jsonObject
     * param signCode   消息签名
     * @throws JSONException
     **/
    public static void putCommonParams(JSONObject jsonObject, String signCode) throws JSONException {
        Application application = AppInitializer.getApplication();

        String mac = DeviceIdUtil.getDeviceId(application);
        // An empty device id is replaced by a fixed machine key, so the field is never sent empty.
        if (mac.length() == 0)
            mac = "123456";
        // Seconds since the epoch as a string; for example, 5500 ms gives "5".
        jsonObject.put("timeStamp", (System.currentTimeMillis() / 1000) + "");// 时间戳
        jsonObject.put("machineKey", mac);// 机器识别码
        jsonObject.put("sourceType", "2"); // 设备类型
        jsonObject.put("signCode", signCode); // 消息签名
        jsonObject.put("userTicket", "");
        // Replaces the empty placeholder. With org.json, putting a null ticket removes the key
        // instead.
        jsonObject.put("userTicket", UserSession.getCurrent().getUserTicket());
        try {
            jsonObject.put("version", AppInfoUtil.getVersionName()); // 版本号
        } catch (Exception e) {
            // Used when reading the version name throws.
            jsonObject.put("version", "3.01"); // 版本号
        }

        // TrackerUtils.fillAppInfo adds further fields to the same header object.
        TrackerUtils.fillAppInfo(application, jsonObject);
    }

    /**
     * 对传入的参数进行签名
     * param json 待签名的参数
     **/
    public static String sign(JSONObject json) {
        try {
            // The unsigned body, the flattened string and the signature are all logged under
            // logTag.
            Logger.logInfo(logTag, "yt_sign:" + json.toString());
            String signSource = buildSignString(json);
            // The salt is appended to the sorted string before SignUtil.sign. Any failure returns
            // an empty sign code.
            String signStr = SignUtil.sign(signSource + "YOUR_SIGN_SALT");
            Logger.logInfo(logTag, "yt_sign:" + signSource);
            Logger.logInfo(logTag, "yt_signstr:" + signStr);
            return signStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 按key排序后拼接成 key=value&... 形式的字符串
     **/
    public static String buildSignString(JSONObject json) throws Exception {
        List<String> keys = new ArrayList<String>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        // Keys sort in String natural order, so the result does not depend on JSONObject's
        // iteration order. Uppercase letters sort before lowercase ones.
        Collections.sort(keys);
        String str = "";
        for (int i = 0; i < keys.size(); i++) {
            // Nested objects are flattened recursively without braces, so
            // {"b":"2","a":{"y":"1","x":"3"}} gives "a=x=3&y=1&b=2". Arrays and all other values
            // go through optString.
            if (json.optJSONObject(keys.get(i)) != null) {
                str += keys.get(i)
                        + "="
                        + buildSignString(json.optJSONObject(keys.get(i)));
            } else {
                str += keys.get(i) + "=" + json.optString(keys.get(i));
            }

            // No separator follows the last key, so the string has no trailing '&'.
            if (i < keys.size() - 1) {
                str += "&";
            }
        }

        return str;
    }

    public static String getUserAgent() {
        // System.getProperty returns null when http.agent is not set.
        return System.getProperty("http.agent");
    }
}
