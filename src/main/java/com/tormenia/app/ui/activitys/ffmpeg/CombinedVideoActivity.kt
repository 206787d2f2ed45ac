/*
 * Builds a combined video from the CombinedVideoInfo passed in the launching intent, plays it on a
 * looping texture view, and lets the user save it to the media store or share it. onCreate shows
 * the first picture as a cover and asks CombinedVideoHelper.downLoadImage to produce the video.
 * videoCallBackListener receives the resulting path in mPlayUrl, then either starts playback at
 * once or sets mIsForeground so that onResume starts it later. Sharing compresses the video,
 * uploads it through OssUploader, stores the remote address in mOssVideoUrl and hands it to
 * WeChatShareHelper, and later shares reuse that address. mProgress holds whichever loading dialog
 * is current across generation, export and upload.
 */
package com.tormenia.app.ui.activitys.ffmpeg

import android.Manifest
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.arthenica.ffmpegkit.c_2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tormenia.app.bean.CombinedVideoInfo
import com.tormenia.app.databinding.ActCombinedVideoBinding
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity
import com.tencent.qcloud.tuicore.TUIThemeManager
import com.tencent.qcloud.tuikit.tuigroup.R

import app.oss.OssUploader
import app.permission.PermissionUtils
import popup.SharePopupWindow
import app.util2.MediaStoreUtils
import app.util2.WeChatShareHelper

import dialog.LoadingDialog

import java.io.File
import java.util.UUID

import com.telnero.utils.ToastUtil

class CombinedVideoActivity : CJMLPermissionsActivity() {
    private lateinit var mActCombinedVideoBinding: ActCombinedVideoBinding
    /**
     * Local path of the generated video, null until videoCallBackListener reports success;
     * saveVideo and onResume check it before use.
     */
    internal var mPlayUrl: String? = null
    internal var mProgress: LoadingDialog? = null
    internal var mCombinedVideoInfo: CombinedVideoInfo? = null
    /**
     * True when the video finished while the activity was in the background, which makes onResume
     * load the player from scratch; startPlayVideo resets it so later resumes only call start.
     */
    internal var mIsForeground = false
    private val mimeType = "video/mp4"
    private var mPlayer: MediaPlayer? = null
    private var mCurrentPosition: Long = 0
    private var mMusicName: String? = null
    /**
     * Remote address of the uploaded video; once it is set, further share taps skip compression
     * and upload and share this address directly.
     */
    internal var mOssVideoUrl: String? = null
    /**
     * First picture of the CombinedVideoInfo, passed to the share popup and used as the share
     * thumbnail.
     */
    internal var mImageUrl: String? = null

    /**
     * Maps share type 1 to the ShareImgUI activity and type 2 to the ShareToTimeLineUI activity of
     * the same target package, so share() opens that activity directly instead of showing a
     * chooser.
     */
    private fun getPlatformComp(type: Int): ComponentName {
        return when (type) {
            1 -> ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
            2 -> ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
            else -> {
                ComponentName("", "")
            }
        }
    }

    /**
     * 获取媒体库中视频的URI
     */
    private fun getVideoContentUri(context: Context, file: File): Uri? {
        // Resolves the URI in three stages: it looks up a row whose DATA column equals the
        // absolute path, otherwise inserts a new row with that path, and falls back to a
        // FileProvider URI only if both give null.
        val filePath = file.absolutePath
        // 查询MediaStore获取视频ID
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media._ID),
            MediaStore.Video.Media.DATA + "=?",
            arrayOf(filePath),
            null
        )

        var videoUri: Uri? = null

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the column is absent, so the ID is read only when
                // the projection actually returned _ID.
                val idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                if (idIndex != -1) {
                    val id = cursor.getInt(idIndex)
                    val baseUri = Uri.parse("content://media/external/video/media")
                    // Appends the numeric ID as the last path segment of the base video URI, so ID
                    // 42 gives a URI ending in /42.
                    videoUri = Uri.withAppendedPath(baseUri, "" + id)
                }
            }
            // Reached whenever the query returned a cursor, whether or not a row matched.
            cursor.close()
        }

        // 如果媒体库中没有该文件，插入媒体库
        if (videoUri == null) {
            val values = ContentValues()
            values.put(MediaStore.Video.Media.DATA, filePath)
            videoUri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        }

        // 如果还是null，使用FileProvider（兜底方案）
        if (videoUri == null) {
            return FileProvider.getUriForFile(context, "com.tormenia.app.fileprovider", file)
        }

        return videoUri
    }

    /**
     * Copies the generated file into the shared media collection under a random UUID file name, so
     * repeated saves do not overwrite each other, then shows SureSaveDialogFragment.
     */
    private fun saveVideo(mimeType: String) {
        // Returns quietly while generation is still running, so a save tap at that point does
        // nothing.
        if (TextUtils.isEmpty(mPlayUrl)) return

        mProgress?.show()

        MediaStoreUtils
            .copyFileToMedia(this, File(mPlayUrl!!), UUID.randomUUID().toString() + ".mp4", mimeType)
        mProgress?.dismiss()
        val sureSaveDialogFragment = SureSaveDialogFragment()
        sureSaveDialogFragment.show(supportFragmentManager, "sureSaveDialogFragment")
    }

    private fun share(file: File, isImage: Boolean, type: Int) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val uri = if (!isImage) {
            getVideoContentUri(this, file)
        } else {
            FileProvider.getUriForFile(this, "com.tormenia.app.fileprovider", file)
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

        if (isImage) {
            shareIntent.setType("image/*")
        } else {
            shareIntent.setType("video/*")
        }

        shareIntent.component = getPlatformComp(type)
        startActivity(shareIntent)
    }

    /**
     * Shares a local file through the system chooser using a file URI; if the file does not exist,
     * it only shows a toast.
     */
    private fun shareVideo(videoPath: String) {
        val videoFile = File(videoPath)
        if (videoFile.exists()) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.setType("video/*")

            // 创建文件URI
            val videoUri = Uri.fromFile(videoFile)
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri)

            // 授予临时权限
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            startActivity(Intent.createChooser(shareIntent, "分享到"))
        } else {
            Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show()
        }
    }

    override fun initView() {
        super.initView()
        setOnDrawerBackEnabled(false)
        mActCombinedVideoBinding.tvDown.setOnClickListener {
            // When requestPermissions returns true, the save runs at once; otherwise
            // onPermisstionRequestSuccess runs saveVideo when request code 10003 succeeds.
            if (PermissionUtils.requestPermissions(
                    activity, 10003, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                saveVideo(mimeType)
            }
        }

        mActCombinedVideoBinding.tvShare.setOnClickListener {
            val sharePopupWindow = SharePopupWindow.getInstance()
            sharePopupWindow.show(mActCombinedVideoBinding.tvShare, this, mPlayUrl, "", "", mImageUrl,
                object : CallBackListener {
                    // type is the share target picked in the popup. With no uploaded copy yet, the
                    // video is compressed first. On success the compressed file is uploaded; on
                    // failure the uncompressed mPlayUrl is uploaded instead, so the share still
                    // goes ahead.
                    override fun callback(type: Int) {
                        if (TextUtils.isEmpty(mOssVideoUrl)) {
                            // A new dialog replaces mProgress, so the upload callback dismisses
                            // this export dialog rather than the generation one.
                            mProgress = LoadingDialog(this@CombinedVideoActivity, "视频导出中")
                            mProgress?.show()
                            CombinedVideoHelper.runFFmPegCompressedVideo(mPlayUrl!!,
                                object : VideoCallBackListener {
                                    override fun succeedCallback(playUrl: String) {
                                        uploadVoiceFile(playUrl, type)
                                    }

                                    override fun failCallback(fail: String) {
                                        uploadVoiceFile(mPlayUrl!!, type)
                                    }
                                })
                        } else {
                            WeChatShareHelper.getInstance()
                                .shareVideo(
                                    this@CombinedVideoActivity,
                                    type,
                                    mOssVideoUrl,
                                    mImageUrl,
                                    mCombinedVideoInfo?.shareTitle,
                                    mCombinedVideoInfo?.shareDesc
                                )
                        }
                    }
                })
        }

        mActCombinedVideoBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Loads mPlayUrl synchronously via prepare, with looping and crop scaling. The prepared
     * listener then hides the cover, sizes the texture view to the video's aspect ratio and
     * attaches its surface before starting. Any exception is only printed, and the cover stays
     * visible.
     */
    internal fun startPlayVideo() {
        try {
            mPlayer?.setDataSource(mPlayUrl)
            mPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            mPlayer?.setLooping(true)
            mPlayer?.prepare()
            mPlayer?.setOnPreparedListener { mediaPlayer: MediaPlayer ->
                mActCombinedVideoBinding.ivCover.visibility = View.GONE
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)

                // Width over height: a 1080x1920 video gives 0.5625.
                val videoRatio = mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight
                val screenWidth = resources.displayMetrics.widthPixels
                val screenHeight = resources.displayMetrics.heightPixels
                val screenRatio = screenWidth.toFloat() / screenHeight

                // On a 1080x2400 screen (ratio 0.45), a 1920x1080 video (about 1.78) is wider, so
                // the view takes full width and a height of 1080 / 1.78, about 607 px. A 540x1920
                // video (0.28125) is narrower, so the view gets full height and a width of 2400 *
                // 0.28125 = 675 px.
                if (videoRatio > screenRatio) {
                    // 视频更宽，按宽度填充
                    val scaledHeight = (screenWidth / videoRatio).toInt()
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        scaledHeight
                    )
                    mActCombinedVideoBinding.videoView.layoutParams = layoutParams
                } else {
                    // 视频更窄，按高度填充
                    val scaledWidth = (screenHeight * videoRatio).toInt()
                    val layoutParams = ConstraintLayout.LayoutParams(
                        scaledWidth,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    mActCombinedVideoBinding.videoView.layoutParams = layoutParams
                }

                // Wraps the texture view's SurfaceTexture in a Surface so the decoder renders into
                // the resized view.
                val surface = mActCombinedVideoBinding.videoView.surfaceTexture
                val s = Surface(surface)
                mediaPlayer.setSurface(s)

                mediaPlayer.start()
            }

            // Clears the deferred-start flag so that later resumes only continue the existing
            // player.
            mIsForeground = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setExtendsCJMLPermissionsActivity(false)
        super.onCreate(savedInstanceState)

        mActCombinedVideoBinding = ActCombinedVideoBinding.inflate(layoutInflater)
        addContentView(mActCombinedVideoBinding.root)

        setActivityTitle("视频生成")

        // The intent must carry a CombinedVideoInfo under combinedVideoInfo with at least one
        // picture; otherwise the !! or index 0 throws.
        mCombinedVideoInfo = intent.getSerializableExtra("combinedVideoInfo") as CombinedVideoInfo?
        mImageUrl = mCombinedVideoInfo!!.pictures[0]
        mActCombinedVideoBinding.tvMusicName.text = mCombinedVideoInfo?.musicName

        val requestOptions: RequestOptions =
            RequestOptions()
                .placeholder(
                    TUIThemeManager.getAttrResId(
                        this,
                        R.attr.core_default_user_icon
                    )
                )

        Glide
            .with(this)
            .load(mCombinedVideoInfo!!.pictures[0])
            .apply(requestOptions)
            .into(mActCombinedVideoBinding.ivCover)

        // Stays up until videoCallBackListener dismisses it on success or failure.
        mProgress = LoadingDialog(this, "视频生成中")
        mProgress?.show()

        // Starts generation; the result arrives at videoCallBackListener, which posts its work
        // through runOnUiThread before touching views.
        mCombinedVideoInfo?.let {
            CombinedVideoHelper.downLoadImage(this, it, videoCallBackListener)
        }

        mActCombinedVideoBinding.tvMusicName.setOnClickListener {
            finish()
        }

        mActCombinedVideoBinding.tvMusicName.requestFocus()

        // Created here but given a data source only in startPlayVideo, once a path exists.
        mPlayer = MediaPlayer()
        mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
    }

    /**
     * Stops playback only when it is running, then releases the player and nulls the field so the
     * ?. calls elsewhere do nothing afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mPlayer?.isPlaying == true) {
            mPlayer?.stop()
        }
        mPlayer?.release()
        mPlayer = null

        c_2.a()
    }

    override fun onPause() {
        super.onPause()
        if (mPlayer?.isPlaying == true) {
            mPlayer?.pause()
        }
    }

    override fun onPermisstionRequestSuccess(requestCode: Int) {
        super.onPermisstionRequestSuccess(requestCode)

        when (requestCode) {
            10003 -> {
                saveVideo(mimeType)
            }
        }
    }

    /**
     * A video that arrived in the background gets a full load through startPlayVideo; otherwise
     * start() continues the player that onPause paused. Both branches do nothing while mPlayUrl is
     * still empty.
     */
    override fun onResume() {
        super.onResume()
        if (mIsForeground) {
            if (!TextUtils.isEmpty(mPlayUrl)) {
                startPlayVideo()
            }
        } else {
            if (!TextUtils.isEmpty(mPlayUrl)) {
                mPlayer?.start()
            }
        }
    }

    /**
     * Receives the generation result. In the foreground it plays at once; when isOnBackgroundRun
     * is true, it only records the path and sets mIsForeground, leaving playback to onResume. On
     * failure it dismisses the dialog and shows the message as a toast.
     */
    private val videoCallBackListener: VideoCallBackListener = object : VideoCallBackListener {
        override fun succeedCallback(playUrl: String) {
            runOnUiThread {
                try {
                    if (!isOnBackgroundRun) {
                        mProgress?.dismiss()
                        mPlayUrl = playUrl
                        startPlayVideo()
                    } else {
                        mProgress?.dismiss()
                        mPlayUrl = playUrl
                        mIsForeground = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun failCallback(fail: String) {
            runOnUiThread {
                mProgress?.dismiss()
                ToastUtil.show(this@CombinedVideoActivity, fail)
            }
        }
    }

    /**
     * Uploads localPath under the key share/video_android_ followed by the current time in
     * milliseconds and .mp4, so each upload gets its own object. On success it records the address
     * in mOssVideoUrl, copies the file into the media store under a UUID name and shares with the
     * chosen type. On failure it only dismisses the dialog, and mOssVideoUrl stays empty so the
     * next share tap compresses and uploads again.
     */
    internal fun uploadVoiceFile(localPath: String, type: Int) {
        val ossPicPath = "share/video_android_" + System.currentTimeMillis() + ".mp4"
        OssUploader.getInstance().upload(
            ossPicPath, localPath,
            object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    mOssVideoUrl = "https://oss.example/$ossPicPath"
                    mProgress?.dismiss()

                    val mediaFile = File(localPath)
                    val fileName = UUID.randomUUID().toString() + ".mp4"
                    MediaStoreUtils
                        .copyFileToMedia(
                            this@CombinedVideoActivity, mediaFile, fileName,
                            mimeType
                        )

                    WeChatShareHelper.getInstance()
                        .shareVideo(
                            this@CombinedVideoActivity,
                            type, mOssVideoUrl, mImageUrl, mCombinedVideoInfo?.shareTitle, mCombinedVideoInfo?.shareDesc,
                        )
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?,
                ) {
                    mProgress?.dismiss()
                }
            })
    }
}
