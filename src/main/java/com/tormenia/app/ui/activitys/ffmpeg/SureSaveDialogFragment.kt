/*
 * Shows a centered confirmation dialog for saving a video, built through view binding. The ivClose
 * and llToWechat views both only dismiss it. The style is set in onCreate. The width is fixed in
 * onResume, once the dialog window exists.
 */
package com.tormenia.app.ui.activitys.ffmpeg

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.tormenia.app.databinding.DialogSureSaveVideoBinding
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper
import com.tencent.qcloud.tuikit.tuigroup.R

/**
 * 确认保存视频Dialog
 */
class SureSaveDialogFragment : DialogFragment() {

    private var mSureSaveDialogBinding: DialogSureSaveVideoBinding? = null
    private var mOnClickListener: OnClickListener? = null

    /**
     * dismissAllowingStateLoss keeps the dismissal from throwing if the fragment state was already
     * saved.
     */
    private fun initView() {
        mSureSaveDialogBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mSureSaveDialogBinding?.llToWechat?.setOnClickListener {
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
    ): View {
        this.mSureSaveDialogBinding = DialogSureSaveVideoBinding.inflate(inflater)
        initView()

        // This is non-null because it was assigned just above.
        return mSureSaveDialogBinding!!.root
    }


    override fun onResume() {
        super.onResume()

        // The width is the display width minus 90dp; e.g. if 90dp converts to 270px on a
        // 1080px-wide display, the dialog is 810px wide.
        val dialogWindow = dialog!!.window
        dialogWindow?.let {
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90f)

            dialogWindow.attributes = lp
        }
    }

    interface OnClickListener{
        fun onSureClick()
    }

    fun setSureClickListener(onClickListener: OnClickListener){
        mOnClickListener = onClickListener
    }
}
