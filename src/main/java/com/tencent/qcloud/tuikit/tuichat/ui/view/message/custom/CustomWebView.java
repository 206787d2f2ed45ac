/*
 * Shows a WebView that loads a page, then downloads a script file and runs it in that page,
 * reporting results to one listener. startLoad stores the listener and the UrlParam and loads
 * searchUrl. When any page finishes, the client downloads scriptUrl as a file through Glide, reads
 * it into a string and evaluates it, passing the returned value to the listener. The page can also
 * report back through getResult, which is exposed to JavaScript under the name zhipeiJs. startLoad
 * must be called before a page finishes loading, since onPageFinished reads mWebInfo.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.WebInfo;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CustomWebView extends WebView {
    private GetResultListener getResultListener;
    private WebInfo.UrlParam mWebInfo;

    public CustomWebView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Reads an asset into a string in 1024-byte chunks, decoding with the platform default
     * charset. It returns an empty string if the asset cannot be opened or read.
     */
    private String inJs(String srcName) {
        String string = "";
        try {
            InputStream inputStream = this.getContext().getAssets().open(srcName);
            byte[] buffer = new byte[1024];
            int length = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((
                length = inputStream.read(buffer)) > 0) {
                bos.write(buffer, 0, length);
            }
            string = bos.toString();
            inputStream.close();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Shared setup for all constructors. JavaScript must be enabled both for the evaluated script
     * and for the getResult bridge registered at the end.
     */
    private void initView() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccess(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // Exposes this view's @JavascriptInterface methods to page scripts under the name
        // zhipeiJs.
        addJavascriptInterface(this, "zhipeiJs");
        setWebViewClient(webViewClient);
    }

    /**
     * Reads the whole downloaded file into a string using the platform default charset. On an
     * IOException it returns what was read so far as an empty string, and the caller then
     * evaluates just the prefix.
     */
    private String inputStreamFile(File file) {
        String string = "";
        try {
            InputStream inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int length = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((length = inputStream.read(buffer)) > 0) {
                bos.write(buffer, 0, length);
            }
            string = bos.toString();
            inputStream.close();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Downloads the script through Glide as a local File. submit() starts the request without
     * binding a view target, and the listener is where the file is actually used.
     */
    private void loadFile(String url) {
        Glide.with(TUILogin.getAppContext()).asFile().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // A failed download is not reported, so the result listener is never called for
                // that page load.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource,
                                           boolean isFirstResource) {
                // The file contents are prefixed with "javascript:" and run in the current page.
                // The value of the script's last expression comes back as a JSON-encoded string
                // and is passed to the listener.
                evaluateJavascript("javascript:" + inputStreamFile(resource), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (getResultListener != null) {
                            getResultListener.callBack(value);
                        }
                    }
                });
                // Returning false lets Glide finish its normal handling of the resource after the
                // script has been queued.
                return false;
            }
        }).submit();
    }

    /**
     * Called from page JavaScript, on a WebView background thread rather than the main thread, so
     * the listener must not touch views directly.
     */
    @JavascriptInterface
    public void getResult(String name) {
        if (getResultListener != null) {
            getResultListener.callBack(name);
        }
        TUIChatLog.d("result", "name==" + "result==" + name);
    }

    /**
     * Destroys the WebView when it leaves the window, so an instance cannot be reattached and
     * reused afterwards.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearHistory();
        stopLoading();
        destroy();
    }

    @Override
    public void loadUrl(@NonNull String url) {
        super.loadUrl(url);
    }

    /**
     * onPageFinished fires for every completed page load, including later navigations, so the
     * script is downloaded and evaluated again each time.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadFile(mWebInfo.scriptUrl);
        }

    };

    /**
     * The listener and URL parameters must be set before loadUrl, because the page-finished
     * handler reads mWebInfo.
     */
    public void startLoad(WebInfo.UrlParam urlParam, GetResultListener getResultListener) {
        this.getResultListener = getResultListener;
        mWebInfo = urlParam;
        loadUrl(mWebInfo.searchUrl);
    }

    /**
     * Replaces the listener without reloading; results still pending from the current page go to
     * the new listener.
     */
    public void setResultListener(GetResultListener resultListener) {
        this.getResultListener = resultListener;
    }

    public interface GetResultListener {
        void callBack(String info);
    }
}
