/*
 * Shows a bottom-aligned confirmation dialog with a title, message and two buttons, and passes
 * button taps to a DialogClickListener. onCreateView creates the view binding, wires the buttons
 * and takes the message from the "content" argument. The public setters write straight into that
 * binding, so they work only after the view exists. onResume sizes and places the window, and the
 * overridden show methods add the fragment while allowing state loss.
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
import com.tormenia.app.databinding.PermissionFragmentDialogBinding
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper
import com.tencent.qcloud.tuikit.tuigroup.R

class PermissionDialog : DialogFragment() {
    /**
     * Set in onCreateView; because it is lateinit, any setter called before the view is created
     * throws.
     */
    private lateinit var mPermissionDialogBinding: PermissionFragmentDialogBinding
    /**
     * Stays null until setDownLoadClickListener is called, and taps then do nothing; neither
     * button closes the dialog on its own.
     */
    private var mClickListener: DialogClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TUIKit_AlertDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mPermissionDialogBinding = PermissionFragmentDialogBinding.inflate(inflater)
        initView()
        return mPermissionDialogBinding.getRoot()
    }

    private fun initView() {
        mPermissionDialogBinding.tvCancel.setOnClickListener {
            mClickListener?.onCancelClick()
        }
        mPermissionDialogBinding.tvSure.setOnClickListener {
            mClickListener?.onSureClick()
        }
        // A missing "content" key leaves the message null, and a later setContent call replaces
        // whatever was set here.
        val bundle: Bundle? = arguments
        if (bundle != null) {
            val content = bundle.getString("content")
            mPermissionDialogBinding.tvContent.text = content
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so gravity and width are applied again after the dialog returns.
        // For example, a 1080-pixel display and a 90-pixel result from dp2px(30f) give a width of
        // 990.
        val window = dialog?.window
        if (null != window) {
            val wlp = window.attributes
            wlp.gravity = Gravity.BOTTOM
            wlp.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(30f)
            window.attributes = wlp
        }
    }

    /**
     * 设置内容
     */
    fun setContent(content: String) {
        mPermissionDialogBinding.tvContent.text = content
    }

    /**
     * 设置内容颜色
     */
    fun setContentColor(@ColorRes colorId: Int) {
        // Skips the change when the fragment is detached, because resolving the colour resource
        // needs a context.
        if (context != null) {
            mPermissionDialogBinding.tvContent.setTextColor(ContextCompat.getColor(requireContext(), colorId))
        }
    }

    /**
     * 设置左按钮文字
     */
    fun setLeftBtn(content: String) {
        mPermissionDialogBinding.tvCancel.text = content
    }

    /**
     * 设置右按钮文字
     */
    fun setRightBtn(content: String) {
        mPermissionDialogBinding.tvSure.text = content
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        // Visibility is set along with the text, so a title appears even if the layout starts with
        // it hidden.
        mPermissionDialogBinding.tvTitle.visibility = View.VISIBLE
        mPermissionDialogBinding.tvTitle.text = title
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Sets through reflection the two DialogFragment flags that the stock show would set.
            // It then commits while allowing state loss, so showing after onSaveInstanceState does
            // not throw. If a field lookup or the commit fails, the error is printed and the
            // dialog is not shown.
            val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField[this] = false
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField[this] = true
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField[this] = false
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField[this] = true
            // Same flag setup as show, but commits synchronously, so the dialog is attached before
            // this method returns.
            manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 设置内容
     */
    fun setContent(@StringRes content: Int) {
        mPermissionDialogBinding.tvContent.setText(content)
    }

    /**
     * 设置左按钮文字
     */
    fun setLeftBtn(@StringRes content: Int) {
        mPermissionDialogBinding.tvCancel.setText(content)
    }

    /**
     * 设置右按钮文字
     */
    fun setRightBtn(@StringRes content: Int) {
        mPermissionDialogBinding.tvSure.setText(content)
    }

    /**
     * 设置标题
     */
    fun setTitle(@StringRes title: Int) {
        mPermissionDialogBinding.tvTitle.visibility = View.VISIBLE
        mPermissionDialogBinding.tvTitle.setText(title)
    }

    private fun avoidHintColor(view: View) {
        if (view is TextView) {
            view.highlightColor = resources.getColor(android.R.color.transparent)
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setDownLoadClickListener(clickListener: DialogClickListener) {
        mClickListener = clickListener
    }

    interface DialogClickListener {
        fun onCancelClick()
        fun onSureClick()
    }
}
