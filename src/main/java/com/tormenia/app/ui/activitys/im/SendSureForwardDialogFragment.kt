/*
 * Shows a confirmation dialog before chat messages are forwarded to chosen contacts. initView
 * reads the message list and the member list from the arguments. It shows the members in a
 * five-column grid and previews what will be sent. initView runs from onCreateView only after the
 * binding is inflated, because it writes into the binding. onResume then centres and sizes the
 * window. Confirm passes the typed note to the listener given to setSureClickListener, and cancel
 * dismisses the dialog.
 */
package com.tormenia.app.ui.activitys.im

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.tormenia.app.databinding.DialogForwardSendBinding
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuicore.util.GridSpacingItemDecoration
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSoundMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTextMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuigroup.R

class SendSureForwardDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView before initView reads it; reading it before that throws, since it is
     * lateinit.
     */
    private lateinit var forwardSendBinding: DialogForwardSendBinding

    //转发的消息List
    private var mMessageList: ArrayList<TUIMessageBean>? = null
    //转发成员
    private var mSelectMember: ArrayList<ContactItemBean>? = null

    private fun initView() {
        val bundle = arguments ?: return
        val beans = bundle.getSerializable("forward_message_list")
        // The list is kept only when the stored value is an ArrayList; otherwise mMessageList
        // stays null and no preview text is set. The element type is not checked by the cast.
        if (beans is ArrayList<*>) {
            mMessageList = beans as ArrayList<TUIMessageBean>
        }
        // The nullable cast turns a missing key into null, but a non-null value that is not an
        // ArrayList throws ClassCastException.
        mSelectMember = bundle.getSerializable("selectMember") as ArrayList<ContactItemBean>?

        forwardSendBinding.recyclerView.layoutManager = GridLayoutManager(context, 5)
        forwardSendBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(5, SelectTextHelper.dp2px(6F), true))
        // The adapter receives the member list as is, which may be null.
        val adapter = ForwardHeadAdapter(mSelectMember)
        forwardSendBinding.recyclerView.adapter = adapter
        // A name is shown only for exactly one recipient; the remark wins over the nickname, and
        // if both are empty tvName keeps its layout text.
        if (mSelectMember != null && mSelectMember!!.size == 1) {
            if (!TextUtils.isEmpty(mSelectMember!![0].remark)) {
                forwardSendBinding.tvName.text = mSelectMember!![0].remark
            } else if (!TextUtils.isEmpty(mSelectMember!![0].nickName)) {
                forwardSendBinding.tvName.text = mSelectMember!![0].nickName
            }
        }

        if (mMessageList != null) {
            if (mMessageList!!.size == 1) {
                val bean = mMessageList!![0]
                // Text and custom sound messages preview their display string, and the image area
                // is hidden.
                if (bean is TextMessageBean || bean is CustomSoundMessageBean) {
                    forwardSendBinding.tvContent.text = bean.onGetDisplayString()
                    forwardSendBinding.rlImage.visibility = View.GONE
                } else if (bean is CustomTextMessageBean) {
                    // Custom text messages branch on mMessageType; a type matching none of the
                    // three leaves the preview untouched.
                    if (TextUtils.equals(bean.mMessageType, "chat_robot_share")) {
                        forwardSendBinding.tvContent.text = "[链接]" + bean.customTextInfo.title
                        forwardSendBinding.rlImage.visibility = View.GONE
                    } else if (TextUtils.equals(bean.mMessageType, "chat_robot_list")) {
                        forwardSendBinding.tvContent.text = bean.text + "[清单]"
                        forwardSendBinding.rlImage.visibility = View.GONE
                    } else if (TextUtils.equals(bean.mMessageType, "chat_robot_slide")) {
                        forwardSendBinding.rlImage.visibility = View.VISIBLE
                        val images: ArrayList<String>? = bean.customTextInfo.images
                        // Only the first image is loaded, while tvCount shows the total, so three
                        // images give "+3". With a null or empty list the image area stays visible
                        // but empty.
                        if (images!= null && images.size > 0){
                            GlideEngine.loadImage(forwardSendBinding.ivImage, images[0])
                            forwardSendBinding.tvCount.text = "+"+bean.customTextInfo.images.size
                        }
                    }
                } else if (bean is ImageMessageBean || bean is VideoMessageBean) {
                    forwardSendBinding.rlImage.visibility = View.VISIBLE
                    if (bean is ImageMessageBean) {
                        GlideEngine.loadImage(forwardSendBinding.ivImage, bean.dataPath)
                    } else if (bean is VideoMessageBean) {
                        GlideEngine.loadImage(forwardSendBinding.ivImage, bean.dataPath)
                        forwardSendBinding.ivSureVideo.visibility = View.VISIBLE
                    }
                }
            } else {
                // With several messages only a count is shown, so four messages read "[转发]共4条消息".
                forwardSendBinding.tvContent.text = "[转发]共" + mMessageList!!.size + "条消息"
                forwardSendBinding.ivImage.visibility = View.GONE
            }
        }

        forwardSendBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        forwardSendBinding.tvSure.setOnClickListener {
            // If no listener was set, tapping confirm does nothing and the dialog stays open; an
            // empty note is still passed as "".
            mOnClickListener?.onConfirm(forwardSendBinding.etContent.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TUIKit_AlertDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        forwardSendBinding = DialogForwardSendBinding.inflate(inflater)
        // Must follow inflate, because initView writes into the views of forwardSendBinding.
        initView()
        return forwardSendBinding.root
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.CENTER
            // The width is the display width minus 84dp, so the centred dialog leaves 42dp on each
            // side.
            params.width = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(84F)
            window.attributes = params
        }
    }

    private var mOnClickListener: SureClickListener? = null

    fun setSureClickListener(onClickListener: SureClickListener) {
        mOnClickListener = onClickListener
    }

    interface SureClickListener {
        fun onConfirm(content: String)
    }
}
