/*
 * Copies a single text-like chat message to the clipboard and offers to switch to WeChat. When
 * initView runs from onCreateView, it reads the arguments and copies at once, before the user taps
 * anything. The WeChat button starts WeChat's launcher screen if the WeChat API reports the app
 * installed, and otherwise calls a_2.j with a notice. Either way the dialog then dismisses.
 * onResume centres and sizes the window.
 */
package com.tormenia.app.ui.activitys.im

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tormenia.app.application.CJMLApplication
import com.tormenia.app.databinding.DialogSendTextToWechatBinding
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSoundMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTextMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuigroup.R
import app.util3.UiUtil

class SendTextToWeChatDialogFragment : DialogFragment() {

    private lateinit var forwardSendBinding: DialogSendTextToWechatBinding

    //转发的消息List
    private var mMessageList: ArrayList<TUIMessageBean>? = null
    //转发成员
    private var mSelectMember: ArrayList<ContactItemBean>? = null

    private fun initView() {
        val bundle = arguments ?: return
        val beans = bundle.getSerializable("forward_message_list")
        // The list is read the same way as in the forward dialog; a value that is not an ArrayList
        // leaves mMessageList null, so nothing is copied.
        if (beans is ArrayList<*>) {
            mMessageList = beans as ArrayList<TUIMessageBean>
        }
        mSelectMember = bundle.getSerializable("selectMember") as ArrayList<ContactItemBean>?

        if (mMessageList != null) {
            if (mMessageList!!.size == 1) {
                val bean = mMessageList!![0]
                // Custom text is copied through onGetDisplayString whatever its mMessageType.
                // Several messages, or image and video messages, copy nothing.
                if (bean is TextMessageBean || bean is CustomTextMessageBean || bean is CustomSoundMessageBean) {
                    UiUtil.copyToClipboard(bean.onGetDisplayString())
                }
            }
        }

        forwardSendBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        forwardSendBinding.llToWechat.setOnClickListener {
            // Whether WeChat is installed comes from the API object returned by
            // CJMLApplication.getWxApi.
            if (!CJMLApplication.getWxApi().isWXAppInstalled) {
                android.widget.a_2.j("您未安装微信，请先安装微信客户端")
            } else {
                val intent = Intent(Intent.ACTION_MAIN)
                // The explicit component targets LauncherUI in the com.tencent.mm package, and
                // NEW_TASK starts it in its own task as a home-screen launch would.
                intent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            // Runs after both branches, so the dialog closes whether or not WeChat was opened.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TUIKit_AlertDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        forwardSendBinding = DialogSendTextToWechatBinding.inflate(inflater)
        initView()
        return forwardSendBinding.root
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.CENTER
            // The width is the display width minus 90dp, giving a 45dp margin on each side of the
            // centred dialog.
            params.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90F)
            window.attributes = params
        }
    }

    private var mOnClickListener: WeChatSureClickListener? = null

    /**
     * Stores the listener, but WeChatSureClickListener declares no methods, so nothing here is
     * called on it.
     */
    fun setSureClickListener(onClickListener: WeChatSureClickListener) {
        mOnClickListener = onClickListener
    }

    interface WeChatSureClickListener {

    }
}
