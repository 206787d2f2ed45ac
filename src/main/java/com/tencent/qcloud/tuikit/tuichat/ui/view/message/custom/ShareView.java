/*
 * Shows a tappable card built from a CustomTextInfo: a title, an optional description and a logo.
 * A tap runs the action named by the info's fct field. Opening a file and launching a web page
 * start activities by name through TUICore with a Bundle. The API and command actions pass fco
 * fields to TransferMessageAgent with callbacks that ignore their data. All three constructors
 * inflate the same layout and attach the same click handler. setData must run before the first
 * tap, because the handler reads mCustomTextInfo, and an fct that matches no action makes a tap do
 * nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuicore.transfer.ICallBack;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuicore.util.AntiShake;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomTextInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.FunctionEnun;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.FunctionObjectInfo;

public class ShareView extends LinearLayout {

    /**
     * Set by setData and read when a tap happens, so a later setData changes what the next tap
     * does.
     */
    private CustomTextInfo mCustomTextInfo;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private ImageView mIvLogo;

    public ShareView(Context context) {
        super(context);
        // Inflating with this view as the root returns the root itself, so the listener below
        // covers the whole card.
        View view = LinearLayout.inflate(getContext(), R.layout.custom_view_share, this);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvLogo = view.findViewById(R.id.iv_logo);
        mTvDesc = view.findViewById(R.id.tv_desc);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which AntiShake.check() returns true is dropped before any action
                // runs.
                if (AntiShake.check()){
                    return;
                }

                // TextUtils.equals is null-safe, so a null fct simply matches none of the four
                // actions.
                if(TextUtils.equals(FunctionEnun.OPEN_FILE.getValue(),mCustomTextInfo.fct)){
                    FunctionObjectInfo fco = mCustomTextInfo.fco;
                    Bundle bundle = new Bundle();
                    // With no fco, the viewer still opens, but with an empty URL and an empty
                    // title.
                    bundle.putString("key_url",fco == null ? "" : fco.link);

                    String title = "";
                    if (fco != null) {
                        final String content = fco.content;
                        // 去掉文件扩展名作为标题
                        int dotIndex = content.indexOf(".");
                        // The cut happens at the first dot, not the last: "report.v2.pdf" becomes
                        // "report", and a name with no dot is used whole.
                        title = dotIndex >= 0 ? content.substring(0, dotIndex) : content;
                    }
                    bundle.putString("key_title", title);
                    // The activity is started by its registered name and reads the key_url and
                    // key_title entries.
                    TUICore.startActivity("PdfViewActivity", bundle);

                } else if(TextUtils.equals(FunctionEnun.LAUNCH_WEBVIEW.getValue(), mCustomTextInfo.fct)){
                    Bundle bundle = new Bundle();
                    String url = "";
                    if (mCustomTextInfo.fco != null) {
                        // A missing fco leaves the URL empty; the web page activity is still
                        // started.
                        url = mCustomTextInfo.fco.url;
                    }
                    bundle.putString("LINK_URL_KEY", url);
                    TUICore.startActivity("WebViewActivity", bundle);
                }
                else if (TextUtils.equals(mCustomTextInfo.fct, FunctionEnun.API.getValue())) {
                    // This branch needs fco to be set, because it reads fco.api and fco.param
                    // directly. The data passed to the callback is ignored.
                    TransferMessageAgent.interfaceRequest(mCustomTextInfo.fco.api, mCustomTextInfo.fco.param, new ICallBack() {

                        @Override
                        public void callBackInfoSet(@Nullable Object data) {
                        }
                    });
                } else if (TextUtils.equals(mCustomTextInfo.fct, FunctionEnun.CMD.getValue())) {
                    // Passes the command parameter and the showloading flag from fco, which must
                    // be set. The result is ignored.
                    TransferMessageAgent.runCmmand(mCustomTextInfo.fco.param, mCustomTextInfo.fco.showloading, new ICallBack() {

                        @Override
                        public void callBackInfoSet(@Nullable Object data) {
                        }
                    });
                }
            }
        });
    }

    /**
     * Rebinds the card to new info. The title is cast to String, the description row follows desc,
     * and the logo is loaded from image through GlideEngine.
     */
    public void setData(CustomTextInfo customTextInfo) {
        mCustomTextInfo = customTextInfo;
        mTvTitle.setText((String) mCustomTextInfo.title);
        if (!TextUtils.isEmpty(mCustomTextInfo.desc)) {
            mTvDesc.setVisibility(VISIBLE);
            mTvDesc.setText(mCustomTextInfo.desc);
        } else {
            // GONE rather than INVISIBLE, so a null or empty description takes no space in the
            // card.
            mTvDesc.setVisibility(GONE);
        }
        GlideEngine.loadImage(mIvLogo, mCustomTextInfo.image);
    }


    /**
     * Same layout and tap handling as the one-argument constructor, used when the view is inflated
     * from XML.
     */
    public ShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LinearLayout.inflate(getContext(), R.layout.custom_view_share, this);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvLogo = view.findViewById(R.id.iv_logo);
        mTvDesc = view.findViewById(R.id.tv_desc);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the other constructors, AntiShake decides whether this tap is ignored.
                if (AntiShake.check()){
                    return;
                }

                if(TextUtils.equals(FunctionEnun.OPEN_FILE.getValue(),mCustomTextInfo.fct)){
                    FunctionObjectInfo fco = mCustomTextInfo.fco;
                    Bundle bundle = new Bundle();
                    bundle.putString("key_url",fco == null ? "" : fco.link);

                    String title = "";
                    if (fco != null) {
                        final String content = fco.content;
                        // 去掉文件扩展名作为标题
                        int dotIndex = content.indexOf(".");
                        // The title is the text before the first dot, as in the first constructor.
                        title = dotIndex >= 0 ? content.substring(0, dotIndex) : content;
                    }
                    bundle.putString("key_title", title);
                    TUICore.startActivity("PdfViewActivity", bundle);

                } else if(TextUtils.equals(FunctionEnun.LAUNCH_WEBVIEW.getValue(), mCustomTextInfo.fct)){
                    Bundle bundle = new Bundle();
                    String url = "";
                    if (mCustomTextInfo.fco != null) {
                        url = mCustomTextInfo.fco.url;
                    }
                    bundle.putString("LINK_URL_KEY", url);
                    TUICore.startActivity("WebViewActivity", bundle);
                }
                else if (TextUtils.equals(mCustomTextInfo.fct, FunctionEnun.API.getValue())) {
                    TransferMessageAgent.interfaceRequest(mCustomTextInfo.fco.api, mCustomTextInfo.fco.param, new ICallBack() {

                        @Override
                        public void callBackInfoSet(@Nullable Object data) {
                        }
                    });
                } else if (TextUtils.equals(mCustomTextInfo.fct, FunctionEnun.CMD.getValue())) {
                    // Same command dispatch as the first constructor; fco must be set here too.
                    TransferMessageAgent.runCmmand(mCustomTextInfo.fco.param, mCustomTextInfo.fco.showloading, new ICallBack() {

                        @Override
                        public void callBackInfoSet(@Nullable Object data) {
                        }
                    });
                }
            }
        });
    }

    /**
     * Same wiring again, for XML inflation with a default style attribute. Any change to tap
     * behaviour has to be made in all three constructors.
     */
    public ShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LinearLayout.inflate(getContext(), R.layout.custom_view_share, this);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvLogo = view.findViewById(R.id.iv_logo);
        mTvDesc = view.findViewById(R.id.tv_desc);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check()){
                    return;
                }

                if(TextUtils.equals(FunctionEnun.OPEN_FILE.getValue(),mCustomTextInfo.fct)){
                    FunctionObjectInfo fco = mCustomTextInfo.fco;
                    Bundle bundle = new Bundle();
                    bundle.putString("key_url",fco == null ? "" : fco.link);

                    String title = "";
                    if (fco != null) {
                        final String content = fco.content;
                        // 去掉文件扩展名作为标题
                        int dotIndex = content.indexOf(".");
                        title = dotIndex >= 0 ? content.substring(0, dotIndex) : content;
                    }
                    bundle.putString("key_title", title);
                    TUICore.startActivity("PdfViewActivity", bundle);

                } else if(TextUtils.equals(FunctionEnun.LAUNCH_WEBVIEW.getValue(), mCustomTextInfo.fct)){
                    Bundle bundle = new Bundle();
                    String url = "";
                    if (mCustomTextInfo.fco != null) {
                        url = mCustomTextInfo.fco.url;
                    }
                    bundle.putString("LINK_URL_KEY", url);
                    TUICore.startActivity("WebViewActivity", bundle);
                }
                else if (TextUtils.equals(mCustomTextInfo.fct, FunctionEnun.API.getValue())) {
                    TransferMessageAgent.interfaceRequest(mCustomTextInfo.fco.api, mCustomTextInfo.fco.param, new ICallBack() {

                        @Override
                        public void callBackInfoSet(@Nullable Object data) {
                        }
                    });
                } else if (TextUtils.equals(mCustomTextInfo.fct, FunctionEnun.CMD.getValue())) {
                    // The command branch here matches the other two constructors.
                    TransferMessageAgent.runCmmand(mCustomTextInfo.fco.param, mCustomTextInfo.fco.showloading, new ICallBack() {

                        @Override
                        public void callBackInfoSet(@Nullable Object data) {
                        }
                    });
                }
            }
        });
    }
}
