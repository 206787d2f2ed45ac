/*
 * Shows a modal consent dialog whose message holds two tappable links that open web pages, and
 * passes Cancel and Agree taps to a listener. onCreate sets the dialog style, onCreateView
 * inflates the binding and calls initView to fill the texts, build the link spans and wire the
 * buttons, and onResume sizes and locks the window. Taps reach the caller only after
 * setDownLoadClickListener has been called; until then they do nothing.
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

class LoginProtocolDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView before initView runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mProtocolDialogBinding: ProtocolFragmentDialogBinding
    /**
     * Stays null until setDownLoadClickListener is called. A new instance that the system creates
     * again after recreation starts with no listener.
     */
    private var mClickListener: ProtocolClickListener? = null

    private fun initView() {
        mProtocolDialogBinding.tvTitle.text = "服务协议及隐私政策"
        mProtocolDialogBinding.tvCancel.text = "取消"
        mProtocolDialogBinding.tvSure.text = "同意并登录"
        mProtocolDialogBinding.tvCancel.setTextColor(Color.parseColor("#52000000"))
        val spannable = SpannableStringUtils.getBuilder("为了更好的保障您的合法权益，请您先阅读并同意");
        // The ClickableSpan's onClick opens the agreement page without a home screen, using the
        // fragment's current context.
        spannable.append("《用户协议》").setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startWebViewActivityNoHome(context, "http://docs.example/agreement/protocol_v3.html?cf=1");
            }

            // Overrides the default link look so each link is drawn blue and without an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#377DE8")
                ds.isUnderlineText = false
            }
        });
        spannable.append("和");
        spannable.append("《隐私政策》").setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startWebViewActivityNoHome(context, "http://docs.example/agreement/privacyPolicy.html?cf=1");
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#377DE8")
                ds.isUnderlineText = false
            }
        });
        avoidHintColor(mProtocolDialogBinding.tvContent)
        mProtocolDialogBinding.tvContent.text = spannable.create()
        // ClickableSpan.onClick only fires when the TextView has a LinkMovementMethod. Without
        // this line, taps on the links are ignored.
        mProtocolDialogBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        mProtocolDialogBinding.tvCancel.setOnClickListener {
            mClickListener?.onCancelClick()
        }
        mProtocolDialogBinding.tvSure.setOnClickListener { mClickListener?.onSureClick() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TUIKit_AlertDialogStyle)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mProtocolDialogBinding = ProtocolFragmentDialogBinding.inflate(inflater)
        initView()
        return mProtocolDialogBinding.root
    }


    override fun onResume() {
        super.onResume()
        // Done in onResume because the dialog window exists by then. Turning off back-press and
        // outside-touch cancelling leaves the two buttons as the only way out.
        val window = dialog!!.window
        if (null != window) {
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            // Example: if getDisplayWidth returns 1080 and dp2px(90f) returns 270, the dialog is
            // 810 px wide.
            layoutParams.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90f);
            window.attributes = layoutParams
        }
    }


    // Hides the highlight drawn behind tapped links
    private fun avoidHintColor(view: View) {
        if (view is TextView) {
            view.highlightColor = resources.getColor(android.R.color.transparent)
        }
    }

    fun setDownLoadClickListener(clickListener: ProtocolClickListener) {
        mClickListener = clickListener
    }

    /**
     * Neither button dismisses the dialog here, so the implementer must dismiss it in these
     * callbacks.
     */
    interface ProtocolClickListener {
        fun onCancelClick()
        fun onSureClick()
    }
}
