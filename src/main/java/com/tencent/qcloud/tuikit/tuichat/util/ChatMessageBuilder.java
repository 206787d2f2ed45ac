/*
 * Builds chat message beans: a new text or image message through the IM SDK's message manager,
 * a forward copy of an existing message, or the bean matching a received V2TIMMessage
 * (custom elements become CustomTextMessageBean).
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.FileUtil;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

public class ChatMessageBuilder {

    /**
     * Every builder here follows the same order: create the SDK message, copy the common
     * attributes onto a new bean, then let the bean read its type-specific content from the same
     * message.
     */
    public static TextMessageBean buildTextMessage(String message) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(message);
        TextMessageBean bean = new TextMessageBean();
        bean.setCommonAttribute(v2TIMMessage);
        bean.onProcessMessage(v2TIMMessage);
        return bean;
    }

    public static ImageMessageBean buildImageMessage(Uri uri) {
        // A null uri gives a null path. That path is still passed to createImageMessage, but the
        // bean's data path is then left unset.
        String path = uri == null ? null : FileUtil.getPathFromUri(uri);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(path);
        ImageMessageBean bean = new ImageMessageBean();
        bean.setCommonAttribute(v2TIMMessage);
        bean.onProcessMessage(v2TIMMessage);
        // The local file path is stored only when one was resolved; otherwise the bean keeps
        // whatever onProcessMessage set.
        if (path != null) bean.setDataPath(path);
        return bean;
    }

    /** A forward copy of v2TIMMessage, wrapped like a received message of the same kind. */
    public static TUIMessageBean buildForwardMessage(V2TIMMessage v2TIMMessage) {
        // The forward copy goes through buildMessage, so its bean class follows the copy's element
        // type, the same as for a received message.
        V2TIMMessage forward = V2TIMManager.getMessageManager().createForwardMessage(v2TIMMessage);
        return buildMessage(forward);
    }

    public static TUIMessageBean buildMessage(V2TIMMessage v2TIMMessage) {
        // A null message gives a null bean. buildForwardMessage therefore also returns null if the
        // SDK hands back no forward copy.
        if (v2TIMMessage == null) return null;
        TUIMessageBean bean;
        // Image, video and custom elements get their own bean classes. Every other element type,
        // including plain text, falls to TextMessageBean. For example, a file message would be
        // wrapped as a text bean.
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                bean = new VideoMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = new CustomTextMessageBean();
                break;
            default:
                bean = new TextMessageBean();
                break;
        }
        bean.setCommonAttribute(v2TIMMessage);
        bean.onProcessMessage(v2TIMMessage);
        return bean;
    }
}
