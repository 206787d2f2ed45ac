/*
 * Entry activity for push links. When the launch URI uses the app's custom scheme and carries a
 * non-empty extroinfo query parameter, it forwards that value as the "key_ext_info" extra, then
 * finishes. The target is the main tab screen if one is already in the activity stack, otherwise
 * the advert screen for a logged-in user or the login screen. Any other launch starts
 * LoadingActivity, and an exception is reported before the activity finishes.
 */
package com.tormenia.app.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import stack.ActivityStack;

import com.tormenia.app.ui.activitys.loading.AdvertActivity;
import com.tormenia.app.ui.activitys.loading.LoadingActivity;
import com.tormenia.app.ui.activitys.loading.LoginActivity;
import com.tormenia.app.ui.activitys.main.MainTabActivity;

import session.UserSession;

import app.util3.CrashReporter;

/**
 * 处理push通知响应的空activity
 */
public class PushNotificationStartActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data != null) {// 开启一个Activity
                String scheme = data.getScheme();
                new StringBuilder()
                        .append("scheme: ")
                        .append(scheme);

                // Calling equals on the constant keeps a null scheme from throwing.
                if ("zhipeistore".equals(scheme)) {
                    String url = data.toString();
                    new StringBuilder()
                            .append("url: ")
                            .append(url);

                    String extroInfo = data.getQueryParameter("extroinfo");
                    new StringBuilder()
                            .append("extroInfo: ")
                            .append(extroInfo);

                    // Empty or missing extroinfo falls through to LoadingActivity, e.g. a link
                    // with no query string.
                    if (!TextUtils.isEmpty(extroInfo)) {
                        Intent startIntent;
                        // An existing MainTabActivity means the app is already running, so the
                        // login and advert screens are skipped.
                        if (ActivityStack.getInstance().getActivity(MainTabActivity.class) != null) {
                            startIntent = new Intent(this, MainTabActivity.class);
                        } else if (UserSession.getInstance().isLoggedIn()) {
                            startIntent = new Intent(this, AdvertActivity.class);
                        } else {
                            startIntent = new Intent(this, LoginActivity.class);
                        }

                        startIntent.putExtra("key_ext_info", extroInfo);
                        startActivity(startIntent);
                        finish();
                        return;
                    }

                }
            }
            startActivity(new Intent(this, LoadingActivity.class));
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "PushNotificationStartActivity");
            finish();
        }
    }
}
