/*
 * A settings screen that handles logout, push notifications, automatic saving of scan images,
 * cache clearing, update checks and network diagnosis, plus a debug-only address switch and crash
 * report. Logout takes two steps: the confirm dialog sends ApiRequests.logout with this activity
 * as the receiver, and NetWorkCall handles the reply of kind 131081. Cache clearing deletes the
 * pdf folder first, then the VIN images, but the VIN images are deleted only once storage
 * permission is granted. If the permission has to be requested, onPermisstionRequestSuccess with
 * code 10003 finishes the job. The push switch is kept in PrefsHelper under "isPushServiceOpen",
 * with 1 meaning on.
 */
package com.tormenia.app.ui.activitys.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.tormenia.app.R;
import com.tormenia.app.dialog.CommonDialogFragment;
import com.tormenia.app.dialog.LogoutConfirmDialog;
import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.im.PermissionReContent;
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity;
import com.tormenia.app.ui.activitys.loading.LoginActivity;
import com.tormenia.app.ui.activitys.web.activity.MedicalNetActivity;
import com.tormenia.app.update.UpdateAppManager;
import com.telnero.utils.VinConfig;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import app.api.ApiRequests;
import app.crash.CrashHandler;
import data.PrefsHelper;
import session.UserSession;
import app.im.bridge.TechBagHandler;
import app.permission.PermissionUtils;
import app.skin.SkinUtil;
import stack.ActivityStack;
import toast.ToastHelper;
import app.util2.ActivityNavigator;
import app.util2.FileUtils;
import app.util2.ImageCacheConfig;
import app.util2.RepeatRequestGuard;
import app.util3.DimenUtil;
import app.util3.Logger;
import app.util3.PrefsUtil;
import reflect.ReflectPayload;

public class SettingActivity extends CJMLPermissionsActivity {

    private static final String TAG = SettingActivity.class.getSimpleName();
    /**
     * The subfolder that cleanCache appends to the external files directory, or to the internal
     * cache directory when there is no external one.
     */
    private static final String PATH = "/pdf/";
    private TextView tv_logout, txt_switch, txt_repot_crash, tv_network_diagnosis;
    private SwitchCompat switch_push, switch_clear;
    private View tv_clean_scan_hint, tv_clean_cache, tv_check_update;

    /**
     * Launches through startActivityDebounced rather than a plain startActivity call.
     */
    public static void startSettingActivity(Context context) {
        ActivityNavigator.startActivityDebounced(context, new Intent(context, SettingActivity.class));
    }

    @Override
    public void ChangeSkin(int mIndex) {
        super.ChangeSkin(mIndex);
        SkinUtil.setSkin(this, R.style.ViewBackground2Style, mIndex, findViewById(R.id.ll_main));
        // The same three text views get both the text-colour style and the title-bar background
        // style.
        SkinUtil.setSkin(this, R.style.TextColor2Style, mIndex, tv_logout, txt_switch, txt_repot_crash);
        SkinUtil.setSkinBackground(this, R.style.TopTitleBarStyle, mIndex, tv_logout, txt_switch, txt_repot_crash);
    }

    @Override
    public void NetWorkCall(ReflectPayload event) {
        super.NetWorkCall(event);
        // 131081: 退出登录请求
        if (event.kind == 131081) {
            final CJMLCommonResult resultDetails = (CJMLCommonResult) event.data;
            if (null == resultDetails || !resultDetails.isSucess(this)) {
                return;
            }
            // Clears the session and sets the login flag to false, then clears the "im" and
            // "mainTab" preference groups and logs out of IM. Only after that are all activities
            // finished and LoginActivity started, and finish() is also called on this activity.
            UserSession.getInstance().clear();
            UserSession.getInstance().setLogin(false);
            PrefsUtil.clearPrefs(this, "im");
            PrefsUtil.clearPrefs(this, "mainTab");
            TechBagHandler.INSTANCE.logout();
            ActivityStack.getInstance().finishAllActivity();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void bindEvent() {
        tv_logout.setOnClickListener(this);
        txt_switch.setOnClickListener(this);
        txt_repot_crash.setOnClickListener(this);
        switch_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Returns early when the new state equals the stored value. For example, with 1
                // stored, switching on does nothing, so setting the switch to its stored state
                // makes no push call.
                if ((isChecked ? 1 : 0) == PrefsHelper.getInstance().getInt("isPushServiceOpen", 1))
                    return;
                // The switch is disabled until the push SDK reports success or failure. The
                // preference is written before that outcome is known, so the stored value follows
                // the user's choice even if registration fails.
                switch_push.setEnabled(false);
                PrefsHelper.getInstance().putInt("isPushServiceOpen", isChecked ? 1 : 0, true);

                if (isChecked) {
                    XGPushManager.registerPush(SettingActivity.this, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object o, int i) {
                            Logger.logVerbose(TAG, "registerPush onSuccess");
                            // The re-enable step is posted with runOnUiThread so the switch is
                            // changed on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch_push.setEnabled(true);
                                }
                            });

                        }

                        @Override
                        public void onFail(Object o, int i, String s) {
                            Logger.logVerbose(TAG, "registerPush onFail " + s);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch_push.setEnabled(true);
                                }
                            });
                        }
                    });
                } else {
                    XGPushManager.unregisterPush(SettingActivity.this, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object o, int i) {
                            Logger.logVerbose(TAG, "unregisterPush onSuccess");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch_push.setEnabled(true);
                                }
                            });
                        }

                        @Override
                        public void onFail(Object o, int i, String s) {
                            Logger.logVerbose(TAG, "unregisterPush onFail " + s);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch_push.setEnabled(true);
                                }
                            });
                        }
                    });
                }
            }
        });

        switch_clear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows a toast, saves the image-cache setting and shows the clean-scan hint only
                // while saving is on.
                ToastHelper.show(
                        SettingActivity.this, isChecked ? "您已开启自动保存扫码图片" : "您已关闭自动保存扫码图片");
                ImageCacheConfig.setImageCacheEnabled(SettingActivity.this, isChecked);
                tv_clean_scan_hint.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        tv_clean_cache.setOnClickListener(this);
        tv_check_update.setOnClickListener(this);
        tv_network_diagnosis.setOnClickListener(this);

    }

    @Override
    public void initControl() {
        tv_logout = (TextView) findViewById(R.id.tv_logout);
        txt_switch = (TextView) findViewById(R.id.txt_switch);
        txt_repot_crash = (TextView) findViewById(R.id.txt_repot_crash);
        switch_push = findViewById(R.id.switch_push);
        switch_clear = findViewById(R.id.switch_clear);
        tv_clean_cache = findViewById(R.id.tv_clean_cache);
        tv_check_update = findViewById(R.id.tv_check_update);
        tv_clean_scan_hint = findViewById(R.id.tv_clean_scan_hint);
        tv_network_diagnosis = findViewById(R.id.tv_network_diagnosis);

        int divider = (int) DimenUtil.dpToPxGlobal(1.0F);
        View decorView = new View(this);
        decorView.setLayoutParams(new ViewGroup.LayoutParams(divider, divider));
        decorView.setBackgroundColor(Color.parseColor("#f2f2f2"));

        // The push switch is checked only when the stored value is exactly 1. The default of 1
        // means it shows as on before the user ever changes it.
        switch_push.setChecked(PrefsHelper.getInstance().getInt("isPushServiceOpen", 1) == 1);
        switch_clear.setChecked(ImageCacheConfig.isImageCacheEnabled(this));
        tv_clean_scan_hint.setVisibility(ImageCacheConfig.isImageCacheEnabled(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initValue() {
        super.initValue();
        setActivityTitle("设置");

        // The "语音识别" top-right text and the address switch entry appear only when debug logging is
        // enabled.
        if (Logger.debugEnabled) {
            setTopRightText("语音识别");
            txt_switch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txt_repot_crash:
                // Inside the guard's repeat window a second tap does nothing. Otherwise a level-3
                // report with a null exception is sent, and the button stays disabled while this
                // screen is open.
                if (!RepeatRequestGuard.isRepeatRequest("SettingActivity_txt_repot_crash")) {
                    CrashHandler.getInstance().handleExceptionWithLevel(null, 3);
                    txt_repot_crash.setEnabled(false);
                }
                break;
            case R.id.tv_logout:
                LogoutConfirmDialog dialog = new LogoutConfirmDialog(SettingActivity.this, R.style.MyDialogStyle);
                dialog.setOnLogoutConfirmListener(new LogoutConfirmDialog.OnLogoutConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Any LoginActivity in the stack is finished before the logout request is
                        // sent. MobclickAgent sign-off is called right away, without waiting for
                        // the server reply.
                        ActivityStack.getInstance().finishActivity(LoginActivity.class);
                        ApiRequests.logout(SettingActivity.this, SettingActivity.this);

                        MobclickAgent.onProfileSignOff();
                    }
                });
                dialog.show();
                break;
            case R.id.txt_switch:
                SettingIPActivity.startSettingIPActivity(this);
                break;
            case R.id.tv_clean_cache:
                CommonDialogFragment fragment = new CommonDialogFragment();
                // showNow commits at once, so the setters that follow run on a fragment that is
                // already attached.
                fragment.showNow(getSupportFragmentManager(), "commonDialogFragment");
                fragment.setVertical(true);
                fragment.setContent("是否确认清除缓存？");
                fragment.setRightBtn("确认");
                fragment.setDownLoadClickListener(new CommonDialogFragment.DialogClickListener() {
                    @Override
                    public void onSureClick() {
                        cleanCache();
                        ToastHelper.show(SettingActivity.this, "已成功清理缓存");
                        fragment.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onCancelClick() {
                        fragment.dismissAllowingStateLoss();
                    }
                });
                break;
            case R.id.tv_check_update:
                UpdateAppManager.updateAppNew(this, true);
                break;
            case R.id.tv_network_diagnosis:
                startActivity(new Intent(this, MedicalNetActivity.class));
                break;
        }
    }

    private void cleanCache() {
        // getExternalFilesDir can return null when external storage is unavailable, and then the
        // internal cache directory is used instead. For example, ".../files" becomes
        // ".../files/pdf/".
        File cacheDir = getExternalFilesDir(null);
        String storage = cacheDir != null
                ? cacheDir.getAbsolutePath() + PATH
                : this.getCacheDir().getAbsolutePath() + PATH;
        File file = new File(storage);
        FileUtils.deleteDir2(file);
        //进行VIN码图片删除
        if (PermissionUtils.requestPermissions(this, 10003, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            deleteVinPicCache();
        } else {
            PermissionReContent content = new PermissionReContent();
            content.setReasonTitle("存储权限说明");
            content.setReason("\"智配Store\"请求存储权限，用户清除缓存");
            addView(content);
        }
    }

    /**
     * 删除VIN码图片缓存
     */
    private void deleteVinPicCache() {
        // Sits under the external storage root, unlike the pdf folder in cleanCache. The path is
        // passed to the media scanner after deletion so the removed images drop out of the media
        // index.
        File oldImgFile = new File(Environment.getExternalStorageDirectory() + "/alpha/VinCode/");
        //删除VIN码扫描图片
        FileUtils.deleteDir2(oldImgFile);
        MediaScannerConnection.scanFile(this, new String[]{oldImgFile.toString()}, null, null);
        //删除 VinConfig 保存的图片
        FileUtils.deleteDir2(new File(VinConfig.saveImgPath));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_settings);
    }

    @Override
    public void onPermisstionRequestSuccess(int requestCode) {
        super.onPermisstionRequestSuccess(requestCode);
        // 10003 is the request code cleanCache uses when it asks for storage permission.
        if (requestCode == 10003) {
            //清除vin扫描照片缓存
            deleteVinPicCache();
        }
    }
}
