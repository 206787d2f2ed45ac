/*
 * Binds a phone number to a login that arrived with a "wxcode" extra. The user enters an
 * 11-character number, requests an SMS code, types the code and submits both with the wxcode
 * through ApiRequests.loginByOAuth. Both requests pass the activity as their callback, so replies
 * return through NetWorkCall. A successful bind ends the screen with RESULT_OK, and a successful
 * SMS send starts the resend countdown. The countdown value in time is shared by changeCodeStatus
 * and the timer listener, which run on the UI thread.
 */
package com.tormenia.app.ui.activitys.loading;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tormenia.app.R;
import com.tormenia.app.dialog.ChangeBindPhoneDialog;
import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.login.LoginMoudle;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;

import app.api.ApiRequests;
import app.util2.RepeatRequestGuard;
import app.util2.RepeatingTimer;
import app.util3.VinValidator;
import reflect.ReflectPayload;
import toast.ToastHelper;

public class LoginBindActivity extends CJMLCommonActivity {

    /**
     * Boolean intent extra; when true, initValue shows a ChangeBindPhoneDialog as the screen
     * opens.
     */
    public static final String KEY_SHOW_CHANGE_BIND_PHONE = "key_show_change_bind_phone";
    private EditText et_mobile;
    private EditText et_mobile_code;

    private TextView tv_send_code;

    private TextView tv_sub;

    /**
     * Seconds left in the resend countdown; every call to changeCodeStatus resets it to 60, and
     * each timer tick shows it and then decrements it.
     */
    private int time = 60;
    private RepeatingTimer mTimerListener;

    /**
     * Read from the "wxcode" extra; sent with the bind request and handed back to the caller on
     * success.
     */
    private String wxcode;

    /**
     * Handles replies to the requests started in onClick, telling them apart by data.kind; a null
     * payload is ignored without any message.
     */
    @Override
    public void NetWorkCall(ReflectPayload data) {
        super.NetWorkCall(data);
        switch (data.kind) {
            // login binding result
            case 131072:
                LoginMoudle cjmlCommonResult = (LoginMoudle) data.data;
                if (cjmlCommonResult == null) {
                    return;
                } else {
                    if (cjmlCommonResult.isSucess(LoginBindActivity.this)) {
                        // The caller receives RESULT_OK with the original wxcode under "code", not
                        // the phone number or SMS code.
                        Intent intent = new Intent();
                        intent.putExtra("code", wxcode);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastHelper.show(this, cjmlCommonResult.getMessage());
                    }
                }
                break;

            // SMS verification code result
            case 131074:
                if (data.data == null) {
                    return;
                }
                CJMLCommonResult commonResult = (CJMLCommonResult) data.data;
                if (commonResult == null) {
                    return;
                }
                if (commonResult.isSucess(LoginBindActivity.this)) {
                    // The button is locked and the countdown started only after the server
                    // confirms the send, so a failed send leaves the button as it was.
                    changeCodeStatus("time");
                    ToastHelper.show(this, "验证码发送成功!");
                } else {
                    ToastHelper.show(this, commonResult.getMessage());
                }
                break;
            default:
        }
    }

    /**
     * Puts the send button in one of three states: "highlight" makes it blue and clickable, "time"
     * greys it, blanks its text and starts the timer, and any other value greys it with no
     * listener. A null status reaches the last branch because equals is called on the literals.
     */
    public void changeCodeStatus(String status) {
        time = 60;
        if ("highlight".equals(status)) {
            tv_send_code.setText("获取验证码");
            tv_send_code.setTextColor(Color.parseColor("#377DE8"));
            tv_send_code.setOnClickListener(this);
        } else if ("time".equals(status)) {
            tv_send_code.setText("");
            tv_send_code.setTextColor(Color.parseColor("#c8c8c8"));
            tv_send_code.setOnClickListener(null);
            mTimerListener.start();
        } else {
            tv_send_code.setText("获取验证码");
            tv_send_code.setTextColor(Color.parseColor("#c8c8c8"));
            tv_send_code.setOnClickListener(null);
        }
    }

    @Override
    public void initValue() {
        super.initValue();
        wxcode = getIntent().getStringExtra("wxcode");
        setActivityTitle("验证手机");
        // Built with an interval of 1000. After start, the first tick shows 60S, and the count
        // runs down to 1S. The next tick finds time at 0, restores the highlighted button and
        // stops the timer.
        mTimerListener = new RepeatingTimer(1000);
        mTimerListener.setListener(new RepeatingTimer.TickListener() {

            @Override
            public void run() {
                // The tick body is posted to the UI thread because it changes tv_send_code and
                // reads time.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (time == 0) {
                            changeCodeStatus("highlight");
                            mTimerListener.stop();
                        } else {
                            tv_send_code.setText(time + "S");
                            time--;
                        }
                    }
                });
            }
        });
        et_mobile = findViewById(R.id.et_mobile);
        et_mobile_code = findViewById(R.id.et_mobile_code);
        tv_send_code = findViewById(R.id.tv_send_code);
        tv_sub = findViewById(R.id.tv_sub);

        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_sub.setOnClickListener(this);

        et_mobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button becomes clickable only at exactly 11 characters. Because every
                // keystroke calls changeCodeStatus, time is also reset to 60 on each edit.
                if (s.toString().length() == 11) {
                    changeCodeStatus("highlight");
                } else {
                    changeCodeStatus("");
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_mobile_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobile = et_mobile.getText().toString();
                String code = s.toString();
                // Submit is enabled when the number has 11 characters and the code is not empty.
                // This is rechecked only when the code field changes, not when the number field
                // changes.
                if (mobile.length() == 11 && code.length() > 0) {
                    tv_sub.setEnabled(true);
                } else {
                    tv_sub.setEnabled(false);
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (getIntent().getBooleanExtra(KEY_SHOW_CHANGE_BIND_PHONE, false)){
            ChangeBindPhoneDialog dialog=new ChangeBindPhoneDialog(this,R.style.dialog_style_theme);
            dialog.setOnChangeBindPhoneListener(new ChangeBindPhoneDialog.OnChangeBindPhoneListener() {
                @Override
                public void onConfirm() {

                }
            });
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setExtendsCJMLCommonActivity(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_bind_activity_layout);
        init();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_sub:
                // Taps that the guard treats as repeats under this button's key are dropped, so a
                // quick second tap does not send a second bind request.
                if (RepeatRequestGuard.isRepeatRequest("LoginBindActivity_tv_sub")) {
                    return;
                }
                // Checks run in order: empty number, number rejected by VinValidator.validate,
                // empty code. The first failure shows a toast and returns before the loading view
                // appears. Any exception in this block is caught and ignored.
                try {
                    String loginname = et_mobile.getText().toString().trim();
                    if (loginname == null || loginname.length() == 0) {
                        ToastHelper.show(this, "请输入您的手机号");
                        return;
                    }
                    if (!VinValidator.validate(loginname)) {
                        ToastHelper.show(this, "手机号码格式不正确");
                        return;
                    }
                    String pwd = et_mobile_code.getText().toString().trim();
                    if (pwd == null || pwd.length() == 0) {
                        ToastHelper.show(this, "请输入验证码");
                        return;
                    }
                    setLoadingViewVisible("正在验证...");
                    // The activity is passed twice, as context and as callback, so the reply
                    // arrives in NetWorkCall under the bind case.
                    ApiRequests.loginByOAuth(this, this, wxcode, loginname, pwd);
                } catch (Exception e) {
                }
                break;

            case R.id.tv_send_code:
                // This button uses its own guard key, separate from the submit key.
                if (RepeatRequestGuard.isRepeatRequest("LoginBindActivity_tv_send_code")) {
                    return;
                }
                String loginname = et_mobile.getText().toString().trim();
                if (loginname == null || loginname.length() == 0) {
                    ToastHelper.show(this, "请输入您的手机号");
                    return;
                }
                if (!VinValidator.validate(loginname)) {
                    ToastHelper.show(this, "手机号码格式不正确");
                    return;
                }
                setLoadingViewVisible("发送中...");
                // The countdown does not start here; NetWorkCall starts it once this request
                // reports success.
                ApiRequests.sendSmsCode(this, this, loginname);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Stops the timer so that no tick runs against the views of a destroyed activity. The null
        // check covers destruction before initValue created the timer.
        if (mTimerListener != null) {
            mTimerListener.stop();
        }
        super.onDestroy();
    }
}
