/*
 * Shows a centred agreement dialog that cannot be cancelled. Its message holds two tappable links
 * that open web pages, and its exit and agree buttons report to a DialogClickListener.
 * onCreateView inflates the binding, and initView sets fixed texts, builds the spanned message and
 * wires the buttons. onResume then blocks back presses and outside touches and sets the window
 * width.
 */
package com.tormenia.app.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tormenia.app.databinding.ProtocolFragmentDialogBinding
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper
import com.tencent.qcloud.tuikit.tuichat.util.SpannableStringUtils
import com.tencent.qcloud.tuikit.tuigroup.R

class ProtocolDialogFragment : DialogFragment() {
    private lateinit var mProtocolDialogBinding: ProtocolFragmentDialogBinding
    private var mClickListener: DialogClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TUIKit_AlertDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mProtocolDialogBinding = ProtocolFragmentDialogBinding.inflate(inflater)
        initView()
        return mProtocolDialogBinding.getRoot()
    }

    private fun initView() {
        mProtocolDialogBinding.tvTitle.text = "我们将充分尊重并保护您的隐私请您放心"
        mProtocolDialogBinding.tvCancel.text = "退出应用"
        mProtocolDialogBinding.tvSure.text = "去同意"

        // The message is built in order: lead-in, first link, connector, second link, closing
        // sentence. Each clickable span opens its page through WebViewActivity using the
        // fragment's context.
        val builder = SpannableStringUtils.getBuilder("您可以再次阅读")
        builder.append("《用户协议》").setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
               WebViewActivity.startWebViewActivityNoHome(context,"http://docs.example/agreement/protocol_v3.html?cf=1")
            }

            // Replaces the default link look with a fixed hex colour and no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#377DE8")
                ds.isUnderlineText = false
            }
        })
        builder.append("和")
        builder.append("《隐私政策》").setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startWebViewActivityNoHome(context,"http://docs.example/agreement/privacyPolicy.html?cf=1")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#377DE8")
                ds.isUnderlineText = false
            }
        })
        builder.append("，如您同意我们的政策内容后，您可继续使用示例商店。")

        val tvContent: TextView = mProtocolDialogBinding.tvContent
        // A transparent highlight stops the text view from tinting a link while it is pressed.
        avoidHintColor(tvContent)
        mProtocolDialogBinding.tvContent.setText(builder.create())
        // LinkMovementMethod passes taps on to the ClickableSpans; without it the links are drawn
        // but do not respond.
        mProtocolDialogBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        // Neither button dismisses the dialog here; the listener decides what happens.
        mProtocolDialogBinding.tvCancel.setOnClickListener {
            mClickListener?.onCancelClick()
        }
        mProtocolDialogBinding.tvSure.setOnClickListener {
            mClickListener?.onSureClick()
        }

    }

    override fun onResume() {
        super.onResume()
        // With back press and outside touches disabled, the user can leave only through the
        // buttons and their listener. The width is the display width less 90dp, and the dialog is
        // centred.
        val window = dialog!!.window
        if (null != window) {
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90f)
            window.attributes = wlp
        }
    }

    private fun avoidHintColor(view: View) {
        if (view is TextView) {
            view.highlightColor = resources.getColor(android.R.color.transparent)
        }
    }

    /**
     * Only one listener is kept; if none is set, both buttons do nothing and the dialog cannot be
     * closed by the user.
     */
    fun setDownLoadClickListener(clickListener: DialogClickListener) {
        mClickListener = clickListener
    }

    interface DialogClickListener {
        fun onCancelClick()
        fun onSureClick()
    }
}
