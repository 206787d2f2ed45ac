/*
 * The app's side of the chat kit's TransferMessageAgent: HomeActivity registers one instance, and
 * each ITransferMessage call is handed on to TechBagHandler (IM login, TechBag commands) or to the
 * matching ApiRequests call, whose parsed reply body is passed back through callBackInfoSet.
 * Calls with no matching request in the app answer nothing.
 */
package app.im.bridge

import android.app.Activity
import app.api.ApiRequests
import app.util2.WeChatShareHelper
import app.util3.PrefsUtil
import com.tencent.qcloud.tuicore.bean.ImageScreenChangeEvent
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.transfer.ICallBack
import com.tencent.qcloud.tuicore.transfer.ITransferMessage
import com.tormenia.app.application.CJMLApplication
import com.tormenia.app.modles.CJMLCommonResult
import com.tormenia.app.modles.im.TechBagModule
import net.NetworkCallback
import reflect.ReflectPayload
import stack.ActivityStack

class ImChatBridge : ITransferMessage {

    /**
     * Passes the reply body of a finished request to callBack; a reply that is not a
     * CJMLCommonResult (a failed request) passes null.
     */
    private fun reply(callBack: ICallBack<Any?>?): NetworkCallback = NetworkCallback { payload: ReflectPayload ->
        val data = payload.data
        callBack?.callBackInfoSet(if (data is CJMLCommonResult<*>) data.body else null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun cb(callBack: ICallBack<*>?): ICallBack<Any?>? = callBack as ICallBack<Any?>?

    /** The IM user code cached by TechBagHandler in the "im" prefs. */
    override fun getUserCode(): String =
        PrefsUtil.getStringPref(CJMLApplication.instance, "im", "imUserCode", "") ?: ""

    override fun getIsLogin(callback: TUICallback) {
        TechBagHandler.loginIfNeeded(callback)
    }

    override fun getChatUrl(callBack: ICallBack<*>?) {}

    override fun getUserTicket(callBack: ICallBack<*>?) {}

    override fun openMiniProgram(url: String?, appId: String?, type: Int) {
        WeChatShareHelper.getInstance().openMiniProgram(CJMLApplication.instance, appId, url, type)
    }

    override fun getGroupMemberBaseSetting(groupId: String?, callBack: ICallBack<*>?) {
        ApiRequests.getGroupMemberBaseSetting(groupId, reply(cb(callBack)))
    }

    override fun getGroupMemberAdvancedSetting(groupId: String?, userIds: String?, callBack: ICallBack<*>?) {
        ApiRequests.getGroupMemberAdvancedSetting(groupId, userIds, reply(cb(callBack)))
    }

    override fun getMoreInformation(groupId: String?, otherId: String?, callBack: ICallBack<*>?) {}

    override fun getGroupMemberInfo(groupId: String?, callBack: ICallBack<*>?) {}

    override fun getGroupMemberBizInfo(groupId: String?, callBack: ICallBack<*>?) {
        ApiRequests.getGroupMemberBizInfo(groupId, reply(cb(callBack)))
    }

    override fun chatErrorCorrection(conversionId: String?, msgId: Long, callBack: ICallBack<*>?) {
        ApiRequests.errorCorrectionV2(conversionId, msgId, reply(cb(callBack)))
    }

    override fun runCmmand(commandCode: String?, isUse: Boolean, callBack: ICallBack<*>?) {
        ApiRequests.runCommand(commandCode, reply(cb(callBack)))
    }

    override fun chatCardOrder(cartId: String?, orderId: String?) {}

    /** Closes every screen above the bottom one of the stack. */
    override fun backToMainActivity() {
        val activities = ActivityStack.getInstance().activities
        for (i in activities.size - 1 downTo 1) {
            activities[i]?.finish()
        }
    }

    override fun addStackActivity(activity: Activity?) {
        ActivityStack.getInstance().addActivity(activity)
    }

    override fun removeStackActivity(activity: Activity?) {
        ActivityStack.getInstance().removeActivity(activity)
    }

    override fun weChatImage() {}

    override fun shareWechat(webUrl: String?, title: String?, content: String?) {
        WeChatShareHelper.getInstance().shareWebpage(CJMLApplication.instance, 1, webUrl, title, content, null)
    }

    override fun showSendWeChatPage(shareInfo: Any?, businessName: String?, loginName: String?, callBack: ICallBack<*>?) {}

    override fun loginGroupUse(callBack: TUICallback) {
        TechBagHandler.loginOrError(callBack)
    }

    override fun getChatGroupIsExpired(groupId: String?, callBack: ICallBack<*>?) {
        ApiRequests.isChatGroupExpired(groupId, reply(cb(callBack)))
    }

    override fun uploadScreenshotOss(path: String?, originalWidth: Int, originalHeight: Int, quality: Int, callBack: ICallBack<*>?) {}

    override fun uploadScreenshotOssAndRequest(
        event: ImageScreenChangeEvent?, path: String?, originalWidth: Int, originalHeight: Int, quality: Int,
        callBack: ICallBack<*>?
    ) {}

    override fun getPageScreenshotPath(messageId: String?, callBack: ICallBack<*>?) {
        ApiRequests.getPageScreenshot(messageId, reply(cb(callBack)))
    }

    override fun speechConversion(base64Path: String?, callBack: ICallBack<*>?) {}

    override fun requestUrlH5(url: String?, method: Int, callBack: ICallBack<*>?) {}

    /**
     * Asks the server for the TechBag (name is the VIN, identifier the group code) and hands a
     * returned one to TechBagHandler, which logs in to IM first when needed.
     */
    override fun watchTechBag(bag_id: Int, name: String?, identifier: String?, startActivity: Boolean, callBack: ICallBack<*>?) {
        ApiRequests.watchTechBag(bag_id, name, identifier) { payload ->
            val data = payload.data
            if (data is TechBagModule && data.body != null) {
                TechBagHandler.handleTechBag(data.body)
            }
        }
    }

    override fun getOutsideSearchByKey(key: String?, callBack: ICallBack<*>?) {
        ApiRequests.searchOutsideByKey(key, reply(cb(callBack)))
    }

    override fun submitOutsideSearchResult(imgKey: String?, outsideKey: String?) {
        ApiRequests.submitOutsideSearchResult(imgKey, outsideKey, null)
    }

    override fun interfaceRequest(interfaceUrl: String?, obj: String?, callBack: ICallBack<*>?) {
        ApiRequests.postJson(interfaceUrl, obj, reply(cb(callBack)))
    }
}
