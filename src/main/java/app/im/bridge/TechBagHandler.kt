/*
 * Acts on server-sent TechBag commands by opening web pages or dialogs, sharing content, showing
 * VIN results or downloading an image to crop, and logs into IM before any group-chat or
 * robot-dialog step. The IM code and signature are cached in the "im" prefs. Entry points read
 * them, fetch new ones through ApiRequests.getChatUserSig when either is empty, then call TUILogin.login and
 * continue in one of the nested callback classes. Group flows look up the joined-group list and
 * either jump into the chat or join the group first. The file also captures and uploads WebView
 * screenshots and handles a forced logout on 401, reading the current screen from
 * CJMLApplication.currentActivity and ActivityStack.
 */
package app.im.bridge

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.api.ApiRequests
import app.callback.JsonCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.tormenia.app.application.CJMLApplication
import com.tormenia.app.modles.im.ChatUserSigModule
import com.tormenia.app.modles.im.PermissionSetModule
import com.tormenia.app.modles.vin.CropActivity
import com.tormenia.app.ui.activitys.im.SendMessageToRobotDialog
import com.tormenia.app.ui.activitys.im.SubscribeDialog
import com.tormenia.app.ui.activitys.im.SubscribedDialog
import com.tormenia.app.ui.activitys.im.WebViewDialog
import com.tormenia.app.ui.activitys.loading.LoginActivity
import com.tormenia.app.ui.activitys.main.MainTabActivity
import com.tormenia.app.ui.activitys.vin.ScanVinActivity
import com.tormenia.app.ui.activitys.vin.VinRecogActivity
import com.tormenia.app.ui.activitys.vin.VinResultActivity
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.bean.PermissionSetInfo
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener
import com.tencent.qcloud.tuicore.transfer.ICallBack
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.IEnterChatPageListener
import com.tencent.qcloud.tuikit.tuichat.util.JupmPageUtil
import com.tencent.smtt.sdk.WebView
import com.umeng.analytics.MobclickAgent
import org.json.JSONException
import org.json.JSONObject
import app.util3.PrefsUtil
import reflect.ReflectPayload
import session.UserSession
import app.util2.WeChatShareHelper
import stack.ActivityStack
import com.bumptech.glide.request.target.Target as GlideTarget
import java.io.File
import java.io.FileOutputStream

/**
 * TechBag 命令分发 + im 登录编排。
 */
object TechBagHandler {

    // IM SDKAppID
    private const val SDK_APP_ID = 0

    /**
     * Handles the signature response for a pending TechBag action and acts only when base.kind is
     * 2097218; any other kind drops the action without feedback. It caches the code and signature
     * in the "im" prefs, so the next handleTechBag call skips the network. It then logs in with
     * refresh set to true, so MainTabActivity reloads its menu after this first login.
     */
    @JvmStatic
    fun onLoginForTechBag(techBagInfo: TechBagInfo, base: ReflectPayload) {
        // 获取 im 用户签名的返回
        if (base.kind == 2097218) {
            val result = base.data as ChatUserSigModule
            // These "im" keys are the ones read back by handleTechBag, loginAndEnterGroups,
            // joinGroups, loginIfNeeded, loginOrError and logoutAndRelogin, and handleForceLogout
            // clears them, so renaming a key here breaks all of those readers.
            PrefsUtil.putStringPref(
                CJMLApplication.instance, "im", "imUserCode",
                result.body.chatUserCode
            )
            PrefsUtil.putStringPref(
                CJMLApplication.instance, "im", "userSign",
                result.body.userSig
            )
            // Passes refresh as true because a new signature means a new login, whereas the cached
            // path in handleTechBag passes false.
            loginAndShowRobotDialog(
                result.body.chatUserCode, result.body.userSig, techBagInfo, true
            )
        }
    }

    /**
     * Same signature handling as onLoginForTechBag, but it continues into loginAndOpenGroups for a
     * list of group ids instead of a single TechBag action; responses of another kind are ignored.
     */
    @JvmStatic
    fun onLoginForGroupList(groupList: List<String>, base: ReflectPayload) {
        // 获取 im 用户签名的返回
        if (base.kind == 2097218) {
            val result = base.data as ChatUserSigModule
            PrefsUtil.putStringPref(
                CJMLApplication.instance, "im", "imUserCode",
                result.body.chatUserCode
            )
            PrefsUtil.putStringPref(
                CJMLApplication.instance, "im", "userSign",
                result.body.userSig
            )
            // Passes refresh as true so LoginOpenGroupsCallback reloads the MainTabActivity menu
            // after opening the groups.
            loginAndOpenGroups(
                result.body.chatUserCode,
                result.body.userSig,
                groupList,
                true
            )
        }
    }

    /**
     * Glide listener for the command 10 image download. It starts cropping only if
     * VinRecogActivity is still the current screen when the file is ready; otherwise the
     * downloaded file is left unused.
     */
    class CropImageListener : RequestListener<File> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: GlideTarget<File>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false tells Glide the failure was not consumed here, so the target still
            // gets its own failure callback.
            return false
        }

        override fun onResourceReady(
            resource: File, model: Any, target: GlideTarget<File>,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            val imagePath = resource.absolutePath
            if (CJMLApplication.currentActivity is VinRecogActivity) {
                // Opens CropActivity with the local file path and isForce set to true. Request
                // code 106 routes the crop result back to VinRecogActivity's onActivityResult.
                val intent1 = Intent(
                    CJMLApplication.currentActivity,
                    CropActivity::class.java
                )
                intent1.putExtra("imgpath", imagePath)
                intent1.putExtra("isForce", true)
                CJMLApplication.currentActivity.startActivityForResult(intent1, 106)
            }
            // Returning false lets Glide also deliver the file to its target as usual.
            return false
        }
    }

    /**
     * webView 截图并上传，结果通过 getResultListener 返回
     */
    fun captureWebView(view: WebView, getResultListener: JsonCallback?) {
        // Uses capturePicture when the view has no X5 extension and captureWholePage otherwise. It
        // writes the bitmap as a JPEG, uploads the file, and reports through getResultListener
        // once the upload callback returns a JSON object with width, height and image. If the
        // capture returns null, the listener is never called. If any step throws, the listener
        // gets {"isSuccess":0} at once.
        var bitmap: Bitmap? = null
        try {
            bitmap = if (view.getX5WebViewExtension() == null) {
                capturePicture(view)
            } else {
                captureWholePage(view)
            }
            bitmap?.let {
                // Every capture uses the same file name, so each call overwrites the previous
                // screenshot. For example, with a cache dir of /x/cache the file is
                // /x/cache/webview_jietu.jpg, and if there is no external cache dir the file goes
                // to the external storage root instead.
                val imagePath: String = if (CJMLApplication.instance.externalCacheDir != null) {
                    CJMLApplication.instance.externalCacheDir!!.path + "/webview_jietu.jpg"
                } else {
                    Environment.getExternalStorageDirectory().path + "/webview_jietu.jpg"
                }
                val out = FileOutputStream(imagePath)
                // JPEG quality 70 on a scale of 0 to 100, which gives a smaller file than full
                // quality.
                it.compress(Bitmap.CompressFormat.JPEG, 70, out)
                val json = JSONObject()
                try {
                    json.put("width", it.width)
                    json.put("height", it.height)
                } catch (e1: JSONException) {
                }
                // The upload receives only the file path and the sizes already read from the
                // bitmap. The same json object is handed to ScreenshotUploadCallback, which adds
                // the image field later.
                TransferMessageAgent.uploadScreenshotOss(
                    imagePath, it.width, it.height,
                    it.allocationByteCount, ScreenshotUploadCallback(json, getResultListener)
                )
                // The bitmap can be recycled right after the upload call, because that call
                // received only the file path and numbers.
                it.recycle()
                out.close()
            }
        } catch (e: Exception) {
            // Any failure from the capture, the file write or the upload call ends up here and is
            // reported as {"isSuccess":0}.
            val json = JSONObject()
            try {
                json.put("isSuccess", 0)
            } catch (e1: JSONException) {
            }
            getResultListener?.onJsonReceived(json)
            e.message!!
        } finally {
            // Bitmap.recycle on an already recycled bitmap does nothing, so this covers the
            // exception path without affecting the success path.
            bitmap?.recycle()
        }
    }

    /**
     * 中断车务处理后，继续im的动作（登录，打开页面）
     */
    fun handleTechBag(techBagInfo: TechBagInfo) {
        // Resumes IM work after a vehicle flow by reading the cached code and signature. If either
        // is null or empty, it requests a new signature and continues in onLoginForTechBag with
        // refresh true. Otherwise it logs in, or skips login if already logged in, with refresh
        // false.
        var imUserCode = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "imUserCode",
            ""
        )
        var userSign = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "userSign",
            ""
        )
        if (TextUtils.isEmpty(imUserCode) || TextUtils.isEmpty(userSign))
            ApiRequests.getChatUserSig { base -> onLoginForTechBag(techBagInfo, base) }
        else {
            loginAndShowRobotDialog(imUserCode, userSign, techBagInfo, false)
        }
    }

    /**
     * 根据techBagInfo进行命令分发，执行命令
     */
    fun dispatchCommand(
        techBagInfo: TechBagInfo, type: Int, imageFilePath: String,
        vinCode: String, vinUrl: String, message: String, ossCropPicPath: String, errorCode: Int
    ) {
        // Only techBagInfo.command selects the branch, and an unknown command does nothing. Of the
        // other parameters, only type, vinUrl, message and errorCode are read, and only by command
        // 9.
        when (techBagInfo.command) {
            // Finishes the VIN scan screen if it is current. The elvis operator tries
            // ScanVinActivity only when the current screen is not a VinRecogActivity. The page
            // then opens by registered name, Html5Activity when isOuterPage is true and
            // WebViewActivity otherwise.
            1 -> {
                (CJMLApplication.currentActivity as? VinRecogActivity)?.finish()
                    ?: (CJMLApplication.currentActivity as? ScanVinActivity)?.finish()
                val extraData = Bundle()
                extraData.putString("LINK_URL_KEY", techBagInfo.url)
                if (techBagInfo.isOuterPage) {
                    TUICore.startActivity("Html5Activity", extraData)
                } else {
                    TUICore.startActivity("WebViewActivity", extraData)
                }
            }

            // Centred web dialog sized by techBagInfo width and height. The early return skips the
            // dialog while the current activity is finishing or destroyed, so no fragment is shown
            // on a screen that is going away.
            2 -> {
                if (CJMLApplication.currentActivity.isFinishing ||
                    CJMLApplication.currentActivity.isDestroyed
                ) return
                val dialogFragment = WebViewDialog()
                val extraData = Bundle()
                extraData.putString("LINK_URL_KEY", techBagInfo.url)
                extraData.putInt("width", techBagInfo.width)
                extraData.putInt("height", techBagInfo.height)
                extraData.putString("location", "center")
                dialogFragment.arguments = extraData
                dialogFragment.show(
                    (CJMLApplication.currentActivity as FragmentActivity).supportFragmentManager,
                    "webViewDialog"
                )
            }

            // Bottom-anchored web dialog. Only the height is passed, so the width is left to
            // WebViewDialog.
            3 -> {
                if (CJMLApplication.currentActivity.isFinishing ||
                    CJMLApplication.currentActivity.isDestroyed
                )
                    return
                val dialogFragment = WebViewDialog()
                val extraData = Bundle()
                extraData.putString("LINK_URL_KEY", techBagInfo.url)
                extraData.putInt("height", techBagInfo.height)
                extraData.putString("location", "bottom")
                dialogFragment.arguments = extraData
                dialogFragment.show(
                    (CJMLApplication.currentActivity as FragmentActivity).supportFragmentManager,
                    "webViewDialog"
                )
            }

            // Closes the scanner and goes through handleTechBag. After login, command 4 opens the
            // group chat for techBagInfo.groupCode instead of the robot dialog.
            4 -> {
                (CJMLApplication.currentActivity as? VinRecogActivity)?.finish()
                    ?: (CJMLApplication.currentActivity as? ScanVinActivity)?.finish()
                //登录，搜索群 群打开对话
                handleTechBag(techBagInfo)
            }

            // Follows the same route as command 4, but because the command is not 4, the login
            // callback shows SendMessageToRobotDialog.
            5 -> {
                ((CJMLApplication.currentActivity as? VinRecogActivity)?.finish()
                    ?: (CJMLApplication.currentActivity as? ScanVinActivity)?.finish())

                handleTechBag(techBagInfo)
            }

            6 -> ToastUtil.toastShortMessage(techBagInfo.text)

            // subscribeCheck true shows SubscribedDialog and false shows SubscribeDialog. Both get
            // the same vinCode, kind and url arguments and the same fragment tag.
            7 -> {
                //获取订阅弹窗,还是取消订阅弹窗
                if (CJMLApplication.currentActivity.isFinishing ||
                    CJMLApplication.currentActivity.isDestroyed
                )
                    return
                if (techBagInfo.subscribeCheck) {
                    val dialogFragment = SubscribedDialog()
                    val extraData = Bundle()
                    extraData.putString("vinCode", techBagInfo.vinCode)
                    extraData.putInt("kind", techBagInfo.techType)
                    extraData.putString("url", techBagInfo.url)
                    dialogFragment.arguments = extraData
                    dialogFragment.show(
                        (CJMLApplication.currentActivity as FragmentActivity).supportFragmentManager,
                        "subscribeDialog"
                    )
                } else {
                    val dialogFragment = SubscribeDialog()
                    val extraData = Bundle()
                    extraData.putString("vinCode", techBagInfo.vinCode)
                    extraData.putInt("kind", techBagInfo.techType)
                    extraData.putString("url", techBagInfo.url)
                    dialogFragment.arguments = extraData
                    dialogFragment.show(
                        (CJMLApplication.currentActivity as FragmentActivity).supportFragmentManager,
                        "subscribeDialog"
                    )
                }
            }

            // Shares content chosen by techBagInfo.type: "image", "page" or "miniprogram". Any
            // other type shares nothing.
            8 -> {//分享
                val shareData = techBagInfo.shareData
                when (techBagInfo.type) {
                    "image" -> {
                        val target = techBagInfo.target
                        // target is read as an untyped value and must be a Double, which is how
                        // Gson stores JSON numbers in an Any field. For example, 1.0 passes 1 to
                        // the share helper, while 0.0 or 2.0 pass 2. A String "1" or null shares
                        // nothing.
                        if (target is Double) {
                            val target = target.toDouble()
                            if (target.toInt() == 1) {
                                WeChatShareHelper.getInstance().shareImageFromUrl(
                                    CJMLApplication.instance,
                                    1,
                                    shareData.img
                                )
                            } else {
                                WeChatShareHelper.getInstance().shareImageFromUrl(
                                    CJMLApplication.instance,
                                    2,
                                    shareData.img
                                )
                            }
                        }
                    }

                    "page" -> {
                        val target = techBagInfo.target
                        if (target is Double) {
                            val target = target.toDouble()
                            if (target.toInt() == 1) {
                                WeChatShareHelper.getInstance().shareWebpage(
                                    CJMLApplication.instance,
                                    1,
                                    shareData.href,
                                    shareData.title,
                                    shareData.desc,
                                    shareData.img
                                )
                            } else {
                                WeChatShareHelper.getInstance().shareWebpage(
                                    CJMLApplication.instance,
                                    2,
                                    shareData.href,
                                    shareData.title,
                                    shareData.desc,
                                    shareData.img
                                )
                            }
                        }
                    }

                    "miniprogram" -> {
                        val target = techBagInfo.target
                        if (target is Double) {
                            val target = target.toDouble()
                            if (target.toInt() == 1) {
                                WeChatShareHelper.getInstance().shareMiniProgram(
                                    CJMLApplication.instance,
                                    shareData.webpageUrl,
                                    shareData.title,
                                    shareData.desc,
                                    shareData.hdImageData,
                                    shareData.userName,
                                    shareData.path,
                                    shareData.programType,
                                    1
                                )
                            } else {
                                WeChatShareHelper.getInstance().shareMiniProgram(
                                    CJMLApplication.instance,
                                    shareData.webpageUrl,
                                    shareData.title,
                                    shareData.desc,
                                    shareData.hdImageData,
                                    shareData.userName,
                                    shareData.path,
                                    shareData.programType,
                                    2
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Closes the scanner and opens VinResultActivity. It passes techBagInfo.image in both
            // image positions and takes the VIN from techBagInfo rather than from the vinCode
            // parameter. type, vinUrl, message and errorCode come from the caller; dispatchTechBag
            // sets them to 0 or "".
            9 -> {
                (CJMLApplication.currentActivity as? VinRecogActivity)?.finish()
                    ?: (CJMLApplication.currentActivity as? ScanVinActivity)?.finish()
                val image = techBagInfo.image
                VinResultActivity.startVinResultActivity(
                    CJMLApplication.currentActivity,
                    type,
                    image,
                    techBagInfo.vinCode,
                    vinUrl,
                    message,
                    image,
                    errorCode
                )
            }

            // Downloads techBagInfo.image as a file with CropImageListener attached. Cropping
            // continues only if the VIN recognition screen is still current when the download
            // finishes.
            10 -> {
                //启动下载图片
                Glide.with(CJMLApplication.instance)
                    .asFile()
                    .load(techBagInfo.image)
                    .listener(CropImageListener())
                    .submit()
            }

            else -> {}
        }
    }

    /**
     * Runs after TUILogin.login for a TechBag action; a login error does nothing, so the action is
     * dropped. On success it reloads the MainTabActivity menu when refresh is set. Command 4 then
     * opens the group chat with backCome true, so the main tab is not switched. Any other command
     * shows SendMessageToRobotDialog, which closes a VIN scan screen when it is dismissed.
     */
    class LoginReloadCallback internal constructor(
        private val refresh: Boolean,
        private val techBagInfo: TechBagInfo
    ) : TUICallback() {
        override fun onError(errorCode: Int, errorMessage: String) {
        }

        override fun onSuccess() {
            // The reload happens only after a fresh signature, meaning refresh is true, and only
            // if MainTabActivity is on the stack.
            if (refresh) if (ActivityStack.getInstance().findActivity(MainTabActivity::class.java) != null) {
                ActivityStack.getInstance().findActivity(MainTabActivity::class.java)!!
                    .reloadMenu()
            }
            if (techBagInfo.command == 4) {
                openGroupChat(techBagInfo.groupCode, "", true)
            } else {
                val dialogFragment = SendMessageToRobotDialog()
                val extraData = Bundle()
                extraData.putSerializable("techBagInfo", techBagInfo)
                dialogFragment.arguments = extraData
                var activityA: FragmentActivity? =
                    ActivityStack.getInstance().findActivity(
                        MainTabActivity::class.java
                    ) as FragmentActivity?
                val activity = CJMLApplication.currentActivity
                // While a scan screen is current, the dialog is hosted by MainTabActivity if it
                // exists, so it does not sit on the screen that its dismiss handler finishes. For
                // example, with ScanVinActivity on top and MainTabActivity on the stack, the
                // dialog uses MainTabActivity's fragment manager; any other current screen hosts
                // the dialog itself.
                var ame: FragmentManager = if (activity !is VinRecogActivity &&
                    activity !is ScanVinActivity
                ) {
                    (CJMLApplication.currentActivity as FragmentActivity).supportFragmentManager
                } else {
                    if (activityA != null) {
                        activityA.supportFragmentManager
                    } else {
                        (CJMLApplication.currentActivity as FragmentActivity).supportFragmentManager
                    }
                }
                dialogFragment.show(ame, "sendMessageToRobotDialog")
                // Behaves the same as RobotDialogFinishListener: on dismiss it finishes whichever
                // VIN scan screen is current.
                dialogFragment.setDismissListener(
                    com.tormenia.app.ui.activitys.im.SendMessageToRobotDialog.DismissListener {
                        val activity = CJMLApplication.currentActivity
                        if (activity is VinRecogActivity) {
                            activity.finish()
                        } else if (activity is ScanVinActivity) {
                            activity.finish()
                        }
                    })
            }
        }
    }

    /**
     * Dismiss handler for the robot dialog shown by loginAndShowRobotDialog when the user is
     * already logged in. It finishes the current screen only if it is VinRecogActivity or
     * ScanVinActivity.
     */
    class RobotDialogFinishListener : SendMessageToRobotDialog.DismissListener {
        override fun onDismissed() {
            val activity = CJMLApplication.currentActivity
            if (activity is VinRecogActivity) {
                activity.finish()
            } else if (activity is ScanVinActivity) {
                activity.finish()
            }
        }
    }

    /**
     * Used by joinGroupById. Both the success and the error of the join are ignored, so callers
     * get no outcome.
     */
    class JoinGroupCallback : V2TIMCallback {
        override fun onError(code: Int, desc: String) {
        }

        override fun onSuccess() {
        }
    }

    /**
     * Receives the result of queryJoinedGroup for the first group in openGroups. Success means the
     * user is already a member, so the chat opens at once. Error means not a member, not logged
     * in, or a failed lookup, and in that case it tries to join the group and lets
     * JoinGroupRetryCallback decide.
     */
    class GroupJumpCallback(
        private val groupId: String
    ) : IUIKitCallback<V2TIMGroupInfo>() {
        override fun onSuccess(data: V2TIMGroupInfo) {
            JupmPageUtil.JumpChat(
                groupId,
                "",
                WebViewCloseListener()
            )
        }

        override fun onError(module: String, errCode: Int, errMsg: String) {
            // Joins with the fixed request message "加群了".
            V2TIMManager.getInstance()
                .joinGroup(groupId, "加群了", JoinGroupRetryCallback(groupId))
        }

        /**
         * Finishes WebViewActivity once the chat page is entered, so going back does not return to
         * the web page that started the flow.
         */
        class WebViewCloseListener : IEnterChatPageListener {
            override fun enterChatPage() {
                ActivityStack.getInstance().finishActivity(WebViewActivity::class.java)
            }
        }

        /**
         * Outcome of the join attempt. Success opens the chat. Code 10013 still opens the chat,
         * with "-1" as the second argument. Codes 10014 and 10038 show the group-limit toast, and
         * any other error is ignored.
         */
        class JoinGroupRetryCallback(
            private val groupId: String
        ) : V2TIMCallback {
            override fun onError(code: Int, desc: String) {
                when (code) {
                    10013 -> {
                        JupmPageUtil.JumpChat(
                            groupId,
                            "-1",
                            WebViewCloseListener()
                        )
                    }

                    10014, 10038 -> {
                        ToastUtil.toastShortMessage("群已达上限")
                    }

                    else -> {}
                }
            }

            override fun onSuccess() {
                JupmPageUtil.JumpChat(
                    groupId,
                    "",
                    WebViewCloseListener2()
                )
            }

            class WebViewCloseListener : IEnterChatPageListener {
                override fun enterChatPage() {
                    ActivityStack.getInstance().finishActivity(WebViewActivity::class.java)
                }
            }

            /**
             * Does the same as WebViewCloseListener and finishes WebViewActivity when the chat
             * page is entered.
             */
            class WebViewCloseListener2 : IEnterChatPageListener {
                override fun enterChatPage() {
                    ActivityStack.getInstance().finishActivity(WebViewActivity::class.java)
                }
            }
        }
    }

    /**
     * Used for every group after the first in openGroups, and it never opens a chat. If the user
     * is already a member, nothing happens. Otherwise it joins the group, and only the group-limit
     * codes 10014 and 10038 are shown to the user.
     */
    class GroupJoinCallback(
        private val groupId: String
    ) : IUIKitCallback<V2TIMGroupInfo>() {
        override fun onSuccess(data: V2TIMGroupInfo) {
        }

        override fun onError(module: String, errCode: Int, errMsg: String) {
            V2TIMManager.getInstance()
                .joinGroup(groupId, "加群了", GroupJoinRetryCallback())
        }

        class GroupJoinRetryCallback : V2TIMCallback {
            override fun onError(code: Int, desc: String) {
                when (code) {
                    10014, 10038 -> {
                        ToastUtil.toastShortMessage("群已达上限")
                    }

                    else -> {}
                }
            }

            override fun onSuccess() {
            }
        }
    }

    /**
     * Entry point for a TechBag with no VIN context; every extra argument is 0 or "".
     */
    fun dispatchTechBag(techBagInfo: TechBagInfo) {
        dispatchCommand(techBagInfo, 0, "", "", "", "", "", 0)
    }

    /**
     * Finishes a screenshot upload. The json passed in already holds width and height from
     * captureWebView, and this callback adds the "image" value from the upload result before
     * forwarding the object.
     */
    class ScreenshotUploadCallback(
        private val json: JSONObject,
        listener: JsonCallback?
    ) : ICallBack<Any?>() {
        private val callback: JsonCallback?

        init {
            callback = listener
        }

        override fun callBackData(map: MutableMap<String, Any>) {
            super.callBackData(map)
            // If the map has no "image" entry, map["image"] is null, and org.json's put with a
            // null value removes the key, so the listener then gets only width and height.
            json.put("image", map["image"])
            callback?.onJsonReceived(json)
        }
    }

    /**
     * Group-list counterpart of handleTechBag. With cached credentials it logs in, or goes
     * straight to opening the groups, with refresh false. Without them it fetches a signature
     * first and continues in onLoginForGroupList.
     */
    fun loginAndEnterGroups(groupList: List<String>) {
        var imUserCode = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "imUserCode",
            ""
        )
        var userSign = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "userSign",
            ""
        )
        if (TextUtils.isEmpty(imUserCode) || TextUtils.isEmpty(userSign))
            ApiRequests.getChatUserSig { base -> onLoginForGroupList(groupList, base) }
        else {
            loginAndOpenGroups(imUserCode, userSign, groupList, false)
        }
    }

    /**
     * Static bridge that opens groups on the instance it is given. LoginOpenGroupsCallback passes
     * the TechBagHandler object itself.
     */
    @JvmStatic
    fun openGroupsAfterLogin(context: TechBagHandler, groupList: List<String>) {
        context.openGroups(groupList)
    }

    /**
     * After a successful login it opens the groups first, then reloads the MainTabActivity menu
     * when refresh is set. A login error does nothing.
     */
    class LoginOpenGroupsCallback(
        private val groupList: List<String>,
        private val refresh: Boolean
    ) : TUICallback() {
        override fun onError(errorCode: Int, errorMessage: String) {

        }

        override fun onSuccess() {
            openGroupsAfterLogin(TechBagHandler, groupList)
            if (refresh) if (ActivityStack.getInstance().findActivity(MainTabActivity::class.java) != null) {
                ActivityStack.getInstance().findActivity(MainTabActivity::class.java)!!
                    .reloadMenu()
            }
        }
    }

    /**
     * Searches the full joined-group list for an exact groupID match. For example, with joined
     * groups [A, B] and groupId "B", it calls onSuccess with B's info. An empty list or no match
     * calls onError("", 0, ""), and an SDK error is forwarded with its own code and description.
     */
    class GroupFindCallback internal constructor(
        private val callback: IUIKitCallback<V2TIMGroupInfo>?,
        private val groupId: String
    ) :
        V2TIMValueCallback<List<V2TIMGroupInfo>> {
        override fun onSuccess(v2TIMGroupInfos: List<V2TIMGroupInfo>) {
            if (v2TIMGroupInfos.isEmpty()) {
                callback?.onError("", 0, "")
                return
            }
            for (groupInfo in v2TIMGroupInfos) {
                if (TextUtils.equals(
                        groupId,
                        groupInfo.groupID
                    )
                ) {
                    callback?.onSuccess(groupInfo)
                    return
                }
            }
            callback?.onError("", 0, "")
        }

        override fun onError(code: Int, desc: String) {
            callback?.onError("", code, desc)
        }
    }

    class JoinedGroupsCallback(private val callback: IUIKitCallback<List<V2TIMGroupInfo>>?) :
        V2TIMValueCallback<List<V2TIMGroupInfo>> {
        override fun onSuccess(v2TIMGroupInfos: List<V2TIMGroupInfo>) {
            if (v2TIMGroupInfos.isEmpty()) {
                callback?.onError("", 0, "")
                return
            }
            val properInfos: MutableList<V2TIMGroupInfo> = ArrayList<V2TIMGroupInfo>()
            for (groupInfo in v2TIMGroupInfos) {
                val groupId = groupInfo.groupID
                if (!groupId.contains("@CGJC")) {
                    properInfos.add(groupInfo)
                }
            }
            if (properInfos.size > 0) callback?.onSuccess(properInfos)
            else callback?.onError("", 0, "")
        }

        override fun onError(code: Int, desc: String) {
            callback?.onError("", code, desc)
        }
    }

    /**
     * Only calls the parent's behaviour. joinGroups registers a new instance on every login
     * attempt it starts.
     */
    class LoginStateListener : TUILoginListener() {
        override fun onKickedOffline() {
            super.onKickedOffline()
        }
    }

    /**
     * Used by logout; the result of the logout is ignored either way.
     */
    class LogoutCallback : TUICallback() {
        override fun onSuccess() {
        }

        override fun onError(errorCode: Int, errorMessage: String) {
        }
    }

    /**
     * Runs after a logout and logs in again with the stored code and signature, passing the
     * caller's callback to the login. If the logout fails, no login follows and the caller's
     * callback is never called.
     */
    class LogoutRelogin(
        private val imUserCode: String,
        private val userSign: String,
        private val callback: TUICallback
    ) :
        TUICallback() {
        override fun onSuccess() {
            TUILogin.login(
                CJMLApplication.instance,
                SDK_APP_ID,
                imUserCode,
                userSign,
                callback
            )
        }

        override fun onError(errorCode: Int, errorMessage: String) {
        }
    }

    /**
     * 处理 401
     */
    fun handleForceLogout(errorCode: Int, message: String) {
        // Only error code 401 is handled. Any existing LoginActivity is finished first, so the one
        // started below is the only login screen. Then come the server logout, analytics sign-off
        // and session reset, and clearing the "im" prefs forces a new signature on the next IM
        // action. If any step throws, the catch still opens LoginActivity.
        if (errorCode == 401) {
            try {
                ActivityStack.getInstance().finishActivity(LoginActivity::class.java)
                ApiRequests.logout(CJMLApplication.currentActivity, null)
                MobclickAgent.onProfileSignOff()
                UserSession.getInstance().clear()
                UserSession.getInstance().setLoggedIn(false)
                PrefsUtil.clearPrefs(CJMLApplication.instance, "im")
                PrefsUtil.clearPrefs(CJMLApplication.instance, "mainTab")
                com.telnero.utils.ToastUtil.show(
                    CJMLApplication.currentActivity,
                    "手机号已被其他微信绑定，请重新登录绑定"
                )
                val intent = Intent(
                    CJMLApplication.currentActivity,
                    LoginActivity::class.java
                )
                // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
                // context rather than an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                CJMLApplication.instance.startActivity(intent)
            } catch (exception: Exception) {
                val intent = Intent(
                    CJMLApplication.currentActivity,
                    LoginActivity::class.java
                )
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                CJMLApplication.instance.startActivity(intent)
            }
        }
    }

    /**
     * Synchronized on the TechBagHandler object, so two callers do not start logins at the same
     * time. Without cached credentials it does nothing. When not logged in, it logs in, registers
     * a LoginStateListener, and joins the groups from LoginJoinGroupsCallback. When already logged
     * in, it joins each id directly, and an empty list does nothing.
     */
    @Synchronized
    fun joinGroups(joinGroups: List<String>) {
        val imUserCode = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "imUserCode",
            ""
        )
        val userSign = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "userSign",
            ""
        )
        if (!TextUtils.isEmpty(imUserCode) && !TextUtils.isEmpty(userSign)
        ) {
            if (!TUILogin.isUserLogined()) {
                TUILogin.login(
                    CJMLApplication.instance,
                    SDK_APP_ID, imUserCode, userSign, LoginJoinGroupsCallback(
                        joinGroups
                    )
                )
                //监听登录状态
                TUILogin.addLoginListener(LoginStateListener())
            } else if (!joinGroups.isEmpty()) {
                for (group in joinGroups) {
                    joinGroupById(group)
                }
            }

        }
    }

    /**
     * Joins each group in order after a successful login. A login error leaves every group
     * unjoined.
     */
    class LoginJoinGroupsCallback(
        private val joinGroups: List<String>
    ) : TUICallback() {
        override fun onError(code: Int, desc: String) {
        }

        override fun onSuccess() {
            if (!joinGroups.isEmpty()) {
                for (group in joinGroups) {
                    joinGroupById(group)
                }
            }
        }
    }

    /**
     * Draws the WebView's captured Picture into an ARGB_8888 bitmap of the same size. It returns
     * null when either side is 0 or less, and in that case captureWebView skips the upload and
     * never calls its listener.
     */
    fun capturePicture(webView: WebView): Bitmap? {
        val snapShot = webView.capturePicture()
        val width = snapShot.width
        val height = snapShot.height
        if (width <= 0 || height <= 0) {
            return null
        }
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        snapShot.draw(Canvas(bmp))
        return bmp
    }


    /**
     * 登录后，直接打开群
     */
    fun loginAndOpenGroups(
        imUserCode: String, userSign: String,
        groupList: List<String>, refresh: Boolean
    ) {
        // Without an active session it logs in, and LoginOpenGroupsCallback opens the groups and
        // may reload the menu. With a session it opens the groups at once, and refresh is not
        // used.
        if (!TUILogin.isUserLogined()) {
            TUILogin.login(
                CJMLApplication.instance,
                SDK_APP_ID,
                imUserCode,
                userSign,
                LoginOpenGroupsCallback(groupList, refresh)
            )
        } else {
            openGroups(groupList)
        }
    }


    /**
     * Same continuation as LoginReloadCallback. When a login is needed, that callback does the
     * work. When already logged in, the action runs here directly, and refresh is ignored, so the
     * menu is never reloaded on this path.
     */
    fun loginAndShowRobotDialog(
        imUserCode: String, userSign: String,
        techBagInfo: TechBagInfo, refresh: Boolean
    ) {
        if (!TUILogin.isUserLogined()) {
            TUILogin.login(
                CJMLApplication.instance,
                SDK_APP_ID, imUserCode, userSign, LoginReloadCallback(
                    refresh, techBagInfo
                )
            )
        } else {
            if (techBagInfo.command == 4) {
                openGroupChat(techBagInfo.groupCode, "", true)
            } else {
                val dialogFragment = SendMessageToRobotDialog()
                val extraData = Bundle()
                extraData.putSerializable("techBagInfo", techBagInfo)
                dialogFragment.arguments = extraData

                var activityA: FragmentActivity? =
                    ActivityStack.getInstance().findActivity(
                        MainTabActivity::class.java
                    ) as FragmentActivity?
                var fManager: FragmentManager? = null
                val activity = CJMLApplication.currentActivity
                // Picks the fragment manager the same way as LoginReloadCallback:
                // MainTabActivity's when a scan screen is current and MainTabActivity exists,
                // otherwise the current activity's own.
                if (activity !is VinRecogActivity &&
                    activity !is ScanVinActivity
                ) {
                    fManager = (CJMLApplication.currentActivity as FragmentActivity).supportFragmentManager
                } else {
                    fManager = if (activityA != null) {
                        activityA.supportFragmentManager
                    } else {
                        (CJMLApplication.currentActivity as FragmentActivity).supportFragmentManager
                    }
                }
                dialogFragment.show(fManager, "sendMessageToRobotDialog")
                dialogFragment.setDismissListener(RobotDialogFinishListener())
            }
        }
    }

    /**
     * Fetches the info for a single group and continues in GroupInfoQueryCallback. An SDK error
     * there ends the flow with no feedback.
     */
    fun openGroupChat(groupid: String, msgseq: String?, backCome: Boolean) {
        val groupIDList: MutableList<String> = ArrayList<String>()
        groupIDList.add(groupid)
        V2TIMManager.getGroupManager().getGroupsInfo(
            groupIDList,
            GroupInfoQueryCallback(groupid, msgseq, backCome)
        )
    }

    class GroupInfoQueryCallback internal constructor(
        private val groupid: String,
        private val msgseq: String?,
        private val backCome: Boolean
    ) :
        V2TIMValueCallback<List<V2TIMGroupInfoResult?>?> {
        override fun onError(code: Int, desc: String) {

        }

        /**
         * Uses only the first result. It loads the group's member permission settings from the
         * server and then opens the chat through openChat. Any exception, such as a null first
         * entry or null group info, ends the flow without opening a chat.
         */
        override fun onSuccess(v2TIMGroupInfoResults: List<V2TIMGroupInfoResult?>?) {
            try {
                if (v2TIMGroupInfoResults != null && v2TIMGroupInfoResults.size > 0) {
                    val info = v2TIMGroupInfoResults[0]!!.getGroupInfo()
                    // Reading this property only forces the null check on info; the value itself
                    // is discarded.
                    info!!.groupAddOpt

                    //群操作权限设置
                    ApiRequests.getGroupMemberBaseSetting(info.groupID) { base ->
                        openChat(
                            info,
                            groupid,
                            msgseq,
                            backCome,
                            base
                        )
                    }
                }
            } catch (e: Exception) {

            }
        }

        companion object {
            /**
             * Opens the group chat whether or not the permission request succeeded. On kind
             * 2097234 with a PermissionSetModule payload, the settings are cached and passed to
             * the chat. A module of another type is dropped without feedback, and any other kind
             * shows a network toast and opens the chat with a null permission set. When backCome
             * is false, MainTabActivity then switches to CJMLApplication.mainTabIndex.
             */
            @JvmStatic
            fun openChat(
                info: V2TIMGroupInfo, groupid: String,
                msgseq: String?,
                backCome: Boolean,
                base: ReflectPayload
            ) {
                var permissionSetInfo: PermissionSetInfo? = null
                // 群成员权限设置的返回
                if (base.kind == 2097234) {
                    val result = base.data
                    //二次验证
                    if (result is PermissionSetModule) {
                        permissionSetInfo = (result as PermissionSetModule?)!!.body
                        val str: String = Gson().toJson(
                            permissionSetInfo
                        )
                        // The pref key is the login user id followed directly by the group id. For
                        // example, user "u1" and group "g9" give the key "u1g9".
                        PrefsUtil.putStringPref(
                            CJMLApplication.instance,
                            "PermissionSet",
                            TUILogin.getLoginUser() + info.groupID,
                            str
                        )
                    }
                } else {
                    ToastUtil.toastShortMessage("网络不稳定，请稍后重试")
                }

                val groupChat = Bundle()
                groupChat.putInt("chatType", 2)
                groupChat.putString("chatId", groupid)
                // The chat title comes from the group's introduction field, not from its name.
                groupChat.putString("chatName", info.introduction)
                groupChat.putString("faceUrl", info.faceUrl)
                groupChat.putString("groupType", info.groupType)
                groupChat.putInt("memberCount", info.memberCount)
                // A non-empty msgseq is parsed as a Long, so "123" becomes 123L, while a
                // non-numeric value throws NumberFormatException before the chat starts.
                if (!TextUtils.isEmpty(msgseq)) {
                    groupChat.putLong("msgseq", java.lang.Long.valueOf(msgseq))
                }
                if (null == permissionSetInfo) {
                    groupChat.putSerializable("permissionSet", null)
                } else {
                    groupChat.putSerializable("permissionSet", permissionSetInfo)
                }
                TUICore.startActivity("TUIGroupChatActivity", groupChat)
                if (!backCome) {
                    if (ActivityStack.getInstance().findActivity(
                            MainTabActivity::class.java
                        ) != null
                    ) {
                        ActivityStack.getInstance().findActivity(
                            MainTabActivity::class.java
                        )!!
                            .setCurrentTab(UserSession.getInstance().chatTabIndex)
                    }
                }
            }
        }
    }

    /**
     * 打开群
     */
    fun openGroups(groupList: List<String>) {
        // The first group opens its chat, joining it first if needed, and every other group is
        // only joined. For example, [A, B, C] opens A and joins B and C without opening them. An
        // empty list does nothing.
        var groupNumber = groupList.size
        if (groupNumber > 0) {
            for (i in 0 until (groupNumber)) {
                // 第一个群进入聊天，其余的群只加群
                if (i == 0) {
                    enterGroupChat(groupList[i])
                } else {
                    enterGroupChatOrJoin(groupList[i])
                }
            }
        }
    }

    /**
     * Looks up the group among the joined groups, then opens it, or joins it and then opens it,
     * through GroupJumpCallback.
     */
    fun enterGroupChat(groupId: String) {
        queryJoinedGroup(
            groupId,
            GroupJumpCallback(groupId)
        )
    }

    //判重加群
    fun enterGroupChatOrJoin(groupId: String) {
        // Joins the group only if it is not already among the joined groups, checked through
        // GroupJoinCallback; no chat is opened.
        queryJoinedGroup(
            groupId,
            GroupJoinCallback(groupId)
        )
    }

    /**
     * When no user is logged in, it reports onError("", 0, "") immediately without querying. For
     * GroupJumpCallback and GroupJoinCallback, that error still leads to a join attempt.
     */
    fun queryJoinedGroup(
        groupId: String,
        callback: IUIKitCallback<V2TIMGroupInfo>?
    ) {
        if (!TUILogin.isUserLogined()) {
            callback?.onError("", 0, "")
            return
        }
        V2TIMManager.getGroupManager()
            .getJoinedGroupList(GroupFindCallback(callback, groupId))
    }

    /**
     * Same login guard as queryJoinedGroup, but returns the filtered list from
     * JoinedGroupsCallback instead of a single group.
     */
    fun getJoinedGroups(
        callback: IUIKitCallback<List<V2TIMGroupInfo>>?
    ) {
        if (!TUILogin.isUserLogined()) {
            callback?.onError("", 0, "")
            return
        }
        V2TIMManager.getGroupManager()
            .getJoinedGroupList(JoinedGroupsCallback(callback))
    }

    /**
     * Starts the IM logout; the outcome is ignored through LogoutCallback.
     */
    fun logout() {
        TUILogin.logout(LogoutCallback())
    }

    /**
     * Logs out and then logs in again with the cached credentials, and tUICallback gets the login
     * result. With no cached credentials nothing happens, and tUICallback is never called.
     */
    fun logoutAndRelogin(tUICallback: TUICallback) {
        val imUserCode = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "imUserCode",
            ""
        )
        val userSign = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "userSign",
            ""
        )
        if (!TextUtils.isEmpty(imUserCode) && !TextUtils.isEmpty(userSign)
        ) {
            TUILogin.logout(
                LogoutRelogin(
                    imUserCode, userSign,
                    tUICallback
                )
            )
        }
    }

    /**
     * Sends the SDK join request and the server report one after the other. The report does not
     * wait for the join and does not depend on its outcome.
     */
    fun joinGroupById(groupId: String) {
        V2TIMManager.getInstance().joinGroup(groupId, "加群了", JoinGroupCallback())
        ApiRequests.submitIntentChatGroup(groupId, null)
    }

    /**
     * Leads to exactly one outcome. With no credentials, tUICallback gets error 400 at once. With
     * an active session it gets onSuccess at once. Otherwise it is passed to TUILogin.login.
     */
    fun loginIfNeeded(tUICallback: TUICallback) {
        val imUserCode = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "imUserCode",
            ""
        )
        val userSign = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "userSign",
            ""
        )
        if (!TextUtils.isEmpty(imUserCode) && !TextUtils.isEmpty(userSign)
        ) {
            if (!TUILogin.isUserLogined()) {
                TUILogin.login(
                    CJMLApplication.instance,
                    SDK_APP_ID, imUserCode, userSign, tUICallback
                )
            } else {
                tUICallback.onSuccess()
            }
        } else {
            tUICallback.onError(400, "im已经离线，请重新登录后再试")
        }
    }

    /**
     * With credentials and no session, it logs in and passes the result to tUICallback. With
     * credentials and an active session, tUICallback is not called. With missing credentials, it
     * calls TUILogin.login with the empty values and no callback, then reports error 400 to
     * tUICallback.
     */
    fun loginOrError(tUICallback: TUICallback) {
        val imUserCode = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "imUserCode",
            ""
        )
        val userSign = PrefsUtil.getStringPref(
            CJMLApplication.instance,
            "im",
            "userSign",
            ""
        )
        if (!TextUtils.isEmpty(imUserCode) && !TextUtils.isEmpty(userSign)
        ) {
            if (!TUILogin.isUserLogined()) {
                TUILogin.login(
                    CJMLApplication.instance,
                    SDK_APP_ID, imUserCode, userSign, tUICallback
                )
            }
        } else {
            TUILogin.login(
                CJMLApplication.instance,
                SDK_APP_ID, imUserCode, userSign, null
            )
            tUICallback.onError(400, "不是im用户")
        }
    }

    /**
     * Renders the whole X5 page at twice its content size into an RGB_565 bitmap. For example,
     * content of 400 by 1200 gives an 800 by 2400 bitmap, and the canvas scale is 800 / 400 = 2 on
     * each axis. A content width or height of 0 makes createBitmap throw, which captureWebView
     * reports as isSuccess 0. Without the X5 extension it returns null after allocating the
     * bitmap.
     */
    fun captureWholePage(webView: WebView?): Bitmap? {
        if (webView == null) return null
        val scale = 2
        val width = webView.getContentWidth() * scale
        val height = webView.getContentHeight() * scale
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bmp)
        canvas.scale(
            (width / webView.getContentWidth()).toFloat(),
            (height / webView.getContentHeight()).toFloat()
        )
        if (webView.getX5WebViewExtension() == null) {
            return null
        }
        webView.getX5WebViewExtension().snapshotWholePage(canvas, false, false)

        return Bitmap.createBitmap(bmp)
    }
}
