/*
 * Shows a centered dialog driven by the kind, vinCode and url arguments. Tapping llToWechat hands
 * kind, vinCode and the dialog itself to WechatClickListener, which sends the request and
 * dismisses the dialog when its result arrives. llToHelp is visible only for a non-empty url; it
 * opens that url in WebViewActivity and closes the dialog. onCreateView inflates the binding
 * before initView wires it up, and onResume sizes the window.
 */
package com.tormenia.app.ui.activitys.im

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tormenia.app.databinding.DialogSubscribeBinding
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper
import com.tencent.qcloud.tuikit.tuigroup.R

class SubscribeDialog : DialogFragment() {
    private lateinit var mSubscribeBinding: DialogSubscribeBinding
    private fun initView() {
        // Without arguments initView returns early, so the close icon and both rows get no
        // listener.
        val args = arguments ?: return
        val kind = args.getInt("kind")
        val vinCode = args.getString("vinCode")
        val url = args.getString("url")
        // A null url counts as empty too, so it also hides the help row.
        if (TextUtils.isEmpty(url)) {
            mSubscribeBinding.llToHelp.visibility = View.GONE
        } else {
            mSubscribeBinding.llToHelp.visibility = View.VISIBLE
        }
        mSubscribeBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mSubscribeBinding.llToWechat.setOnClickListener(
            WechatClickListener(
                kind,
                vinCode,
                this
            )
        )
        mSubscribeBinding.llToHelp.setOnClickListener {
            WebViewActivity.startWebViewActivity(context, url)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TUIKit_AlertDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mSubscribeBinding = DialogSubscribeBinding.inflate(inflater)
        initView()
        return mSubscribeBinding.root
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog
        val window = dialog!!.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            // The window width is the display width minus dp2px(105f), and centering splits that
            // margin between both sides.
            layoutParams.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(105f)
            window.attributes = layoutParams
        }
    }
}
