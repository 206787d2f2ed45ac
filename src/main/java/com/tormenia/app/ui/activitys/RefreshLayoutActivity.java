/*
 * Parent of the refresh base activities (list, recycler, web and scroll views). It holds the
 * pull-to-refresh container and the tip (loading) view that the subclasses store in setRefreshUI /
 * setRefreshRecyclerUI, forwards the refresh, load-more and auto load-more switches to the
 * container, and becomes the container's refresh and load-more listener. onRefresh and onLoadMore
 * are empty here; subclasses override them to request a page. Any network reply ends a running
 * refresh or load-more before the normal handling.
 */
package com.tormenia.app.ui.activitys;

import android.os.Bundle;

import com.tormenia.app.widgets.LoadingView;

import k5.i_2;
import reflect.ReflectPayload;
import refresh.OnLoadMoreListener;
import refresh.OnRefreshListener;
import refresh.RefreshLayout;

public class RefreshLayoutActivity extends CJMLPermissionsActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * 下拉刷新/上拉加载容器
     */
    public i_2 refreshLayout;

    /**
     * 加载tip界面
     */
    public LoadingView tip_view;

    /**
     * 是否可以下拉刷新
     */
    public void setEnableRefresh(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
            refreshLayout.setOnRefreshListener(enabled ? this : null);
        }
    }

    /**
     * 是否可以上拉加载
     */
    public void setEnableLoadMore(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enabled);
            refreshLayout.setOnLoadMoreListener(enabled ? this : null);
        }
    }

    /**
     * 滑到底部时是否自动加载更多
     */
    public void setEnableAutoLoadMore(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(enabled);
        }
    }

    /**
     * 代码触发一次下拉刷新 (onRefresh 会被调用)
     */
    public void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Subclasses that only store the container (setRefreshRecyclerUI) leave its switches alone, so
     * this activity still becomes its listener once the page has been set up.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }
    }

    /**
     * 结束正在进行的刷新和加载
     */
    public void finishRefreshAndLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void NetWorkCall(ReflectPayload reflectPayload) {
        finishRefreshAndLoadMore();
        super.NetWorkCall(reflectPayload);
    }

    /** Requests the current page; subclasses override it. */
    public void request() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
