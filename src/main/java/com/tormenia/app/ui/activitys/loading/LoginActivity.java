package com.tormenia.app.ui.activitys.loading;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.api.ApiRequests;
import app.location.LocationTool;
import app.util2.ActivityNavigator;
import app.util2.RepeatRequestGuard;
import app.util3.CrashReporter;
import app.util3.Logger;
import app.permission.PermissionUtils;

import com.tormenia.app.R;
import com.tormenia.app.dialog.LoginProtocolDialogFragment;
import com.tormenia.app.modles.login.LoginMoudle;
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity;
import com.tormenia.app.ui.activitys.main.AuthUi;
import com.tormenia.app.ui.activitys.main.BaseAuthUi;
import com.tormenia.app.ui.activitys.main.Constant;
import com.tormenia.app.ui.activitys.main.MainTabActivity;
import com.tormenia.app.ui.activitys.main.SettingIPActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.tormenia.app.update.UpdateMoudle;
import com.tormenia.app.wxapi.WXLoginUtil;
import com.telnero.utils.ToastUtil;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import stack.ActivityStack;
import push.PushTokenManager;
import session.UserSession;
import net.NetworkCallback;
import reflect.ReflectPayload;
import skin.SkinUtil;
import toast.ToastHelper;
import user.UserInfoStore;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 登录页
 */
public class LoginActivity extends CJMLPermissionsActivity implements LocationTool.LocationCallback {

    private static final int REQUEST_ACCOUNT_LOGIN = 101;
    private String TAG = LoginActivity.class.getSimpleName();
    private View tv_back;
    private View tv_user_privacy_policy;
    private View tv_user_policy;
    private View lly_login_wechat;
    private View iv_phone;
    private View layoutLogin;
    private View layoutNetworkError;
    private View layoutContainer;
    private Button refresh;
    private View otherHint;
    private LinearLayout ll_user_privacy_check;
    private ImageView iv_user_privacy_check;
    private UMVerifyHelper mPhoneNumberAuthHelper;
    private AuthUi mUIConfig;
    private LocationTool mLocationTool;
    private String token;
    private String wxcode;
    private final int ACTION_BINGDWX =100;
    private UMTokenResultListener mCheckListener = null;
    private UMTokenResultListener mTokenResultListener =null;
    private LinearLayout ll_hm_hint;
    private TextView tvGuide;
    private ProgressDialog mProgressDialog;
    private boolean sdkAvailable=true;
    private boolean userPrivacy =false;
    private int ruleSelect=0;
    @Override
    public void initDefaultString() {

    }
    @Override
    public boolean isCheckClipboard() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setExtendsCJMLCommonActivity(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_loading_login);
        EventBus.getDefault().register(this);
        init();
    }


    @Override
    public void initControl() {
        super.initControl();
        lly_login_wechat = findViewById(R.id.lly_login_wechat);
        tv_user_privacy_policy = findViewById(R.id.tv_user_privacy_policy);
        tv_user_policy = findViewById(R.id.tv_user_policy);
        iv_phone =  findViewById(R.id.iv_phone);
        tv_back =  findViewById(R.id.tv_back);
        layoutLogin =findViewById(R.id.layoutLogin);
        layoutContainer =findViewById(R.id.layoutContainer);
        layoutNetworkError =findViewById(R.id.layoutNetworkError);
        refresh =findViewById(R.id.refresh);
        otherHint = findViewById(R.id.otherHint);
        ll_user_privacy_check =  findViewById(R.id.ll_user_privacy_check);
        iv_user_privacy_check =  findViewById(R.id.iv_user_privacy_check);
        ll_hm_hint=  findViewById(R.id.ll_hm_hint);
        tvGuide =  findViewById(R.id.tv_guide);
        iv_user_privacy_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPrivacy = !userPrivacy;
                iv_user_privacy_check.setImageResource(userPrivacy ?
                        R.mipmap.common_checkbox_selected :
                        R.mipmap.common_checkbox_normal);
            }
        });
    }
    @Override
    public void initValue() {
        super.initValue();
        setOnDrawerBackEnabled(false);
        mLocationTool = LocationTool.create(getActivity(),this);
        getLoginSwitch();
    }

    private void OAuthLogin(String code, @Nullable String token) {
        if (!TextUtils.isEmpty(code)) {
            wxcode = code;
            ApiRequests.loginByOAuthWithVerify(this, this, code, "",token);
        } else {
            Toast.makeText(this, "", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 初始化sdk
     */
    private void sdkInit() {
        mCheckListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
                    if ("".equals(tokenRet.getCode())) {
                        accelerateLoginPage(15000);
                    }
                }catch (Exception e){
                    CrashReporter.reportCaughtException(e,"UMVerify.onTokenSuccess");
                }


            }

            @Override
            public void onTokenFailed(String ret) {
                //终端SDK错误信息
                sdkAvailable=false;
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
                    List<String> reportableCodes = Arrays.asList(
                            "",
                            "",
                            ""
                    );
                    String code = tokenRet.getCode();
                    if (!reportableCodes.contains(code)) {
                        CrashReporter.reportCaughtException(new RuntimeException("code:"+code+" | msg:"+tokenRet.getMsg()),"UMVerify.onTokenFailed");
                    }
                }catch (Exception e){
                    CrashReporter.reportCaughtException(e,"UMVerify.onTokenFailed");
                }

            }
        };
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(this, mCheckListener);
        mPhoneNumberAuthHelper.setAuthSDKInfo("");
        //  检查当前号码认证环境是否可用
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        mPhoneNumberAuthHelper.setLoggerEnable(false);

    }


    @Override
    public void bindEvent() {
        super.bindEvent();
        lly_login_wechat.setOnClickListener(this);
        tv_user_privacy_policy.setOnClickListener(this);
        findViewById(R.id.title_name).setOnClickListener(this);
        iv_phone.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_user_policy.setOnClickListener(this);
        refresh.setOnClickListener(this);
    }

    /**
     * 一键登录
     */
    public void getLoginToken(int accessCode,boolean fastLogin) {
        mUIConfig.applyLayout(fastLogin);//应用授权页面

        mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {

                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
                    if ("".equals(tokenRet.getCode())) {
                        String message = "唤起授权页成功：" + ret;
                    }
                    if ("".equals(tokenRet.getCode())) {
                        token = tokenRet.getToken();
                        getResultWithToken(token,fastLogin);
                    }
                }catch (Exception e){
                    CrashReporter.reportCaughtException(e,"UMVerify.onTokenSuccess");
                }


            }

            @Override
            public void onTokenFailed(final String ret) {
                if (!"".equals(UMTokenRet.fromJson(ret).getCode())) {
                    if (fastLogin) {
                        startActivityForResult(new Intent(LoginActivity.this, AccountLoginActivity.class),REQUEST_ACCOUNT_LOGIN);
                    }else {
                        goLoginBind(false);
                    }
                }
            }
        };

        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.getLoginToken(this, accessCode);
    }

    /**
     * 使用TOKEN获取用户信息
     */
    public void getResultWithToken(String token, boolean isLoginByAuth) {
        if (isLoginByAuth) {
            ApiRequests.loginByToken(this, new NetworkCallback() {
                @Override
                public void NetWorkCall(ReflectPayload reflectPayload) {
                    if (reflectPayload.data != null) {
                        LoginMoudle commonResult = (LoginMoudle) reflectPayload.data;
                        //用户已经登录成功
                        if (commonResult.isSucess(LoginActivity.this)) {
                            ToastHelper.show(LoginActivity.this, "");
                            UserSession.getInstance().setLoggedIn(true);
                            UserInfoStore.saveUserInfo(commonResult.getBody(), false);
                            UserSession.getInstance().setTicket(commonResult.getBody().getTicket());
                            UserInfoStore.saveUserRule(commonResult.getBody().getUserRule());
                            PushTokenManager.getInstance().uploadToken();
                            ruleSelect=commonResult.getBody().getUserRule();
                            if (ActivityStack.getInstance().findActivity(MainTabActivity.class) != null) {
                                ActivityStack.getInstance().findActivity(MainTabActivity.class).reloadMenu();
                            }
                            RepeatRequestGuard.clearRequestTimes();
                            loginSuccess();
                        } else {
                            ToastHelper.show(LoginActivity.this,  commonResult.getMessage());
                        }
                    }
                }
            }, token);
        } else {
            OAuthLogin(wxcode, token);
        }

    }

    @Override
    public void initView() {
        sdkInit();
        mUIConfig = BaseAuthUi.create(Constant.UI_TYPE.FULL_PORT, this, mPhoneNumberAuthHelper);
    }

    @Override
    public void ChangeSkin(int state) {
        super.ChangeSkin(state);
        SkinUtil.applySkinColor(this, 2131820988, state,(ImageView) findViewById(R.id.title_name));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_name:
                if(Logger.debugEnabled) {
                    SettingIPActivity.startSettingIPActivity(this);
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_user_policy:
                WebViewActivity.startWebViewActivityNoHome(this, "http://c1.appserver.example/agreement/protocol_v3.html?cf=1");
                break;
            case R.id.tv_user_privacy_policy:
                WebViewActivity.startWebViewActivityNoHome(this, "http://c1.appserver.example/agreement/privacyPolicy.html?cf=1");
                break;
            case R.id.lly_login_wechat:
                if (RepeatRequestGuard.isRepeatRequest("LoginActivity_lly_login_wechat")) {
                    return;
                }
                if (!userPrivacy) {
                    LoginProtocolDialogFragment loginProtocolDialogFragment = new LoginProtocolDialogFragment();
                    loginProtocolDialogFragment.show(getSupportFragmentManager(), "loginProtocolDialogFragment");
                    loginProtocolDialogFragment.setDownLoadClickListener(new LoginProtocolDialogFragment.ProtocolClickListener() {
                        @Override
                        public void onSureClick() {
                            userPrivacy = true;
                            iv_user_privacy_check.setImageResource(userPrivacy ? R.mipmap.common_checkbox_selected : R.mipmap.common_checkbox_normal);
                            if (!userPrivacy) {
                                Toast.makeText(LoginActivity.this, "请同意服务条款", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            WXLoginUtil.doWXLogin(LoginActivity.this);
                            loginProtocolDialogFragment.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onCancelClick() {
                            loginProtocolDialogFragment.dismissAllowingStateLoss();
                        }
                    });
                } else {
                    WXLoginUtil.doWXLogin(this);
                }

                break;
            case R.id.refresh:
                getLoginSwitch();
                break;
            case R.id.iv_phone:
                fastLoginOrBind(true);
                break;
            default:
        }


    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    @Override
    public void NetWorkCall(ReflectPayload reflectPayload) {
        super.NetWorkCall(reflectPayload);
        switch (reflectPayload.kind) {
            case 131072:
                if (reflectPayload.data != null) {
                    LoginMoudle moudle = (LoginMoudle)reflectPayload.data;
                    if (moudle != null) {
                        if (moudle.getHeader() != null &&
                                moudle.getHeader().getErrorCode() == 130){
                            //要验证 关掉登录页
                            mPhoneNumberAuthHelper.quitLoginPage();
                            goLoginBind(true);
                            break;
                        }
                        if (moudle.isSucess(this)) {
                            //用户未绑定,跳转绑定手机界面
                            if (moudle.getBody().getUserId() == -10000) {
                                fastLoginOrBind(false);
                                break;
                            }
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                }
                            } catch (Exception e) {
                            }
                            android.widget.a_2.j("");
                            UserSession.getInstance().setLoggedIn(true);
                            UserInfoStore.saveUserInfo(moudle.getBody(), false);
                            UserSession.getInstance().setTicket(moudle.getBody().getTicket());
                            UserInfoStore.saveUserRule(moudle.getBody().getUserRule());
                            PushTokenManager.getInstance().uploadToken();
                            ruleSelect=moudle.getBody().getUserRule();
                            if (moudle.getBody() != null) {
                                moudle.getBody().getGoBackUrl();
                            }
                            if (ActivityStack.getInstance().findActivity(MainTabActivity.class) != null) {
                                ActivityStack.getInstance().findActivity(MainTabActivity.class).reloadMenu();
                            }
                            RepeatRequestGuard.clearRequestTimes();
                            mPhoneNumberAuthHelper.quitLoginPage();
                            if (PermissionUtils.hasPermissions(getActivity(), 10005, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                // 有定位权限时开始定位
                                if(mLocationTool!=null){
                                    mLocationTool.requestLocation();
                                }
                            }

                            loginSuccess();

                        } else {
                            android.widget.a_2.j(moudle.getMessage());
                        }
                    }
                }
                break;
            default:

        }
    }



    private void getLoginSwitch() {
        ApiRequests.checkVersion(this, new NetworkCallback() {
            @Override
            public void NetWorkCall(ReflectPayload payload) {
                if (payload.kind == 2097190&&payload.data!=null) {
                    layoutContainer.setVisibility(View.VISIBLE);
                    layoutNetworkError.setVisibility(View.GONE);
                    UpdateMoudle commonResult = (UpdateMoudle) payload.data;
                    if (!commonResult.isSucess()) {
                        return;
                    }
                    if (commonResult.getBody() == null) {
                        return;
                    }

                    int mLoginSwitch= commonResult.getBody().getIsThirdLogin();//- 1 验证码登录 2 只能微信登录 0 微信和验证码登录

                    if(mLoginSwitch == 1){
                        lly_login_wechat.setVisibility(View.GONE);
                        otherHint.setVisibility(View.INVISIBLE);
                    } else if(mLoginSwitch == 2){
                        otherHint.setVisibility(View.GONE);
                        iv_phone.setVisibility(View.GONE);
                    }
                    layoutLogin.setVisibility(View.VISIBLE);
                    UpdateMoudle.UpdateBody body = (UpdateMoudle.UpdateBody)commonResult.getBody();

                    String guideText = body.getGuideText();

                    if (body.isShowGuide()) {
                        ll_hm_hint.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(guideText)) {
                            tvGuide.setText(guideText);
                        }
                    } else {
                        ll_hm_hint.setVisibility(View.GONE);
                    }
                } else {
                    layoutContainer.setVisibility(View.GONE);
                    layoutNetworkError.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 手机号码预取号，加快一键登录取号速度
     */
    public void accelerateLoginPage(int timeOut) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String vendor) {
            }

            @Override
            public void onTokenFailed(final String vendor, final String ret) {
            }
        });
    }

    @Override
    public void onDestroy() {

        mUIConfig.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(tag = "ON_GET_WX_CODE")
    public void onGetAuthCode(String authcode) {

        if (!TextUtils.isEmpty(authcode)) {
            OAuthLogin(authcode, null);
        }
    }

    @Override
    public void onLocationData(Location location) {

    }

    @Override
    public void onLocationSuccess() {
        ActivityNavigator.finishActivityNoAnim(this);
        Logger.logInfo(TAG,"onLocationSuccess");
    }

    @Override
    public void onLocationonFailed() {
        ActivityNavigator.finishActivityNoAnim(this);
        Logger.logInfo(TAG,"onLocationonFailed");
    }


    @Override
    public void onPermisstionRequestFail(int requestCode) {
        super.onPermisstionRequestFail(requestCode);
        loginSuccess();
    }

    @Override
    public void onPermisstionRequestSuccess(int requestCode) {
        if(mLocationTool!=null){
            mLocationTool.requestLocation();
        }
        loginSuccess();
    }

    public static void startLoginActivity(Context mContext){
        Intent mIntent = new Intent(mContext, LoginActivity.class);
        ActivityNavigator.startActivityNoAnim(mContext, mIntent);
    }

    /*
    授权成功登录
     */
    private void loginSuccess(){
            setResult(RESULT_OK);
            if(ruleSelect==1||ruleSelect==2||ruleSelect==3){
                MainTabActivity.startMainTabActivity(this,null,0,0,getIntent().getStringExtra("key_ext_info"));
            }else {
                Intent mIntent = new Intent(this, VersionSelectActivity.class);
                if(!TextUtils.isEmpty(getIntent().getStringExtra("key_ext_info"))) {
                    mIntent.putExtra("key_ext_info", getIntent().getStringExtra("key_ext_info"));
                }
                startActivity(mIntent);
            }
            finish();
            overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_no_anim);
        }

    private void showHarmonyOSWeChatLoginDialog() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("")
                .setPositiveButton("",
                        (dialog, which) -> {
                            dialog.dismiss();
                        })
                .setNegativeButton("",
                        (dialog, which) -> {
                            dialog.dismiss();
                            fastLoginOrBind(true);
                        })
                .setCancelable(true)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            if(requestCode==ACTION_BINGDWX){
                String code=data.getStringExtra("code");
                OAuthLogin(code, null);
            }
            else if (requestCode == REQUEST_ACCOUNT_LOGIN) {
                if (data != null) {
                    ruleSelect = data.getIntExtra("ruleSelect", 0);
                }
                loginSuccess();
            }
        }
    }

    private String getSystemProperty(String key) {
        try {
            // 使用反射调用隐藏API获取系统属性
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            return (String) method.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    private boolean isHarmonyOS5OrAbove() {
        try {
            // 解析平台版本号
            String harmonyVersion = getSystemProperty("hw_sc.build.platform.version");
            if (!TextUtils.isEmpty(harmonyVersion)) {
                String[] versionParts = harmonyVersion.split("\\.");
                ToastUtil.show(getActivity(),"loginact111===harmonyVersion="+harmonyVersion+"---versionParts="+versionParts);
                if (versionParts.length > 0) {
                    try {
                        int majorVersion = Integer.parseInt(versionParts[0]);
                        return majorVersion >= 5;
                    } catch (NumberFormatException ignored) {}
                }
            }
            String osName = getSystemProperty("ro.build.os.name");

            if ("OpenHarmony".equalsIgnoreCase(osName) || "HarmonyOS".equalsIgnoreCase(osName)) {
                // 获取版本名称
                String osVersion = getSystemProperty("ro.build.os.version");
                ToastUtil.show(getActivity(),"loginact222==="+osVersion);
                if (!TextUtils.isEmpty(osVersion)) {
                    try {
                        String[] parts = osVersion.split("\\.");
                        if (parts.length > 0) {
                            int major = Integer.parseInt(parts[0]);
                            return major >= 5; // HarmonyOS 5+版本判断
                        }
                    } catch (NumberFormatException ignored) {}
                }
                return true;
            }

            // 按厂商补充判断
            String manufacturer = Build.MANUFACTURER;
            if ("".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) {
                // 通过硬件指纹判断是否是鸿蒙系统
                String fingerprint = Build.FINGERPRINT.toLowerCase();
                String display = Build.DISPLAY.toLowerCase();
                return fingerprint.contains("harmonyos") || display.contains("harmonyos");
            }
            return false;

        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }


    private void goLoginBind(boolean showChangeBindPhone){
        Intent loginBindphone = new Intent(LoginActivity.this, LoginBindActivity.class);
        loginBindphone.putExtra("wxcode", wxcode);
        loginBindphone.putExtra("key_show_change_bind_phone", showChangeBindPhone);
        startActivityForResult(loginBindphone, ACTION_BINGDWX);
    }

    /**
     * 一键登录可用时取号登录，否则跳转账号登录或绑定手机号页面
     * @param isFastLogin true 时失败跳转账号登录，false 时跳转绑定手机号
     */
    private void fastLoginOrBind(boolean isFastLogin) {

        if(sdkAvailable){
            getLoginToken(5000,isFastLogin);
        }else {
            if (isFastLogin) {
                startActivityForResult(new Intent(LoginActivity.this, AccountLoginActivity.class),REQUEST_ACCOUNT_LOGIN);
            }else {
                goLoginBind(false);
            }
        }

    }

}
