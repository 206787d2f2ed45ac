/*
 * Shows the first-run privacy agreement dialog and reports the user's decision through
 * ProtocolCallback. A stored preference flag or a non-empty session token makes showProtocolDialog
 * call onAgree at once. Otherwise it builds the agreement text with two tappable document titles,
 * and the sure button saves the flag and agrees. The cancel button hands off to
 * ProtocolDialogClickListener, which opens a follow-up fragment that can either reopen this dialog
 * or report disagreement.
 */
package com.tormenia.app.dialog;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.tormenia.app.databinding.ProtocolDialogBinding;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper;
import com.tencent.qcloud.tuikit.tuichat.util.SpannableStringUtils;

import session.UserSession;

import app.util3.PrefsUtil;

public class PrivacyProtocolHelper {

    /**
     * Passed to PrefsUtil together with showProtocolKey to read and write the agreed flag. Both
     * are public and non-final, so the getters return whatever value the fields hold at call time.
     */
    public static String deviceProtocolKey = "key_device_protocol";
    public static String showProtocolKey = "show_protocol";

    public interface ProtocolCallback {
        void onAgree();
        void onDisagree();
    }

    public static String getDeviceProtocolKey() {
        return deviceProtocolKey;
    }

    public static String getShowProtocolKey() {
        return showProtocolKey;
    }

    public static void showProtocolDialog(final AppCompatActivity activity, final ProtocolCallback callback) {
        // Defaults to false, so a device with no stored value gets the dialog.
        boolean isAgreed = PrefsUtil.getBooleanPref(activity, deviceProtocolKey, showProtocolKey, false);
        // the dialog is skipped once agreed or while a user is signed in
        if (isAgreed || !TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            callback.onAgree();
            return;
        }
        ProtocolDialogBinding dataBind = ProtocolDialogBinding.inflate(LayoutInflater.from(activity));
        RelativeLayout root = dataBind.getRoot();
        // The text is built from appended segments, with a click span set on each of the two
        // document titles.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("我们非常重视您的个人信息和隐私保护，为了更好地保证您的个人权益，我们根据相关的法律制定了");
        builder.append("《用户协议》").setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default span styling but recolors the link and removes its underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#377DE8"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement document in the in-app web view, leaving the dialog in
                // place.
                WebViewActivity.startWebViewActivityNoHome(activity, "http://docs.example/agreement/protocol_v3.html?cf=1");
            }
        });
        builder.append("和");
        builder.append("《隐私政策》").setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#377DE8"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startWebViewActivityNoHome(activity, "http://docs.example/agreement/privacyPolicy.html?cf=1");
            }
        });
        builder.append("。请您充分阅读并了解在使用本软件过程中我们可能会收集、使用您的个人信息，并希望您着重关注:\n\n");
        builder.append("1.为了给您提供服务，我们将根据您的授权收集一些必要的信息(例如您的联系电话、位置、配送地址等)。\n");
        builder.append("2.您可以对上述信息进行访问、更正、删除以及注销账户，我们也将采取网络安全保护等措施保障您的信息安全。\n");
        builder.append("3.未经您的授权同意，我们不会将以上信息共享给第三方或您未授权的其他用户。\n");
        builder.append("4.为了保证您的账号安全，我们将根据您的授权获取本机识别码来保护您的账号安全。\n");

        dataBind.tvContent.setText(builder.create());
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        dataBind.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Not cancelable, so back presses and outside taps cannot close it. Only the two buttons
        // leave the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(root)
                .setCancelable(false)
                .create();

        dataBind.tvCancel.setOnClickListener(new ProtocolDialogClickListener(dialog, activity, callback));
        dataBind.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Saving the flag here makes every later call skip the dialog and agree at once.
                PrefsUtil.putBooleanPref(activity, getDeviceProtocolKey(), getShowProtocolKey(), true);
                callback.onAgree();
            }
        });

        dialog.show();
        // Sized after show. The height is fixed at 354 dp, and the width is the display width
        // minus 80 dp in total.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = SelectTextHelper.dp2px(354.0f);
        layoutParams.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(80.0f);
        dialog.getWindow().setAttributes(layoutParams);
    }
}
