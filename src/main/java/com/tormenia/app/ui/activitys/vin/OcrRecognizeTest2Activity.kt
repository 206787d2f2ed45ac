/*
 * Runs batch VIN recognition tests over a zip of images. The user enters a zip path, a result text
 * path and a number, then picks a mode button. Each button checks the input, records the mode in
 * mType and starts VinBatchRecognizer.recognizeZipFolders on a new thread, with OcrScanListener as
 * its callback. That listener writes back into mIsScaning, progress and the binding, so these
 * fields are shared between the two classes. The two paths are restored from preferences in
 * initView, and the listener saves them again once progress arrives.
 */
package com.tormenia.app.ui.activitys.vin

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tormenia.app.R
import com.tormenia.app.databinding.ActOcrRecognizeBinding
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity
import com.telnero.utils.ToastUtil
import com.telnero.utils.VinConfig
import kotlin.concurrent.thread
import app.permission.PermissionUtils
import app.util3.PrefsUtil
import app.util2.VinBatchRecognizer

class OcrRecognizeTest2Activity : CJMLPermissionsActivity() {
    /**
     * Checked by every mode button to refuse a second run; only the listener changes it, setting
     * it true in onRetry and false in onStart or onError.
     */
    @JvmField
    var mIsScaning: Boolean = false
    /**
     * Created by the listener's onCancel and dismissed in onFinish or onError; it stays null until
     * onCancel runs, which is why every use goes through ?.
     */
    @JvmField
    var progress: ProgressDialog? = null
    lateinit var ocrRecognizeBinding: ActOcrRecognizeBinding
    /**
     * Mode of the last started run (1, 2 or 3); OcrScanListener.showResultCount reads it to pick
     * which counts to print.
     */
    var mType: Int = 0
    /**
     * Starts as the debug scans folder plus aug.zip, is replaced from preferences in initView and
     * from the text field on each click, and is read back by the listener when it saves
     * preferences.
     */
    @JvmField
    var zipPath: String = VinConfig.saveDebugScansPath+"aug.zip"
    /**
     * Follows the same steps as zipPath with label.txt as its default, but no click checks it for
     * emptiness.
     */
    @JvmField
    var stablePath: String = VinConfig.saveDebugScansPath+"label.txt"
    /**
     * Built with this activity so every callback can reach this screen's fields and views.
     */
    val ocrScanListener = OcrScanListener(this)

    /**
     * Uses ocrRecognizeBinding, so it depends on onCreate having already inflated the binding.
     */
    override fun initView() {
        super.initView()
        ocrRecognizeBinding.tvYitu.setOnClickListener(this)
        ocrRecognizeBinding.tvBaidu.setOnClickListener(this)
        ocrRecognizeBinding.tvSameTime.setOnClickListener(this)
        // Saved paths only replace the defaults when they are not empty
        val zipUrl = PrefsUtil.getStringPref(
            this@OcrRecognizeTest2Activity,
            "ocrUrl",
            "zipUrl2",
            ""
        )
        if (!TextUtils.isEmpty(zipUrl)) {
            zipPath = zipUrl
        }
        val tableUrl = PrefsUtil.getStringPref(
            this@OcrRecognizeTest2Activity,
            "ocrUrl",
            "tableUrl2",
            ""
        )
        if ((!TextUtils.isEmpty(tableUrl))) {
            stablePath = tableUrl
        }

        // The fields show the effective paths, so a click with no edits reads back the restored or
        // default values.
        ocrRecognizeBinding.etZipUrl.setText(zipPath)
        ocrRecognizeBinding.etResultTxtUrl.setText(stablePath)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.getId()) {
            R.id.tv_yitu -> {
                // The check comes before any field is read, so a refused click leaves zipPath and
                // stablePath unchanged.
                if (mIsScaning) {
                    ToastUtil.show(this, "正在识别，请等识别完了再试")
                    return
                }
                // Paths are read from the text fields at click time, so edits override restored
                // values; a cleared zip field makes the next check refuse the click.
                zipPath = ocrRecognizeBinding.etZipUrl.text.toString()
                stablePath = ocrRecognizeBinding.etResultTxtUrl.text.toString()
                if (TextUtils.isEmpty(zipPath)) {
                    ToastUtil.show(this, "压缩路径不能为空")
                    return
                }
                // Set before the thread starts so that results arriving later are labelled for
                // this mode.
                this.mType = 1
                val mSeconds: String = ocrRecognizeBinding.etCount.text.toString()
                var seconds = 0
                // An empty count field gives 0, and the text 5 gives seconds = 5.
                if (!TextUtils.isEmpty(mSeconds)) {
                    seconds = mSeconds.toInt()
                }
                // The recognizer runs off the main thread, and the listener hands each callback
                // back through runOnUiThread. The leading argument is the mode and matches mType.
                thread {
                    VinBatchRecognizer.recognizeZipFolders(
                        1,
                        seconds,
                        zipPath, stablePath, ocrScanListener, ocrRecognizeBinding.cbCount.isChecked, ocrRecognizeBinding.cbResultTxt.isChecked
                    )
                }
            }

            // Same steps as the first button, with mode 2.
            R.id.tv_baidu -> {
                if (mIsScaning) {
                    ToastUtil.show(this, "正在识别，请等识别完了再试")
                    return
                }
                zipPath = ocrRecognizeBinding.etZipUrl.text.toString()
                stablePath = ocrRecognizeBinding.etResultTxtUrl.text.toString()
                if (TextUtils.isEmpty(zipPath)) {
                    ToastUtil.show(this, "压缩路径不能为空")
                    return
                }
                mType = 2
                val mSeconds: String = ocrRecognizeBinding.etCount.text.toString()
                var seconds = 0
                if (!TextUtils.isEmpty(mSeconds)) {
                    seconds = mSeconds.toInt()
                }
                thread {
                    VinBatchRecognizer.recognizeZipFolders(
                        2,
                        seconds, zipPath, stablePath, ocrScanListener, ocrRecognizeBinding.cbCount.isChecked, ocrRecognizeBinding.cbResultTxt.isChecked
                    )
                }
            }

            // Same steps with mode 3; its results print both sets of counts.
            R.id.tv_same_time -> {
                if (mIsScaning) {
                    ToastUtil.show(this, "正在识别，请等识别完了再试")
                    return
                }
                zipPath = ocrRecognizeBinding.etZipUrl.text.toString()
                stablePath = ocrRecognizeBinding.etResultTxtUrl.text.toString()
                if (TextUtils.isEmpty(zipPath)) {
                    ToastUtil.show(this, "压缩路径不能为空")
                    return
                }
                mType = 3
                val mSeconds: String = ocrRecognizeBinding.etCount.text.toString()
                var seconds = 0
                if (!TextUtils.isEmpty(mSeconds)) {
                    seconds = mSeconds.toInt()
                }
                thread {
                    VinBatchRecognizer.recognizeZipFolders(
                        3,
                        seconds, zipPath, stablePath, ocrScanListener, ocrRecognizeBinding.cbCount.isChecked, ocrRecognizeBinding.cbResultTxt.isChecked
                    )
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        this@OcrRecognizeTest2Activity.setExtendsCJMLPermissionsActivity(false)
        super.onCreate(savedInstanceState)
        // The binding is inflated here and attached on the next line, so anything touching
        // ocrRecognizeBinding must run after this point.
        ocrRecognizeBinding = ActOcrRecognizeBinding.inflate(this.layoutInflater)
        addContentView(ocrRecognizeBinding.root)
        // Hidden at creation, so mode 3 can start only if this view is made visible again.
        ocrRecognizeBinding.tvSameTime.setVisibility(View.GONE)
        // Requests the camera and media-read permissions under request code 10008.
        PermissionUtils.requestPermissions (getActivity(), 10008, "android.permission.CAMERA", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Bundle.getBoolean returns false when the key is absent, which leaves the box unchecked.
        val isChecked = savedInstanceState.getBoolean("isChecked")
        ocrRecognizeBinding.cbCount.setChecked(isChecked)
    }

    override fun onResume() {
        super.onResume()
        ocrRecognizeBinding.cbCount.isSelected
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only cbCount's state is written, under the key that onRestoreInstanceState reads.
        outState.putBoolean("isChecked", ocrRecognizeBinding.cbCount.isChecked)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen calls init again.
        VinBatchRecognizer.init(this)
    }

}
