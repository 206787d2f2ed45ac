/*
 * Lets the WebView load only http and https links itself; a link with any other scheme is consumed
 * and not opened.
 */
package com.tormenia.app.ui.activitys.im

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlLoadWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {

        try {

            val url = request.getUrl().toString()
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            // Returning true tells the WebView the load is handled, so a link such as "tel:" does
            // nothing.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(webView: WebView, url: String?) {
    }
}
