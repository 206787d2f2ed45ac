/*
 * Lets the user pick or type a server host and choose http or https, then stores both and restarts
 * the app so the choice takes effect. Four preset hosts fill the list the adapter draws. Tapping a
 * row copies its host into the text field, the button flips currentPrefix, and tapping the
 * top-right save text calls saveIp. saveIp clears the user session, writes the host and prefix to
 * preferences, schedules a relaunch and finishes every activity in the stack.
 */
package com.tormenia.app.ui.activitys.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.tormenia.app.modles.main.MenuItemBean;
import com.tormenia.app.ui.activitys.RefreshListViewActivity;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityNavigator;

import app.util3.Logger;

import stack.ActivityStack;
import data.PrefsHelper;
import session.UserSession;
import skin.SkinUtil;
import toast.ToastHelper;

/**
 * 切换线上线下
 */
public class SettingIPActivity extends RefreshListViewActivity {

    /**
     * Holds the preset hosts; it is handed to the adapter and also indexed by row position in
     * onItemClick.
     */
    private List<MenuItemBean> list = new ArrayList<MenuItemBean>();
    private SettingIPAdapter mSettingIPAdapter = new SettingIPAdapter(list);
    private EditText edt_ip;
    private View view_line;
    private Button btn_setting_http;
    /**
     * Protocol stored together with the host; initValue sets it to http and afterwards only the
     * toggle button changes it.
     */
    private String currentPrefix;

    @Override
    public void ChangeSkin(int skinType) {
        super.ChangeSkin(skinType);
        // The text field and the adapter's rows use the same text color resource, and setSkinType
        // passes the skin on so the rows recolor too.
        SkinUtil.setTextColor(this, 2131820974,
                skinType, edt_ip);
        SkinUtil.setTextColor(this, 2131820955,
                skinType, btn_setting_http);
        SkinUtil.applyActivityColor(this, 2131820974);

        SkinUtil.setBackground(this, 2131820959,
                skinType, view_line, btn_setting_http);
        SkinUtil.setBackground(this, 2131820957, skinType, commonContentBg);
        SkinUtil.setDivider(this, 2131820979, skinType, listView);
        if (mSettingIPAdapter != null) {
            mSettingIPAdapter.setSkinType(skinType);
        }
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        btn_setting_http.setOnClickListener(this);
    }

    @Override
    public void initControl() {
        // bindEvent, initValue and ChangeSkin dereference these views, so they depend on this
        // method having run first.
        super.initControl();
        setRefreshUI(null, (ListView) findViewById(R.id.lv_refresh_listview), null);
        edt_ip = findViewById(R.id.edt_ip);
        view_line = findViewById(R.id.view_line);
        btn_setting_http = findViewById(R.id.btn_setting_http);
    }

    @Override
    public void initValue() {
        super.initValue();
        setActivityTitle("切换环境");
        setTopRightText("保存");

        // Preset hosts with ids 0 to 3; only their names are used, by the adapter rows and by
        // onItemClick.
        list.add(new MenuItemBean("0", "app.production.example"));
        list.add(new MenuItemBean("1", "192.168.60.215:6868"));
        list.add(new MenuItemBean("2", "app.staging.example"));
        list.add(new MenuItemBean("3", "app.qa.example"));

        setAdapter(mSettingIPAdapter);

        // The field starts on the first preset host, which with http is the one pair saveIp
        // rejects as unchanged.
        edt_ip.setText("app.production.example");

        currentPrefix = "http";
        if ("https".equals("http")) {
            btn_setting_http.setText("设置成http" + "(当前:" + currentPrefix + ")");
        } else {
            btn_setting_http.setText("设置成https" + "(当前:" + currentPrefix + ")");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate so they are already in place when the base
        // class's creation code runs.
        setExtendsRefreshListViewActivityLayout(false);
        setExtendsCJMLPermissionsActivity(false);
        super.onCreate(savedInstanceState);
        addContentView(2131492936);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // txt_common_top_right is the save text set by setTopRightText; whatever the field holds is saved,
            // including an empty string.
            case R.id.txt_common_top_right:
                saveIp(edt_ip.getText().toString());
                break;
            case R.id.btn_setting_http:
                // The label names the protocol a tap switches to, with the current one in
                // brackets: from http a tap sets https, and the label then offers http.
                if ("http".equals(currentPrefix)) {
                    currentPrefix = "https";
                    btn_setting_http.setText("设置成http" + "(当前:" + currentPrefix + ")");
                } else {
                    currentPrefix = "http";
                    btn_setting_http.setText("设置成https" + "(当前:" + currentPrefix + ")");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 注意这里只是保存设置,重启后才生效
     */
    private void saveIp(String string) {
        try {
            // Only the exact pair of the production host plus http is rejected, so that host with
            // https, or any other host, is saved.
            if ("app.production.example".equals(string) && currentPrefix.equals("http")) {
                ToastHelper.show(this, "当前已经是该IP了,已经是" + currentPrefix);
                return;
            }
            UserSession.getInstance().clear();//退出前先处理
            PrefsHelper.getInstance().putString("IP_KEY", string, true);
            PrefsHelper.getInstance().putString("PREFIX_KEY", currentPrefix, true);
            //并且重启应用
            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(
                    getBaseContext().getPackageName());
            // The launch intent is wrapped one-shot and set on the wall-clock alarm 3000 ms ahead,
            // then all activities are finished, so the app reopens about three seconds later and
            // reads the new keys.
            PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity,
                    PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 3000, mPendingIntent);
            ActivityStack.getInstance().finishAll();
        } catch (Exception e) {
            // Any exception is only logged; nothing is shown to the user.
            Logger.logThrowable(SettingIPActivity.class.getSimpleName(), e);
        }
    }

    /**
     * 外部启动接口
     */
    public static void startSettingIPActivity(Context context) {
        Intent i = new Intent(context, SettingIPActivity.class);
        ActivityNavigator.startActivityDebounced(context,i);
    }

    /**
     * 点击列表项,把该ip填入输入框
     */
    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // Only the text field changes; nothing is stored until the save text is tapped.
        edt_ip.setText(list.get(position).getMenuItemName());
    }
}
