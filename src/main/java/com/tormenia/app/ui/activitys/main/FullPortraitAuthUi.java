/*
 * Sets up the verification helper's authorization page in a full-screen portrait style. It first
 * clears the earlier configs, then registers a custom XML layout whose close view quits the page.
 * It then builds a UI config of colors, sizes, texts and vertical offsets and hands it to the
 * helper. The isLogin flag chooses between login and bind mode, which differ in layout, button
 * texts and privacy links.
 */
package com.tormenia.app.ui.activitys.main;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.tencent.qcloud.tuikit.tuigroup.R;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class FullPortraitAuthUi extends BaseAuthUi {

    public final String styleName = "全屏竖屏样式";

    public FullPortraitAuthUi(Activity activity, UMVerifyHelper umVerifyHelper) {
        super(activity, umVerifyHelper);
    }

    @Override
    public void applyLayout(boolean isLogin) {
        // Clearing both configs first means a repeated call does not keep configs from an earlier
        // call.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();
        int sreenOrientation;
        if (Build.VERSION.SDK_INT == 26) { //8.0不能指定竖屏
            // Every other SDK level gets SENSOR_PORTRAIT; only level 26 follows the activity
            // behind.
            sreenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else
            sreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        // The layout resource is chosen by isLogin, and its view_close element quits the login
        // page when tapped.
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(isLogin?2131493104:2131493108,
                new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        view.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                verifyHelper.quitLoginPage();
                            }
                        });
                    }
                }).build());

        // The offsets stack the page top to bottom: number at 350, button at 430, switch-account
        // link at 505. setPrivacyState(false) with a visible checkbox makes the agreement start
        // unchecked.
        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder()
                .setAppPrivacyColor(Color.parseColor("#8D8D96"), Color.parseColor("#377DE8")) //协议字体颜色
                .setPrivacyOffsetY_B(15)
                .setProtocolGravity(Gravity.CENTER) //协议文字对齐方式
                .setProtocolLayoutGravity(Gravity.CENTER_VERTICAL)//中心竖直
                .setPrivacyTextSize(13)
                .setPrivacyBefore("同意")
                .setPrivacyState(false)
                .setPrivacyMargin(70)
                .setCheckboxHidden(false)
                .setLogBtnToastHidden(false)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(false) //导航栏字体颜色
                .setWebNavTextSize(18)//隐私单独页面标题
                .setSloganHidden(true)
                .setScreenOrientation(sreenOrientation)
                .setNavHidden(true) // 隐藏导航
                .setLogoHidden(true) // 隐藏log
                .setNavColor(Color.TRANSPARENT)
                .setPageBackgroundPath("bg_login_white")
                .setNumberColor(Color.BLACK)
                .setNumberSize(39)
                .setNumFieldOffsetY(350)
                .setLogBtnText(isLogin?"使用本机号码登录":"绑定本机号码")
                .setLogBtnHeight(42)
                .setLogBtnWidth(285)
                .setLogBtnBackgroundPath("shape_bg_login_btn")//登录界面登录按钮
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(18)
                .setLogBtnOffsetY(430)
                .setSwitchAccText(isLogin?"使用其他手机号码登录":"绑定其他手机号码")
                .setSwitchAccTextColor(Color.parseColor("#377DE8"))
                .setSwitchAccTextSize(13)
                .setSwitchOffsetY(505)
                .setWebNavColor(Color.parseColor("#D53533"))
                .setWebNavReturnImgPath("icon_back")
                .setWebSupportedJavascript(true)
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setAuthPageActOut("anim_alpha_121", "anim_alpha_121")
                .setAuthPageActIn("anim_alpha_121", "anim_alpha_121")
        ;
        // Only login mode gets the two agreement links; bind mode shows no agreement names.
        if (isLogin) {
            builder.setAppPrivacyOne("用户协议", "http://docs.production.example/agreement/protocol_v3.html?cf=1")
                    .setAppPrivacyTwo("隐私政策", "http://docs.production.example/agreement/privacyPolicy.html?cf=1");
        }
        verifyHelper.setAuthUIConfig(builder.create());
    }
}
