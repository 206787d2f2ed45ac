/*
 * Dispatches the results of network requests to handlers that act on the bound activity, picking
 * the handler by the integer kind carried on each payload. The handler passes itself as the
 * callback to the ApiRequests calls it makes, so replies to chained requests come back to the same
 * NetWorkCall. One chain runs as follows: submitDeviceInfo sends open-app; an open enum of 2
 * triggers the rule-setting request; the user's choice in the rule dialog is saved; and the save
 * reply reloads the main tab menu and may open a web page. Failed replies show the server's
 * message as a toast.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.global.AdvertContains;
import com.tormenia.app.modles.advert.AccessTokenModule;
import com.tormenia.app.modles.advert.AdvertMoudle;
import com.tormenia.app.modles.dialog.OpenAppMoudle;
import com.tormenia.app.modles.dialog.SaveUserRuleSettingMudle;
import com.tormenia.app.modles.dialog.UserRuleSettingMoudle;
import com.tormenia.app.modles.login.LoginMoudle;
import com.tormenia.app.ui.activitys.loading.VersionSelectActivity;
import com.tormenia.app.ui.activitys.main.MainTabActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.umeng.commonsdk.UMConfigure;

import app.api.ApiRequests;
import app.crash.CrashHandler;
import data.PrefsHelper;
import session.UserSession;
import dialog2.RedPacketDialog;
import dialogs.UserRuleDialog;
import net.NetworkCallback;
import reflect.ReflectPayload;
import stack.ActivityStack;
import toast.ToastHelper;
import user.UserInfoStore;

/**
 * Handles network results and applies follow-up UI actions.
 */
public class NetResultHandler implements NetworkCallback {
    /**
     * Bound activity used for dialogs, toasts and navigation. Results are ignored while it is null
     * or finishing, and the request methods do nothing while it is null.
     */
    public Activity activity;

    /**
     * The returned instance serves as the callback for every request it starts, so all chained
     * replies reach this same activity.
     */
    public static NetResultHandler forActivity(Activity activity) {
        NetResultHandler handler = new NetResultHandler();
        handler.activity = activity;
        return handler;
    }

    @Override public void NetWorkCall(ReflectPayload result) {
        // Drops late replies so that no dialog is shown on, and no navigation starts from, an
        // activity that is closing.
        if (activity == null || activity.isFinishing()) return;

        // Kinds not listed are ignored. Each case casts data to the module type its handler
        // expects.
        switch (result.kind) {
            case 131073:
                handleOpenApp(result);
                break;
            case 131075:
                handleUserRuleSetting(result);
                break;
            case 131076:
                handleSaveUserRule(result);
                break;
            case 131078:
                handleUserCheck(result);
                break;
            case 131077:
                handleAdvert(result);
                break;
            // Token refresh reply, requested by submitDeviceInfo. The token is stored only when it
            // is non-empty, so a missing body or empty token keeps the current one.
            case 2097252:
                if (result.data != null) {
                    AccessTokenModule at = (AccessTokenModule) result.data;
                    AccessTokenModule.AccessTokenInfo body = at.getBody();
                    if (body != null) {
                        String token = body.getAccessToken();
                        if (!TextUtils.isEmpty(token)) {
                            UserSession.instance().setAccessToken(token);
                        }
                    }
                }
                break;
        }
    }

    private void handleOpenApp(ReflectPayload result) {
        if (result.data == null) return;
        OpenAppMoudle module = (OpenAppMoudle) result.data;
        if (module == null) return;
        // isSucess is given the activity. A non-success reply only shows the module's message as a
        // toast.
        if (module.isSucess(activity)) {
            if (module.getBody() != null) {
                // An open enum of 1 shows a red-packet dialog when red info is present. A value of
                // 2 starts the rule-setting request.
                if (module.getBody().getOpenEnum() == 1) {
                    if (module.getBody().getRedInfo() != null) {
                        RedPacketDialog red = new RedPacketDialog(activity, module.getBody().getRedInfo());
                        red.show();
                    }
                } else if (module.getBody().getOpenEnum() == 2) {
                    openAppLink();
                } else {
                    module.getBody().getOpenEnum();
                }
            }
        } else {
            ToastHelper.show(activity, module.getMessage());
        }
    }

    private void handleUserRuleSetting(ReflectPayload result) {
        if (result.data == null) return;
        UserRuleSettingMoudle module = (UserRuleSettingMoudle) result.data;
        if (module == null) return;
        if (module.isSucess(activity)) {
            UserRuleSettingMoudle.UserRuleSettingBady body = module.getBody();
            if (module.getBody() != null) {
                UserRuleDialog ruleDialog = new UserRuleDialog(activity);
                // The chosen setting string is sent back with this handler as the callback, so the
                // save reply arrives as kind 131076. The dialog is dismissed right after sending.
                ruleDialog.showRuleSettings(body.getStrTitle(), body.getStrSubTitle(), body.getArrSettings(), new UserRuleDialog.OnRuleSelectedListener() {
                    @Override
                    public void OnClickResul(Dialog dialog, String str) {
                        ApiRequests.saveUserRuleSetting(activity, NetResultHandler.this, str);
                        dialog.dismiss();
                    }
                });
            }
        } else {
            ToastHelper.show(activity, module.getMessage());
        }
    }

    private void handleSaveUserRule(ReflectPayload result) {
        if (result.data == null) return;
        SaveUserRuleSettingMudle module = (SaveUserRuleSettingMudle) result.data;
        if (module == null) return;
        if (module.isSucess(activity)) {
            // Finds the main tab activity through the activity stack, so its menu refreshes even
            // when another activity is in front.
            MainTabActivity mainTabActivity = ActivityStack.getInstance().findActivity(MainTabActivity.class);
            if (mainTabActivity != null) mainTabActivity.reloadMenu();
            // The web page opens only for a non-null, non-empty go URL.
            if (module.getBody() != null && module.getBody().getGoUrl() != null && module.getBody().getGoUrl().length() > 0) {
                WebViewActivity.startWebViewActivity(activity, module.getBody().getGoUrl());
            }
        } else {
            ToastHelper.show(activity, module.getMessage());
        }
    }

    private void handleUserCheck(ReflectPayload result) {
        if (result.data == null) return;
        LoginMoudle module = (LoginMoudle) result.data;
        if (module == null) return;
        if (module.isSucess(activity)) {
            // persist login info
            UserInfoStore.saveLoginInfo(module.getBody());
            // Logged in means a body is present and it is not a tourist account.
            UserSession.instance().setLoggedIn(module.getBody() != null && !module.getBody().isTourist());
            // A user with a chosen rule stays here; update the menu on the main tab when present
            int uRule = module.getBody().getUserRule();
            // The user stays on the current screen when the launching intent carries a non-zero
            // "uerRule" extra or the user rule is 1, 2 or 3. For example, a rule of 0 with no
            // extra falls through to VersionSelectActivity.
            if (activity.getIntent().getIntExtra("uerRule", 0) != 0 || uRule == 1 || uRule == 2 || uRule == 3) {
                MainTabActivity mainTabActivity = ActivityStack.getInstance().findActivity(MainTabActivity.class);
                if (mainTabActivity != null) mainTabActivity.reloadMenu();
                try {
                    if (module.getBody() != null) {
                        if (activity instanceof MainTabActivity) {
                            ((MainTabActivity) activity).setOrderReadCount(module.getBody().getOrderReadCount());
                        }
                        // The tracking value is stored under the crash handler's debug key. It is
                        // true only when the body's value is exactly "1".
                        PrefsHelper.getInstance().putBoolean(CrashHandler.debugKeyName,
                                "1".equals(module.getBody().getIsUserTracking()), true);
                    }
                } catch (Exception e) {
                    // Failures while updating the count or the prefs are reported rather than
                    // thrown. The return that follows still keeps the user on this screen.
                    CrashHandler.getInstance().handleException(e);
                }
                return;
            }
            // otherwise navigate to version select
            Intent intent = new Intent(activity, VersionSelectActivity.class);
            // The "key_ext_info" extra is carried over only when it is non-empty. Finishing
            // afterwards removes this activity from the back stack.
            if (activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getStringExtra("key_ext_info"))) {
                intent.putExtra("key_ext_info", activity.getIntent().getStringExtra("key_ext_info"));
            }
            activity.startActivity(intent);
            activity.finish();
        } else {
            ToastHelper.show(activity, module.getMessage());
        }
    }

    private void handleAdvert(ReflectPayload result) {
        if (result.data == null) return;
        AdvertMoudle module = (AdvertMoudle) result.data;
        if (module == null) return;
        if (module.isSucess(activity)) {
            // Adverts are cached only when the list is non-empty. A successful reply with an empty
            // list leaves the earlier cache untouched.
            boolean ok = module.getBody() != null && (module.getBody().getAdvert() != null && module.getBody().getAdvert().size() > 0);
            if (ok) AdvertContains.getInstance().setAdvert(module.getBody().getAdvert());
        } else {
            // clear saved advert urls
            UserSession.instance().putString("SAVE_ADVER_URL_KEY", "");
            UserSession.instance().putString("SAVE_JUMP_ADVERT_URL_KEY", "");
            ToastHelper.show(activity, module.getMessage());
        }
    }

    /**
     * The rule-setting reply comes back as kind 131075 and opens the rule dialog.
     */
    public void openAppLink() {
        if (activity == null) return;
        ApiRequests.getUserRuleSetting(activity, this);
    }

    /**
     * Sends open-app with the Umeng ZID of the application instance, and its reply is kind 131073.
     * If an access token is already stored, a refresh is also requested, and that reply is kind
     * 2097252.
     */
    public void submitDeviceInfo() {
        if (activity == null) return;
        ApiRequests.openApp(activity, this, UMConfigure.getUmengZID(CJMLApplication.instance));
        if (!TextUtils.isEmpty(UserSession.instance().getAccessToken())) {
            ApiRequests.flushAccessToken(UserSession.instance().getAccessToken(), this);
        }
    }

    /**
     * The reply arrives as kind 131078 and is handled by handleUserCheck.
     */
    public void fetchUserRule() {
        if (activity == null) return;
        ApiRequests.checkUser(activity, this);
    }
}
