/*
 * The app's general web page screen. The address arrives under LINK_URL_KEY (callers use
 * startWebViewActivity, startWebViewActivityNoHome, or TUICore by the name "WebViewActivity"). The
 * page runs in a CmWebView with the JavaScript bridge as its client, the page title fills the
 * header, and the progress bar follows loading. A load error shows the error layout (tap to reload)
 * and the button to the network check screen. When opened
 * as a tab (isFromTab) the screen is kept by ActivityNavigator.closeActivitiesByType.
 * ConfirmSendActivity reports the result of a delivery confirmation back through
 * onConfirmSendSuccess / onConfirmSendFail, which are passed on to the page.
 */
package com.tormenia.app.ui.activitys.web.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.smtt.sdk.WebView;
import com.tormenia.app.R;
import com.tormenia.app.databinding.ActivityWebViewBinding;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.WebViewJsBridge;

import app.util2.ActivityNavigator;

public class WebViewActivity extends AppCompatActivity {

    public static final String LINK_URL_KEY = "LINK_URL_KEY";
    /** Hides the home button when true (startWebViewActivityNoHome). */
    public static final String NO_HOME_KEY = "NO_HOME_KEY";
    /** True when the page is shown as a tab of the main screen. */
    public static final String FROM_TAB_KEY = "FROM_TAB_KEY";
    /** Network check screen (MedicalNetActivity, Kotlin), opened from the error state. */
    private static final String MEDICAL_NET_ACTIVITY = "com.tormenia.app.ui.activitys.web.activity.MedicalNetActivity";

    protected ActivityWebViewBinding binding;
    protected WebViewJsBridge bridge;
    protected String mUrl;

    public static void startWebViewActivity(Context context, String url) {
        start(context, url, false);
    }

    public static void startWebViewActivityNoHome(Context context, String url) {
        start(context, url, true);
    }

    private static void start(Context context, String url, boolean noHome) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(LINK_URL_KEY, url);
        intent.putExtra(NO_HOME_KEY, noHome);
        ActivityNavigator.startFromAnyContext(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.bind(getLayoutInflater().inflate(R.layout.activity_web_view, null, false));
        setContentView(binding.getRoot());
        mUrl = getIntent().getStringExtra(LINK_URL_KEY);

        binding.home.setVisibility(getIntent().getBooleanExtra(NO_HOME_KEY, false) ? View.GONE : View.VISIBLE);
        binding.headBack.setOnClickListener(v -> onBackPressed());
        binding.llError.setVisibility(View.GONE);
        binding.llError.setOnClickListener(v -> {
            binding.llError.setVisibility(View.GONE);
            binding.ivMedical.setVisibility(View.GONE);
            binding.wgtWebview.reload();
        });
        binding.viewScan.setVisibility(View.GONE);
        // The network check screen is offered only after a load error.
        binding.ivMedical.setVisibility(View.GONE);
        binding.ivMedical.setOnClickListener(v -> startActivity(new Intent().setClassName(this, MEDICAL_NET_ACTIVITY)));
        binding.ivLike.setVisibility(View.GONE);

        final WebView webView = binding.wgtWebview;
        bridge = new WebViewJsBridge(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                binding.llError.setVisibility(View.VISIBLE);
                binding.ivMedical.setVisibility(View.VISIBLE);
            }
        };
        webView.setWebViewClient(bridge);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    binding.headTitle.setText(title);
                }
            }

            @Override
            public void onReceivedIcon(android.webkit.WebView view, Bitmap icon) {
            }
        });
        if (!TextUtils.isEmpty(mUrl)) {
            webView.loadUrl(mUrl);
        }
    }

    public boolean isFromTab() {
        return getIntent() != null && getIntent().getBooleanExtra(FROM_TAB_KEY, false);
    }

    /** Passes the confirmed deliverer's name, phone and photo to the page. */
    public void onConfirmSendSuccess(String name, String phone, String img) {
        JSONObject data = new JSONObject();
        try {
            data.put("success", true);
            data.put("name", name);
            data.put("phone", phone);
            data.put("img", img);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bridge != null) {
            bridge.sendWithCallback("onConfirmSend", data, null);
        }
    }

    /** Tells the page the delivery confirmation failed. */
    public void onConfirmSendFail() {
        JSONObject data = new JSONObject();
        try {
            data.put("success", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bridge != null) {
            bridge.sendWithCallback("onConfirmSend", data, null);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding != null && binding.wgtWebview.canGoBack()) {
            binding.wgtWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.wgtWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.wgtWebview.clearHistory();
            binding.wgtWebview.destroy();
        }
        super.onDestroy();
    }
}
