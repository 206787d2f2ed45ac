/*
 * Base activity that wires a RecyclerView into the refresh parent. onCreate adds its layout after
 * the parent's onCreate, and initControl finds the container, recycler view and tip view in it and
 * hands them to setRefreshRecyclerUI. The adapter, layout manager and decoration methods forward
 * to the stored recycler view and do nothing while it is null.
 */
package com.tormenia.app.ui.activitys;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.tormenia.app.R;
import com.tormenia.app.widgets.LoadingView;

import k5.i_2;

/*
 * 带下拉刷新+上来加载的recyclerview 父类
 *
 */

public class RefreshRecyclerViewActivity extends RefreshLayoutActivity {

    public RecyclerView recyclerview;

    /**
     * Checked in onCreate and initControl; clear it before those run to skip the built-in layout
     * and supply views through setRefreshRecyclerUI.
     */
    private boolean isExtendsRefreshRecyclerViewActivityLayout = true;

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        if (recyclerview != null) recyclerview.addItemDecoration(itemDecoration);
    }

    @Override
    public void initControl() {
        // This override does not call super.initControl, so only the lookup below runs here.
        if (isExtendsRefreshRecyclerViewActivityLayout) {
            setRefreshRecyclerUI((i_2) findViewById(R.id.refreshLayout), (RecyclerView) findViewById(R.id.recyclerview), (LoadingView) findViewById(R.id.tip_view));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isExtendsRefreshRecyclerViewActivityLayout) {
            addContentView(R.layout.activity_refresh_recyclerview);
        }
    }

    /**
     * 设置adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (recyclerview != null) {
            recyclerview.setAdapter(adapter);
        }
    }

    /**
     * 设置布局摆放方式
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        // RecyclerView lays out no items without a layout manager, so this is needed alongside
        // setAdapter.
        if (recyclerview != null) {
            recyclerview.setLayoutManager(layout);
        }
    }


    /**
     * 设置界面布局
     *
     * @param refreshLayout 主要容器
     * @param recyclerview  bt的recyclerview
     * @param tip_view      加载tip界面
     */
    public void setRefreshRecyclerUI(i_2 refreshLayout, RecyclerView recyclerview, LoadingView tip_view) {
        // Unlike the list and web variants, this only stores the views; the refresh and load-more
        // switches are left as the parent set them.
        this.refreshLayout = refreshLayout;
        this.tip_view = tip_view;
        this.recyclerview = recyclerview;
    }

    public void setExtendsRefreshRecyclerViewActivityLayout(boolean extendsRefreshRecyclerViewActivityLayout) {
        isExtendsRefreshRecyclerViewActivityLayout = extendsRefreshRecyclerViewActivityLayout;
    }
}
