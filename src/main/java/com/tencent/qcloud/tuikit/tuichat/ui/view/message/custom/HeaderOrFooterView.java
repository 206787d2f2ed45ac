/*
 * Shows a message's header or footer buttons as a wrapping flexbox list and turns a tap on a
 * button into an action. The constructors inflate the layout and add a divider. setData builds the
 * adapter and aligns the list, and setOnItemClickListener supplies the message and the callback
 * that feedback taps need. A tap reads the button's PlusListItemInfo from the view tag, and
 * clickResponse picks the action by its function type: open a file viewer, open a web page, send
 * an API request, report feedback or run a device-side command.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.PermissionSetInfo;
import com.tencent.qcloud.tuicore.transfer.ICallBack;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuicore.util.AntiShake;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomTextInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.FunctionEnun;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.PlusFunctionObjectInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.PlusListItemInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.FlexBoxAdapter;

public class HeaderOrFooterView extends LinearLayout {
    private RecyclerView mRecyclerView;
    /**
     * Receives feedback taps, with position 0 and mMsg. It is set only by setOnItemClickListener,
     * which must run before a feedback button is tapped.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * The message passed to the feedback callback along with the tapped view.
     */
    private TUIMessageBean mMsg;
    private CustomTextInfo mCustomTextInfo;
    private String mType;

    /**
     * Each constructor does the same setup: it inflates view_header_footer_flex into this view,
     * finds its RecyclerView and adds a FlexboxItemDecoration whose divider drawable is loaded
     * with the application context.
     */
    public HeaderOrFooterView(Context context) {
        super(context);
        inflate(getContext(), R.layout.view_header_footer_flex, this);
        mRecyclerView = findViewById(R.id.recyclerView);
        FlexboxItemDecoration decoration = new FlexboxItemDecoration(getContext());
        decoration.setDrawable(ContextCompat.getDrawable(ServiceInitializer.getAppContext(), R.drawable.line_bg));
        mRecyclerView.addItemDecoration(decoration);
    }

    public HeaderOrFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_header_footer_flex, this);
        mRecyclerView = findViewById(R.id.recyclerView);
        FlexboxItemDecoration decoration = new FlexboxItemDecoration(getContext());
        decoration.setDrawable(ContextCompat.getDrawable(ServiceInitializer.getAppContext(), R.drawable.line_bg));
        mRecyclerView.addItemDecoration(decoration);
    }

    public HeaderOrFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_header_footer_flex, this);
        mRecyclerView = findViewById(R.id.recyclerView);
        FlexboxItemDecoration decoration = new FlexboxItemDecoration(getContext());
        decoration.setDrawable(ContextCompat.getDrawable(ServiceInitializer.getAppContext(), R.drawable.line_bg));
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * Builds a FlexBoxAdapter over data.list with the given permission info, plus a
     * FlexboxLayoutManager that wraps items into rows. Any exception during setup is caught and
     * printed, and the steps after the failing one are skipped.
     */
    public void setData(CustomTextInfo.FooterInfo data, String type, PermissionSetInfo permissionCallInfo) {
        try {
            mType = type;
            FlexBoxAdapter adapter = new FlexBoxAdapter(data.list, permissionCallInfo);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            // An align of "left", empty or null starts rows at the start edge, "center" centres
            // them and "right" packs them at the end. Any other value keeps the layout manager's
            // defaults and adds no rule.
            if (!TextUtils.isEmpty(data.align)) {
                if (TextUtils.equals("left", data.align)) {
                    layoutManager.setFlexWrap(FlexWrap.WRAP);
                    layoutManager.setFlexDirection(FlexDirection.ROW);
                    layoutManager.setAlignItems(AlignItems.FLEX_START);
                    layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    // The cast requires the RecyclerView's layout params to be RelativeLayout
                    // params, that is, its parent must be a RelativeLayout. The rule places the
                    // whole list against the parent's start edge.
                    RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                    mParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    mRecyclerView.setLayoutParams(mParams);
                } else if (TextUtils.equals("center", data.align)) {
                    layoutManager.setFlexWrap(FlexWrap.WRAP);
                    layoutManager.setFlexDirection(FlexDirection.ROW);
                    layoutManager.setAlignItems(AlignItems.CENTER);
                    layoutManager.setJustifyContent(JustifyContent.CENTER);
                    RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                    // Centres the list itself in its parent, in addition to centring the items
                    // within each row.
                    mParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mRecyclerView.setLayoutParams(mParams);
                } else if (TextUtils.equals("right", data.align)) {
                    layoutManager.setFlexWrap(FlexWrap.WRAP);
                    layoutManager.setFlexDirection(FlexDirection.ROW);
                    layoutManager.setAlignItems(AlignItems.FLEX_START);
                    layoutManager.setJustifyContent(JustifyContent.FLEX_END);
                    RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                    mParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    mRecyclerView.setLayoutParams(mParams);
                }
            }else{
                layoutManager.setFlexWrap(FlexWrap.WRAP);
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setAlignItems(AlignItems.FLEX_START);
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                mParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                mRecyclerView.setLayoutParams(mParams);

            }
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new FlexBoxAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap is ignored whenever AntiShake.check() reports true.
                    if (AntiShake.check()) {
                        return;
                    }
                    // The action data comes from the item view's tag rather than from the
                    // position, and a view without a tag does nothing.
                    PlusListItemInfo item = (PlusListItemInfo) view.getTag();
                    if (item != null) {
                        clickResponse(item, view);
                    }

                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener, CustomTextInfo data, TUIMessageBean msgInfo) {
        this.onItemClickListener = onItemClickListener;
        mCustomTextInfo = data;
        mMsg = msgInfo;
    }


    private void listener() {

    }


    /**
     * Most branches match the type against either fct or function_type and read their parameters
     * from function_object, falling back to fco. The command branch checks only fct and uses only
     * fco. An item that matches no type does nothing.
     */
    private void clickResponse(PlusListItemInfo info, View view) {


        if (TextUtils.equals(FunctionEnun.OPEN_FILE.getValue(), info.fct) || TextUtils.equals(FunctionEnun.OPEN_FILE.getValue(), info.function_type)) {
            //打开文件
            PlusFunctionObjectInfo plusFunctionObjectInfo = info.function_object;
            if (plusFunctionObjectInfo == null) {
                plusFunctionObjectInfo = info.fco;
            }
            Bundle bundle = new Bundle();
            // With no function object, the viewer receives an empty link and no title.
            bundle.putString("key_url",
                    plusFunctionObjectInfo == null ? "" : plusFunctionObjectInfo.link);
            if (plusFunctionObjectInfo != null) {
                String title = "";
                if (!TextUtils.isEmpty(plusFunctionObjectInfo.content)) {
                    // The title is the content before its first dot: "report.pdf" gives "report",
                    // "a.b.pdf" gives "a", and content without a dot is used whole.
                    int dotIndex = plusFunctionObjectInfo.content.indexOf(".");
                    title = dotIndex >= 0 ? plusFunctionObjectInfo.content.substring(0, dotIndex) : plusFunctionObjectInfo.content;
                }
                bundle.putString("key_title", title);
            }
            TUICore.startActivity("PdfViewActivity", bundle);

        } else if (TextUtils.equals(FunctionEnun.LAUNCH_WEBVIEW.getValue(), info.fct) || TextUtils.equals(FunctionEnun.LAUNCH_WEBVIEW.getValue(), info.function_type)) {
            //打开展示网页
            PlusFunctionObjectInfo plusFunctionObjectInfo = info.function_object;
            if (plusFunctionObjectInfo == null) {
                plusFunctionObjectInfo = info.fco;
            }
            Bundle bundle = new Bundle();
            // Web pages use the object's url field rather than link, and isOuterPage chooses
            // Html5Activity over WebViewActivity.
            bundle.putString("LINK_URL_KEY",
                    plusFunctionObjectInfo == null ? "" : plusFunctionObjectInfo.url);
            if (plusFunctionObjectInfo != null && plusFunctionObjectInfo.isOuterPage) {
                TUICore.startActivity("Html5Activity", bundle);
            } else {
                TUICore.startActivity("WebViewActivity", bundle);
            }

        } else if (TextUtils.equals(FunctionEnun.API.getValue(), info.fct) || TextUtils.equals(FunctionEnun.API.getValue(), info.function_type)) {
            //接口请求
            PlusFunctionObjectInfo plusFunctionObjectInfo = info.function_object;
            if (plusFunctionObjectInfo == null) {
                plusFunctionObjectInfo = info.fco;
            }
            // Unlike the file and web branches, this one needs a function object, because its api
            // and param are read directly. The callback ignores the result.
            TransferMessageAgent.interfaceRequest(plusFunctionObjectInfo.api, plusFunctionObjectInfo.param, new ICallBack() {
                @Override
                public void callBackInfoSet(@Nullable Object o) {

                }
            });
        } else if (TextUtils.equals(FunctionEnun.ERROR_CORRECTION.getValue(), info.fct) || TextUtils.equals(FunctionEnun.ERROR_CORRECTION.getValue(), info.function_type)) {
            //反馈（纠错）
            onItemClickListener.onFeedback(view, 0, mMsg);

        } else if (TextUtils.equals(info.fct, FunctionEnun.CMD.getValue())) {
            //执行端侧方法
            PlusFunctionObjectInfo cmdInfo = info.fco;
            // Passes on the command's param and showloading flag; the result is ignored.
            TransferMessageAgent.runCmmand(cmdInfo.param, cmdInfo.showloading, new ICallBack() {
                @Override
                public void callBackInfoSet(@Nullable Object o) {

                }
            });

        }
    }
}
