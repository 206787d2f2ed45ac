/*
 * Turns a custom IM message for robot chat into a typed bean and a one-line text summary.
 * onProcessMessage reads the element's data bytes as a type key and its extension as JSON. It
 * parses the JSON into a CustomTextInfo or, for lists, a CustomListInfo, and records the key in
 * mMessageType. It then walks the parsed items by kind, appending their text into one builder, and
 * stores the result as text, the display extra and the select text. Getters expose the parsed
 * objects, the summary and the cloud custom data after processing.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomListInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomTextInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.ListItemInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomTextReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.util.List;

public class CustomTextMessageBean extends TUIMessageBean {

    /**
     * Set for every known type key except chat_robot_list; it stays null for lists and for unknown
     * keys.
     */
    private CustomTextInfo customTextInfo;
    /**
     * Set only for the chat_robot_list key.
     */
    private CustomListInfo customListInfo;
    /**
     * Summary built by onProcessMessage; it stays null if processing throws before the summary is
     * assigned.
     */
    private String text;

    /**
     * The type key copied from the data bytes, or chat_robot_newability for any key the switch
     * does not list.
     */
    public String mMessageType;

    private String mCloudCustomData;

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomTextReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Any exception, such as malformed JSON, is caught below. Fields set before the throw keep
        // their values and the extra is left unset.
        try {


            V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
            // The data bytes carry only the type key that chooses the parser in the switch.
            String data = new String(customElem.getData());

            // The extension holds the JSON body, trimmed before parsing.
            String v3TIMCustomElem1 = new String(customElem.getExtension()).trim();


            mCloudCustomData = v2TIMMessage.getCloudCustomData();

            // Two backslashes followed by n become one backslash followed by n, which Gson then
            // decodes as a newline inside a JSON string.
            v3TIMCustomElem1 = v3TIMCustomElem1.replace("\\\\n", "\\n");

            Gson gson = new Gson();

            // Collects the summary: type-specific prefixes go first, then text from the parsed
            // items.
            StringBuilder stringBuilder = new StringBuilder();


            switch (data) {
                case "chat_robot_card":
                    mMessageType = "chat_robot_card";

                    customTextInfo = gson.fromJson(v3TIMCustomElem1, CustomTextInfo.class);


                    break;
                case "chat_robot_share":
                    mMessageType = "chat_robot_share";
                    customTextInfo = gson.fromJson(v3TIMCustomElem1, CustomTextInfo.class);
                    // Share summaries start with the title.
                    stringBuilder.append(customTextInfo.title);

                    break;
                case "chat_robot_slide":
                    mMessageType = "chat_robot_slide";
                    customTextInfo = gson.fromJson(v3TIMCustomElem1, CustomTextInfo.class);

                    List<String> images = customTextInfo.images;

                    // Slide summaries start with the picture label. The count phrase is added only
                    // for a non-empty image list, so three images put 3 into it.
                    stringBuilder.append(ServiceInitializer.getAppContext().getString(R.string.picture_extra));

                    if (images != null && images.size() > 0) {
                        stringBuilder.append("共" + images.size() + "张图片");
                    }

                    break;
                case "chat_robot_free":
                    mMessageType = "chat_robot_free";
                    customTextInfo = gson.fromJson(v3TIMCustomElem1, CustomTextInfo.class);
                    break;
                case "chat_robot_list":
                    mMessageType = "chat_robot_list";
                    // Lists use a different JSON shape, and their title items are summarised below
                    // instead of a body.
                    customListInfo = gson.fromJson(v3TIMCustomElem1, CustomListInfo.class);
                    break;
                case "chat_robot_techbag":
                    mMessageType = "chat_robot_techbag";
                    customTextInfo = gson.fromJson(v3TIMCustomElem1, CustomTextInfo.class);

                    stringBuilder.append("[技术包]");

                    break;
                // Unknown keys parse nothing, so the summary is only the fixed update prompt and
                // both info objects stay null.
                default:
                    mMessageType = "chat_robot_newability";
                    stringBuilder.append("请更新到最新版本查看");
                    break;
            }


            // Summarises the body items of a CustomTextInfo when one is set; otherwise it
            // summarises the title items of a CustomListInfo.
            if (customTextInfo != null) {

                List<ListItemInfo> renderObjectInfos = customTextInfo.body;

                if (renderObjectInfos != null) {
                    // Items are appended in order, with no separators, according to their rdt
                    // kind.
                    for (ListItemInfo listItemInfo : renderObjectInfos) {

                        if (TextUtils.equals("text", listItemInfo.rdt)) {

                            if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {

                                // Items whose bsg is price or partsno add nothing to the summary;
                                // with any other bsg, or an empty one, cnt is appended as is.
                                if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg))) {
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.isEmpty(listItemInfo.rdo.bsg)) {


                                    }
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)) {

                                    }
                                } else {
                                    stringBuilder.append(listItemInfo.rdo.cnt);
                                }


                            }

                        } else if (TextUtils.equals("link", listItemInfo.rdt)) {

                            // Link items follow the same bsg rule as text items.
                            if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {

                                if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg))) {
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.isEmpty(listItemInfo.rdo.bsg)) {


                                    }
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)) {

                                    }
                                } else {
                                    stringBuilder.append(listItemInfo.rdo.cnt);
                                }


                            }


                        } else if (TextUtils.equals("icon", listItemInfo.rdt)) {

                            // Icon items append cnt whatever their bsg is.
                            if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {

                                stringBuilder.append(listItemInfo.rdo.cnt);

                            }


                        } else if (TextUtils.equals("image", listItemInfo.rdt)) {


                        } else if (TextUtils.equals("list", listItemInfo.rdt)) {


                        } else if (TextUtils.equals("card", listItemInfo.rdt)) {

                            // Card items prefix cnt with the applets label. rdo is read directly
                            // here, so a card item must carry rdo, or the catch below ends
                            // processing.
                            if (!TextUtils.isEmpty(listItemInfo.rdo.cnt)) {
                                stringBuilder.append(ServiceInitializer.getAppContext().getString(R.string.applets) + listItemInfo.rdo.cnt);

                            }

                        }
                    }
                }


            } else if (customListInfo != null) {

                // Title items follow the same per-kind rules as body items.
                List<ListItemInfo> titles = customListInfo.title;

                if (titles != null) {
                    for (ListItemInfo listItemInfo : titles) {

                        if (TextUtils.equals("text", listItemInfo.rdt)) {

                            if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {

                                if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg))) {
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.isEmpty(listItemInfo.rdo.bsg)) {


                                    }
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)) {

                                    }
                                } else {
                                    stringBuilder.append(listItemInfo.rdo.cnt);
                                }


                            }

                        } else if (TextUtils.equals("link", listItemInfo.rdt)) {

                            if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {

                                if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && (TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.equals("partsno", listItemInfo.rdo.bsg))) {
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("price", listItemInfo.rdo.bsg) || TextUtils.isEmpty(listItemInfo.rdo.bsg)) {


                                    }
                                    if (!TextUtils.isEmpty(listItemInfo.rdo.bsg) && TextUtils.equals("partsno", listItemInfo.rdo.bsg)) {

                                    }
                                } else {
                                    stringBuilder.append(listItemInfo.rdo.cnt);
                                }


                            }


                        } else if (TextUtils.equals("icon", listItemInfo.rdt)) {

                            if (listItemInfo.rdo != null && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {

                                stringBuilder.append(listItemInfo.rdo.cnt);

                            }


                        } else if (TextUtils.equals("image", listItemInfo.rdt)) {


                        } else if (TextUtils.equals("list", listItemInfo.rdt)) {


                        } else if (TextUtils.equals("card", listItemInfo.rdt)) {

                            if (!TextUtils.isEmpty(listItemInfo.rdo.cnt)) {
                                stringBuilder.append(ServiceInitializer.getAppContext().getString(R.string.applets) + listItemInfo.rdo.cnt);

                            }

                        }

                    }

                }


            }

            // An empty summary, such as a chat_robot_card whose body yields no text, falls back to
            // the generic custom-message label and leaves the select text untouched. Otherwise the
            // summary becomes both the display text and the selectable text.
            text = stringBuilder.toString();
            if (TextUtils.isEmpty(text)) {
                setExtra(ServiceInitializer.getAppContext().getString(R.string.custom_msg));

            } else {
                setExtra(text);
                setSelectText(text);

            }


        } catch (Exception e) {
            // A failure only logs the stack trace; callers see whatever fields were set before the
            // throw.
            e.printStackTrace();
        }

    }

    /**
     * Returns the summary, or the fallback label, stored by onProcessMessage.
     */
    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    public String getText() {
        return text;
    }

    /**
     * Raw cloud custom data, copied unchanged from the message during processing.
     */
    public String getCloudCustomData() {
        return mCloudCustomData;
    }

    public CustomTextInfo getCustomTextInfo() {
        return customTextInfo;
    }

    public CustomListInfo getCustomListInfo() {
        return customListInfo;
    }

}
