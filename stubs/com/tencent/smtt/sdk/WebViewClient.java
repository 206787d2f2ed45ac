/*
 * Stand-in for the Tencent X5 web SDK's WebViewClient. The stand-in WebView (see
 * WebView.setWebViewClient) forwards the system WebView's callbacks to it; the defaults let the
 * WebView load everything itself.
 */
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class WebViewClient {
    public void onPageFinished(WebView view, String url) {
    }

    /** A main page load failed (no network, bad host ...). */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }
}
