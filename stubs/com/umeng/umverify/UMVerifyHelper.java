/*
 * Stand-in for the Umeng one-key verify (number authentication) SDK's UMVerifyHelper. There is no
 * carrier gateway behind it, so one-key sign-in is never available: the environment check, the
 * login token and the number pre-fetch all answer failure (on the main thread, as JSON in the shape
 * of UMTokenRet), and the app falls back to its other ways of signing in. No authorisation page is
 * ever shown, so the page settings are only kept.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UMVerifyHelper {
    /** Umeng's codes: terminal does not support authentication, token failed, pre-fetch failed. */
    private static final String CODE_ENV_UNAVAILABLE = "600025";
    private static final String CODE_TOKEN_FAILED = "600011";
    private static final String CODE_PRE_LOGIN_FAILED = "600012";
    private static final String MSG = "one-key verify is not available in this build";

    private static UMVerifyHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener authListener;
    private UMAuthUIControlClickListener uiClickListener;
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private UMAuthUIConfig uiConfig;
    private String sdkInfo;

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secretInfo) {
        sdkInfo = secretInfo;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    /** type 1 is number authentication, 2 is one-key login; neither is available. */
    public void checkEnvAvailable(int type) {
        failToken(CODE_ENV_UNAVAILABLE);
    }

    public void getLoginToken(Context context, int timeout) {
        failToken(CODE_TOKEN_FAILED);
    }

    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        final String ret = json(CODE_PRE_LOGIN_FAILED);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", ret);
            }
        });
    }

    public void quitLoginPage() {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** Custom views are never added here (only XML configs are), so there is nothing to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    /** Answers the listener set at the time of the call, so a later setAuthListener does not get it. */
    private void failToken(String code) {
        final String ret = json(code);
        final UMTokenResultListener listener = authListener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed(ret);
                }
            }
        });
    }

    private static String json(String code) {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("msg", MSG);
        } catch (JSONException e) {
            // put with string values does not fail
        }
        return o.toString();
    }
}
