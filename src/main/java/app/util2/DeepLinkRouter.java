/*
 * Dispatches an action name, paired with a URI whose query parameters carry its arguments, to a
 * screen change, launch or notification in the running app. Each case reads only the parameters it
 * needs, URL-decoding those that carry text or addresses as UTF-8. It then acts either on
 * CJMLApplication.currentActivity or on the MainTabActivity found in ActivityStack. Tab switches
 * do nothing when no MainTabActivity is on the stack, and an unknown action name falls to the
 * empty default without effect.
 */
package app.util2;

import android.Manifest;
import android.app.BaseApplication;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.push.MessageReceiver;
import com.tormenia.app.ui.activitys.ShowImageActivity;
import com.tormenia.app.ui.activitys.htmls.TabHostWithWebViewActivity;
import com.tormenia.app.ui.activitys.loading.LoginActivity;
import com.tormenia.app.ui.activitys.main.HomeActivity;
import com.tormenia.app.ui.activitys.main.MainTabActivity;
import com.tormenia.app.ui.activitys.main.OrderHistoryActivity;
import com.tormenia.app.ui.activitys.main.SettingActivity;
import com.tormenia.app.ui.activitys.main.ZXingActivity;
import com.tormenia.app.ui.activitys.pdf.PdfViewActivity;
import com.tormenia.app.ui.activitys.web.activity.SingleWebViewActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.telnero.utils.ToastUtil;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.util.JupmPageUtil;

import java.util.ArrayList;
import java.util.List;

import stack.ActivityStack;
import app.crash.CrashHandler;
import app.im.bridge.TechBagHandler;
import session.UserSession;
import app.permission.PermissionUtils;
import app.util3.PrefsUtil;

public class DeepLinkRouter {

    /**
     * action must be non-null, since a switch on a String throws NullPointerException for null.
     * actionUri is read only by the cases that take parameters, so actions such as GotoHome, Login
     * or WatchOrder ignore it.
     */
    public static void handleAction(Uri actionUri, String action) {
        Intent intent;
        switch (action) {
            case "Toast": {
                // A missing text parameter is passed on to decodeUrl as null.
                String text = actionUri.getQueryParameter("text");
                ToastUtil.show(BaseApplication.a, MediaStoreUtils.decodeUrl(text, "UTF-8"));
            }
            break;
            case "GotoHome": {
                // Reuses the tab host already on the activity stack rather than starting a new
                // one; tab 0 is the first tab.
                TabHostWithWebViewActivity activity = (MainTabActivity) ActivityStack.getInstance().findActivity(MainTabActivity.class);
                if (activity != null) {
                    ((MainTabActivity) activity).setCurrentTab(0);
                }
            }
            break;
            case "Setting":
                SettingActivity.startSettingActivity(CJMLApplication.currentActivity);
                break;
            case "WatchVinLog":
                // Same lookup as GotoHome, switching to tab index 2 instead.
                TabHostWithWebViewActivity activity = (MainTabActivity) ActivityStack.getInstance().findActivity(MainTabActivity.class);
                if (activity != null) {
                    ((MainTabActivity) activity).setCurrentTab(2);
                }
                break;
            case "ScanVin":
                // Request code 1001 identifies this request in the permission result; the scanner
                // starts here only when requestPermissions returns true, otherwise nothing more
                // happens in this call.
                if (PermissionUtils.requestPermissions(CJMLApplication.currentActivity, 1001,
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    VinActivityLauncher.openScanVin(CJMLApplication.currentActivity, "");
                }
                break;
            case "InputScan":
                // The VIN input is opened through an existing HomeActivity, so with none on the
                // stack the action is skipped. The braceless if below puts the whole if/else under
                // this null check.
                HomeActivity homeActivity = (HomeActivity) ActivityStack.getInstance().findActivity(HomeActivity.class);
                if (homeActivity != null)
                if (CJMLApplication.currentActivity instanceof WebViewActivity) {
                    homeActivity.openInputVin(CJMLApplication.currentActivity);
                } else {
                    homeActivity.openInputVin();
                }
                break;
            case "IdentifyImage":
                // Image recognition asks only for storage permissions, under request code 1002.
                if ((PermissionUtils.requestPermissions(CJMLApplication.currentActivity,
                        1002,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    VinActivityLauncher.openVinRecog(CJMLApplication.currentActivity);
                }
                break;
            case "ShowImage":
                // ShowImageActivity takes an ArrayList of URLs and a start index, so the single
                // decoded url becomes a one-element list shown from index 0.
                List<String> strings = new ArrayList<>();
                String url = actionUri.getQueryParameter("url");
                strings.add(MediaStoreUtils.decodeUrl(url, "UTF-8"));
                ShowImageActivity.startShowImage(CJMLApplication.currentActivity, (ArrayList<String>) strings, 0);
                break;
            case "QueryModel":
                // Opens a fixed address in the general web view; nothing from the URI is used.
                WebViewActivity.startWebViewActivity(CJMLApplication.currentActivity,
                        "https://app.parts.example//carSelection.html?cf=1");
                break;
            case "Login":
                LoginActivity.startLoginActivity(CJMLApplication.currentActivity);
                break;
            case "LaunchChat":
                // groupid and msgseq are used without decoding. With a group id, the chat opens
                // directly when the chat user is logged in, or after loginOrError succeeds when
                // not. Without one, the tab host switches to the chat tab whose index comes from
                // UserSession.
                final String groupId = actionUri.getQueryParameter("groupid");
                final String msgSeq = actionUri.getQueryParameter("msgseq");
                if (!TextUtils.isEmpty(groupId)) {
                    if (!TUILogin.isUserLogined()) {
                        TechBagHandler.INSTANCE.loginOrError(new TUICallback() {
                            @Override
                            public void onSuccess() {
                                TechBagHandler.INSTANCE.openGroupChat(groupId, msgSeq, false);
                            }

                            // A login failure is swallowed: no chat opens and no message is shown.
                            @Override
                            public void onError(int errorCode, String errorMsg) {

                            }
                        });
                    } else {
                        // Already logged in, so the group chat is reached through JumpChatNotice
                        // rather than TechBagHandler.
                        JupmPageUtil.JumpChatNotice(groupId, msgSeq);
                    }
                } else {
                    TabHostWithWebViewActivity activity1 = (MainTabActivity) ActivityStack.getInstance().findActivity(MainTabActivity.class);
                    if (activity1 != null) {
                        ((MainTabActivity) activity1).setCurrentTab(UserSession.getInstance().getChatTabIndex());
                    }
                }
                break;
            case "Notify":
                // title and body are passed raw, without the URL decoding applied to the text and
                // url parameters of other actions.
                MessageReceiver.showNotification(CJMLApplication.currentActivity,
                        actionUri.getQueryParameter("title"),
                        actionUri.getQueryParameter("body"));
                break;
            case "WatchOrder":
                // Both IM credentials come from the im preferences with an empty default. If
                // either is empty, the user is sent to tab 1 instead of the order history.
                String $imUserCode = PrefsUtil.getStringPref(CJMLApplication.instance, "im", "imUserCode", "");
                String $userSign = PrefsUtil.getStringPref(CJMLApplication.instance, "im", "userSign", "");

                if(TextUtils.isEmpty($imUserCode) || TextUtils.isEmpty($userSign)){
                    TabHostWithWebViewActivity activity2 = (MainTabActivity) ActivityStack.getInstance().findActivity(MainTabActivity.class);
                    if (activity2 != null) {
                        ((MainTabActivity) activity2).setCurrentTab(1);
                    }
                }else{
                    Intent intent2 = new Intent(CJMLApplication.currentActivity, OrderHistoryActivity.class);
                    intent2.putExtra("come", "meActivity");
                    CJMLApplication.currentActivity.startActivity(intent2);
                }
                break;
            case "WatchMine":
                TabHostWithWebViewActivity activity3 = (MainTabActivity) ActivityStack.getInstance().findActivity(MainTabActivity.class);
                if (activity3 != null) {
                    ((MainTabActivity) activity3).setCurrentTab(((MainTabActivity) activity3).menuList.size() - 1);
                }
                break;
            case "ScanQrCode":
                // The scanner result comes back to currentActivity's onActivityResult under
                // request code 1003. This case and those after it end with return instead of
                // break, which leaves the method the same way.
                intent = new Intent(CJMLApplication.currentActivity, ZXingActivity.class);
                CJMLApplication.currentActivity.startActivityForResult(intent, 1003);
                return;
            case "PhotoScan":
                // Camera recognition needs the camera as well as storage, and starts only when
                // requestPermissions returns true.
                if ((PermissionUtils.requestPermissions(CJMLApplication.currentActivity,
                        1003,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    VinActivityLauncher.openVinRecogWithCamera(CJMLApplication.currentActivity, true);
                }
                return;
            case "OpenPdf":
                // url is decoded before the empty check, so a missing or empty url ends the action
                // without opening the viewer; title is passed undecoded.
                String url1 = MediaStoreUtils.decodeUrl(actionUri.getQueryParameter("url"), "UTF-8");
                String title = actionUri.getQueryParameter("title");
                if (TextUtils.isEmpty(url1)) return;
                Intent intent1 = new Intent(CJMLApplication.currentActivity, PdfViewActivity.class);
                intent1.putExtra("key_url", url1);
                intent1.putExtra("key_title", title);
                CJMLApplication.currentActivity.startActivity(intent1);
                return;
            case "LaunchMiniProgram":
                try {
                    // programType is parsed as an integer when present and defaults to 0. A
                    // non-numeric value throws NumberFormatException, which the catch hands to
                    // CrashHandler along with any failure from openMiniProgram.
                    WeChatShareHelper.getInstance().openMiniProgram(CJMLApplication.currentActivity,
                            actionUri.getQueryParameter("userName"),
                            actionUri.getQueryParameter("path"),
                            !TextUtils.isEmpty(actionUri.getQueryParameter("programType")) ?
                                    Integer.parseInt(actionUri.getQueryParameter("programType")) : 0);
                } catch (Exception e) {
                    CrashHandler.getInstance().handleException(e);
                }
                return;
            case "OpenWebView":
                // Opens the decoded url in a regular WebViewActivity, whereas OpenSingletonPage
                // below uses SingleWebViewActivity.
                String urls = actionUri.getQueryParameter("url");
                String urlString = MediaStoreUtils.decodeUrl(urls, "UTF-8");
                WebViewActivity.startWebViewActivity(CJMLApplication.currentActivity, urlString);
                return;
            case "OpenSingletonPage":
                String url2 = MediaStoreUtils.decodeUrl(actionUri.getQueryParameter("url"), "UTF-8");
                SingleWebViewActivity.startWebViewActivity(CJMLApplication.currentActivity, url2);
            default:
        }
    }
}
