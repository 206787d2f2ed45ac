/*
 * Shows a bottom-anchored dialog for passing an image or video on to chat contacts or groups,
 * sharing an image URL through WeChatShareHelper, or handing a download tap to the host. initView
 * reads the fragment arguments and wires the group list to a ContactPresenter. The list's
 * data-source callback caches the loaded groups in mContactMembers, which searchResult filters by
 * the typed text and the active tab. Selections collect in mMembers, and tapping send walks them.
 * It forwards an existing message through sendForwardMessage, or downloads, compresses and sends
 * an http image through sendMessage. Both send paths post the sent bean on EventBus under
 * "ON_MESSAGE_CHAT".
 */
package com.tormenia.app.ui.activitys.im

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.util2.WeChatShareHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.tormenia.app.R
import com.tormenia.app.application.CJMLApplication
import com.tormenia.app.databinding.DialogImageSendWechatBinding
import com.tormenia.app.modles.im.SearchTypeEnum
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICompressListener
import com.tencent.qcloud.tuicore.util.FileUtil
import com.tencent.qcloud.tuicore.util.LubanUtil
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageContainerBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter
import com.bumptech.glide.request.target.Target
import java.io.File
import org.simple.eventbus.EventBus

/**
 * Expects the arguments "imageUrl", "type" and "messageBean". The host must call
 * setDownLoadClickListener if the download row is to do anything.
 */
class ImageSendToWeChatDialog : DialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView before initView runs. Every other method reads it, so no view work
     * may happen before onCreateView.
     */
    private lateinit var mSendMessageBinding: DialogImageSendWechatBinding
    /**
     * Holds the selected recipients in the order they were ticked. Adding skips beans that are
     * already equal to one in the list, and removing drops every entry with the same id.
     */
    private val mMembers = ArrayList<ContactItemBean>()
    private var presenter: ContactPresenter? = null
    private var mImageUrl: String? = ""
    private var mType: String? = ""
    /**
     * Stays null until the list first reports a non-empty data source, and empty reports never
     * overwrite it. Searching before the first load therefore leaves the list untouched.
     */
    private var mContactMembers: List<ContactItemBean>? = null
    /**
     * A reused buffer that is cleared at the start of each filter pass and then handed to the list
     * view.
     */
    private val mSearchMembers = ArrayList<ContactItemBean>()
    /**
     * Null until the first edit and "" after the delete icon is tapped; both count as empty in
     * searchResult.
     */
    private var mSearchStr: String? = null
    /**
     * Compared with the ALL, OFFER and TECH enum values. If it matched none of them, both branches
     * of searchResult would show an empty list.
     */
    private var mSearchType = "All"
    /**
     * When this is an ImageMessageBean or VideoMessageBean, send forwards it. Otherwise send falls
     * back to downloading mImageUrl.
     */
    private var mMessageBean: TUIMessageBean? = null

    /**
     * Null unless the host sets it, in which case the download row does nothing.
     */
    private var mDownLoadClickListener: WeChatDownloadClickListener? = null


    private fun initView() {
        mImageUrl = arguments?.getString("imageUrl")
        mType = arguments?.getString("type")
        // A missing argument gives null. A serializable of another type throws ClassCastException
        // here.
        mMessageBean = arguments?.getSerializable("messageBean") as TUIMessageBean?

        presenter = ContactPresenter()
        // The friend-list listener is registered, and the list and presenter are linked to each
        // other, before loadDataSource starts the load, so results have somewhere to go.
        presenter?.setFriendListListener()
        mSendMessageBinding.groupList.setIsGroupList(true)
        mSendMessageBinding.groupList.setPresenter(presenter)
        mSendMessageBinding.groupList.setNotFoundTip(getString(R.string.no_search))
        mSendMessageBinding.groupList.setIsOneSelect(true)
        presenter?.setContactListView(mSendMessageBinding.groupList)
        mSendMessageBinding.groupList.loadDataSource(3)
        // Null or empty results are ignored, so mContactMembers always keeps the last non-empty
        // list.
        mSendMessageBinding.groupList.setOnDataSoureListener { dataSource ->
            if (dataSource != null && dataSource.isNotEmpty()) {
                mContactMembers = dataSource
            }
        }
        mSendMessageBinding.groupList.setShowIndexBar(View.GONE)
        // Selection stays visual until send. This listener only keeps mMembers and the send
        // button's alpha in step with the list.
        mSendMessageBinding.groupList.setOnSelectChangeListener { bean, isSelected ->
            if (isSelected) {
                if (!mMembers.contains(bean)) {
                    mMembers.add(bean)
                }
            } else {
                // Walks backwards so that removeAt does not shift entries that have not been
                // checked yet. Example: ids [a, b, a] with a deselected: i=2 removes one a, i=1
                // keeps b, i=0 removes the other a, leaving [b].
                val index = mMembers.size - 1
                for (i in index downTo 0) {
                    if (mMembers[i].id == bean.id) {
                        mMembers.removeAt(i)
                    }
                }
            }
            // Alpha 1.0 means at least one recipient and 0.3 means none. onClick still checks
            // emptiness itself, because the button stays clickable either way.
            val selectSize: Int = mMembers.size
            if (selectSize > 0) {
                mSendMessageBinding.tvSend.alpha = 1.0f
            } else {
                mSendMessageBinding.tvSend.alpha = 0.3f
            }
        }
        mSendMessageBinding.tvSend.setOnClickListener(this)
        mSendMessageBinding.tvCancel.setOnClickListener(this)
        mSendMessageBinding.llWechatFriend.setOnClickListener(this)
        mSendMessageBinding.llCircleFriend.setOnClickListener(this)
        mSendMessageBinding.llDownLoad.setOnClickListener(this)
        mSendMessageBinding.tvSearchAll.setOnClickListener(this)
        mSendMessageBinding.tvOfferGroup.setOnClickListener(this)
        mSendMessageBinding.tvTechGroup.setOnClickListener(this)
        mSendMessageBinding.ivDelete.setOnClickListener(this)
        //搜索
        mSendMessageBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                mSearchStr = editable.toString()
                searchResult(mSearchStr)
            }
        })
        // On first creation mMembers is empty, so this sets 0.3. If the view is rebuilt while this
        // fragment instance keeps its selections, it restores 1.0.
        val selectSize: Int = mMembers.size
        if (selectSize > 0) {
            mSendMessageBinding.tvSend.alpha = 1.0f
        } else {
            mSendMessageBinding.tvSend.alpha = 0.3f
        }
        // TextUtils.equals accepts null. Any type other than "image", null included, hides both
        // share rows and labels the save row for video.
        if (TextUtils.equals("image", mType)) {
            mSendMessageBinding.llWechatFriend.visibility = View.VISIBLE
            mSendMessageBinding.llCircleFriend.visibility = View.VISIBLE
            mSendMessageBinding.tvSaveType.text = "保存图片"
        } else {
            mSendMessageBinding.llWechatFriend.visibility = View.GONE
            mSendMessageBinding.llCircleFriend.visibility = View.GONE
            mSendMessageBinding.tvSaveType.text = "保存视频"
        }
    }


    /**
     * 搜索结果
     */
    private fun searchResult(str: String?) {
        // A non-empty query matches on a case-sensitive substring of remark or nickName. Example:
        // the query "ab" matches remark "xaby" but not nickName "AB".
        if (!TextUtils.isEmpty(str)) {
            mSendMessageBinding.ivDelete.setVisibility(View.VISIBLE)
            if (mContactMembers != null) {
                // Any search switches the list to multi-select, and nothing in this class switches
                // it back to single-select.
                mSendMessageBinding.groupList.setIsOneSelect(false)
                mSearchMembers.clear()
                for (contactItemBean in mContactMembers!!) {
                    if (mSearchType == SearchTypeEnum.ALL.value) {
                        if (!TextUtils.isEmpty(contactItemBean.remark) && contactItemBean.remark.contains(
                                str!!
                            )
                            || (!TextUtils.isEmpty(contactItemBean.nickName)
                                    && contactItemBean.nickName.contains(str!!))
                        ) {
                            mSearchMembers.add(contactItemBean)
                        }
                    } else if (mSearchType == SearchTypeEnum.OFFER.value) {
                        // The OFFER tab keeps only ids containing this marker, and the TECH tab
                        // below uses its own marker the same way; the text test is unchanged.
                        if (contactItemBean.id.contains("@CGBJ")) {
                            if (!TextUtils.isEmpty(contactItemBean.remark) && contactItemBean.remark.contains(
                                    str!!
                                )
                                || (!TextUtils.isEmpty(contactItemBean.nickName)
                                        && contactItemBean.nickName.contains(str!!))
                            ) {
                                mSearchMembers.add(contactItemBean)
                            }
                        }
                    } else if (mSearchType == SearchTypeEnum.TECH.value) {
                        if (contactItemBean.id.contains("@CGWD")) {
                            if (!TextUtils.isEmpty(contactItemBean.remark) && contactItemBean.remark.contains(
                                    str!!
                                )
                                || (!TextUtils.isEmpty(contactItemBean.nickName)
                                        && contactItemBean.nickName.contains(str!!))
                            ) {
                                mSearchMembers.add(contactItemBean)
                            }
                        }
                    }
                }
                // The list view only changes what it shows. mContactMembers stays the full source
                // for later searches.
                mSendMessageBinding.groupList.onDataShowSourceChanged(mSearchMembers)
            }
        } else {
            // The empty-query branch shows the whole tab without any text filtering.
            mSendMessageBinding.ivDelete.setVisibility(View.GONE)
            mSearchMembers.clear()
            // 群列表尚未加载时无可筛选的数据
            val contactMembers = mContactMembers ?: return
            // mContactMembers is never stored empty, so the loop always runs at least once. On the
            // ALL tab it therefore shows the full list on its first pass and returns.
            for (contactItemBean in contactMembers) {
                if (mSearchType == SearchTypeEnum.ALL.value) {
                    mSendMessageBinding.groupList.onDataShowSourceChanged(mContactMembers)
                    return
                } else if (mSearchType == SearchTypeEnum.OFFER.value) {
                    if (contactItemBean.id.contains("@CGBJ")) {
                        mSearchMembers.add(contactItemBean)
                    }
                } else if (mSearchType == SearchTypeEnum.TECH.value) {
                    if (contactItemBean.id.contains("@CGWD")) {
                        mSearchMembers.add(contactItemBean)
                    }
                }
            }
            // Reached only for the OFFER and TECH tabs; the list shows the entries whose id
            // carries the tab's marker.
            mSendMessageBinding.groupList.onDataShowSourceChanged(mSearchMembers)
        }
    }

    /**
     * Forwards an existing message to one recipient. A fresh forward message is built from the
     * original, the offline-push payload is wrapped around it, and it is sent as a one-to-one or
     * group message depending on the contact.
     */
    private fun sendForwardMessage(messageBean: TUIMessageBean, contactItemBean: ContactItemBean) {
        val offlineMessageBeanHead = ChatMessageBuilder.buildForwardMessage(messageBean.v2TIMMessage)

        val messageContainerBean = OfflineMessageContainerBean()
        var receiver = ""

        val offlineMessageBean = OfflineMessageBean()
        // The push payload takes its content and sender from the built forward message, and its
        // nickname from the recipient contact.
        offlineMessageBean.content = offlineMessageBeanHead.extra
        offlineMessageBean.sender = offlineMessageBeanHead.sender
        offlineMessageBean.nickname = contactItemBean.nickName
        offlineMessageBean.faceUrl = TUIChatConfigs.getConfigs().generalConfig.userFaceUrl
        messageContainerBean.entity = offlineMessageBean

        val isGroup = contactItemBean.isGroup()

        var id = ""
        // For groups, the push entity's sender is replaced by the group id and the id goes in the
        // group-ID slot. For people, the contact id goes in the receiver slot. V2TIM expects
        // exactly one of the two to be set.
        if (isGroup) {
            id = contactItemBean.id
            // 群聊
            offlineMessageBean.chatType = 2
            offlineMessageBean.sender = id
            receiver = ""
        } else {
            receiver = contactItemBean.id
            id = ""
        }


        val offlinePushInfo = V2TIMOfflinePushInfo()
        // The push extension carries the container as Gson JSON, encoded as UTF-8 bytes by
        // Kotlin's default toByteArray.
        val ext = Gson().toJson(messageContainerBean)
        offlinePushInfo.ext = ext.toByteArray()

        offlinePushInfo.androidOPPOChannelID = "tuikit"
        if (TUIChatConfigs.getConfigs().generalConfig.isAndroidPrivateRing) {
            offlinePushInfo.androidSound = "private_ring"
        }

        val offlineMessageBeanOneSend = offlineMessageBeanHead
        val v2TIMMessage = offlineMessageBeanOneSend.v2TIMMessage
        // Copies the original's cloud custom data onto the new message, so the forwarded copy
        // carries the same custom data.
        v2TIMMessage.cloudCustomData = messageBean.v2TIMMessage.cloudCustomData
        v2TIMMessage.isExcludedFromUnreadCount =
            TUIChatConfigs.getConfigs().generalConfig.isExcludedFromUnreadCount
        v2TIMMessage.isExcludedFromLastMessage =
            TUIChatConfigs.getConfigs().generalConfig.isExcludedFromLastMessage

        // Arguments in order: message, user ID, group ID, priority, online-only flag, push info,
        // callback. Online-only is false, so offline recipients still get it. The priority here is
        // 2, while sendMessage passes 0.
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage,
            if (isGroup) null else receiver,
            if (isGroup) id else null,
            2,
            false,
            offlinePushInfo,
            object : V2TIMSendCallback<V2TIMMessage?> {
                // Posts the builder's bean with its message set to the local message object rather
                // than the callback argument. Progress and errors post nothing.
                override fun onSuccess(message: V2TIMMessage?) {
                    offlineMessageBeanOneSend.v2TIMMessage = v2TIMMessage
                    EventBus.getDefault().post(offlineMessageBeanOneSend, "ON_MESSAGE_CHAT")
                }

                override fun onProgress(i: Int) {}
                override fun onError(i: Int, s: String) {}
            })
    }

    /**
     * Sends a bean that has already been built to one recipient. It is used by send for downloaded
     * images, and it builds the push payload the same way sendForwardMessage does.
     */
    fun sendMessage(
        forwardMessage: TUIMessageBean,
        contactItemBean: ContactItemBean
    ) {
        val messageContainerBean = OfflineMessageContainerBean()

        val offlineMessageBean = OfflineMessageBean()
        // Unlike the forward path, push content and sender come straight from the given bean.
        offlineMessageBean.content = forwardMessage.extra
        offlineMessageBean.sender = forwardMessage.sender
        offlineMessageBean.nickname = contactItemBean.nickName
        offlineMessageBean.faceUrl = TUIChatConfigs.getConfigs().generalConfig.userFaceUrl
        messageContainerBean.entity = offlineMessageBean

        val isGroup = contactItemBean.isGroup()
        var receiver = ""
        var id = ""
        if (isGroup) {
            id = contactItemBean.id
            // 群聊
            offlineMessageBean.chatType = 2
            offlineMessageBean.sender = id
            receiver = ""
        } else {
            receiver = contactItemBean.id
            id = ""
        }

        val offlinePushInfo = V2TIMOfflinePushInfo()
        val ext = Gson().toJson(messageContainerBean)
        offlinePushInfo.ext = ext.toByteArray()

        offlinePushInfo.androidOPPOChannelID = "tuikit"
        if (TUIChatConfigs.getConfigs().generalConfig.isAndroidPrivateRing) {
            offlinePushInfo.androidSound = "private_ring"
        }

        // An alias, not a copy: the success callback writes into the caller's bean.
        val offlineMessageBeanOneSend = forwardMessage
        val v2TIMMessage = offlineMessageBeanOneSend.v2TIMMessage
        v2TIMMessage.isExcludedFromUnreadCount =
            TUIChatConfigs.getConfigs().generalConfig.isExcludedFromUnreadCount
        v2TIMMessage.isExcludedFromLastMessage =
            TUIChatConfigs.getConfigs().generalConfig.isExcludedFromLastMessage
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage,
            if (isGroup) null else receiver,
            if (isGroup) id else null,
            0,
            false,
            offlinePushInfo,
            object : V2TIMSendCallback<V2TIMMessage?> {
                // The parameter shadows the local v2TIMMessage. The bean gets the message returned
                // by the SDK, whose type allows null.
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    offlineMessageBeanOneSend.v2TIMMessage = v2TIMMessage
                    EventBus.getDefault().post(offlineMessageBeanOneSend, "ON_MESSAGE_CHAT")
                }

                override fun onProgress(i: Int) {}
                override fun onError(i: Int, s: String) {
                }
            })
    }


    /**
     * Dispatches by comparing the view's identity with each bound view. A tap on a view not listed
     * here does nothing.
     */
    override fun onClick(v: View) {
        if (v === mSendMessageBinding.tvSend) {
            // The button is only dimmed, not disabled, so an empty selection must stop here.
            if (mMembers.isEmpty()) {
                return
            }
            for (bean in mMembers) {
                // Image and video beans take the same forward path. Only other beans (or a null
                // bean) fall through to the URL path.
                if (mMessageBean is ImageMessageBean) {
                    sendForwardMessage(mMessageBean!!, bean)
                } else if (mMessageBean is VideoMessageBean) {
                    sendForwardMessage(mMessageBean!!, bean)
                } else {
                    // mImageUrl must be non-null here, or the non-null assertion throws. A URL
                    // that does not start with "http" sends nothing, yet the dialog still
                    // dismisses below.
                    if (mImageUrl!!.startsWith("http")) {
                        // Uses the application context, so the load is not tied to this fragment
                        // and can finish after dismissal. Each selected recipient starts its own
                        // download and compression.
                        Glide.with(TUILogin.getAppContext()).asFile().load(mImageUrl)
                            .listener(object :
                                      RequestListener<File> {
                                override fun onResourceReady(resource: File, model:
                                                             Any, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    val path: String = resource.getAbsolutePath()
                                    val uri = Uri.fromFile(File(path))
                                    // A successful compression sends the compressed file. A
                                    // compression error falls back to the downloaded file's uri,
                                    // so a download that succeeds always leads to a send.
                                    LubanUtil.startCompress(
                                        FileUtil.getPathFromUri(uri),
                                        object :
                                                TUICompressListener {
                                            override fun onSuccess(file: File) {
                                                val messageBean = ChatMessageBuilder.buildImageMessage(
                                                    FileUtil.getUriFromPath(
                                                        file.getPath()
                                                    )
                                                )

                                                sendMessage(messageBean, bean)

                                            }

                                            override fun onError(e: Throwable) {
                                                val messageBean = ChatMessageBuilder.buildImageMessage(uri)
                                                sendMessage(messageBean, bean)
                                            }
                                        }
                                    )
                                    // Returning false leaves Glide to carry on its normal delivery
                                    // after this callback.
                                    return false
                                }

                                // A failed download sends nothing for this recipient and reports
                                // nothing.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                                    return false
                                }
                            }).submit()
                    }
                }
            }
            val selectInfo = mMembers[0]
            val id = selectInfo.id
            var name = ""
            if (!TextUtils.isEmpty(selectInfo.remark)) {
                name = selectInfo.remark
            } else if (!TextUtils.isEmpty(selectInfo.nickName)) {
                name = selectInfo.nickName
            }
            // Dismisses straight after starting the sends. Their callbacks run after the dialog is
            // gone and do not touch its views.
            dismissAllowingStateLoss()
        } else if (v === mSendMessageBinding.tvCancel) {
            dismissAllowingStateLoss()
        } else if (v === mSendMessageBinding.llWechatFriend) {
            // Shares the raw URL with mode 1, while the row below uses mode 2. Both rows are
            // visible only for the "image" type.
            WeChatShareHelper.getInstance().shareImageFromUrl(
                CJMLApplication.instance,
                1,
                mImageUrl
            )
        } else if (v === mSendMessageBinding.llCircleFriend) {
            WeChatShareHelper.getInstance().shareImageFromUrl(
                CJMLApplication.instance,
                2,
                mImageUrl
            )
        } else if (v === mSendMessageBinding.llDownLoad) {
            // Does nothing when no listener is set.
            mDownLoadClickListener?.onDownload()
        } else if (v === mSendMessageBinding.tvSearchAll) {
            // Each tab sets the search type, highlights itself, dims the other two, and reruns the
            // current search so the list matches the new tab at once.
            mSearchType = SearchTypeEnum.ALL.value
            mSendMessageBinding.tvSearchAll.setBackgroundResource(R.drawable.bg_chat_select_tab)
            mSendMessageBinding.tvOfferGroup.setBackgroundResource(R.drawable.bg_chat_normal_tab)
            mSendMessageBinding.tvTechGroup.setBackgroundResource(R.drawable.bg_chat_normal_tab)
            mSendMessageBinding.tvSearchAll.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.tencent.qcloud.tuikit.tuiconversation.R.color.color_E74C3C
                )
            )
            mSendMessageBinding.tvOfferGroup.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000
                )
            )
            mSendMessageBinding.tvTechGroup.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000
                )
            )
            searchResult(mSearchStr)
        } else if (v === mSendMessageBinding.tvOfferGroup) {
            mSearchType = SearchTypeEnum.OFFER.value
            mSendMessageBinding.tvSearchAll.setBackgroundResource(R.drawable.bg_chat_normal_tab)
            mSendMessageBinding.tvOfferGroup.setBackgroundResource(R.drawable.bg_chat_select_tab)
            mSendMessageBinding.tvTechGroup.setBackgroundResource(R.drawable.bg_chat_normal_tab)
            mSendMessageBinding.tvSearchAll.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000
                )
            )
            mSendMessageBinding.tvOfferGroup.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.tencent.qcloud.tuikit.tuiconversation.R.color.color_E74C3C
                )
            )
            mSendMessageBinding.tvTechGroup.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000
                )
            )
            searchResult(mSearchStr)
        } else if (v === mSendMessageBinding.tvTechGroup) {
            mSearchType = SearchTypeEnum.TECH.value
            mSendMessageBinding.tvSearchAll.setBackgroundResource(R.drawable.bg_chat_normal_tab)
            mSendMessageBinding.tvOfferGroup.setBackgroundResource(R.drawable.bg_chat_normal_tab)
            mSendMessageBinding.tvTechGroup.setBackgroundResource(R.drawable.bg_chat_select_tab)
            mSendMessageBinding.tvSearchAll.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000
                )
            )
            mSendMessageBinding.tvOfferGroup.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000
                )
            )
            mSendMessageBinding.tvTechGroup.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.tencent.qcloud.tuikit.tuiconversation.R.color.color_E74C3C
                )
            )
            searchResult(mSearchStr)
        } else if (v === mSendMessageBinding.ivDelete) {
            // setText("") already triggers afterTextChanged, which sets mSearchStr to "" and
            // reloads the unfiltered tab. The two lines after it repeat that state directly.
            mSendMessageBinding.etSearch.setText("")
            mSendMessageBinding.ivDelete.setVisibility(View.GONE)
            mSearchStr = ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the TUIKit alert dialog style before the dialog is created, which is why it is
        // set in onCreate.
        setStyle(STYLE_NORMAL, com.tencent.qcloud.tuikit.tuigroup.R.style.TUIKit_AlertDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initView, because initView and every click handler read
        // it.
        mSendMessageBinding = DialogImageSendWechatBinding.inflate(inflater)
        initView()
        val root: View = mSendMessageBinding.root
        return root
    }

    override fun onResume() {
        super.onResume()
        // Asserts the dialog exists, which is the case while this fragment is shown as a dialog.
        // The window attributes are reapplied on each resume.
        val dialog = dialog!!
        val window = dialog.window
        if (window != null) {
            val attr = window.attributes
            // Pins the window to the bottom at the full display width, with the bottom slide
            // animation.
            attr.gravity = Gravity.BOTTOM
            attr.width = SelectTextHelper.getDisplayWidth()
            window.setWindowAnimations(com.tencent.qcloud.tuicore.R.style.BottomAnimation)
            window.attributes = attr
        }
    }

    /**
     * Implemented by the host to handle the save row. Saving itself is outside this dialog.
     */
    interface WeChatDownloadClickListener {
        fun onDownload()
    }

    /**
     * Replaces any earlier listener. Set it before showing, so the first tap on the download row
     * is not lost.
     */
    fun setDownLoadClickListener(listener: WeChatDownloadClickListener) {
        this.mDownLoadClickListener = listener
    }

}
