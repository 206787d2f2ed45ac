/*
 * Phone-number and SMS-code login screen. Text watchers enable the submit button, and click
 * handlers validate input before ApiRequests sends either an SMS-code request or a login request.
 * Both replies come back through NetWorkCall, keyed by the payload kind. A confirmed SMS send
 * starts a one-second RepeatingTimer whose ticks drive the countdown label in run(). A successful
 * login stores the session, user info, ticket and rule, registers push, reloads the main tab menu
 * if that activity exists, then returns the user rule as RESULT_OK and finishes.
 */
package com.tormenia.app.ui.activitys.loading;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormenia.app.R;
import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.login.LoginMoudle;
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity;
import com.tormenia.app.ui.activitys.main.MainTabActivity;
import com.tormenia.app.ui.activitys.main.SettingIPActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;

import session.UserSession;

import app.location.LocationTool;

import app.util2.ActivityNavigator;
import app.util2.RepeatRequestGuard;
import app.util2.RepeatingTimer;

import app.util3.Logger;
import app.util3.VinValidator;

import reflect.ReflectPayload;

import app.permission.PermissionUtils;

import toast.ToastHelper;

import org.simple.eventbus.EventBus;

import app.api.ApiRequests;
import stack.ActivityStack;
import push.PushTokenManager;
import user.UserInfoStore;

/**
 * 手机号验证码登录页
 */
public class AccountLoginActivity extends CJMLPermissionsActivity implements RepeatingTimer.TickListener, LocationTool.LocationCallback, TextWatcher {

	private final String TAG = AccountLoginActivity.class.getSimpleName();

	private EditText et_mobile;
	private EditText et_mobile_code;

	private TextView tv_send_code;
	private TextView tv_sub;

	private View tv_user_policy;
	private View tv_user_privacy_policy;
	private View tv_back;

	private RepeatingTimer mTimerListener;

	private LinearLayout ll_user_privacy_check;
	private ImageView iv_user_privacy_check;

	/**
	 * Starts false, so the agreement row must be tapped once before the login click gets past its
	 * first check.
	 */
	private boolean userPrivacy = false; // 是否同意隐私政策
	/**
	 * Decremented once per timer tick and put back to 60 when it reaches zero, so every countdown
	 * starts from 60.
	 */
	private int countdownSeconds = 60; // 发送验证码倒计时

	private LoginMoudle mLoginMoudle;

	private LocationTool mLocationTool;

	/**
	 * 输入变化后执行，手机号为11位且验证码不为空时"登录"按钮可点击，否则禁止点击
	 */
	@Override
	public void afterTextChanged(Editable arg0) {
		// Both input fields share this watcher, so an edit in either one re-checks both values
		// together.
		String mobile = et_mobile.getText().toString();
		String mobileCode = et_mobile_code.getText().toString();
		// 手机长度为11位
		if (mobile.length() == 11 && mobileCode.length() > 0) {
			tv_sub.setEnabled(true);
		} else {
			tv_sub.setEnabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void bindEvent() {
		super.bindEvent();
		tv_sub.setOnClickListener(this);
		tv_send_code.setOnClickListener(this);
		// mTimerListener must already have been created before this call, or setListener throws a
		// NullPointerException.
		mTimerListener.setListener(this);
		findViewById(R.id.tv_debug_version).setOnClickListener(this);
		tv_user_policy.setOnClickListener(this);
		tv_user_privacy_policy.setOnClickListener(this);
		tv_back.setOnClickListener(this);

		et_mobile.addTextChangedListener(this);
		et_mobile_code.addTextChangedListener(this);
	}

	@Override
	public boolean isCheckClipboard() {
		return false;
	}

	@Override
	public void initControl() {
		super.initControl();
		// 控件初始化

		et_mobile = findViewById(R.id.et_mobile);
		et_mobile_code = findViewById(R.id.et_mobile_code);
		tv_send_code = findViewById(R.id.tv_send_code);
		tv_sub = findViewById(R.id.tv_sub);
		tv_user_policy = findViewById(R.id.tv_user_policy);
		tv_user_privacy_policy = findViewById(R.id.tv_user_privacy_policy);
		tv_back = findViewById(R.id.tv_back);

		ll_user_privacy_check = findViewById(R.id.ll_user_privacy_check);
		iv_user_privacy_check = findViewById(R.id.iv_user_privacy_check);

		// The icon is the only visible sign of userPrivacy; each tap flips the flag and swaps the
		// drawable to match.
		ll_user_privacy_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				userPrivacy = !userPrivacy;
				iv_user_privacy_check.setImageResource(userPrivacy ? R.drawable.ic_sel_ok : R.drawable.ic_sel_no);
			}
		});
	}

	@Override
	public void initValue() {
		super.initValue();
		// 禁止边缘滑出
		setOnDrawerBackEnabled(false);
		// The period is 1000 ms; each tick calls run(), which counts the label down by one second.
		mTimerListener = new RepeatingTimer(1000);
		mLocationTool = LocationTool.create(getActivity(), this);
		// The result is preset to cancelled so that finishing before loginSuccess() reports
		// RESULT_CANCELED to the caller.
		setResult(Activity.RESULT_CANCELED);
	}

	@Override
	public void NetWorkCall(ReflectPayload reflectPayload) {
		super.NetWorkCall(reflectPayload);
		switch (reflectPayload.kind) {
			// 登录
			case 131072:
				if (reflectPayload.data != null) {
					mLoginMoudle = (LoginMoudle) reflectPayload.data;
					// The response is cast to LoginMoudle and must be non-null; isSucess decides
					// between the stored-session path and the message path.
					if (mLoginMoudle.isSucess(this)) {
						try {
							// Closes the soft keyboard before the screen goes away; any exception
							// is swallowed so it cannot stop the login steps below.
							InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
							if (imm != null) {
								imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
							}
						} catch (Exception ignored) {

						}
						ToastHelper.show(this, "\u767b\u5f55\u6210\u529f");

						// The login flag, user info, ticket and user rule are all taken from the
						// same response body, which is assumed to be non-null on success.
						UserSession.getInstance().setLogin(true);
						UserInfoStore.saveUserInfo(mLoginMoudle.getBody(), false);
						UserSession.getInstance().setTicket(mLoginMoudle.getBody().getTicket());
						UserInfoStore.saveUserRule(mLoginMoudle.getBody().getUserRule());

						PushTokenManager.getInstance().register();
						// The menu is reloaded only when a MainTabActivity instance is already on
						// the activity stack.
						if (ActivityStack.getInstance().findActivity(MainTabActivity.class) != null) {
							ActivityStack.getInstance().findActivity(MainTabActivity.class).reloadMenu();
						}
						RepeatRequestGuard.clearRequestTimes();

						// When the location permissions are held, a location request is started
						// first. Both branches then call loginSuccess(), so finishing never waits
						// for a location result.
						if (PermissionUtils.hasPermissions(getActivity(), 10005, android.Manifest.permission.ACCESS_FINE_LOCATION,
								Manifest.permission.ACCESS_COARSE_LOCATION)) {
							if (mLocationTool != null) {
								mLocationTool.requestLocation();
							}
							loginSuccess();
						} else {
							loginSuccess();
						}
					} else {
						// 数据获取失败,弹出toast提示
						android.widget.a_2.j(mLoginMoudle.getMessage());
					}
				}
				break;
			// 发送验证码
			case 131074:

				if (reflectPayload.data != null) {
					CJMLCommonResult data = (CJMLCommonResult) reflectPayload.data;
					// The countdown starts only after the server confirms the send. A failed send
					// shows the server message and leaves the button usable.
					if (data != null && mTimerListener != null) {
						if (data.isSucess(this)) {
							mTimerListener.start();
							// 短信验证码倒计时
							ToastHelper.show(this, "\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f!");
						} else {
							// 获取验证码失败,弹出toast提示
							ToastHelper.show(this, data.getMessage());
						}
					}
				}
				break;
		}

	}

	@Override
	public void onCreate(Bundle arg0) {
		// Set before super.onCreate so the base class sees the flag during its own creation.
		setExtendsCJMLCommonActivity(false);
		super.onCreate(arg0);
		setContentView(R.layout.act_loading_login);
		// Paired with the unregister in onDestroy so the bus drops this activity once it is
		// destroyed.
		EventBus.getDefault().register(this);
		init();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.tv_back:
				onBackPressed();
				break;
			case R.id.tv_debug_version:
				// The version label opens the server address settings only when debug logging is
				// enabled.
				if (Logger.debugEnabled) {
					SettingIPActivity.startSettingIPActivity(this);
				}
				break;
			case R.id.tv_send_code:// 验证码点击
				// The send and submit buttons use separate guard keys, so a recent code request
				// does not block a login request.
				if (!RepeatRequestGuard.isRepeatRequest("LoginActivity_tv_send_code")) {
					String mobile = et_mobile.getText().toString().trim();
					// 判断请输入手机号
					if (mobile == null || mobile.length() == 0) {
						ToastHelper.show(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7");
						return;
					}
					// 手机号合法性判断
					if (!VinValidator.isMobileNumber(mobile)) {
						ToastHelper.show(this, "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e");
						return;
					}
					ApiRequests.sendSmsCode(this, this, mobile);
				}
				break;
			case R.id.tv_user_policy:
				WebViewActivity.startWebViewActivityNoHome(this, "http://agreements.example/agreement/protocol_v3.html?cf=1");
				break;
			case R.id.tv_user_privacy_policy:
				WebViewActivity.startWebViewActivityNoHome(this, "http://agreements.example/agreement/privacyPolicy.html?cf=1");
				break;
			case R.id.tv_sub://登录
				// The agreement flag is checked before the repeat guard is consulted.
				if (!userPrivacy) {
					Toast.makeText(this, "\u8bf7\u540c\u610f\u670d\u52a1\u6761\u6b3e", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!RepeatRequestGuard.isRepeatRequest("LoginActivity_tv_sub")) {
					try {
						String mobile = et_mobile.getText().toString().trim();
						// 判断请输入手机号
						if (mobile.length() == 0) {
							ToastHelper.show(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7");
							return;
						}
						if (!VinValidator.isMobileNumber(mobile)) {
							ToastHelper.show(this, "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e");
							return;
						}
						String mobileCode = et_mobile_code.getText().toString().trim();
						// 判断请输入验证码
						if (mobileCode.length() == 0) {
							ToastHelper.show(this, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
							return;
						}
						// The loading view stays up until the login reply arrives in NetWorkCall.
						setLoadingViewVisible("\u6b63\u5728\u767b\u5f55...");
						ApiRequests.loginByMobile(this, this, mobile, mobileCode, "");
					} catch (Exception e) {

					}
				}
				break;
		}

	}

	@Override
	public void run() {
		// Tick handling is posted to the UI thread because it changes views. Trace: count 60,
		// first tick shows "59s"; the 60th tick reaches 0, restores the label, stops the timer and
		// resets the count to 60.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				countdownSeconds--;//秒数 -1
				tv_send_code.setEnabled(false);
				tv_send_code.setText(countdownSeconds + "s");
				// 倒计时结束
				if (countdownSeconds <= 0) {
					tv_send_code.setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
					tv_send_code.setEnabled(true);
					mTimerListener.stop();
					countdownSeconds = 60;
				}
			}
		});
	}

	@Override
	public void onStop() {
		// 页面停止时终止定时器并清空输入
		if (mTimerListener != null) {
			// The timer is stopped and released. Clearing both fields also fires afterTextChanged,
			// which disables the submit button.
			mTimerListener.stop();
			mTimerListener = null;
		}
		if (et_mobile != null) {
			et_mobile.setText("");
		}
		if (et_mobile_code != null) {
			et_mobile_code.setText("");
		}
		super.onStop();
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	private void loginSuccess() {
		Intent intent = new Intent();
		if (mLoginMoudle != null) {
			// The user rule is passed back under "ruleSelect" so the caller can act on it from the
			// result intent.
			intent.putExtra("ruleSelect", mLoginMoudle.getBody().getUserRule());
		}
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void onPermisstionRequestFail(int requestCode) {
		super.onPermisstionRequestFail(requestCode);
		// A refused location permission still completes login; only the location request is
		// skipped.
		loginSuccess();
	}

	@Override
	public void onPermisstionRequestSuccess(int requestCode) {
		if (mLocationTool != null) {
			mLocationTool.requestLocation();
		}
		loginSuccess();
	}

	@Override
	public void onLocationData(Location location) {

	}

	@Override
	public void onLocationSuccess() {
		// Both location callbacks end the screen without an animation.
		ActivityNavigator.finishActivityNoAnim(this);
		Logger.logInfo(TAG, "onLocationSuccess");
	}

	@Override
	public void onLocationonFailed() {
		ActivityNavigator.finishActivityNoAnim(this);
		Logger.logInfo(TAG, "onLocationonFailed");
	}

}
