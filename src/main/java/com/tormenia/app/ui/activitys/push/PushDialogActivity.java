/*
 * Shows a pushed message in a dialog-style screen with two buttons: Cancel closes it, and See
 * opens the carried link in a web view and then closes. The static starter puts the message and
 * link into intent extras. initValue reads them back into the text view and the link field, and
 * onClick uses that stored link.
 */
package com.tormenia.app.ui.activitys.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tormenia.app.R;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;

import app.util2.ActivityNavigator;

/**
 * 推送消息弹窗
 */
public class PushDialogActivity extends CJMLCommonActivity {
    private static final String MSG_KEY = "MSG_KEY";
    private static final String LINK_KEY = "LINK_KEY";
    private TextView tvMsg;
    private String link;

    /**
     * isNewTask adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the given context is not
     * an activity.
     */
    public static void startPushDialogActivity(Context context, boolean isNewTask, String msg, String link) {
        Intent intent = new Intent(context, PushDialogActivity.class);
        intent.putExtra(MSG_KEY, msg);
        intent.putExtra(LINK_KEY, link);
        if (isNewTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityNavigator.startActivityNoAnim(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setExtendsCJMLCommonActivity(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_dialog);
        init();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        findViewById(R.id.txt_cancle).setOnClickListener(this);
        findViewById(R.id.txt_deal).setOnClickListener(this);
    }

    @Override
    public void initControl() {
        super.initControl();
        tvMsg = (TextView) findViewById(R.id.tv_msg);
    }

    @Override
    public void initValue() {
        super.initValue();
        String msg = getIntent().getExtras().getString(MSG_KEY);
        // The link is kept in a field because only the See click uses it; if the extra was not set
        // it stays null and is passed on as is.
        link = getIntent().getExtras().getString(LINK_KEY);
        tvMsg.setText(msg);
        setOnDrawerBackEnabled(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txt_cancle:
                ActivityNavigator.finishActivityNoAnim(this);
                break;
            case R.id.txt_deal:
                // The web page is started before this screen finishes, so the dialog closes
                // without animation as the link opens on top.
                WebViewActivity.startWebViewActivity(this, link);
                ActivityNavigator.finishActivityNoAnim(this);
                break;
            default:
                break;
        }
    }
}
