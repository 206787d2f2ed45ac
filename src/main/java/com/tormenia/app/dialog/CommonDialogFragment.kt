/*
 * Shows a centered, non-cancelable confirm dialog with a message, an optional title and two
 * buttons whose clicks go to a DialogClickListener. The view binding is created in onCreateView,
 * so the text, color and title setters work only after the view exists; called earlier, the
 * lateinit access throws. show and showNow set DialogFragment's private state fields by reflection
 * and commit allowing state loss. onResume sizes the window, and setVertical can resize and rotate
 * it afterward.
 */
package com.tormenia.app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tormenia.app.databinding.CommonFragmentDialogBinding
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper
import com.tencent.qcloud.tuikit.tuigroup.R

class CommonDialogFragment : DialogFragment() {
    /**
     * Null until setDownLoadClickListener is called; until then, button clicks do nothing.
     */
    private var mClickListener: DialogClickListener? = null
    private lateinit var mCommonDialogBinding: CommonFragmentDialogBinding

    /**
     * Sets a default message that setContent can replace later; the buttons only forward to the
     * listener and never dismiss the dialog themselves.
     */
    private fun initView() {
        mCommonDialogBinding.tvContent.text = "没有找到车架号或车牌号，请重试"

        mCommonDialogBinding.tvCancel.setOnClickListener {
            mClickListener?.onCancelClick()
        }
        mCommonDialogBinding.tvSure.setOnClickListener {
            mClickListener?.onSureClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TUIKit_AlertDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mCommonDialogBinding = CommonFragmentDialogBinding.inflate(inflater)
        initView()
        return mCommonDialogBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume reapplies these portrait sizes, replacing any landscape sizing set earlier
        // by setVertical(false). Example: if getDisplayWidth returns 1080 and dp2px(90f) returns
        // 270, the width is 810.
        val window = dialog?.window ?: return
        this.dialog?.setCanceledOnTouchOutside(false)
        this.dialog?.setCancelable(false)
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90f)
        layoutParams.height = SelectTextHelper.dp2px(120f)
        window.attributes = layoutParams
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Mirrors the state updates DialogFragment.show makes itself, then uses
            // commitAllowingStateLoss so adding after state is saved does not throw; if a field
            // lookup fails, the catch only prints the trace and nothing is added.
            DialogFragment::class.java.getDeclaredField("mDismissed").run {
                isAccessible = true
                set(this@CommonDialogFragment, false)
            }
            DialogFragment::class.java.getDeclaredField("mShownByMe").run {
                isAccessible = true
                set(this@CommonDialogFragment, true)
            }
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            DialogFragment::class.java.getDeclaredField("mDismissed").run {
                isAccessible = true
                set(this@CommonDialogFragment, false)
            }
            DialogFragment::class.java.getDeclaredField("mShownByMe").run {
                isAccessible = true
                set(this@CommonDialogFragment, true)
            }
            // Same as show but commits synchronously, so the fragment is added before this call
            // returns.
            manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    fun setContent(content: String) {
        mCommonDialogBinding.tvContent.text = content
    }

    fun setContent(@StringRes content: Int) {
        mCommonDialogBinding.tvContent.setText(content)
    }

    fun setContentColor(@ColorRes res: Int) {
        // Returns early when not attached, since requireContext would throw without a context.
        if (context == null) {
            return
        }
        mCommonDialogBinding.tvContent.setTextColor(ContextCompat.getColor(requireContext(), res))
    }

    fun setLeftBtn(content: String) {
        mCommonDialogBinding.tvCancel.text = content
    }

    fun setLeftBtn(@StringRes content: Int) {
        mCommonDialogBinding.tvCancel.setText(content)
    }

    fun setRightBtn(content: String) {
        mCommonDialogBinding.tvSure.text = content
    }

    fun setRightBtn(@StringRes content: Int) {
        mCommonDialogBinding.tvSure.setText(content)
    }

    fun setTitle(title: String) {
        mCommonDialogBinding.tvTitle.visibility = View.VISIBLE
        mCommonDialogBinding.tvTitle.text = title
    }

    fun setTitle(@StringRes title: Int) {
        mCommonDialogBinding.tvTitle.visibility = View.VISIBLE
        mCommonDialogBinding.tvTitle.setText(title)
    }

    /**
     * 设置横竖屏
     */
    fun setVertical(isVertical:Boolean){
        // Landscape: window height and width swap, and the root rotates 90 degrees and takes the
        // long side as its width, so after rotation it spans the window height. Returns with no
        // change when the dialog has no window.
        if(!isVertical){
            val window = dialog?.window ?: return
            this.dialog?.setCanceledOnTouchOutside(false)
            this.dialog?.setCancelable(false)
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.height = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90f)
            layoutParams.width = SelectTextHelper.dp2px(120f)
            window.attributes = layoutParams
            mCommonDialogBinding.root.rotation=90f
            val lp=mCommonDialogBinding.root.layoutParams
            lp.width =SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90f)
            mCommonDialogBinding.root.layoutParams=lp
        }else{
            // Portrait branch gives the window the same sizes as onResume.
            val window = dialog?.window ?: return
            this.dialog?.setCanceledOnTouchOutside(false)
            this.dialog?.setCancelable(false)
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.height = SelectTextHelper.dp2px(120f)
            layoutParams.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90f)
            window.attributes = layoutParams
        }
    }

    /**
     * Clears the text selection highlight for TextViews; any other view is left unchanged.
     */
    private fun avoidHintColor(view: View) {
        if (view is TextView) {
            view.highlightColor = resources.getColor(android.R.color.transparent)
        }
    }

    fun setDownLoadClickListener(clickListener: DialogClickListener) {
        this.mClickListener = clickListener
    }

    /**
     * onCancelClick fires from tvCancel, the left button, and onSureClick from tvSure, the right
     * button; closing the dialog is left to the implementer.
     */
    interface DialogClickListener {
        fun onCancelClick()
        fun onSureClick()
    }
}
