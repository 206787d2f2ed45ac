/*
 * Lets the user pick one of three versions, saves the choice on the server and then locally, and
 * opens the main tab screen. Back presses are ignored and drawer-back is turned off, so a
 * successful selection is the only way this class finishes. The chosen number is sent to
 * saveUserRuleSetting as a string, then stored in UserInfoStore, announced as an ON_VERSION_SELECT
 * event and passed to MainTabActivity.
 */
package com.tormenia.app.ui.activitys.loading;

import android.os.Bundle;
import android.view.View;

import com.tormenia.app.R;
import com.tormenia.app.modles.dialog.SaveUserRuleSettingMudle;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;
import com.tormenia.app.ui.activitys.main.MainTabActivity;

import app.api.ApiRequests;
import net.NetworkCallback;
import reflect.ReflectPayload;
import toast.ToastHelper;
import user.UserInfoStore;

import org.simple.eventbus.EventBus;

public class VersionSelectActivity extends CJMLCommonActivity  {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setExtendsCJMLCommonActivity(false);
        setIsFlagTranslucentStatus(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versionselect);
        init();
        //设置不允许返回和侧拉
        setOnDrawerBackEnabled(false);
    }

    @Override
    public void initControl() {
        View view = findViewById(R.id.cjg_btn);
        View cjef_btn = findViewById(R.id.cjef_btn);
        View cjm_btn = findViewById(R.id.cjm_btn);
        view.setOnClickListener(this);
        cjef_btn.setOnClickListener(this);
        cjm_btn.setOnClickListener(this);
    }

    @Override
    public boolean  isCheckClipboard() {
        return false;
    }

    @Override
    public void onBackPressed() {
        //不允许被销毁
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Buttons map to versions: cjg_btn to 2, cjef_btn to 1, cjm_btn to 3.
        if (v.getId() == R.id.cjg_btn){
            versionSelect(2);
        }
        if (v.getId() == R.id.cjef_btn){
            versionSelect(1);
        }
        if (v.getId() == R.id.cjm_btn){
            versionSelect(3);
        }
    }

    /**
     * The reply goes to this anonymous NetworkCallback, not to the activity's own NetWorkCall.
     */
    private void versionSelect(final int version) {
        setLoadingViewVisible();
        ApiRequests.saveUserRuleSetting(this, new NetworkCallback() {
            @Override
            public void NetWorkCall(ReflectPayload data) {
                if (data == null || data.data == null){
                    return;
                }
                SaveUserRuleSettingMudle cjmlCommonResult = (SaveUserRuleSettingMudle) data.data;
                // An error code of 0 counts as success; any other code shows the server message
                // and keeps the screen open.
                if (cjmlCommonResult.getHeader().getErrorCode() == 0){
                    UserInfoStore.saveVersion(version);
                    EventBus.getDefault().post(true,"ON_VERSION_SELECT");
                    // With a null body, the version is already saved and the event posted, but the
                    // screen stays open with no navigation.
                    if (cjmlCommonResult.getBody() == null){
                        return;
                    }
                    // Forwards the "key_ext_info" extra this activity was started with, plus the
                    // chosen version, then finishes.
                    MainTabActivity.startMainTabActivity(VersionSelectActivity.this, cjmlCommonResult.getBody().getGoUrl(), 0,0, getIntent().getStringExtra("key_ext_info"),version);
                    finish();
                }else{
                    ToastHelper.show(VersionSelectActivity.this, cjmlCommonResult.getMessage());
                }
            }
        }, String.valueOf(version));
    }
}
