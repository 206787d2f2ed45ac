/*
 * Shows a centered dialog whose llToHelp row only dismisses it. onCreate sets the style, and
 * onCreateView inflates the binding and then calls initView. onResume sizes the window, so the
 * binding is ready before initView uses it.
 */
package com.tormenia.app.ui.activitys.im

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tormenia.app.databinding.DialogSubscribedBinding
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper
import com.tencent.qcloud.tuikit.tuigroup.R

class SubscribedDialog : DialogFragment() {
    private lateinit var mSubscribeBinding: DialogSubscribedBinding
    private fun initView() {
        // With no arguments initView returns before the row gets its listener, so tapping it does
        // not close the dialog.
        val args = arguments ?: return
        args.getInt("kind")
        args.getString("vinCode")
        args.getString("url")
        mSubscribeBinding.llToHelp.setOnClickListener {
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
        mSubscribeBinding = DialogSubscribedBinding.inflate(inflater)
        initView()
        return mSubscribeBinding.root
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog
        // The !! throws if the fragment has no dialog, as when it is embedded instead of shown as
        // a dialog.
        val window = dialog!!.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(105f)
            window.attributes = layoutParams
        }
    }
}
