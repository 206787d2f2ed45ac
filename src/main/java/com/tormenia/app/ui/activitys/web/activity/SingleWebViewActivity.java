/*
 * A web page screen that keeps a single instance: opening another address while it is shown
 * reuses the screen (single top) and loads the new address instead of stacking a new screen.
 */
package com.tormenia.app.ui.activitys.web.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util2.ActivityNavigator;

public class SingleWebViewActivity extends WebViewActivity {

    public static void startWebViewActivity(Context context, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SingleWebViewActivity.class);
        intent.putExtra(LINK_URL_KEY, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityNavigator.startFromAnyContext(context, intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String url = intent.getStringExtra(LINK_URL_KEY);
        if (!TextUtils.isEmpty(url) && binding != null) {
            mUrl = url;
            binding.wgtWebview.loadUrl(url);
        }
    }
}
