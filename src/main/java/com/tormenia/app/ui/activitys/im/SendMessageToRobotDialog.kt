/*
 * Shows a bottom dialog listing the user's group contacts, lets the user pick recipients, and
 * forwards either a VIN string or the content of a TechBagInfo (text, or the first image after
 * compression) to each pick through the IM message manager. initView sets up the contact list.
 * When the list reports a non-empty data set, comeWhere narrows it by the bag's target into
 * mSearchMembers and may start an auto-send after 800 ms. searchResult rebuilds the same shown
 * list on each keystroke or tab change, while selection changes keep mMembers current.
 * sendToMessage reads mMembers to send, then either opens the first pick's group chat after
 * fetching its permission settings or just closes the dialog or its host activity.
 */
package com.tormenia.app.ui.activitys.im

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.api.ApiRequests
import net.NetworkCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.tormenia.app.R
import com.tormenia.app.application.CJMLApplication
import com.tormenia.app.databinding.DialogSendMessageBinding
import com.tormenia.app.modles.im.PermissionSetModule
import com.tormenia.app.modles.im.SearchTypeEnum
import com.tormenia.app.ui.activitys.main.HomeActivity
import com.tormenia.app.ui.activitys.main.MainTabActivity
import com.tormenia.app.ui.activitys.main.ScanHistoryActivity
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.bean.PermissionSetInfo
import com.tencent.qcloud.tuicore.interfaces.TUICompressListener
import com.tencent.qcloud.tuicore.util.FileUtil
import com.tencent.qcloud.tuicore.util.LubanUtil
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageContainerBean
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.ImageInfoArrayInfo
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter
import stack.ActivityStack
import com.bumptech.glide.request.target.Target as GlideTarget
import app.util3.PrefsUtil
import java.io.File
import java.util.Comparator

/**
 * Arguments are read in initView under the keys "vin" and "techBagInfo", and a non-empty VIN takes
 * precedence over the bag when sending.
 */
class SendMessageToRobotDialog() : DialogFragment(), View.OnClickListener {
    /**
     * Contacts the user has ticked, in selection order; the first entry names the chat opened
     * after sending. Entries are checked by equals when added but matched by id when removed.
     */
    private var mMembers: MutableList<ContactItemBean> = mutableListOf()
    private lateinit var mSendMessageBinding: DialogSendMessageBinding
    /**
     * Full contact list from the last non-empty data-source callback; it stays null until then,
     * and every filter or search pass starts from it.
     */
    private var mContactMembers: MutableList<ContactItemBean>? = null
    private var mVinCode: String? = ""
    private var mTechBagInfo: TechBagInfo? = null
    private var presenter: ContactPresenter? = null
    private var mDismissListener: DismissListener? = null
    /**
     * Current filter tab, compared against SearchTypeEnum values; comeWhere and the three tab
     * buttons overwrite it.
     */
    private var mSearchType: String = "All"
    /**
     * Filtered list handed to the contact view; searchResult clears and refills it, while
     * comeWhere only appends to it.
     */
    private var mSearchMembers: MutableList<ContactItemBean> = mutableListOf()
    /**
     * Last search text, kept so that switching tabs can re-run the same query.
     */
    private var mSearchStr: String? = null
    /**
     * Id of the group that TopGroupComparator moves to the front, copied from the bag in
     * comeWhere.
     */
    private var mTopGroup: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NORMAL, com.tencent.qcloud.tuikit.tuigroup.R.style.TUIKit_AlertDialogStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mSendMessageBinding = DialogSendMessageBinding.inflate(inflater)
        // initView needs the binding, so it runs right after inflation and before the root is
        // returned.
        initView()
        return mSendMessageBinding.root
    }

    private fun comeWhere() {
        mTechBagInfo?.let { bagInfo ->
            mTopGroup = bagInfo.topGroup
            // The tab bar is hidden whenever a bag is present; only the ALL branch below reveals
            // it again.
            mSendMessageBinding.llQuickSearch.visibility = View.GONE
            if (!TextUtils.isEmpty(bagInfo.title)) {
                mSendMessageBinding.tvTitle.text = bagInfo.title
            }
            // Targets other than these three leave mSearchType as it was.
            when (bagInfo.target) {
                "quotegroup" -> {
                    mSearchType = SearchTypeEnum.OFFER.value
                }
                "faqgroup" -> {
                    mSearchType = SearchTypeEnum.TECH.value
                }
                "all" -> {
                    mSearchType = SearchTypeEnum.ALL.value
                }
            }
            // The type check is repeated for each member, and the ALL branch adds nobody to
            // mSearchMembers.
            mContactMembers?.forEach { member ->
                //all
                if (mSearchType == SearchTypeEnum.ALL.value) {
                    mSendMessageBinding.llQuickSearch.visibility = View.VISIBLE
                } else if (mSearchType == SearchTypeEnum.OFFER.value) {
                    if (member.id.contains("@CGBJ")) {
                        mSearchMembers.add(member)
                    }
                } else if (mSearchType == SearchTypeEnum.TECH.value) {
                    if (member.id.contains("@CGWD")) {
                        mSearchMembers.add(member)
                    }
                }
            }
            if (!TextUtils.isEmpty(bagInfo.topGroup)) {
                // When filtering found nobody, the full list is sorted and shown instead, and
                // returning here skips the auto-send below.
                if (mSearchMembers.isEmpty()) {
                    mContactMembers?.sortWith(TopGroupComparator())
                    mSendMessageBinding.groupList.onDataShowSourceChanged(mContactMembers)
                    return
                }
                mSearchMembers.sortWith(TopGroupComparator())
            }
            mSendMessageBinding.groupList.onDataShowSourceChanged(mSearchMembers)
            // The timer gives the list time before sendToMessage reads mMembers; if nothing is
            // selected by then, sendToMessage returns without sending.
            if (mContactMembers?.size == 1 || mSearchMembers.size == 1) {
                object : CountDownTimer(800, 800) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        sendToMessage()
                    }
                }.start()
            }
        }
    }

    private fun initView() {
        // Both arguments may be absent; a missing bag leaves comeWhere doing nothing.
        mVinCode = arguments?.getString("vin")
        mTechBagInfo = arguments?.getSerializable("techBagInfo") as TechBagInfo?
        presenter = ContactPresenter();
        presenter?.setFriendListListener();
        mSendMessageBinding.groupList.setIsGroupList(true);
        mSendMessageBinding.groupList.setPresenter(presenter);
        mSendMessageBinding.groupList.setNotFoundTip(getString(R.string.contact_not_exist));
        mSendMessageBinding.groupList.setIsOneSelect(true)
        presenter?.setContactListView(mSendMessageBinding.groupList);
        mSendMessageBinding.groupList.loadDataSource(3);
        // The callback may deliver empty data; only a non-empty list replaces mContactMembers and
        // re-runs the bag routing.
        mSendMessageBinding.groupList.setOnDataSoureListener {
            if (!it.isNullOrEmpty()) {
                mContactMembers = it
                comeWhere()
            }
        }
        mSendMessageBinding.groupList.setShowIndexBar(View.GONE)
        // Keeps mMembers in step with the list's checkboxes and dims the send button while the
        // selection is empty.
        mSendMessageBinding.groupList.setOnSelectChangeListener { contact, select ->
            if (select) {
                if (!mMembers.contains(contact)) {
                    mMembers.add(contact)
                }
            } else {
                // Walks backwards so that removeAt does not shift entries not yet visited; every
                // entry with the same id is dropped, e.g. ids [a, b, a] minus a leaves [b].
                var size = mMembers.size - 1;
                while (size >= 0) {
                    if (mMembers[size].id == contact.id) {
                        mMembers.removeAt(size);
                    }
                    size--;
                }
            }
            // The alpha is only visual; a click with nothing selected still reaches sendToMessage,
            // which returns early.
            if (mMembers.size > 0) {
                mSendMessageBinding.tvSend.alpha = 1f
            } else {
                mSendMessageBinding.tvSend.alpha = 0.3f
            }
        }

        mSendMessageBinding.tvSend.setOnClickListener(this)
        mSendMessageBinding.tvCancel.setOnClickListener(this)
        mSendMessageBinding.tvSearchAll.setOnClickListener(this)
        mSendMessageBinding.tvOfferGroup.setOnClickListener(this)
        mSendMessageBinding.tvTechGroup.setOnClickListener(this)
        mSendMessageBinding.ivDelete.setOnClickListener(this)
        mSendMessageBinding.tvCancelSearch.setOnClickListener(this)

        mSendMessageBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, including the programmatic clear in onClick, re-runs the search with the
            // whole current text.
            override fun afterTextChanged(s: Editable) {
                mSearchStr = s.toString()
                searchResult(mSearchStr)
            }
        })
        // mMembers is still empty at first setup, so the send button starts dimmed at 0.3.
        if (mMembers.size > 0) {
            mSendMessageBinding.tvSend.alpha = 1f
        } else {
            mSendMessageBinding.tvSend.alpha = 0.3f
        }
    }

    /**
     * Rebuilds the shown list from mContactMembers by combining the current tab with the query. A
     * non-empty query keeps members of the tab's kind whose remark or nickname contains it. An
     * empty query drops the keyword and, on the ALL tab, shows the full list directly. The list is
     * left unchanged while mContactMembers is still null.
     */
    private fun searchResult(searchStr: String?) {
        if (!TextUtils.isEmpty(searchStr)) {
            mSendMessageBinding.tvCancelSearch.visibility = View.VISIBLE
            mSendMessageBinding.ivDelete.visibility = View.VISIBLE
            mContactMembers?.let { list ->
                mSendMessageBinding.groupList.setIsOneSelect(false)
                mSearchMembers.clear()
                for (member in list) {
                    //all
                    if (mSearchType == SearchTypeEnum.ALL.value) {
                        // The non-null assertion holds because the outer isEmpty check already
                        // rejected null.
                        if (matchesKeyword(member, searchStr!!)) {
                            mSearchMembers.add(member)
                        }
                    } else if (mSearchType == SearchTypeEnum.OFFER.value) {
                        if (member.id.contains("@CGBJ")) {
                            if (matchesKeyword(member, searchStr!!)) {
                                mSearchMembers.add(member)
                            }
                        }
                    } else if (mSearchType == SearchTypeEnum.TECH.value) {
                        if (member.id.contains("@CGWD")) {
                            if (matchesKeyword(member, searchStr!!)) {
                                mSearchMembers.add(member)
                            }
                        }
                    }

                }
                mSendMessageBinding.groupList.onDataShowSourceChanged(mSearchMembers)
            }

        } else {
            mSendMessageBinding.tvCancelSearch.visibility = View.GONE
            mSendMessageBinding.ivDelete.visibility = View.GONE
            mSearchMembers.clear()
            mContactMembers?.let { list ->
                for (member in list) {
                    //all
                    if (mSearchType == SearchTypeEnum.ALL.value) {
                        // On the ALL tab the full list is shown and the method returns on the
                        // first member; with an empty list the loop never runs, and the empty
                        // mSearchMembers is shown below instead.
                        mSendMessageBinding.groupList.onDataShowSourceChanged(mContactMembers)
                        return
                    } else if (mSearchType == SearchTypeEnum.OFFER.value) {
                        if (member.id.contains("@CGBJ")) {
                            mSearchMembers.add(member)
                        }
                    } else if (mSearchType == SearchTypeEnum.TECH.value) {
                        if (member.id.contains("@CGWD")) {
                            mSearchMembers.add(member)
                        }
                    }
                }
                mSendMessageBinding.groupList.onDataShowSourceChanged(mSearchMembers)
            }
        }
    }

    /**
     * Case-sensitive substring match, remark first and then nickname; blank fields never match.
     * Example: keyword "ab" with remark "" and nickname "cab" matches through the nickname.
     */
    private fun matchesKeyword(member: ContactItemBean, keyword: String): Boolean {
        return when {
            !TextUtils.isEmpty(member.remark) && member.remark.contains(keyword) -> true
            !TextUtils.isEmpty(member.nickName) && member.nickName.contains(keyword) -> true
            else -> false
        }
    }


    /**
     * Sends one built message to a single contact with offline-push data attached. The message
     * extra, the sender and the contact's nickname are packed into an OfflineMessageContainerBean
     * and serialised with Gson as the push ext bytes. For a group, the group id replaces the
     * sender and is passed as the group target with a null receiver. For a person, the id is the
     * receiver and the group is null.
     */
    fun sendMessage(message: TUIMessageBean, contact: ContactItemBean) {
        val offlineMessageContainerBean = OfflineMessageContainerBean()
        val offlineMessageBean = OfflineMessageBean()
        offlineMessageBean.content = message.extra
        offlineMessageBean.sender = message.sender
        offlineMessageBean.nickname = contact.nickName
        offlineMessageBean.faceUrl = TUIChatConfigs.getConfigs().getGeneralConfig().getUserFaceUrl()
        offlineMessageContainerBean.entity = offlineMessageBean
        var receiver = ""
        var groupID = ""
        val chatInfo: ContactItemBean = contact
        if (chatInfo.isGroup) {
            groupID = chatInfo.id
            offlineMessageBean.chatType = 2
            offlineMessageBean.sender = groupID
        } else {
            receiver = chatInfo.id
        }
        val v2TIMOfflinePushInfo = V2TIMOfflinePushInfo()
        // toByteArray encodes the JSON string as UTF-8.
        val ext = Gson().toJson(offlineMessageContainerBean).toByteArray()

        v2TIMOfflinePushInfo.setExt(ext)
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit")
        // The custom ring is attached only when the general config enables it.
        if (TUIChatConfigs.getConfigs().getGeneralConfig().isAndroidPrivateRing()) {
            v2TIMOfflinePushInfo.setAndroidSound("private_ring")
        }

        // The unread-count and last-message exclusion flags are copied from the general config
        // onto the underlying message before it goes out.
        val v2TIMMessage = message.getV2TIMMessage()
        v2TIMMessage.isExcludedFromUnreadCount =
            TUIChatConfigs.getConfigs().generalConfig.isExcludedFromUnreadCount
        v2TIMMessage.isExcludedFromLastMessage =
            TUIChatConfigs.getConfigs().generalConfig.isExcludedFromLastMessage
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage, if (chatInfo.isGroup) null else receiver, if (chatInfo.isGroup) groupID else null,
            V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, v2TIMOfflinePushInfo, object :
                V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage) {

                }

                override fun onError(code: Int, desc: String) {

                }

                override fun onProgress(progress: Int) {

                }
            })
    }

    /**
     * Sends the chosen content to every selected contact, then navigates. A non-empty VIN is sent
     * as text. Otherwise the bag's type picks text (forwardData.text) or image (the first entry of
     * imageInfoArray), and any other type sends nothing. Image sends complete in callbacks after
     * this method has already moved on to navigation.
     */
    private fun sendToMessage() {
        // This check also covers the auto-send timer from comeWhere, which may fire before anyone
        // is selected.
        if (mMembers.isEmpty()) {
            return
        }
        for (contact in mMembers) {
            if (!TextUtils.isEmpty(mVinCode)) {
                val textMessageBean = ChatMessageBuilder.buildTextMessage(mVinCode)
                sendMessage(textMessageBean, contact)
            } else if (mTechBagInfo != null) {
                val forwardData = mTechBagInfo!!.forwardData
                val type = mTechBagInfo!!.type
                if (type == "text") {
                    val textMessageBean = ChatMessageBuilder.buildTextMessage(forwardData.text)
                    sendMessage(textMessageBean, contact)
                } else if (type == "image") {
                    val imageInfoArray: MutableList<ImageInfoArrayInfo> =
                        forwardData.imageInfoArray
                    if (imageInfoArray.isNotEmpty() && imageInfoArray.size > 0) {
                        val imageInfoArrayInfo: ImageInfoArrayInfo = imageInfoArray[0]
                        // A separate image request is started for each contact, and the message is
                        // sent only from onResourceReady.
                        Glide.with(TUILogin.getAppContext())
                            .asFile()
                            .load(imageInfoArrayInfo.url)
                            .listener(object : RequestListener<File?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: GlideTarget<File?>,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // Nothing is sent for this contact when the image cannot be
                                    // loaded.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: File,
                                    model: Any, target: GlideTarget<File?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    val path: String = resource.absolutePath
                                    val uri = Uri.fromFile(File(path))
                                    // On a compression error the uncompressed file's uri is sent
                                    // instead, so the image goes out either way.
                                    LubanUtil.startCompress(
                                        FileUtil.getPathFromUri(uri),
                                        object : TUICompressListener {
                                            override fun onError(e: Throwable?) {
                                                val imageMessageBean = ChatMessageBuilder.buildImageMessage(uri)
                                                sendMessage(imageMessageBean, contact)
                                            }

                                            override fun onSuccess(file: File?) {
                                                val imageMessageBean = ChatMessageBuilder.buildImageMessage(FileUtil.getUriFromPath(file!!.path))
                                                sendMessage(imageMessageBean, contact)
                                            }
                                        })
                                    return false
                                }

                            }).submit()
                    }
                }
            }
        }
        // mMembers is non-empty here because the empty case returned at the top. The chat name
        // prefers the remark, then the nickname, then the id.
        val contact = mMembers[0]
        var chatName: String = contact.id
        if (!TextUtils.isEmpty(contact.remark)) {
            chatName = contact.remark
        } else if (!TextUtils.isEmpty(contact.nickName)) {
            chatName = contact.nickName
        }
        // If the tab activity is in the stack, it is switched to the tab given by
        // CJMLApplication.sessionFlagB before any chat opens.
        ActivityStack.getInstance().findActivity(MainTabActivity::class.java)?.let {
            it.setCurrentTab(CJMLApplication.sessionFlagB)
        }
        // A chat is opened only for a single selected contact, or when a bag was forwarded and the
        // filtered list had exactly one member; otherwise the dialog just closes.
        if (mMembers.size == 1 || (mSearchMembers.size == 1 && mTechBagInfo != null)) {
            // The chat opens whether or not the settings request succeeds. On success the
            // PermissionSetModule body is cached as JSON under the login user id joined with the
            // contact id. On any other result a toast is shown and a null permission set is passed
            // on.
            ApiRequests.getGroupMemberBaseSetting(
                contact.id
            ) { msg ->
                var setInfo: PermissionSetInfo? = null
                if (msg.kind == 2097234) {
                    val content = msg.data
                    if (content is PermissionSetModule) {
                        setInfo = content.body
                        PrefsUtil.putStringPref(
                            CJMLApplication.instance,
                            "PermissionSet",
                            TUILogin.getLoginUser() + contact.id,
                            Gson().toJson(setInfo)
                        )
                    }
                } else {
                    ToastUtil.toastShortMessage("网络不稳定，请稍后重试")
                }
                val bundle = Bundle()
                bundle.putInt("chatType", 2)
                bundle.putString("chatId", contact.id)
                bundle.putString("chatName", chatName)
                bundle.putString("groupType", contact.groupType)
                bundle.putSerializable("permissionSet", setInfo)
                TUICore.startActivity("TUIGroupChatActivity", bundle)
                // The listed host screens only lose the dialog; any other host activity is
                // finished instead.
                when (activity) {
                    is MainTabActivity -> {
                        dismissAllowingStateLoss()
                    }
                    is HomeActivity -> {
                        dismissAllowingStateLoss()
                    }
                    is ScanHistoryActivity -> {
                        dismissAllowingStateLoss()
                    }
                    is RobotConversationActivity -> {
                        dismissAllowingStateLoss()
                    }
                    is TUIGroupChatActivity -> {
                        dismissAllowingStateLoss()
                    }
                    else -> {
                        activity?.finish()
                    }
                }
            }
        } else {
            // Unlike the branch above, a TUIGroupChatActivity host falls to the else case here and
            // is finished.
            when (activity) {
                is MainTabActivity -> {
                    dismissAllowingStateLoss()
                }
                is HomeActivity -> {
                    dismissAllowingStateLoss()
                }
                is ScanHistoryActivity -> {
                    dismissAllowingStateLoss()
                }
                is RobotConversationActivity -> {
                    dismissAllowingStateLoss()
                }
                else -> {
                    activity?.finish()
                }
            }
        }

    }

    /**
     * The three tab buttons set the filter, move the highlighted background and colour to the
     * chosen tab, and re-run the stored query. The clear and cancel buttons empty the field, which
     * fires the TextWatcher so that searchResult restores the view without a keyword.
     */
    override fun onClick(v: View?) {
        if (v == mSendMessageBinding.tvSend) {
            sendToMessage()
        } else if (v == mSendMessageBinding.tvCancel) {
            dismissAllowingStateLoss()
        } else if (v == mSendMessageBinding.tvSearchAll) {
            mSearchType = SearchTypeEnum.ALL.value

            mSendMessageBinding.tvSearchAll.setBackgroundResource(R.drawable.bg_e74c3c)
            mSendMessageBinding.tvOfferGroup.setBackgroundResource(R.drawable.bg_7TRANS)
            mSendMessageBinding.tvTechGroup.setBackgroundResource(R.drawable.bg_7TRANS)

            mSendMessageBinding.tvSearchAll.setTextColor(ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuikit.tuiconversation.R.color.color_E74C3C))
            mSendMessageBinding.tvOfferGroup.setTextColor(ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000))
            mSendMessageBinding.tvTechGroup.setTextColor(ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000))
            searchResult(mSearchStr)
        } else if (v == mSendMessageBinding.tvOfferGroup) {
            mSearchType = SearchTypeEnum.OFFER.value

            mSendMessageBinding.tvSearchAll.setBackgroundResource(R.drawable.bg_7TRANS)
            mSendMessageBinding.tvOfferGroup.setBackgroundResource(R.drawable.bg_e74c3c)
            mSendMessageBinding.tvTechGroup.setBackgroundResource(R.drawable.bg_7TRANS)

            mSendMessageBinding.tvSearchAll.setTextColor(ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000))
            mSendMessageBinding.tvOfferGroup.setTextColor(ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuikit.tuiconversation.R.color.color_E74C3C))
            mSendMessageBinding.tvTechGroup.setTextColor(ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000))
            searchResult(mSearchStr)
        } else if (v == mSendMessageBinding.tvTechGroup) {
            mSearchType = SearchTypeEnum.TECH.value

            mSendMessageBinding.tvSearchAll.setBackgroundResource(R.drawable.bg_7TRANS)
            mSendMessageBinding.tvOfferGroup.setBackgroundResource(R.drawable.bg_7TRANS)
            mSendMessageBinding.tvTechGroup.setBackgroundResource(R.drawable.bg_e74c3c)

            mSendMessageBinding.tvSearchAll.setTextColor(ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000))
            mSendMessageBinding.tvOfferGroup.setTextColor(ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuikit.tuiconversation.R.color.color_7a000000))
            mSendMessageBinding.tvTechGroup.setTextColor(ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuikit.tuiconversation.R.color.color_E74C3C))
            searchResult(mSearchStr)
        } else if (v == mSendMessageBinding.ivDelete || v == mSendMessageBinding.tvCancelSearch) {
            mSendMessageBinding.etSearch.setText("")
            mSendMessageBinding.ivDelete.visibility = View.GONE
            mSendMessageBinding.tvCancelSearch.visibility = View.GONE
            // Set again after the watcher has already stored the same empty text.
            mSearchStr = ""
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (null != mDismissListener) {
            // The listener is notified after the framework's own dismissal handling.
            mDismissListener?.onDismissed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialog is asserted non-null, and the window settings are reapplied on every resume.
        val dialog = dialog!!
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            // set size, slide up
            // Set the size, popup from below
            params.gravity = Gravity.BOTTOM
            // Bottom gravity plus the full display width, together with the slide-up animation,
            // makes the dialog appear as a sheet from the bottom edge.
            params.width = SelectTextHelper.getDisplayWidth()
            window.setWindowAnimations(com.tencent.qcloud.tuicore.R.style.BottomAnimation)
            window.attributes = params
        }
    }

    /**
     * Callback for hosts that need to react when the dialog closes, including through the cancel
     * button and the navigation in sendToMessage.
     */
    fun interface DismissListener {
        fun onDismissed()
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setDismissListener(dismissListener: DismissListener) {
        mDismissListener = dismissListener
    }

    /**
     * Orders the contact whose id equals mTopGroup ahead of all others and treats every other pair
     * as equal, so the stable sortWith keeps their existing order.
     */
    inner class TopGroupComparator : Comparator<ContactItemBean> {
        override fun compare(contact1: ContactItemBean, contact2: ContactItemBean): Int {
            val topGroup1 = TextUtils.equals(mTopGroup, contact1.id)
            val topGroup2 = TextUtils.equals(mTopGroup, contact2.id)
            // Example: with mTopGroup = "g1", compare(g1, g2) gives 0 - 1 = -1, which places g1
            // first; two non-top contacts give 0 - 0 = 0.
            return (if (topGroup2) 1 else 0) - (if (topGroup1) 1 else 0)
        }
    }

}
