/*
 * Receives a video URL fetched for a VideoMessageBean and, on success, passes it with the
 * message's dataPath to WeChatShareHelper.shareVideo using target 1. Errors are ignored, and the
 * message must be a VideoMessageBean.
 */
package com.tormenia.app.ui.activitys.im

import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean

import app.util2.WeChatShareHelper

class VideoPathCallback(val message:TUIMessageBean,val activity: ForwardMessageActivity):V2TIMValueCallback<String> {
    override fun onSuccess(s: String?) {
        (message as VideoMessageBean).v2TIMMessage.videoElem
        WeChatShareHelper.getInstance()
            .shareVideo(activity.applicationContext, 1, s, (message as VideoMessageBean).dataPath, "", "")
    }
    override fun onError(i: Int, s: String?) {}
}
