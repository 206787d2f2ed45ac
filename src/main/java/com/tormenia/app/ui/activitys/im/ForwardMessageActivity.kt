/*
 * Lets the user pick one group conversation to forward messages to, or pass the first message to
 * WeChatShareHelper. initView reads the message list from the intent, connects a ContactPresenter
 * to the group list and records selections in mMembers. onClick turns those selections into a
 * result map returned with code 101, and also handles sharing, tab switching and clearing the
 * search. Typed text and the three tab buttons both feed searchResult, which filters the cached
 * mContactMembers into mSearchMembers for display. The cache fills only after the list's
 * data-source callback fires, so searching before then changes nothing.
 */
package com.tormenia.app.ui.activitys.im

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.tormenia.app.databinding.ActForwardMessageBinding
import com.tormenia.app.modles.im.SearchTypeEnum
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity
import app.util2.WeChatShareHelper
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSoundMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTextMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextAtMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter
import com.tencent.qcloud.tuikit.tuiconversation.R

import java.io.Serializable

/**
 * 转发到单独的页面
 */
class ForwardMessageActivity : CJMLPermissionsActivity() {

    /**
     * Inflated in onCreate and then read by every other method, so no view access may happen
     * before onCreate.
     */
    private lateinit var forwardMessageBinding:ActForwardMessageBinding

    /**
     * Selected receivers in selection order; add skips equal beans, removal matches by id, and its
     * size drives both tvSend's alpha and the early return in send.
     */
    private val mMembers: MutableList<ContactItemBean> = ArrayList()
    /**
     * A single reused result list: each searchResult pass clears it and hands this same instance
     * to groupList.
     */
    private val mSearchMembers: MutableList<ContactItemBean> = ArrayList()

    private var presenter: ContactPresenter?=null

    /**
     * Full group list from the data-source callback; null until a non-empty list arrives, and an
     * empty report keeps the previous value.
     */
    private var mContactMembers: MutableList<ContactItemBean>? = null

    /**
     * Compared against SearchTypeEnum values in searchResult; a value that matches none of ALL,
     * OFFER or TECH makes every search produce an empty list.
     */
    private var mSearchType: String = "All"

    /**
     * Null until the first edit; ivDelete resets it to an empty string.
     */
    private var mSearchStr: String? = null

    /**
     * Stays null when the extra is missing or is not an ArrayList.
     */
    private var mMessageList: ArrayList<TUIMessageBean>?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        setExtendsCJMLPermissionsActivity(false)
        super.onCreate(savedInstanceState)
        forwardMessageBinding = ActForwardMessageBinding.inflate(layoutInflater)
        addContentView(forwardMessageBinding.root)
    }


    override fun initView(){
        super.initView()

        // 禁止左滑返回
        setOnDrawerBackEnabled(false)

        setActivityTitle("选择群聊")

        val serializable = intent.getSerializableExtra("forward_message_list")
        if (serializable is ArrayList<*>) {
            // Only the container type is checked here; each element is cast to TUIMessageBean when
            // it is read.
            mMessageList = serializable as ArrayList<TUIMessageBean>
        }

        presenter = ContactPresenter()
        presenter!!.setFriendListListener()

        forwardMessageBinding.groupList.setIsGroupList(true)
        forwardMessageBinding.groupList.setPresenter(presenter)
        forwardMessageBinding.groupList.setNotFoundTip(getString(R.string.select_group_null))
        forwardMessageBinding.groupList.setIsOneSelect(true)
        presenter?.setContactListView(forwardMessageBinding.groupList)
        forwardMessageBinding.groupList.loadDataSource(3)

        // Caches the list the group view loaded so searchResult can filter it without reloading.
        forwardMessageBinding.groupList.setOnDataSoureListener { dataSource ->
            if (dataSource != null && dataSource.isNotEmpty()) {
                mContactMembers= dataSource as MutableList<ContactItemBean>?
            }
        }
        forwardMessageBinding.groupList.setShowIndexBar(View.GONE)
        // Deselection walks backwards so removeAt never shifts an index still to be visited, and
        // it removes every entry with that id. Example: ids [a, b, a] with a deselected: i=2 is
        // removed, i=1 is kept, i=0 is removed, leaving [b].
        forwardMessageBinding.groupList.setOnSelectChangeListener { bean, select ->
            if (select) {
                if (!mMembers.contains(bean)) mMembers.add(bean)
            } else {
                var i = mMembers.size - 1
                while (i >= 0) {
                    if (mMembers[i].id == bean.id) {
                        mMembers.removeAt(i)
                    }
                    i--
                }
            }
            // The alpha only dims the button; clicks still reach onClick, which returns early when
            // nothing is selected.
            if (mMembers.size > 0) {
                forwardMessageBinding.tvSend.alpha = 1f
            } else {
                forwardMessageBinding.tvSend.alpha = 0.3f
            }
        }
        forwardMessageBinding.tvSend.setOnClickListener(this)
        forwardMessageBinding.llWechatFriend.setOnClickListener(this)
        forwardMessageBinding.llCircleFriend.setOnClickListener(this)
        forwardMessageBinding.tvCancel.setOnClickListener(this)
        forwardMessageBinding.tvSearchAll.setOnClickListener(this)
        forwardMessageBinding.tvOfferGroup.setOnClickListener(this)
        forwardMessageBinding.tvTechGroup.setOnClickListener(this)
        forwardMessageBinding.ivDelete.setOnClickListener(this)
        // The share row shows only for exactly one message that is not a video; a
        // CustomTextMessageBean also needs mMessageType "chat_robot_free". Two text messages give
        // GONE, and a single image gives VISIBLE.
        forwardMessageBinding.rtSendToWechat.visibility =
            if ((mMessageList != null) && (mMessageList!!.size == 1) && !(mMessageList!![0] is VideoMessageBean)) {
                if (mMessageList!![0] is CustomTextMessageBean) {
                    val messageBean = mMessageList!![0] as CustomTextMessageBean
                    if (TextUtils.equals(
                            messageBean.mMessageType,
                            "chat_robot_free"
                        )
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else View.VISIBLE
            } else View.GONE
        forwardMessageBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, including the setText("") from ivDelete, runs a full filter pass with
            // the current tab.
            override fun afterTextChanged(editable: Editable) {
                mSearchStr = editable.toString()
                searchResult(mSearchStr)
            }
        })
        // mMembers is still empty here, so the button starts at 0.3.
        if (mMembers.size > 0) {
            forwardMessageBinding.tvSend.alpha = 1f
        } else {
            forwardMessageBinding.tvSend.alpha = 0.3f
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)

        if (v == forwardMessageBinding.tvSend) {
            if (mMembers.size == 0) {
                return
            }
            // Maps each selected id to whether it is a group; a repeated id keeps the last bean's
            // value.
            val receiverMap: MutableMap<String, Boolean> = HashMap()
            for (bean in mMembers) {
                receiverMap[bean.id] = bean.isGroup
            }
            val data = Intent()
            data.putExtra("forward_select_conversation_key", receiverMap as Serializable)
            // The caller reads the map under "forward_select_conversation_key" with result code
            // 101.
            activity.setResult(101,data)
            finish()
        } else if (v == forwardMessageBinding.llWechatFriend) {
            // Only the first message is shared, with target 1. For an image, the original path is
            // used when present and otherwise the URL of the first image bean; any exception is
            // printed and the share is skipped.
            if (mMessageList != null) {
                val messageInfo = mMessageList!![0]
                if (messageInfo != null) {
                    if (messageInfo is ImageMessageBean) {
                        try {
                            val path = TUIChatUtils.getOriginImagePath(messageInfo)
                            val url =
                                if (TextUtils.isEmpty(path)) (messageInfo.imageBeanList[0] as ImageMessageBean.ImageBean).v2TIMImage.url
                                else path
                            WeChatShareHelper.getInstance()
                                .shareImageFromUrl(applicationContext, 1, url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (messageInfo is VideoMessageBean) {
                        // The video URL arrives asynchronously, and VideoPathCallback shares it
                        // once it does.
                        messageInfo.getVideoUrl(VideoPathCallback(messageInfo,this))
                    } else if (messageInfo is TextMessageBean
                        || messageInfo is CustomTextMessageBean
                        || messageInfo is TextAtMessageBean
                        || messageInfo is CustomSoundMessageBean
                    ) {
                        // All four text-like types share messageInfo.extra; any other type does
                        // nothing.
                        WeChatShareHelper.getInstance()
                            .shareText(applicationContext, 1, messageInfo.extra)
                    }
                }
            }
        } else if (v == forwardMessageBinding.llCircleFriend) {
            // Target 2 shares an image by its dataPath rather than its original path, and it has
            // no video branch.
            if (mMessageList != null) {
                val messageInfo = mMessageList!![0]
                if (messageInfo != null) {
                    if (messageInfo is ImageMessageBean) {
                        WeChatShareHelper.getInstance()
                            .shareImageFromUrl(applicationContext, 2, messageInfo.dataPath)
                    } else if (messageInfo is TextMessageBean || messageInfo is CustomTextMessageBean || messageInfo is TextAtMessageBean || messageInfo is CustomSoundMessageBean) {
                        WeChatShareHelper.getInstance()
                            .shareText(applicationContext, 2, messageInfo.extra)
                    }
                }
            }
        } else if (v == forwardMessageBinding.tvCancel) {
            finish()
        } else if (v == forwardMessageBinding.tvSearchAll) {
            // Each tab highlights itself, dims the other two and reruns the search with the
            // current text so the list matches the new filter.
            mSearchType = SearchTypeEnum.ALL.value
            forwardMessageBinding.tvSearchAll.setBackgroundResource(R.drawable.shape_group_item_select)
            forwardMessageBinding.tvOfferGroup.setBackgroundResource(R.drawable.shape_group_item_unselect)
            forwardMessageBinding.tvTechGroup.setBackgroundResource(R.drawable.shape_group_item_unselect)
            forwardMessageBinding.tvSearchAll.setTextColor(ContextCompat.getColor(activity, R.color.color_E74C3C))
            forwardMessageBinding.tvOfferGroup.setTextColor(ContextCompat.getColor(activity, R.color.color_7a000000))
            forwardMessageBinding.tvTechGroup.setTextColor(ContextCompat.getColor(activity, R.color.color_7a000000))
            searchResult(mSearchStr)
        } else if (v == forwardMessageBinding.tvOfferGroup) {
            mSearchType = SearchTypeEnum.OFFER.value
            forwardMessageBinding.tvSearchAll.setBackgroundResource(R.drawable.shape_group_item_unselect)
            forwardMessageBinding.tvOfferGroup.setBackgroundResource(R.drawable.shape_group_item_select)
            forwardMessageBinding.tvTechGroup.setBackgroundResource(R.drawable.shape_group_item_unselect)
            forwardMessageBinding.tvSearchAll.setTextColor(ContextCompat.getColor(activity, R.color.color_7a000000))
            forwardMessageBinding.tvOfferGroup.setTextColor(ContextCompat.getColor(activity, R.color.color_E74C3C))
            forwardMessageBinding.tvTechGroup.setTextColor(ContextCompat.getColor(activity, R.color.color_7a000000))
            searchResult(mSearchStr)
        } else if (v == forwardMessageBinding.tvTechGroup) {
            mSearchType = SearchTypeEnum.TECH.value
            forwardMessageBinding.tvSearchAll.setBackgroundResource(R.drawable.shape_group_item_unselect)
            forwardMessageBinding.tvOfferGroup.setBackgroundResource(R.drawable.shape_group_item_unselect)
            forwardMessageBinding.tvTechGroup.setBackgroundResource(R.drawable.shape_group_item_select)
            forwardMessageBinding.tvSearchAll.setTextColor(ContextCompat.getColor(activity, R.color.color_7a000000))
            forwardMessageBinding.tvOfferGroup.setTextColor(ContextCompat.getColor(activity, R.color.color_7a000000))
            forwardMessageBinding.tvTechGroup.setTextColor(ContextCompat.getColor(activity, R.color.color_E74C3C))
            searchResult(mSearchStr)
        } else if (v == forwardMessageBinding.ivDelete) {
            // setText("") already triggers afterTextChanged, which calls searchResult("") and
            // restores the unfiltered list for the current tab.
            forwardMessageBinding.etSearch.setText("")
            forwardMessageBinding.ivDelete.visibility = View.GONE
            mSearchStr = ""
        }
    }


    /**
     * Rebuilds the shown group list from mContactMembers using the text and mSearchType. Does
     * nothing to the list while mContactMembers is null.
     */
    private fun searchResult(searchStr: String?) {
        if (!TextUtils.isEmpty(searchStr)) {
            forwardMessageBinding.ivDelete.visibility = View.VISIBLE
            if (mContactMembers != null) {
                // Switches the list to multi-select while text is being searched; nothing here
                // switches it back.
                forwardMessageBinding.groupList.setIsOneSelect(false)
                mSearchMembers.clear()
                for (bean in mContactMembers!!) {
                    // Matching is a case-sensitive substring test on remark or nickName. OFFER and
                    // TECH also require "@CGBJ" or "@CGWD" in the id. Example: text "ab" matches
                    // nickName "xaby" under ALL, but under OFFER only if the id also holds
                    // "@CGBJ".
                    if (mSearchType == SearchTypeEnum.ALL.value) {
                        if ((!TextUtils.isEmpty(bean.remark) && bean.remark.contains(searchStr!!)) ||
                            (!TextUtils.isEmpty(bean.nickName) && bean.nickName.contains(searchStr!!))
                        ) {
                            mSearchMembers.add(bean)
                        }
                    } else if (mSearchType == SearchTypeEnum.OFFER.value) {
                        if (bean.id.contains("@CGBJ") &&
                            ((!TextUtils.isEmpty(bean.remark) && bean.remark.contains(searchStr!!)) ||
                                    (!TextUtils.isEmpty(bean.nickName) && bean.nickName.contains(
                                        searchStr!!
                                    )))
                        ) {
                            mSearchMembers.add(bean)
                        }
                    } else if (mSearchType == SearchTypeEnum.TECH.value) {
                        if (bean.id.contains("@CGWD") &&
                            ((!TextUtils.isEmpty(bean.remark) && bean.remark.contains(searchStr!!)) ||
                                    (!TextUtils.isEmpty(bean.nickName) && bean.nickName.contains(
                                        searchStr!!
                                    )))
                        ) {
                            mSearchMembers.add(bean)
                        }
                    }
                }
                forwardMessageBinding.groupList.onDataShowSourceChanged(mSearchMembers)
            }
        } else {
            forwardMessageBinding.ivDelete.visibility = View.GONE
            mSearchMembers.clear()
            // 群列表尚未加载时不刷新
            val contactMembers = mContactMembers ?: return
            // With empty text, ALL shows the whole cached list on the first pass of the loop and
            // returns. If the cache is empty, the loop never runs and the empty mSearchMembers is
            // shown instead.
            for (bean in contactMembers) {
                if (mSearchType == SearchTypeEnum.ALL.value) {
                    forwardMessageBinding.groupList.onDataShowSourceChanged(mContactMembers)
                    return
                } else if (mSearchType == SearchTypeEnum.OFFER.value) {
                    if (bean.id.contains("@CGBJ")) {
                        mSearchMembers.add(bean)
                    }
                } else if (mSearchType == SearchTypeEnum.TECH.value) {
                    if (bean.id.contains("@CGWD")) {
                        mSearchMembers.add(bean)
                    }
                }
            }
            forwardMessageBinding.groupList.onDataShowSourceChanged(mSearchMembers)
        }
    }
}
