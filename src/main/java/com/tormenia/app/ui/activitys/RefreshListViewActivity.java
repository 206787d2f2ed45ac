/*
 * Base activity that, unless its flag is cleared, adds a layout holding a list and wires its views
 * into the refresh parent. onCreate adds that layout after the parent's onCreate, and initControl
 * finds the container, list and tip view in it and passes them to setRefreshUI. setRefreshUI
 * stores them in the parent's shared fields and turns on refresh, load-more and auto load-more.
 * setAdapter then attaches rows and routes item clicks to onItemClick.
 */
package com.tormenia.app.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.tormenia.app.R;
import com.tormenia.app.widgets.LoadingView;

import k5.i_2;

/*
 * 带下拉刷新+上来加载的listview 父类
 *
 */

public class RefreshListViewActivity extends RefreshLayoutActivity implements AdapterView.OnItemClickListener {

    public ListView listView;

    /**
     * Read in both onCreate and initControl; clearing it through the setter before those checks
     * run skips the built-in layout and view lookup, so views must come through setRefreshUI
     * instead.
     */
    private boolean isExtendsRefreshListViewActivityLayout = true;

    @Override
    public void initControl() {
        super.initControl();
        if (isExtendsRefreshListViewActivityLayout) {
            // The tip view is found by a raw numeric id rather than an R constant; any lookup that
            // returns null is stored as is.
            setRefreshUI((i_2) findViewById(R.id.refreshLayout), (ListView) findViewById(R.id.list_view), (LoadingView) findViewById(2131297819));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isExtendsRefreshListViewActivityLayout) {
            addContentView(R.layout.activity_refresh_listview);
        }
    }

    /**
     * 设置listview的行适配器
     *
     * @param adapter 行适配器
     */
    public void setAdapter(BaseAdapter adapter) {
        // Before a list view has been stored this call does nothing, so the adapter is silently
        // dropped.
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
    }

    /**
     * 设置界面布局
     *
     * @param refreshLayout 主要容器
     * @param listView      主要listview
     * @param tip_view      加载tip界面
     */
    public void setRefreshUI(i_2 refreshLayout, ListView listView, LoadingView tip_view) {
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.tip_view = tip_view;
        // The enable switches are set only when a container was found; with a null container the
        // views are still stored.
        if (this.refreshLayout != null) {
            setEnableRefresh(true);
            setEnableLoadMore(true);
            setEnableAutoLoadMore(true);
        }
    }

    /**
     * Empty in this class, so clicks routed here by setAdapter have no effect unless a subclass
     * overrides it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void setExtendsRefreshListViewActivityLayout(boolean extendsRefreshListViewActivityLayout) {
        isExtendsRefreshListViewActivityLayout = extendsRefreshListViewActivityLayout;
    }


}
