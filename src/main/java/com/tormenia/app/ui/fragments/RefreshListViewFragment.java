/*
 * Base fragment for a page list with pull-to-refresh and load-more. It keeps the inflated root
 * view (reused when the view is created again), the refresh container, the list view and the
 * loading widget (wgt_loading) that subclasses pass to setRefreshRecyclerUI; a subclass that does
 * not inflate its own view gets common_refresh_listview. The first time the fragment is resumed,
 * onFirstInit runs right after that resume (posted), so subclasses can start the first load there.
 * onRefresh, onLoadMore, request and onHandlerData are empty hooks; any network reply ends the
 * running refresh or load-more.
 */
package com.tormenia.app.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.tormenia.app.R;
import com.tormenia.app.widgets.LoadingView;

import base.BaseListAdapter;
import net.NetworkCallback;
import reflect.ReflectPayload;
import refresh.OnLoadMoreListener;
import refresh.OnRefreshListener;
import refresh.RefreshLayout;

public class RefreshListViewFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener,
        NetworkCallback, BaseListAdapter.HandlerListener {

    public View rootView;
    public RefreshLayout refreshLayout;
    public ListView listView;
    public LoadingView wgt_loading;
    /**
     * Last skin index passed to ChangeSkin.
     */
    public int skinType;
    private boolean firstInitDone = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.common_refresh_listview, container, false);
            setRefreshRecyclerUI((RefreshLayout) rootView.findViewById(R.id.refresh_layout),
                    (ListView) rootView.findViewById(R.id.common_refresh_listview),
                    (LoadingView) rootView.findViewById(R.id.wgt_loading));
            if (wgt_loading != null) {
                // The loading widget swaps its empty/error states with the refresh container.
                wgt_loading.setDataView(rootView.findViewById(R.id.refresh_layout));
            }
        } else {
            // A kept root view is still attached to the old container after the view is destroyed.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstInitDone) {
            firstInitDone = true;
            // Posted so that a subclass onResume, which runs on after super.onResume, still sees
            // its state from before the first load.
            if (rootView != null) {
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            onFirstInit();
                        }
                    }
                });
            } else {
                onFirstInit();
            }
        }
    }

    /**
     * Runs once, after the fragment is first resumed.
     */
    public void onFirstInit() {
    }

    /**
     * 设置界面布局
     *
     * @param refreshLayout 主要容器
     * @param listView      主要listview
     * @param wgt_loading   加载tip界面
     */
    public void setRefreshRecyclerUI(RefreshLayout refreshLayout, ListView listView, LoadingView wgt_loading) {
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.wgt_loading = wgt_loading;
        if (this.refreshLayout != null) {
            this.refreshLayout.setEnableRefresh(true);
            this.refreshLayout.setEnableLoadMore(true);
            this.refreshLayout.setEnableAutoLoadMore(true);
            this.refreshLayout.setOnRefreshListener(this);
            this.refreshLayout.setOnLoadMoreListener(this);
        }
    }

    /**
     * 设置listview的行适配器 (does nothing before a list view has been stored)
     */
    public void setAdapter(ListAdapter adapter) {
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    /**
     * Starts a refresh through the container, so onRefresh runs; without a container onRefresh is
     * called directly.
     */
    public void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        } else {
            onRefresh(null);
        }
    }

    public void finishRefreshAndLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Sends the request for the current page; empty here.
     */
    public void request() {
    }

    public void ChangeSkin(int skinType) {
        this.skinType = skinType;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void NetWorkCall(ReflectPayload payload) {
        finishRefreshAndLoadMore();
    }

    @Override
    public void onHandlerData(Message msg) {
    }
}
