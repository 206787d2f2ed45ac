/*
 * Shows one chat message full screen in a bottom-anchored dialog, built from the serializable
 * "originMessageBean" and "permissionSetInfo" arguments. onCreateView inflates the layout and
 * passes it to initView, which picks a rendering by message type. Robot free-text and plain text
 * messages become one spannable string in the scrolling text view, while robot list messages are
 * handed to the custom list view. Text placed in the scroll view gets a selection helper whose
 * callbacks write the selected text back onto the message and forward selection and long-press to
 * the listener given to setOnItemClickListener. onResume then sizes the window to the display.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.PermissionSetInfo;
import com.tencent.qcloud.tuicore.transfer.ICallBack;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomListInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.FunctionEnun;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.FunctionObjectInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.ListItemInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.MoreInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.RenderObjectInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom.CustomMessageView;
import com.tencent.qcloud.tuikit.tuichat.util.SpannableStringUtils;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.List;

public class TUIFullMessageDialog extends DialogFragment {
    /**
     * Only one of the two containers is made visible per message: the scroll view for spannable
     * text, the custom view for list messages.
     */
    private TextView mTvContent;
    private ScrollView mScrollView;
    private CustomMessageView mCustomCenterView;

    private long exitTime = 0;
    /**
     * Read only when a selection callback fires, so it can be set after show() as long as that
     * happens before the user selects or long-presses; when null those events are dropped.
     */
    private OnItemClickListener onItemClickListener;

    private void clickDiss() {
        if ((System.currentTimeMillis() - exitTime) > 500) {
            exitTime = System.currentTimeMillis();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Runs from onCreateView, so it fills the views before the dialog window exists; window sizing
     * is left to onResume.
     */
    private void initView(View view) {
        mScrollView = view.findViewById(R.id.scrollView);
        mTvContent = view.findViewById(R.id.tv_content);
        mCustomCenterView = view.findViewById(R.id.custom_center_view);
        Bundle bundle = getArguments();
        // Without arguments there is nothing to show, so the dialog closes itself and the
        // remaining setup is skipped.
        if (bundle == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Tapping the text or anywhere on the root view closes the dialog.
        mTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // Either argument may be null: a null message leaves the views empty, and a null
        // permission set hides every permission-gated segment.
        TUIMessageBean originMessageBean = (TUIMessageBean) bundle.getSerializable("originMessageBean");
        PermissionSetInfo permissionSetInfo = (PermissionSetInfo) bundle.getSerializable("permissionSetInfo");
        // Starts empty; each body segment is appended in list order, so the displayed text follows
        // the body order.
        SpannableStringUtils.Builder contentBuilder = SpannableStringUtils.getBuilder("");
        if (originMessageBean != null) {
            // Only the "chat_robot_free" and "chat_robot_list" custom types are rendered; any
            // other custom type leaves the dialog blank.
            if (originMessageBean instanceof CustomTextMessageBean) {
                CustomTextMessageBean originFreeMessageBean = (CustomTextMessageBean) originMessageBean;
                if (TextUtils.equals(originFreeMessageBean.mMessageType, "chat_robot_free")) {
                    mScrollView.setVisibility(View.VISIBLE);
                    mCustomCenterView.setVisibility(View.GONE);//自由文本样式
                    // A null body still shows the scroll view, but with empty text.
                    List<ListItemInfo> body = originFreeMessageBean.getCustomTextInfo().body;
                    if (body != null) {
                        for (ListItemInfo listItemInfo : body) {
                            // Segments are chosen by rdt ("text", "link", "icon", or anything
                            // else). Every branch applies the same visibility gate to rdo.cnt, and
                            // only the link branch adds a click span and a trailing space.
                            if (TextUtils.equals("text", listItemInfo.rdt)) {
                                if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {
                                    // Gate rule: when bsg is "price", "partsno" or "quotegroup",
                                    // the content appears only if canViewPrice, canViewPartsNo or
                                    // isJoinedQuoteGroup respectively is true. Any other or empty
                                    // bsg shows it unconditionally. For example, bsg "price" with
                                    // canViewPrice false drops the segment entirely. A null rdo or
                                    // empty cnt is always skipped.
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg)
                                            && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg) || TextUtils.equals("quotegroup", listItemInfo.rdo.bsg))) {
                                        if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.canViewPrice) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.canViewPartsNo) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("quotegroup", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.isJoinedQuoteGroup) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        }
                                    } else {
                                        // bsg is empty or not one of the three gated values, so
                                        // the text is shown as is.
                                        contentBuilder.append(listItemInfo.rdo.cnt);
                                    }
                                }
                                contentBuilder.append("");
                            } else if (TextUtils.equals("link", listItemInfo.rdt)) {
                                if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg)
                                            && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg) || TextUtils.equals("quotegroup", listItemInfo.rdo.bsg))) {
                                        if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.canViewPrice) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.canViewPartsNo) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("quotegroup", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.isJoinedQuoteGroup) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        }
                                    } else {
                                        contentBuilder.append(listItemInfo.rdo.cnt);
                                    }
                                }
                                //添加点击事件
                                contentBuilder.setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // The file title is cnt up to its first dot, e.g.
                                        // "manual.v2.pdf" gives "manual"; a name without a dot is
                                        // used whole. A null fco sends an empty URL.
                                        if (TextUtils.equals(listItemInfo.fct, FunctionEnun.OPEN_FILE.getValue())) {
                                            //文件点击（调起pdf预览）
                                            FunctionObjectInfo functionInfo = listItemInfo.fco;
                                            Bundle bundle = new Bundle();
                                            // The ternary guards the functionInfo.link read,
                                            // because functionInfo is the same fco that was just
                                            // tested for null.
                                            bundle.putString("key_url", listItemInfo.fco == null ? "" : functionInfo.link);
                                            String title = "";
                                            RenderObjectInfo renderInfo = listItemInfo.rdo;
                                            if (renderInfo != null && renderInfo.cnt != null) {
                                                int dotIndex = renderInfo.cnt.indexOf(".");
                                                title = dotIndex >= 0 ? renderInfo.cnt.substring(0, dotIndex) : renderInfo.cnt;
                                            }
                                            bundle.putString("key_title", title);
                                            TUICore.startActivity("PdfViewActivity", bundle);
                                        } else if (TextUtils.equals(listItemInfo.fct, FunctionEnun.LAUNCH_WEBVIEW.getValue())) {
                                            //打开网页（调起h5页面）
                                            Bundle bundle = new Bundle();
                                            FunctionObjectInfo functionInfo = listItemInfo.fco;
                                            // isOuterPage selects Html5Activity, otherwise
                                            // WebViewActivity; a null fco means an empty URL and
                                            // the WebViewActivity route.
                                            bundle.putString("LINK_URL_KEY", functionInfo != null ? functionInfo.url : "");
                                            if (functionInfo != null && functionInfo.isOuterPage) {
                                                TUICore.startActivity("Html5Activity", bundle);
                                            } else {
                                                TUICore.startActivity("WebViewActivity", bundle);
                                            }
                                        } else if (TextUtils.equals(listItemInfo.fct, FunctionEnun.COPY_TO_INPUT.getValue())) {
                                            // copy-to-input is not handled in this dialog
                                        } else if (TextUtils.equals(listItemInfo.fct, FunctionEnun.API.getValue())) {
                                            FunctionObjectInfo functionInfo = listItemInfo.fco;
                                            // Sends fco.api and fco.param through
                                            // TransferMessageAgent; the callback ignores whatever
                                            // comes back.
                                            TransferMessageAgent.interfaceRequest(functionInfo.api, functionInfo.param, new ICallBack() {
                                                @Override
                                                public void callBackInfoSet(@Nullable Object o) {
                                                    //自定义消息文本点击后请求接口
                                                }
                                            });
                                        } else if (TextUtils.equals(listItemInfo.fct, FunctionEnun.CMD.getValue())) {
                                            FunctionObjectInfo functionInfo = listItemInfo.fco;
                                            // Runs the command named by fco.param, passing
                                            // showloading through; the result is ignored.
                                            TransferMessageAgent.runCmmand(functionInfo.param, functionInfo.showloading, new ICallBack() {
                                                @Override
                                                public void callBackInfoSet(@Nullable Object o) {
                                                    //自定义消息文本点击后执行命令
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#377DE8"));
                                        ds.setUnderlineText(false);
                                    }
                                });
                                // The space separates the link from the next appended segment.
                                contentBuilder.append(" ");
                            } else if (TextUtils.equals("icon", listItemInfo.rdt)) {
                                // Icons render as their cnt text, gated the same way as text
                                // segments.
                                if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg)
                                            && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg) || TextUtils.equals("quotegroup", listItemInfo.rdo.bsg))) {
                                        if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.canViewPrice) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.canViewPartsNo) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("quotegroup", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.isJoinedQuoteGroup) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        }
                                    } else {
                                        contentBuilder.append(listItemInfo.rdo.cnt);
                                    }
                                }
                                contentBuilder.append("");
                            } else {
                                // Unknown rdt values fall back to plain gated text so their
                                // content still appears.
                                if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg)
                                            && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg) || TextUtils.equals("quotegroup", listItemInfo.rdo.bsg))) {
                                        if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.canViewPrice) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.canViewPartsNo) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("quotegroup", listItemInfo.rdo.bsg)
                                                && permissionSetInfo != null && permissionSetInfo.isJoinedQuoteGroup) {
                                            contentBuilder.append(listItemInfo.rdo.cnt);
                                        }
                                    } else {
                                        contentBuilder.append(listItemInfo.rdo.cnt);
                                    }
                                }
                                contentBuilder.append("");
                            }
                        }
                    }
                    mScrollView.setVisibility(View.VISIBLE);
                    mCustomCenterView.setVisibility(View.GONE);//自由文本样式
                    // The helper is attached before the text is set, with position fixed at 0 and
                    // emoji handling off because this view holds one message.
                    setSelectableTextHelper(originMessageBean, mTvContent, 0, false);
                    mTvContent.setText(contentBuilder.create());
                    // LinkMovementMethod is what routes taps to the ClickableSpans; without it
                    // link segments would not respond.
                    mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
                } else if (TextUtils.equals(originFreeMessageBean.mMessageType, "chat_robot_list")) {
                    mScrollView.setVisibility(View.GONE);
                    mCustomCenterView.setVisibility(View.VISIBLE);
                    // List messages bypass the spannable builder; CustomMessageView renders the
                    // CustomListInfo itself.
                    CustomListInfo customListInfo = ((CustomTextMessageBean) originMessageBean).getCustomListInfo();
                    //自定义消息（list）
                    mCustomCenterView.setVisibility(View.VISIBLE);
                    // Only onMoreLay acts; text selection and long-press on list items do nothing
                    // in this dialog.
                    mCustomCenterView.setClickMoreLayer(new CustomMessageView.ClickMoreLayer() {
                        @Override
                        public void onSelectableText(View contentText) {

                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }

                        @Override
                        public void onMoreLay(MoreInfo info) {
                            // The "more" content opens as a nested dialog that receives the
                            // MoreInfo under the "moreInfo" key.
                            MoreContentDialogFragment moreContentDialogFragment = new MoreContentDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("moreInfo", info);
                            moreContentDialogFragment.setArguments(bundle);
                            // The child fragment manager ties the nested dialog to this dialog's
                            // lifecycle.
                            moreContentDialogFragment.show(getChildFragmentManager(), "moreContentDialogFragment");
                        }
                    });
                    mCustomCenterView.setData(customListInfo);
                } else {
                    //目前不支持更多类型的查看
                }
            } else if (originMessageBean instanceof TextMessageBean) {
                // Plain text messages show their text unchanged; empty text leaves the dialog
                // blank.
                TextMessageBean origengTextMessageBean = (TextMessageBean) originMessageBean;
                String content = origengTextMessageBean.getText();
                if (!TextUtils.isEmpty(content)) {
                    mScrollView.setVisibility(View.VISIBLE);
                    mCustomCenterView.setVisibility(View.GONE);//自由文本样式
                    contentBuilder.append(content);
                    setSelectableTextHelper(originMessageBean, mTvContent, 0, false);
                    mTvContent.setText(contentBuilder.create());
                    mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }

    /**
     * Builds a new selection helper for the given view with select-all enabled, no magnifier, no
     * scroll indicator and no popup after select-all. Its listener links selection state to the
     * message and to onItemClickListener.
     */
    private void setSelectableTextHelper(TUIMessageBean msg, TextView textView, int position, boolean isEmoji) {
        SelectTextHelper selectableTextHelper = new SelectTextHelper.Builder(textView)
                .setCursorHandleColor(ServiceInitializer.getAppContext().getResources().getColor(R.color.font_blue))
                .setCursorHandleSizeInDp(18)
                .setSelectedColor(ServiceInitializer.getAppContext().getResources().getColor(R.color.test_blue))
                .setSelectAll(true)
                .setIsEmoji(isEmoji)
                .setScrollShow(false)
                .setSelectedAllNoPop(true)
                .setMagnifierShow(false)
                .build();
        selectableTextHelper.setSelectListener(new SelectTextHelper.OnSelectListener() {
            @Override
            public void onTextSelected(CharSequence content) {
                // Stores the selection on the message so a listener receiving msg can read what
                // was selected.
                String selectedText = content.toString();
                msg.setSelectText(selectedText);
                TUIChatLog.d("TextMessageHolder", "onTextSelected selectedText = " + selectedText);
                if (TUIFullMessageDialog.this.onItemClickListener != null) {
                    TUIFullMessageDialog.this.onItemClickListener.onFullTextSelected(textView, position, msg);
                }
            }

            @Override
            public void onClickUrl(String url) {

            }

            @Override
            public void onClick(View contentText) {
                // The tap closes the dialog only when isHide() reports false.
                if (!selectableTextHelper.isHide()) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onLongClick(View view) {
                // Long-press is handed to the listener with the same view, position and message
                // used for selection.
                if (TUIFullMessageDialog.this.onItemClickListener != null) {
                    TUIFullMessageDialog.this.onItemClickListener.onFullMessageLongClick(textView, position, msg);
                }
            }

            @Override
            public void onDismiss() {
                // On dismiss or reset, the message's selected text goes back to its extra value.
                msg.setSelectText(null);
                msg.setSelectText(msg.getExtra());
            }

            @Override
            public void onReset() {
                msg.setSelectText(null);
                msg.setSelectText(msg.getExtra());
            }

            @Override
            public void onDismissCustomPop() {

            }

            @Override
            public void onSelectAllShowCustomPop() {

            }

            @Override
            public void onScrolling() {

            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Untitled dialog using the AlertDialogStyle theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to its own window.
        View view = inflater.inflate(R.layout.dialog_full_message, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置宽度
        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = display.getHeight();
        params.width = display.getWidth();
        params.gravity = Gravity.BOTTOM;
        //设置弹出动画
        getDialog().getWindow().setWindowAnimations(R.style.BottomAnimation);
        getDialog().getWindow().setAttributes(params);
    }


    /**
     * The listener receives full-text selection and long-press events from the selection helper.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
