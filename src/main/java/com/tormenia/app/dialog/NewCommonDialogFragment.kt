/*
 * A general two-button confirmation dialog with a default message. Callers change its title,
 * message, button labels, message colour and orientation through setters, and receive button taps
 * through a listener. The setters write to the view binding, which exists only after onCreateView
 * has run, so they must be called once the fragment's view is created. show and showNow add the
 * fragment with state-loss-tolerant commits. onResume resets the window width on every resume,
 * which replaces any width that setVertical chose while keeping its height.
 */
package com.tormenia.app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tormenia.app.databinding.NewCommonFragmentDialogBinding
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper
import com.tencent.qcloud.tuikit.tuigroup.R

class NewCommonDialogFragment : DialogFragment() {
    /**
     * Every setter below reads this binding. After show(), the commit is only scheduled, so
     * calling a setter straight away can throw UninitializedPropertyAccessException. showNow()
     * commits at once.
     */
    private lateinit var mCommonDialogBinding: NewCommonFragmentDialogBinding
    private var mClickListener: CommonClickListener? = null

    private fun initView() {
        // This default message stays unless setContent replaces it.
        mCommonDialogBinding.tvContent.text="没有找到车架号，请重试"
        mCommonDialogBinding.tvCancel.setOnClickListener { mClickListener?.onCancelClick() }
        mCommonDialogBinding.tvSure.setOnClickListener { mClickListener?.onSureClick() }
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
        mCommonDialogBinding = NewCommonFragmentDialogBinding.inflate(inflater)
        initView()
        return mCommonDialogBinding.root
    }


    override fun onResume() {
        super.onResume()
        // If there is no dialog or window, nothing is resized and the cancel flags are left
        // unchanged.
        val window = dialog?.window
        if (null != window) {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            // Example: with a display width of 1080 and dp2px(90f) returning 270, the window is
            // 810 px wide and keeps the height from the layout or from setVertical.
            layoutParams.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90f);
            window.attributes = layoutParams
        }
    }

    // Sets DialogFragment's private flags by reflection so the dialog can be added allowing state loss
    override fun show(manager: FragmentManager, tag: String?) {
        // Writes two private DialogFragment fields that a subclass cannot set directly. It then
        // adds the fragment with commitAllowingStateLoss, which does not throw when the host has
        // already saved its state. Any failure, such as a missing field, is caught and only
        // printed, and the dialog is then not shown.
        try {
            val mDismissed =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false

            val mShownByMe =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true

            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag).commitAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Same as show, except that commitNowAllowingStateLoss runs the transaction before this method
     * returns.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            val mDismissed =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false

            val mShownByMe =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true

            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag).commitNowAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun setContent(content: String) {
        mCommonDialogBinding.tvContent.text = content
    }

    /**
     * Resource-id overload. The Int must be a string resource, not a number to display.
     */
    fun setContent(@StringRes content: Int) {
        mCommonDialogBinding.tvContent.setText(content)
    }

    fun setLeftBtn(content: String) {
        mCommonDialogBinding.tvCancel.text = content
    }

    fun setRightBtn(content: String) {
        mCommonDialogBinding.tvSure.text = content
    }

    fun setLeftBtn(@StringRes content: Int) {
        mCommonDialogBinding.tvCancel.setText(content)
    }

    fun setRightBtn(@StringRes content: Int) {
        mCommonDialogBinding.tvSure.setText(content)
    }

    /**
     * Makes the title view visible. No other method here hides it again.
     */
    fun setTitle(title: String) {
        mCommonDialogBinding.tvTitle.visibility = View.VISIBLE
        mCommonDialogBinding.tvTitle.text = title
    }

    fun setTitle(@StringRes title: Int) {
        mCommonDialogBinding.tvTitle.visibility = View.VISIBLE
        mCommonDialogBinding.tvTitle.setText(title)
    }

    /**
     * Needs the dialog window to exist, and does nothing if it is null. Passing false rotates the
     * content 90 degrees and swaps the window's sizes. Example: with 1080 and 270, the window
     * becomes 810 px tall and dp2px(120f) wide. Passing true sets a 120 dp high, 810 px wide
     * window.
     */
    fun setVertical(isVertical: Boolean) {
        if (!isVertical) {
            val window = dialog?.window
            if (null != window) {
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.setCancelable(false)
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.CENTER
                layoutParams.height = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90f)
                layoutParams.width = SelectTextHelper.dp2px(120f);
                window.attributes = layoutParams
                // Only the root view is rotated, not the window. Setting the root's width to the
                // window height lets the rotated content span the tall window.
                mCommonDialogBinding.root.rotation = 90f
                val layoutParams1 = mCommonDialogBinding.root.layoutParams
                layoutParams1.width =  SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90f)
                mCommonDialogBinding.root.layoutParams = layoutParams1
            }
        } else {
            val window = dialog?.window
            if (null != window) {
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.setCancelable(false)
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.CENTER
                layoutParams.height = SelectTextHelper.dp2px(120f)
                layoutParams.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(90f);
                window.attributes = layoutParams
            }
        }
    }

    fun setContentColor(@ColorRes res: Int) {
        // Does nothing while the fragment is detached and has no context.
        if (null != context) {
            mCommonDialogBinding.tvContent.setTextColor(
                ContextCompat.getColor(requireContext(), res)
            )
        }
    }

    private fun avoidHintColor(view: View) {
        if (view is TextView) {
            view.highlightColor = resources.getColor(android.R.color.transparent)
        }
    }

    fun setDownLoadClickListener(clickListener: CommonClickListener) {
        mClickListener = clickListener
    }

    /**
     * The dialog never dismisses itself here, so the host must call dismiss in these callbacks.
     */
    interface CommonClickListener {
        fun onCancelClick()
        fun onSureClick()
    }
}
