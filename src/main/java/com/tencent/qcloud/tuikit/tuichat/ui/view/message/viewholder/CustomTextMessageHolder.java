/*
 * Renders a custom chat message, the kind whose type strings start with "chat_robot_", into a
 * recycled list item by choosing one of several child views from the message's mMessageType.
 * layoutVariableViews first picks the bubble background and hides every optional child view, then
 * takes exactly one branch: card, share, list, image slide, technical package, a fixed notice, or
 * a default path. The default path walks the body items into a single spannable text. Along the
 * way it filters price, part-number and quote-group content against mPermissionSetInfo, attaches
 * click handlers that open pages or call TransferMessageAgent, and sets up optional header and
 * footer views. The only state kept across binds is mCollapsedStatus, and any exception during
 * binding is caught and printed.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.bean.PermissionSetInfo;
import com.tencent.qcloud.tuicore.transfer.ICallBack;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuicore.util.AntiShake;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomListInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomTextInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.FunctionEnun;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.FunctionObjectInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.ListItemInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.MoreInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.RenderObjectInfo;
import com.tencent.qcloud.tuikit.tuichat.component.customimagescan.CustomImageVideoScanActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom.CardImageView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom.CustomImageView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom.CustomMessageView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom.ExpandableTextView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom.HeaderOrFooterView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom.ShareView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom.SlideImageView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom.TechnicalPackageView;
import com.tencent.qcloud.tuikit.tuichat.util.JupmPageUtil;
import com.tencent.qcloud.tuikit.tuichat.util.SpannableStringUtils;

import java.util.List;

public class CustomTextMessageHolder extends MessageContentHolder {

    private RelativeLayout textFrame;
    public ExpandableTextView msgBodyText;
    private CustomMessageView customCenterView;
    private CardImageView ivCardImage;
    private CustomImageView sivImageVideo;
    private HeaderOrFooterView viewHeader;
    private HeaderOrFooterView viewFooter;
    private ShareView viewShare;
    private SlideImageView viewSlideImage;
    private TechnicalPackageView viewTechnicalPackage;
    /**
     * Int-keyed boolean map created once per holder and never cleared here; each setText call on
     * msgBodyText receives it together with the adapter position.
     */
    private final SparseBooleanArray mCollapsedStatus;

    /**
     * Looks up every child view once. findViewById returns null for an id that is absent from the
     * item view, and the unconditional setVisibility calls in layoutVariableViews would then
     * throw.
     */
    public CustomTextMessageHolder(View itemView) {
        super(itemView);
        textFrame = itemView.findViewById(R.id.text_frame);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        customCenterView = itemView.findViewById(R.id.custom_center_view);
        ivCardImage = itemView.findViewById(R.id.iv_card_image);
        sivImageVideo = itemView.findViewById(R.id.siv_image_video);
        viewHeader = itemView.findViewById(R.id.view_header_top);
        viewFooter = itemView.findViewById(R.id.view_header_footer);
        viewShare = itemView.findViewById(R.id.view_share);
        viewSlideImage = itemView.findViewById(R.id.view_slide_image);
        viewTechnicalPackage = itemView.findViewById(R.id.view_technical_package);
        mCollapsedStatus = new SparseBooleanArray();
    }

    @Override
    public int getVariableLayout() {
        // Layout resource for the message-specific part of this item type.
        return R.layout.message_adapter_content_custom_text;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Messages of any other bean type return at once and leave the views exactly as the
        // previous bind left them.
        if (!(msg instanceof CustomTextMessageBean)) {
            return;
        }
        final CustomTextMessageBean customMessage = (CustomTextMessageBean) msg;

        // A long press on the whole frame goes to the shared listener. Returning true consumes the
        // event, so no click is delivered after the long press.
        textFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }
                return true;
            }
        });
        // The shared message area loses its background because the bubble is drawn on textFrame
        // instead.
        msgArea.setBackground(null);
        // For sent messages, the share, slide and list types always get the same fixed drawable.
        // Every other sent type uses the configured right bubble when one exists, or else the
        // theme attribute.
        if (msg.isSelf()) {
            if (TextUtils.equals(customMessage.mMessageType, "chat_robot_share") || TextUtils.equals(customMessage.mMessageType, "chat_robot_slide")
                    || TextUtils.equals(customMessage.mMessageType, "chat_robot_list")) {
                textFrame.setBackgroundResource(R.drawable.chat_bubble_sound_self_bg_light);
            } else {
                if (properties.getRightBubble() == null || properties.getRightBubble().getConstantState() == null) {
                    textFrame.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_self_bg));
                } else {
                    // A new drawable is made from the constant state so that each item owns its
                    // drawable instance. One Drawable shared between views would also share bounds
                    // and state between them.
                    textFrame.setBackground(properties.getRightBubble().getConstantState().newDrawable());
                }
            }
        } else {
            // Received messages have no per-type exception and use the left bubble or the theme
            // attribute.
            if (properties.getLeftBubble() == null || properties.getLeftBubble().getConstantState() == null) {
                textFrame.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_other_bg));
            } else {
                textFrame.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
            }
        }
        // Holders are recycled, so every optional view is hidden and the text is cleared before
        // branching. Without this reset, views shown for an earlier message at this holder would
        // stay visible.
        customCenterView.setVisibility(View.GONE);
        ivCardImage.setVisibility(View.GONE);
        sivImageVideo.setVisibility(View.GONE);
        viewFooter.setVisibility(View.GONE);
        viewHeader.setVisibility(View.GONE);
        viewShare.setVisibility(View.GONE);
        viewSlideImage.setVisibility(View.GONE);
        viewTechnicalPackage.setVisibility(View.GONE);
        msgBodyText.setVisibility(View.VISIBLE);
        msgBodyText.getContentTextView().setText("");
        // Any exception thrown in the branches below is printed and swallowed, leaving the views
        // in whatever state they had reached.
        try {
            final CustomTextInfo customTextSchema = customMessage.getCustomTextInfo();
            // Collects the body text for the default branch only. The other branches never read
            // it.
            SpannableStringUtils.Builder ssb = SpannableStringUtils.getBuilder("");
            // Card messages show only the card view. Its long-press handler consumes the gesture
            // without calling the listener, so no message menu opens from the card.
            if (TextUtils.equals(customMessage.mMessageType, "chat_robot_card")) {
                msgBodyText.setVisibility(View.GONE);
                ivCardImage.setVisibility(View.VISIBLE);
                ivCardImage.setData(customTextSchema);
                ivCardImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return true;
                    }
                });
            } else if (TextUtils.equals(customMessage.mMessageType, "chat_robot_share")) {
                msgBodyText.setVisibility(View.GONE);
                viewShare.setVisibility(View.VISIBLE);
                viewShare.setData(customTextSchema);
                viewShare.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onMessageLongClick(v, position, msg);
                        }
                        return true;
                    }
                });
            } else if (TextUtils.equals(customMessage.mMessageType, "chat_robot_list")) {
                final CustomListInfo customListTextSchema = customMessage.getCustomListInfo();
                msgBodyText.setVisibility(View.GONE);
                customCenterView.setVisibility(View.VISIBLE);
                customCenterView.setClickMoreLayer(new CustomMessageView.ClickMoreLayer() {

                    @Override
                    public void onMoreLay(MoreInfo info) {
                        // When AntiShake.check() returns true the tap is dropped, and onMoreLayers
                        // is not called.
                        if (onItemClickListener != null) {
                            if (AntiShake.check()) {
                                return;
                            }
                            onItemClickListener.onMoreLayers(customCenterView, position, msg, info);
                        }
                    }

                    @Override
                    public void onItemLongClick(View v, int pos) {
                        if (onItemClickListener != null) {
                            if(v instanceof TextView){
                                setSelectableTextHelper(msg, (TextView)v, position, false);
                                onItemClickListener.onMessageLongClick(customCenterView, position, msg);
                            }else{
                                onItemClickListener.onMessageLongClick(customCenterView, position, msg);
                            }
                        }
                    }

                    @Override
                    public void onSelectableText(View v) {
                        setSelectableTextHelper(msg, (TextView)v, position, false);
                    }
                });
                customCenterView.setData(customListTextSchema);
            } else if (TextUtils.equals(customMessage.mMessageType, "chat_robot_slide") || customTextSchema.images != null) {
                msgBodyText.setVisibility(View.GONE);
                textFrame.setBackground(null);
                if (customTextSchema != null) {
                    viewSlideImage.setVisibility(View.VISIBLE);
                    // isForwardMode is passed through to the banner along with the image list.
                    viewSlideImage.setBannerData(customTextSchema.images, isForwardMode);
                    viewSlideImage.setOnClickBannerListener(new SlideImageView.OnClickListener() {
                        @Override
                        public void onClickBanner(String imageUrl, int position) {
                            if (AntiShake.check()) {
                                return;
                            }
                            Intent intent = new Intent(ServiceInitializer.getAppContext(), CustomImageVideoScanActivity.class);
                            // The activity is started from the application context, and Android
                            // requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                            // non-Activity context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putStringArrayListExtra("open_message_scan", customTextSchema.images);
                            intent.putExtra("messageBean", msg);
                            intent.putExtra("slideImageInfo", imageUrl);
                            ServiceInitializer.getAppContext().startActivity(intent);
                        }

                        @Override
                        public void onLongClickBanner(String imageUrl, int position) {
                            if (onItemClickListener != null) {
                                // position here is also the banner callback's argument, not the
                                // adapter position.
                                onItemClickListener.onMessageLongClick(viewSlideImage, position, msg);
                            }
                        }
                    });
                }
            } else if (TextUtils.equals(customMessage.mMessageType, "chat_robot_techbag")) {
                msgBodyText.setVisibility(View.GONE);
                viewTechnicalPackage.setVisibility(View.VISIBLE);
                viewTechnicalPackage.setData(customTextSchema);
            } else if (TextUtils.equals(customMessage.mMessageType, "chat_robot_newability")) {
                // Shows a fixed notice string with Integer.MAX_VALUE as the last argument, the
                // same value used elsewhere when no folding is wanted. No body items are read for
                // this type.
                msgBodyText.setText("请更新到最新版本查看", mCollapsedStatus, position, Integer.MAX_VALUE);
            } else {
                // Default branch: each body item is dispatched on its rdt value. Text-like items
                // append their cnt to ssb, while the image and list items show dedicated views
                // instead.
                List<ListItemInfo> list = customTextSchema.body;
                if (list != null) {
                    for (ListItemInfo listItemInfo : list) {
                        if (TextUtils.equals("text", listItemInfo.rdt)) {
                            if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {
                                // price, part number and quote group content is shown only with the matching permission
                                if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg) || TextUtils.equals("quotegroup", listItemInfo.rdo.bsg))) {
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg)) {
                                        if (mPermissionSetInfo != null && mPermissionSetInfo.canViewPrice) {
                                            ssb.append(listItemInfo.rdo.cnt);
                                        }
                                    } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)) {
                                        if (mPermissionSetInfo != null && mPermissionSetInfo.canViewPartsNo) {
                                            ssb.append(listItemInfo.rdo.cnt);
                                        }
                                    } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("quotegroup", listItemInfo.rdo.bsg)) {
                                        if (mPermissionSetInfo != null && mPermissionSetInfo.isJoinedQuoteGroup) {
                                            ssb.append(listItemInfo.rdo.cnt);
                                        }
                                    }
                                } else {
                                    ssb.append(listItemInfo.rdo.cnt);
                                }
                            }
                            ssb.append("");
                        } else if (TextUtils.equals("link", listItemInfo.rdt)) {
                            if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {
                                if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg) || TextUtils.equals("quotegroup", listItemInfo.rdo.bsg))) {
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg)) {
                                        if (mPermissionSetInfo != null && mPermissionSetInfo.canViewPrice) {
                                            ssb.append(listItemInfo.rdo.cnt);
                                        }
                                    } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)) {
                                        if (mPermissionSetInfo != null && mPermissionSetInfo.canViewPartsNo) {
                                            ssb.append(listItemInfo.rdo.cnt);
                                        }
                                    } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("quotegroup", listItemInfo.rdo.bsg)) {
                                        if (mPermissionSetInfo != null && mPermissionSetInfo.isJoinedQuoteGroup) {
                                            ssb.append(listItemInfo.rdo.cnt);
                                        }
                                    }
                                } else {
                                    ssb.append(listItemInfo.rdo.cnt);
                                }
                            }
                            // The span captures listItemInfo from the enhanced for loop, whose
                            // variable is effectively final, so each link keeps its own item.
                            ssb.setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View view) {
                                    if (AntiShake.check()) {
                                        return;
                                    }
                                    // The action is picked by comparing fct with the FunctionEnun
                                    // values. An fct that matches none of them makes the click do
                                    // nothing.
                                    if (TextUtils.equals(listItemInfo.fct, FunctionEnun.OPEN_FILE.getValue())) {
                                        FunctionObjectInfo fco = listItemInfo.fco;
                                        Bundle bundle = new Bundle();
                                        // A missing fco yields an empty URL instead of reading
                                        // from a null object.
                                        bundle.putString("key_url", listItemInfo.fco == null ? "" : fco.link);
                                        // title is the file name without its extension
                                        String title = "";
                                        if (listItemInfo.rdo != null) {
                                            String cnt = listItemInfo.rdo.cnt;
                                            // Only the first dot is used, so "spec.v2.pdf" gives
                                            // "spec", and a name with no dot is kept whole.
                                            int dotIndex = cnt.indexOf(".");
                                            title = dotIndex < 0 ? cnt : cnt.substring(0, dotIndex);
                                        }
                                        bundle.putString("key_title", title);
                                        TUICore.startActivity("PdfViewActivity", bundle);
                                    } else if (TextUtils.equals(listItemInfo.fct, FunctionEnun.LAUNCH_WEBVIEW.getValue())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("LINK_URL_KEY", listItemInfo.fco == null ? "" : listItemInfo.fco.url);
                                        // isOuterPage picks Html5Activity over WebViewActivity. A
                                        // missing fco gives an empty URL and always takes the
                                        // WebViewActivity path.
                                        if (listItemInfo.fco != null && listItemInfo.fco.isOuterPage) {
                                            TUICore.startActivity("Html5Activity", bundle);
                                        } else {
                                            TUICore.startActivity("WebViewActivity", bundle);
                                        }
                                    } else if (TextUtils.equals(listItemInfo.fct, FunctionEnun.COPY_TO_INPUT.getValue())) {
                                        // 复制到输入框，部件号分析
                                        if (onItemClickListener != null) {
                                            // The fco content is trimmed before it is passed on as
                                            // the text to copy.
                                            onItemClickListener.onCofyToInput(view, position, msg, listItemInfo.fco.cnt.trim());
                                        }
                                    } else if (TextUtils.equals(listItemInfo.fct, FunctionEnun.ADVANCED_POPUP.getValue())) {
                                        FunctionObjectInfo fco = listItemInfo.fco;
                                        // The extra information is fetched asynchronously. The
                                        // callback ignores null and any result that is not a
                                        // MoreInfo, then reuses the clicked view and the adapter
                                        // position captured at bind time.
                                        TransferMessageAgent.getMoreInformation(fco.command, fco.key, new ICallBack() {
                                            @Override
                                            public void callBackInfoSet(@Nullable Object data) {
                                                if (data == null) {
                                                    return;
                                                }
                                                if (data instanceof MoreInfo) {
                                                    MoreInfo info = (MoreInfo) data;
                                                    if (onItemClickListener != null) {
                                                        onItemClickListener.onMoreLayers(view, position, msg, info);
                                                    }
                                                }
                                            }
                                        });
                                    } else if (TextUtils.equals(listItemInfo.fct, FunctionEnun.API.getValue())) {
                                        FunctionObjectInfo fco = listItemInfo.fco;
                                        // 接口
                                        TransferMessageAgent.interfaceRequest(fco.api, fco.param, new ICallBack() {
                                            @Override
                                            public void callBackInfoSet(Object obj) {
                                            }
                                        });
                                    } else if (TextUtils.equals(listItemInfo.fct, FunctionEnun.CMD.getValue())) {
                                        FunctionObjectInfo fco = listItemInfo.fco;
                                        // Runs the command with the item's param and showloading
                                        // flag. As with the API case, the callback does nothing.
                                        TransferMessageAgent.runCmmand(fco.param, fco.showloading, new ICallBack() {
                                            @Override
                                            public void callBackInfoSet(Object obj) {
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    // super runs first to set the default link styling. The colour
                                    // is then replaced with a fixed one and the underline removed,
                                    // so links differ from plain text by colour only.
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor("#377DE8"));
                                    ds.setUnderlineText(false);
                                }
                            });
                            ssb.append(" ");
                        } else if (TextUtils.equals("icon", listItemInfo.rdt)) {
                            if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {
                                if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg))) {
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg)) {
                                        if (mPermissionSetInfo != null && mPermissionSetInfo.canViewPrice) {
                                            ssb.append(listItemInfo.rdo.cnt);
                                        }
                                    } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)) {
                                        if (mPermissionSetInfo != null && mPermissionSetInfo.canViewPartsNo) {
                                            ssb.append(listItemInfo.rdo.cnt);
                                        }
                                    }
                                } else {
                                    ssb.append(listItemInfo.rdo.cnt);
                                }
                            }
                            ssb.append("");
                        } else if (TextUtils.equals("image", listItemInfo.rdt)) {
                            // Every image item in the body goes to the same sivImageVideo view,
                            // and each setData call passes a different item to it.
                            sivImageVideo.setVisibility(View.VISIBLE);
                            sivImageVideo.setData(listItemInfo);
                        } else if (TextUtils.equals("list", listItemInfo.rdt)) {
                            // A nested list item shows the list view with that item's own list,
                            // not the list info used by the "chat_robot_list" branch.
                            customCenterView.setVisibility(View.VISIBLE);
                            customCenterView.setData(listItemInfo.list);
                        } else {
                            // Any other rdt value gets the same three-way permission gate as text
                            // items.
                            if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {
                                if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg) || TextUtils.equals("quotegroup", listItemInfo.rdo.bsg))) {
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg)) {
                                        if (mPermissionSetInfo != null && mPermissionSetInfo.canViewPrice) {
                                            ssb.append(listItemInfo.rdo.cnt);
                                        }
                                    } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)) {
                                        if (mPermissionSetInfo != null && mPermissionSetInfo.canViewPartsNo) {
                                            ssb.append(listItemInfo.rdo.cnt);
                                        }
                                    } else if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("quotegroup", listItemInfo.rdo.bsg)) {
                                        if (mPermissionSetInfo != null && mPermissionSetInfo.isJoinedQuoteGroup) {
                                            ssb.append(listItemInfo.rdo.cnt);
                                        }
                                    }
                                } else {
                                    ssb.append(listItemInfo.rdo.cnt);
                                }
                            }
                            ssb.append("");
                        }
                    }
                }
                // The footer and header appear only when both the section and its list are
                // non-null. Each receives the permission info so that it can filter its own
                // entries.
                if (customTextSchema.footer != null && customTextSchema.footer.list != null) {
                    viewFooter.setVisibility(View.VISIBLE);
                    viewFooter.setData(customTextSchema.footer, "footer", mPermissionSetInfo);
                    viewFooter.setOnItemClickListener(onItemClickListener, customTextSchema, msg);
                }
                if (customTextSchema.header != null && customTextSchema.header.list != null) {
                    viewHeader.setVisibility(View.VISIBLE);
                    viewHeader.setData(customTextSchema.header, "header", mPermissionSetInfo);
                    viewHeader.setOnItemClickListener(onItemClickListener, customTextSchema, msg);
                }
                if (!TextUtils.equals(customMessage.mMessageType, "chat_robot_card")) {
                    // Registers text selection on the body's content view and passes the state
                    // view as an extra argument.
                    setSelectableTextHelper(msg, msgBodyText.getContentTextView(), position, false, msgBodyText.getStateTextView());
                }
                // With no body list the text is never folded. Otherwise JupmPageUtil.isNeedFold
                // decides between the limit of 10 and Integer.MAX_VALUE for the last argument.
                if (list == null) {
                    msgBodyText.setText(ssb.create(), mCollapsedStatus, position, Integer.MAX_VALUE);
                } else {
                    boolean isNeedFold = JupmPageUtil.isNeedFold(customMessage);
                    if (isNeedFold) {
                        msgBodyText.setText(ssb.create(), mCollapsedStatus, position, 10);
                    } else {
                        msgBodyText.setText(ssb.create(), mCollapsedStatus, position, Integer.MAX_VALUE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMessageAreaPadding() {
        // The message area gets zero padding on all four sides in place of whatever the base
        // holder applies.
        msgArea.setPadding(0, 0, 0, 0);
    }

}
