/*
 * Base activity that places a ScrollView inside the refresh parent. onCreate adds its layout after
 * the parent's onCreate, and initControl runs the parent's version, then finds the container,
 * scroll view and tip view and stores them through setRefreshRecyclerUI. No refresh or load-more
 * switch is changed here.
 */
package com.tormenia.app.ui.activitys;

import android.os.Bundle;
import android.widget.ScrollView;

import com.tormenia.app.R;
import com.tormenia.app.widgets.LoadingView;

import k5.i_2;

public class RefreshScrollViewActivity extends RefreshLayoutActivity {

    public ScrollView scrollView;

    /**
     * Only takes effect if cleared before the checks in onCreate and initControl run.
     */
    private boolean isExtendsRefreshScrollViewActivityLayout = true;

    @Override
    public void initControl() {
        super.initControl();
        if (isExtendsRefreshScrollViewActivityLayout) {
            setRefreshRecyclerUI((i_2) findViewById(R.id.refreshLayout), (ScrollView) findViewById(R.id.scollview), (LoadingView) findViewById(R.id.tip_view));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isExtendsRefreshScrollViewActivityLayout) {
            addContentView(R.layout.activity_refresh_scrollview);
        }
    }

    /**
     * 设置界面布局
     *
     * @param refreshLayout 主要容器
     * @param scrollView    主要 scrollview
     * @param tip_view      加载tip界面
     */
    public void setRefreshRecyclerUI(i_2 refreshLayout, ScrollView scrollView, LoadingView tip_view) {
        // Stores the three views in shared fields without checking them for null.
        this.refreshLayout = refreshLayout;
        this.tip_view = tip_view;
        this.scrollView = scrollView;
    }

    public void setExtendsRefreshScrollViewActivityLayout(boolean extendsRefreshScrollViewActivityLayout) {
        isExtendsRefreshScrollViewActivityLayout = extendsRefreshScrollViewActivityLayout;
    }
}
