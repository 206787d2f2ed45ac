/*
 * Starts a WeChat sign-in: sends an authorization request (scope snsapi_userinfo) through the
 * application's shared WeChat API handle. When WeChat is not installed it only shows a toast.
 * The reply comes back to the WeChat entry activity of this package.
 */
package com.tormenia.app.wxapi;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tormenia.app.application.CJMLApplication;

public class WXLoginUtil {

    public static final String STATE = "wechat_sdk_login";

    public static void doWXLogin(Activity activity) {
        IWXAPI api = CJMLApplication.getWxApi();
        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = STATE;
        api.sendReq(req);
    }
}
