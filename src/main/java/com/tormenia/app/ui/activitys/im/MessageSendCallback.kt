/*
 * Send callback for the IM SDK whose success, error and progress handlers all do nothing, so send
 * results and progress are dropped.
 */
package com.tormenia.app.ui.activitys.im

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback

class MessageSendCallback : V2TIMSendCallback<V2TIMMessage> {
    override fun onSuccess(v2TIMMessage: V2TIMMessage) {
    }

    override fun onError(code: Int, desc: String) {
    }

    override fun onProgress(progress: Int) {
    }

}
