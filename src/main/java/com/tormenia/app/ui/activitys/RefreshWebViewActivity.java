/*
 * Base activity that places a WebView inside the refresh parent. onCreate adds its layout after
 * the parent's onCreate, and initControl runs the parent's version, then finds the container and
 * web view and passes them to setRefreshUI. That method stores them and turns on refresh,
 * load-more and auto load-more.
 */
package com.tormenia.app.ui.activitys;

import android.os.Bundle;
import android.webkit.WebView;

import com.tormenia.app.R;

import k5.i_2;

/*
 * 带下拉刷新+上来加载的webView 父类
 *
 */

public class RefreshWebViewActivity extends RefreshLayoutActivity {

    public WebView webView;

    /**
     * Only takes effect if cleared before the checks in onCreate and initControl run.
     */
    private boolean isExtendsRefreshWebViewActivityLayout = true;

    @Override
    public void initControl() {
        super.initControl();
        if (isExtendsRefreshWebViewActivityLayout) {
            // No tip view is looked up here, so the parent's tip_view field is left unchanged.
            setRefreshUI((i_2) findViewById(R.id.refreshLayout), (WebView) findViewById(R.id.webview));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isExtendsRefreshWebViewActivityLayout) {
            addContentView(R.layout.activity_refresh_webview);
        }
    }


    /**
     * 设置界面布局
     *
     * @param refreshLayout 主要容器
     * @param webView       主要 webview
     */
    public void setRefreshUI(i_2 refreshLayout, WebView webView) {
        this.refreshLayout = refreshLayout;
        this.webView = webView;
        // With a null container the web view is still stored but no switch is turned on.
        if (this.refreshLayout != null) {
            setEnableRefresh(true);
            setEnableLoadMore(true);
            setEnableAutoLoadMore(true);
        }
    }

    public void setExtendsRefreshWebViewActivityLayout(boolean extendsRefreshWebViewActivityLayout) {
        isExtendsRefreshWebViewActivityLayout = extendsRefreshWebViewActivityLayout;
    }
}
