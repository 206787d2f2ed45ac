/*
 * A LinearLayout that covers a page's content with one of several states: a loading view, a custom
 * view, a text message, an error view, an empty view or a loading image. The constructor inflates
 * layout_loading into it and keeps references to its parts. Each show method hides or blanks the
 * registered data view and makes this overlay visible, and showDataView does the reverse by hiding
 * the overlay. Callers register the content with setDataView so the show methods can toggle it;
 * until then they only change the overlay.
 */
package com.tormenia.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormenia.app.R;

public class LoadingView extends LinearLayout {
    public Context context;
    public LayoutInflater inflater;
    public View dataView;
    public View loadingView;

    public TextView messageView;
    public TextView errorView;
    public LinearLayout customLayout;

    public LinearLayout messageLayout;
    public ImageView loadingImage;
    public LinearLayout emptyLayout;

    /**
     * The inflated layout is added before the findViewById calls because those search this view's
     * children. The closing showLoading call means a new instance starts in the loading state.
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_loading, null);
        this.addView(view);
        messageView = (TextView) findViewById(R.id.tv_message);
        errorView = (TextView) findViewById(R.id.tv_error_view);
        customLayout = (LinearLayout) findViewById(R.id.fl_custom);
        messageLayout = (LinearLayout) findViewById(R.id.layout_errorView);
        loadingImage = (ImageView) findViewById(R.id.iv_loading_view);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_emptyView);
        this.setGravity(Gravity.CENTER);
        showLoading();
    }

    /**
     * 正常的视图显示
     */
    public void showDataView() {
        if (dataView != null) {
            dataView.setVisibility(View.VISIBLE);
        }
        this.setVisibility(View.GONE);
    }


    /**
     * 显示加载中...
     */
    public void showLoading() {
        // The default loading layout is inflated once and reused, so repeated calls do not pile up
        // new views.
        if (loadingView == null) {
            loadingView = LayoutInflater.from(context).inflate(R.layout.layout_default_loading, null, false);
        }
        // Passing a null listener removes any click handler left on the overlay by an earlier
        // showMessage or showCustomView.
        showCustomView(loadingView, null);
    }

    /**
     * 自定义视图显示
     *
     * @param customView    需要显示的视图
     * @param customOnclick 视图点击事件
     */
    public void showCustomView(View customView, OnClickListener customOnclick) {
        // INVISIBLE keeps the data view's space in its parent, while the error, empty and image
        // states below use GONE and give the space up.
        if (dataView != null) {
            dataView.setVisibility(View.INVISIBLE);
        }
        this.setVisibility(View.VISIBLE);

        messageLayout.setVisibility(View.GONE);
        customLayout.setVisibility(View.VISIBLE);
        // A View can have only one parent, so clearing the container first lets the same cached
        // loading view be added again without an IllegalStateException.
        customLayout.removeAllViews();
        customLayout.addView(customView);
        // The listener goes on the whole overlay, not on customView, so a tap anywhere on it
        // triggers the listener.
        this.setOnClickListener(customOnclick);
    }

    /**
     * 显示提示信息
     */
    public void showMessage(String message, OnClickListener listener) {
        if (dataView != null) {
            dataView.setVisibility(View.INVISIBLE);
        }
        this.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.VISIBLE);
        customLayout.setVisibility(View.GONE);

        messageView.setText(message);
        this.setOnClickListener(listener);
    }

    /**
     * Only emptyLayout and errorView are switched here; messageLayout and customLayout keep
     * whatever visibility earlier calls gave them.
     */
    public void showErrorView() {
        if (dataView != null) {
            dataView.setVisibility(View.GONE);
        }
        this.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        if (dataView != null) {
            dataView.setVisibility(View.GONE);
        }
        this.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing here hides errorView or emptyLayout, so they stay as earlier calls left them.
     */
    public void showLoadingImage() {
        if (dataView != null) {
            dataView.setVisibility(View.GONE);
        }
        this.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.VISIBLE);
    }


    /**
     * 设置页面视图
     */
    public void setDataView(View dataView) {
        // A null argument keeps the previously registered data view. The overlay is then shown in
        // message mode with whatever text messageView already holds.
        if (dataView != null) {
            this.dataView = dataView;
            dataView.setVisibility(View.INVISIBLE);
        }
        this.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.VISIBLE);
        customLayout.setVisibility(View.GONE);
    }
}
