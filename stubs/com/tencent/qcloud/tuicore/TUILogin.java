/*
 * Stand-in for TUIKit core's TUILogin: login state of the IM account, handed on to the in-process
 * IM SDK stand-in (V2TIMManager). The first login initialises the SDK with the given app ID; a
 * kick-off from the SDK reaches the added TUILoginListeners. Login and logout also notify the
 * TUICore event EVENT_LOGIN_STATE_CHANGED.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILogin {
    public static final String EVENT_LOGIN_STATE_CHANGED = "eventLoginStateChanged";
    public static final String EVENT_SUB_KEY_USER_LOGIN_SUCCESS = "eventSubKeyUserLoginSuccess";
    public static final String EVENT_SUB_KEY_USER_LOGOUT_SUCCESS = "eventSubKeyUserLogoutSuccess";
    public static final String EVENT_SUB_KEY_USER_KICKED_OFFLINE = "eventSubKeyUserKickedOffline";

    private static final List<TUILoginListener> listeners = new CopyOnWriteArrayList<>();
    /** -1 until the SDK is initialised (0 is an app ID like any other, and the app passes 0). */
    private static int initedAppId = -1;

    /**
     * Only the kick-off event is passed on here, so connection events and signature expiry reach
     * no TUILoginListener and notify no TUICore event, whereas TUIKit's TUILogin forwards those
     * SDK callbacks to its listeners too.
     */
    private static final V2TIMSDKListener sdkListener = new V2TIMSDKListener() {
        @Override
        public void onKickedOffline() {
            for (TUILoginListener listener : listeners) {
                listener.onKickedOffline();
            }
            TUICore.notifyEvent(EVENT_LOGIN_STATE_CHANGED, EVENT_SUB_KEY_USER_KICKED_OFFLINE, null);
        }
    };

    public static void setAppContext(Context context) {
        TUIConfig.setAppContext(context);
    }

    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }

    public static void login(Context context, int sdkAppId, final String userId, String userSig, final TUICallback callback) {
        setAppContext(context);
        synchronized (TUILogin.class) {
            if (initedAppId != sdkAppId) {
                V2TIMManager.getInstance().addIMSDKListener(sdkListener);
                V2TIMManager.getInstance().initSDK(getAppContext(), sdkAppId, new V2TIMSDKConfig());
                initedAppId = sdkAppId;
            }
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUICore.notifyEvent(EVENT_LOGIN_STATE_CHANGED, EVENT_SUB_KEY_USER_LOGIN_SUCCESS, null);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static void logout(final TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUICore.notifyEvent(EVENT_LOGIN_STATE_CHANGED, EVENT_SUB_KEY_USER_LOGOUT_SUCCESS, null);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static void addLoginListener(TUILoginListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
