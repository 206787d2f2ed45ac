/*
 * Lets a logged-in user pick a group and send a shared image into it as an IM message, then opens
 * the main tab screen and, for a single selection, the group chat. The image URI comes from the
 * intent's first ClipData item, or from CJMLApplication.launchUri when an earlier share was parked
 * there during login. setViewSee binds the views and calls initListData, which logs into IM if
 * needed before loadDataSource fills the list. Selection callbacks keep mMembers in step with the
 * list, and onClick reads it to send and navigate.
 */
package com.tormenia.app.ui.activitys.im

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.tormenia.app.application.CJMLApplication
import com.tormenia.app.modles.im.PermissionSetModule
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity
import com.tormenia.app.ui.activitys.loading.LoginActivity
import com.tormenia.app.ui.activitys.main.MainTabActivity
import com.tormenia.app.ui.activitys.vin.VinRecogActivity
import com.google.gson.Gson
import com.telnero.utils.StatusBarUtil
import com.telnero.utils.VinConfig
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.bean.PermissionSetInfo
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUICompressListener
import com.tencent.qcloud.tuicore.util.FileUtil
import com.tencent.qcloud.tuicore.util.ImageUtil
import com.tencent.qcloud.tuicore.util.LubanUtil
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageContainerBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView

import app.im.bridge.TechBagHandler
import app.api.ApiRequests
import app.util3.PrefsUtil
import session.UserSession
import skin.SkinUtil

import java.io.File

/**
 * 将图片分享到所选群组的Activity
 */
class AShareActivity : CJMLPermissionsActivity() {

    /**
     * Created in loadDataSource; it stays null if the IM login fails.
     */
    private var presenter: ContactPresenter? = null

    private var mListView: ContactListView? = null
    private var mTvSend: TextView? = null
    private var mRlTop: RelativeLayout? = null
    private var mRlTitle: RelativeLayout? = null
    private var mLlHasGroup: LinearLayout? = null
    private var mClNoGroup: ConstraintLayout? = null
    private var mIvImage: ImageView? = null
    /**
     * The image being shared, set in setViewSee and read when previewing, sending and scanning.
     */
    private var mUri: Uri? = null
    private var mBottomShi: LinearLayout? = null

    /**
     * The currently selected targets, kept by the list's select listener; onClick sends to every
     * entry and uses the first one for navigation.
     */
    private val mMembers: MutableList<ContactItemBean> = ArrayList<ContactItemBean>()

    /**
     * The list needs an IM login. If login fails, the screen falls back to the no-group layout
     * with only the image preview. bottom_shi gets its click listener here because loadDataSource,
     * which normally attaches it, does not run.
     */
    private fun initListData() {
        if (!TUILogin.isUserLogined()) {
            TechBagHandler.loginOrError(object : TUICallback() {
                override fun onSuccess() {
                    loadDataSource()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    if (mLlHasGroup != null)
                        mLlHasGroup!!.visibility = View.GONE
                    if (mClNoGroup != null)
                        mClNoGroup!!.visibility = View.VISIBLE
                    if (mIvImage != null) {
                        Glide.with(this@AShareActivity)
                            .load(mUri)
                            .into(mIvImage!!)
                    }
                    if (mRlTitle != null)
                        mRlTitle!!.visibility = View.GONE
                    if (mBottomShi != null)
                        mBottomShi!!.setOnClickListener(this@AShareActivity)
                }
            })
        } else {
            loadDataSource()
        }
    }

    /**
     * Links a new presenter and the list view to each other, then loads group entries with single
     * selection and no index bar, and attaches the click handlers. Each time the data listener
     * fires, the group list or the no-group layout is shown, depending on whether the loaded list
     * is empty or null.
     */
    private fun loadDataSource() {
        presenter = ContactPresenter()
        presenter?.setFriendListListener()

        mListView?.setIsGroupList(true)
        mListView?.setPresenter(presenter)
        mListView?.setNotFoundTip(getString(R.string.no_select_group))
        mListView?.setIsOneSelect(true)
        presenter?.setContactListView(mListView)
        mListView?.loadDataSource(3)
        mListView?.setOnDataSoureListener {
            if (!it.isNullOrEmpty()) {
                if (mLlHasGroup != null)
                    mLlHasGroup!!.visibility = View.VISIBLE
                if (mClNoGroup != null)
                    mClNoGroup!!.visibility = View.GONE
                if (mRlTitle != null)
                    mRlTitle!!.visibility = View.VISIBLE
            } else {
                if (mLlHasGroup != null)
                    mLlHasGroup!!.visibility = View.GONE
                if (mClNoGroup != null)
                    mClNoGroup!!.visibility = View.VISIBLE
                GlideEngine.loadImage(mIvImage, mUri)
                if (mRlTitle != null)
                    mRlTitle!!.visibility = View.GONE
            }
        }
        mListView?.setShowIndexBar(View.GONE)
        mListView?.setOnSelectChangeListener { contactItemBean, isSelected ->
            if (isSelected) {
                mMembers.add(contactItemBean)
            } else {
                // The loop walks backwards so removeAt does not shift entries not yet checked;
                // every entry with the matching id is removed, including duplicates.
                var i = mMembers.size - 1
                while (i >= 0) {
                    if (mMembers[i].id == contactItemBean.id) {
                        mMembers.removeAt(i)
                    }
                    i -= 1
                }
            }
        }
        if (mTvSend != null)
            mTvSend!!.setOnClickListener(this)
        if (mRlTop != null)
            mRlTop!!.setOnClickListener(this)
        if (mBottomShi != null)
            mBottomShi!!.setOnClickListener(this)
    }


    /**
     * Does nothing unless a URI is present, import cropping is on and a non-empty rotated-image
     * path comes back. In that case it opens VIN recognition on that path and closes this screen.
     */
    private fun scanningImage() {
        if (mUri == null) {
            return
        }
        val path = ImageUtil.getImagePathAfterRotate(mUri)
        if (VinConfig.isImportCrop && !TextUtils.isEmpty(path)) {
            val intent = Intent(this, VinRecogActivity::class.java)
            intent.putExtra("camera", true)
            intent.putExtra("imgpath", path)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Puts the offline push payload into the push ext as UTF-8 JSON, then sends to either a user
     * or a group: exactly one receiver argument is non-null. For groups, chatType is set to 2 and
     * the payload sender is replaced by the group id.
     */
    private fun sendMessage(messageInfo: TUIMessageBean, contactItemBean: ContactItemBean) {
        val sender = OfflineMessageContainerBean()
        val entity = OfflineMessageBean()
        entity.content = messageInfo.extra
        entity.sender = messageInfo.sender
        entity.nickname = contactItemBean.nickName
        entity.faceUrl = TUIChatConfigs.getConfigs().generalConfig.userFaceUrl
        sender.entity = entity
        var userId = ""
        var groupId = ""
        val isGroup = contactItemBean.isGroup
        if (isGroup) {
            groupId = contactItemBean.id
            entity.chatType = 2
            entity.sender = groupId
        } else {
            userId = contactItemBean.id
        }
        val v2TIMOfflinePushInfo = V2TIMOfflinePushInfo()
        v2TIMOfflinePushInfo.ext = Gson().toJson(sender).toByteArray(charset("UTF-8"))
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit")
        if (TUIChatConfigs.getConfigs().generalConfig.isAndroidPrivateRing) {
            v2TIMOfflinePushInfo.setAndroidSound("private_ring")
        }
        // The unread-count and last-message exclusions follow the shared chat config.
        val v2TIMMessage = messageInfo.v2TIMMessage
        v2TIMMessage.setExcludedFromUnreadCount(TUIChatConfigs.getConfigs().generalConfig.isExcludedFromUnreadCount)
        v2TIMMessage.setExcludedFromLastMessage(TUIChatConfigs.getConfigs().generalConfig.isExcludedFromLastMessage)
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage,
            if (isGroup) null else userId,
            if (isGroup) groupId else null,
            V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
            false,
            v2TIMOfflinePushInfo,
            MessageSendCallback()
        )
    }

    /**
     * Resolves the shared image and, if the session is logged in, binds all views and starts the
     * list. It runs for the launching intent and again for later ones through onNewIntent.
     */
    private fun setViewSee(intent: Intent) {
        val clipData = intent.clipData
        var clipItem: ClipData.Item? = null
        if (clipData != null) {
            // Only the first shared item is used.
            clipItem = clipData.getItemAt(0)
        }
        mUri = clipItem?.uri
        if (mUri == null) {
            mUri = CJMLApplication.launchUri
        }
        // If the user is not logged in, the clip data goes to LoginActivity and the URI is parked
        // in launchUri, so a later entry without clip data can fall back to it above.
        if (!UserSession.getInstance().isLoggedIn) {
            val intent = Intent(this@AShareActivity, LoginActivity::class.java)
            intent.clipData = clipData
            startActivity(intent)
            CJMLApplication.launchUri = mUri
            finish()
            return
        }
        setOnDrawerBackEnabled(false)
        setTopLeftTextVisibility(View.GONE)
        setActivityTitle("选择聊天")

        mListView = findViewById(R.id.contact_list_view)
        mTvSend = findViewById(R.id.tv_send)
        mRlTop = findViewById(R.id.ry_top)
        mRlTitle = findViewById(R.id.rl_title)
        mLlHasGroup = findViewById(R.id.ll_has_group)
        mClNoGroup = findViewById(R.id.cl_no_group)
        mIvImage = findViewById(R.id.iv_image)
        mBottomShi = findViewById(R.id.bottom_shi)

        // The parked URI is cleared once used, so a later share without clip data does not pick it
        // up again.
        if (CJMLApplication.launchUri != null) {
            CJMLApplication.launchUri = null
        }
        initListData()
        GlideEngine.loadImage(mIvImage, mUri)
    }


    override fun ChangeSkin(skinType: Int) {
        // Reapplies the skin font to the title texts and the skin background to the top bar, and
        // resets the back icon.
        super.ChangeSkin(skinType)

        //字体
        SkinUtil.applyTextSkin(this,
            R.string.skinfont, 2,
            txtCommonTopTitle,
            txtCommonTopRight)

        //背景
        SkinUtil.applyBackgroundSkin(this,
            R.string.skinbackbg,
            2,
            topTitleBarBg)

        //返回
        imgCommonTopLeft.setImageResource(R.drawable.chat_back)
    }


    /**
     * Reruns the setup when a new share reaches an existing instance.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            setViewSee(intent)
        }
    }

    /**
     * The findViewById calls in setViewSee depend on this layout being added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContentView(R.layout.common_contact_list_activity)
        StatusBarUtil.setDarkMode(this)
    }

    override fun initView() {
        super.initView()
        setViewSee(intent)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_send -> {
                // This check also guards the mMembers[0] read below.
                if (mMembers.isEmpty()) {
                    ToastUtil.toastShortMessage("请选择要发送的群组")
                    return
                }
                // Each selected target gets its own compression, and sending happens in its
                // callbacks, so the navigation below does not wait for the sends. If compression
                // fails, the uncompressed original URI is sent instead.
                for (member in mMembers) {
                    if (mUri != null) {
                        LubanUtil.startCompress(FileUtil.getPathFromUri(mUri), object : TUICompressListener {
                            override fun onSuccess(file: File) {
                                val messageInfo =
                                    ChatMessageBuilder.buildImageMessage(FileUtil.getUriFromPath(file.path))
                                sendMessage(messageInfo, member)
                            }

                            override fun onError(e: Throwable) {
                                val messageInfo = ChatMessageBuilder.buildImageMessage(mUri)
                                sendMessage(messageInfo, member)
                            }
                        })
                    }
                }
                // The chat title prefers remark, then nickname, and falls back to the id; e.g. an
                // empty remark with nickname "Team" gives "Team".
                val bean = mMembers[0]
                var id = bean.id
                if (!TextUtils.isEmpty(bean.remark)) {
                    id = bean.remark
                } else if (!TextUtils.isEmpty(bean.nickName)) {
                    id = bean.nickName
                }
                MainTabActivity.startMainTabActivity(
                    this,
                    null,
                    CJMLApplication.sessionFlagB,
                    0,
                    intent.getStringExtra("key_ext_info")
                )
                // Only a single selection opens the chat directly, after fetching the group's
                // member settings. A matching result is stored under PermissionSet, keyed by the
                // login user plus the group id.
                if (mMembers.size == 1) {
                    ApiRequests.getGroupMemberBaseSetting(bean.id) { result ->
                        var permissionSet: PermissionSetInfo? = null
                        // 群权限设置的结果类型
                        if (result.kind == 2097234) {
                            val data = result.data
                            if (data is PermissionSetModule) {
                                permissionSet = data.body

                                // 保存群权限
                                PrefsUtil.putStringPref(
                                    CJMLApplication.instance,
                                    "PermissionSet",
                                    TUILogin.getLoginUser() + bean.id,
                                    Gson().toJson(permissionSet)
                                )
                            }
                        } else {
                            // 网络不稳定
                            ToastUtil.toastShortMessage("网络不稳定，请稍后重试")
                        }

                        // The chat opens whether or not the fetch succeeded; on failure
                        // permissionSet stays null. This screen closes only after the callback
                        // runs.
                        val data = Bundle()
                        data.putInt("chatType", 2)
                        data.putString("chatId", bean.id)
                        data.putString("chatName", id)
                        data.putString("groupType", bean.groupType)
                        data.putSerializable("permissionSet", permissionSet)
                        TUICore.startActivity("TUIGroupChatActivity", data)
                        finish()
                    }
                } else {
                    finish()
                }
            }
            // Tapping the preview or the top area returns to the main tab and, if the scanning
            // conditions hold, passes the image to VIN recognition.
            R.id.bottom_shi, R.id.ry_top -> {
                // The flag is turned into 0 or 1; e.g. sessionFlagB 3 passes 0, and sessionFlagB 0
                // passes 1.
                MainTabActivity.startMainTabActivity(this, null, if (CJMLApplication.sessionFlagB != 0) 0 else 1, 0, intent.getStringExtra("key_ext_info"))
                scanningImage()
            }
        }
    }
}
