/*
 * The app's web view: a WebView with JavaScript and DOM storage on, keeping navigation in itself.
 */
package com.tormenia.app.ui.activitys.web.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.tencent.smtt.sdk.WebView;

public class CmWebView extends WebView {
    public CmWebView(Context context) { this(context, null); }

    public CmWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings s = getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
