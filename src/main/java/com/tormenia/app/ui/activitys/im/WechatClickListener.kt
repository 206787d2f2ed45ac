/*
 * Turns a click into a subscribe request. onClick passes kind and vinCode to
 * ApiRequests.addSubscribe, and its callback hands the returned payload to handleSubscribeResult.
 * That method toasts the server message or a success text and then dismisses the given dialog.
 */
package com.tormenia.app.ui.activitys.im

import android.view.View
import app.api.ApiRequests
import com.tormenia.app.modles.im.CommonModule
import com.tencent.qcloud.tuicore.util.ToastUtil
import reflect.ReflectPayload

class WechatClickListener(
    private val kind: Int,
    private val vinCode: String?,
    private val dialog: SubscribeDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ApiRequests.addSubscribe(kind, vinCode) { payload ->
            handleSubscribeResult(dialog,payload)
        }
    }

    companion object {
        fun handleSubscribeResult(dialog: SubscribeDialog, payload: ReflectPayload){

            // Payloads of any other kind are ignored, which leaves the dialog open.
            if (payload.kind == 2097241){
                val info = payload.data as CommonModule
                if (info.header.errorCode != (0).toInt()) {
                    ToastUtil.toastShortMessage(info.header.message)
                }else{
                    ToastUtil.toastShortMessage("订阅成功")
                }
                dialog.dismissAllowingStateLoss()
            }

        }
    }
}
