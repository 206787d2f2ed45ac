/*
 * Runs a test screen that batch-recognises VIN images from a zip archive with one or both OCR
 * engines and reports how many succeeded. initView fills the two path fields from the "ocrUrl"
 * preferences. Each click reads those fields, picks an engine type (1, 2 or 3) and hands the work
 * to VinBatchRecognizer.recognizeZip on a new thread. The nested OcrScanListener receives that
 * worker's callbacks and replays each one on the UI thread, where it toggles mIsScaning, shows and
 * dismisses the unzip dialog and writes the counts. mType, mIsScaning, progress, zipPath and
 * stablePath are the state shared between the click handler and the listener.
 */
package com.tormenia.app.ui.activitys.vin

import android.Manifest
import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.callback.VinCheckListener
import com.tormenia.app.R
import com.tormenia.app.databinding.ActOcrRecognizeBinding
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity
import com.telnero.utils.ToastUtil
import com.telnero.utils.VinConfig
import kotlin.concurrent.thread
import app.permission.PermissionUtils
import app.util2.VinBatchRecognizer
import app.util3.PrefsUtil

class OcrRecognizeTestActivity : CJMLPermissionsActivity() {
    private lateinit var ocrRecognizeBinding: ActOcrRecognizeBinding
    /**
     * Created with the activity and reused for every batch; it holds the activity so its callbacks
     * can reach the binding and these private fields.
     */
    private val ocrScanListener = OcrScanListener(this)
    /**
     * Engine choice of the current batch: 1 for the 译图 SDK, 2 for PaddleLite, 3 for both.
     * showResults reads it to pick which counts to print, and the value 0, before any click, falls
     * into the combined branch.
     */
    private var mType = 0
    /**
     * Blocks starting a second batch. It is set true only by the listener's onStart callback and
     * set false by onFinish or onError.
     */
    private var mIsScaning = false
    /**
     * Unzip dialog created in showUnzipProgress; it stays null until the first unzip starts, hence
     * the safe calls wherever it is dismissed.
     */
    private var progress: ProgressDialog? = null

    /**
     * Default archive path, used only when no zipUrl has been saved in preferences.
     */
    private var zipPath: String = VinConfig.saveDebugScansPath + "vin_scan_imgs_10000_cropped.zip"

    /**
     * Default path of the annotation text file, replaced by a saved tableUrl when one exists.
     */
    private var stablePath: String = VinConfig.saveDebugScansPath + "stable.txt"

    override fun initView() {
        super.initView()
        ocrRecognizeBinding.tvYitu.setOnClickListener(this)
        ocrRecognizeBinding.tvBaidu.setOnClickListener(this)
        ocrRecognizeBinding.tvSameTime.setOnClickListener(this)

        // Both preference values are written by showImageCount, so a path typed into a field is
        // restored here only after a batch has reported progress.
        val zipUrl = PrefsUtil.getStringPref(this, "ocrUrl", "zipUrl", "")
        if (!TextUtils.isEmpty(zipUrl)) zipPath = zipUrl
        val tableUrl = PrefsUtil.getStringPref(this, "ocrUrl", "tableUrl", "")
        if (!TextUtils.isEmpty(tableUrl)) stablePath = tableUrl
        ocrRecognizeBinding.etZipUrl.setText(zipPath)
        ocrRecognizeBinding.etResultTxtUrl.setText(stablePath)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_yitu -> {
                // Toast text: recognition is running, try again once it has finished.
                if (mIsScaning) {
                    ToastUtil.show(this, "正在识别，请等识别完了再试")
                    return
                }
                // The fields are read on every click, so edits made after initView take effect.
                // Only the zip path is required; stablePath may be empty.
                zipPath = ocrRecognizeBinding.etZipUrl.text.toString()
                stablePath = ocrRecognizeBinding.etResultTxtUrl.text.toString()
                if (TextUtils.isEmpty(zipPath)) {
                    ToastUtil.show(this, "压缩路径不能为空")
                    return
                }
                mType = 1
                // An empty count field becomes 0. Any other text goes through toInt, so
                // non-numeric input throws NumberFormatException here on the UI thread.
                val countStr = ocrRecognizeBinding.etCount.text.toString()
                val count = if (!TextUtils.isEmpty(countStr)) countStr.toInt() else 0
                // Runs the batch off the UI thread. The first argument matches mType, and the two
                // checkbox states are read when the thread body runs, not at click time.
                thread() {
                    VinBatchRecognizer.recognizeZip(
                        1,
                        count,
                        zipPath, stablePath, ocrScanListener,
                        ocrRecognizeBinding.cbCount.isChecked, ocrRecognizeBinding.cbResultTxt.isChecked
                    )
                }
            }

            // Same steps as the 译图 branch, but with engine type 2.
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
                val countStr = ocrRecognizeBinding.etCount.text.toString()
                val count = if (!TextUtils.isEmpty(countStr)) countStr.toInt() else 0
                thread() {
                    VinBatchRecognizer.recognizeZip(
                        2,
                        count,
                        zipPath, stablePath, ocrScanListener,
                        ocrRecognizeBinding.cbCount.isChecked, ocrRecognizeBinding.cbResultTxt.isChecked
                    )
                }
            }

            // Type 3 runs both engines, and showResults then prints both count lines.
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

                val countStr = ocrRecognizeBinding.etCount.text.toString()
                val count = if (!TextUtils.isEmpty(countStr)) countStr.toInt() else 0
                thread {
                    VinBatchRecognizer.recognizeZip(
                        3,
                        count,
                        zipPath, stablePath, ocrScanListener,
                        ocrRecognizeBinding.cbCount.isChecked, ocrRecognizeBinding.cbResultTxt.isChecked
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setExtendsCJMLPermissionsActivity(false)
        super.onCreate(savedInstanceState)
        ocrRecognizeBinding = ActOcrRecognizeBinding.inflate(layoutInflater)
        addContentView(ocrRecognizeBinding.getRoot())
        // Asks for camera and storage permissions with request code 10008.
        PermissionUtils.requestPermissions(
            activity,
            10008,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the count checkbox is saved and restored. The result-file checkbox and the text
        // fields are not stored here.
        outState.putBoolean("isChecked", ocrRecognizeBinding.cbCount.isChecked)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val isChecked = savedInstanceState.getBoolean("isChecked")
        ocrRecognizeBinding.cbCount.setChecked(isChecked)
    }

    override fun onResume() {
        super.onResume()
        val isChecked = ocrRecognizeBinding.cbCount.isSelected
    }

    override fun onStart() {
        super.onStart()
        // Initialises the recognizer each time the activity starts, which comes before any click
        // that launches a batch.
        VinBatchRecognizer.init(this);
    }

    /**
     * The recognizer is driven from the worker thread, so each callback forwards to a private
     * helper through runOnUiThread before it touches views or fields.
     */
    class OcrScanListener(private val activity: OcrRecognizeTestActivity) : VinCheckListener {
        override fun onStart() {
            activity.runOnUiThread() { markScanStarted(activity) }
        }

        override fun onTextResult(
            ytSuccessCount: Int,
            yTCount: Int,
            ppSuccessCount: Int,
            ppCount: Int,
            total: Int,
            ytResult: String,
            ppResult: String
        ) {
            activity.runOnUiThread() { showResults(activity, yTCount, ytSuccessCount, ppCount, ppSuccessCount) }
        }

        override fun onDetailedResult(
            ytSuccessCount: Int,
            yTCount: Int,
            ppSuccessCount: Int,
            ppCount: Int,
            total: Int,
            ytResult: TestItemInfo,
            ppResult: TestItemInfo
        ) {
            TODO("Not yet implemented")
        }

        override fun onProgress(count: Int) {
            activity.runOnUiThread() { showImageCount(activity, count) }
        }

        override fun onError(e: Exception) {
            activity.runOnUiThread() { showError(activity, e) }
        }

        override fun onCancel() {
            activity.runOnUiThread() { showUnzipProgress(activity) }
        }

        override fun onFinish() {
            activity.runOnUiThread() { showScanComplete(activity) }
        }

        override fun onRetry() {
            activity.runOnUiThread() { onUnzipSuccess(activity) }
        }

        /**
         * 解压成功
         */
        private fun onUnzipSuccess(activity: OcrRecognizeTestActivity) {
            // Dismisses the dialog shown by showUnzipProgress. The reference is kept, and a later
            // unzip replaces it.
            activity.progress?.dismiss()
            ToastUtil.show(activity, "解压成功")
        }

        /**
         * 步骤出错
         */
        private fun showError(activity: OcrRecognizeTestActivity, e: Exception) {
            // Clearing the flag on error lets the user start another batch. The dialog is
            // dismissed in case the failure happened during unzip.
            activity.mIsScaning = false
            activity.progress?.dismiss()
            ToastUtil.show(activity, e.message)
        }

        /**
         * 显示获取的图片数量
         */
        private fun showImageCount(activity: OcrRecognizeTestActivity, count: Int) {
            // The label follows the result-file checkbox as it is now, not as it was when the
            // batch started.
            if (activity.ocrRecognizeBinding.cbResultTxt.isChecked) {
                activity.ocrRecognizeBinding.tvImageCount.text = "获取的图片数量:" + count + "\n校验标注文件"
            } else {
                activity.ocrRecognizeBinding.tvImageCount.text = "获取的图片数量:" + count + "\n不校验标注文件"
            }

            // Paths are persisted on every progress report, so initView can restore them the next
            // time the screen opens.
            PrefsUtil.putStringPref(activity, "ocrUrl", "zipUrl", activity.zipPath)
            PrefsUtil.putStringPref(activity, "ocrUrl", "tableUrl", activity.stablePath)
        }

        /**
         * 显示结果数量
         */
        private fun showResults(
            activity: OcrRecognizeTestActivity,
            ytCount: Int,
            ytSuccessCount: Int,
            ppCount: Int,
            ppSuccessCount: Int
        ) {
            // For example, mType 2 with ppCount 50 and ppSuccessCount 45 shows only the PaddleLite
            // line: 50 recognised, 45 succeeded, with the rate taken from formatPercent(45, 50).
            val type = activity.mType
            if (type == 1) {
                activity.ocrRecognizeBinding.tvResultCount.text =
                    "译图SDK" + "\n识别了" + ytCount + " 个，成功了" + ytSuccessCount + " 个,成功率" + VinBatchRecognizer.formatPercent(
                        ytSuccessCount,
                        ytCount
                    )
            } else if (type == 2) {
                activity.ocrRecognizeBinding.tvResultCount.text =
                    "PaddleLiteSDK" + "\n识别了" + ppCount + " 个，成功了" + ppSuccessCount + " 个,成功率" + VinBatchRecognizer.formatPercent(
                        ppSuccessCount,
                        ppCount
                    )
            } else {
                activity.ocrRecognizeBinding.tvResultCount.text =
                    "译图SDK" + "\n识别了" + ytCount + " 个，成功了" + ytSuccessCount + " 个,成功率" + VinBatchRecognizer.formatPercent(
                        ytSuccessCount,
                        ytCount
                    ) + "\nPaddleLiteSDK" + "\n识别了" + ppCount + " 个，成功了" + ppSuccessCount + " 个,成功率" + VinBatchRecognizer.formatPercent(
                        ppSuccessCount,
                        ppCount
                    )
            }
        }

        /**
         * 识别完成
         */
        private fun showScanComplete(activity: OcrRecognizeTestActivity) {
            activity.mIsScaning = false
            // Appends the completion note below the result text already shown, so the last count
            // line stays visible.
            val txt = activity.ocrRecognizeBinding.tvResultCount.text.toString()
            activity.ocrRecognizeBinding.tvResultCount.text = txt + "\n\n识别完成了"

            ToastUtil.show(activity, "识别完成了")
        }

        /**
         * 标记正在识别
         */
        private fun markScanStarted(activity: OcrRecognizeTestActivity) {
            activity.mIsScaning = true
        }

        /**
         * 显示正在解压的对话框
         */
        private fun showUnzipProgress(activity: OcrRecognizeTestActivity) {
            // ProgressDialog.show creates and displays the dialog in one call. Its reference is
            // stored so that onUnzipSuccess or showError can dismiss it.
            activity.progress = ProgressDialog.show(activity, "", "正在解压...")
        }
    }

}
