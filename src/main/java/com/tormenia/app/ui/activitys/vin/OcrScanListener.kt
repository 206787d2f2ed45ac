/*
 * Passes VinBatchRecognizer callbacks on to OcrRecognizeTest2Activity: each callback is posted to
 * the UI thread with runOnUiThread and handled by a private helper. The helpers share the
 * activity's mIsScaning flag, progress dialog and binding with its click handlers, so a run both
 * reports into and unlocks the same screen. onCancel shows the dialog that onFinish and onError
 * dismiss, and onRetry sets the flag that onStart and onError clear. onProgress also saves the
 * current paths under the preference keys initView reads.
 */
package com.tormenia.app.ui.activitys.vin

import android.app.ProgressDialog
import app.callback.VinCheckListener
import com.telnero.utils.ToastUtil
import app.util3.PrefsUtil
import app.util2.VinBatchRecognizer

class OcrScanListener(
    private val activity: OcrRecognizeTest2Activity
) : VinCheckListener {

    override fun onStart() {
        activity.runOnUiThread {
            showScanComplete(activity)
        }
    }

    override fun onProgress(count: Int) {
        activity.runOnUiThread {
            showImageCount(activity, count)
        }
    }

    override fun onFinish() {
        activity.runOnUiThread {
            showUnzipSuccess(activity)
        }
    }

    override fun onError(e: Exception) {
        activity.runOnUiThread {
            showScanError(activity, e)
        }
    }

    /**
     * The only callback that sets mIsScaning to true, which makes the buttons refuse new runs.
     */
    override fun onRetry() {
        activity.runOnUiThread {
            markScanning(activity)
        }
    }

    override fun onCancel() {
        activity.runOnUiThread {
            showUnzipProgress(activity)
        }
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

    override fun onTextResult(
        ytSuccessCount: Int,
        yTCount: Int,
        ppSuccessCount: Int,
        ppCount: Int,
        total: Int,
        ytResult: String,
        ppResult: String
    ) {
        // Arguments are reordered for showResultCount: yt total then yt successes, followed by pp
        // total then pp successes.
        activity.runOnUiThread {
            showResultCount(
                activity,
                yTCount,
                ytSuccessCount,
                ppCount,
                ppSuccessCount
            )
        }
    }

    private fun showUnzipSuccess(activity: OcrRecognizeTest2Activity) {
        // The ?. skips the dismiss when onCancel never created a dialog.
        activity.progress?.dismiss()
        ToastUtil.show(activity, "解压成功")
    }

    private fun showScanError(activity: OcrRecognizeTest2Activity, e: Exception) {
        // Clearing the flag lets the buttons accept a new run after a failure.
        activity.mIsScaning = false
        activity.progress?.dismiss()
        ToastUtil.show(activity, e.message)
    }

    private fun showImageCount(activity: OcrRecognizeTest2Activity, count: Int) {
        val binding = activity.ocrRecognizeBinding
        // The label reflects cbResultTxt at the moment of each progress report, not its state when
        // the run started.
        binding.tvImageCount.text = if (binding.cbResultTxt.isChecked) {
            "获取的图片数量:$count\n校验标注文件"
        } else {
            "获取的图片数量:$count\n不校验标注文件"
        }
        // Saves the paths on every progress report, so initView later restores the paths of the
        // last run that reached progress.
        activity.apply {
            PrefsUtil.putStringPref(this, "ocrUrl", "zipUrl2", zipPath)
            PrefsUtil.putStringPref(this, "ocrUrl", "tableUrl2", stablePath)
        }
    }

    private fun showResultCount(
        activity: OcrRecognizeTest2Activity,
        intCount: Int,
        intsuccessCount: Int,
        intCountBush: Int,
        intsuccessCountBush: Int
    ) {
        val binding = activity.ocrRecognizeBinding
        // With mType 1, yTCount 10 and ytSuccessCount 8, the text shows 10 recognized and 8
        // succeeded, with the rate from formatPercent(8, 10).
        when (activity.mType) {
            1 -> {
                binding.tvResultCount.text = "译图SDK\n识别了" + intCount + " 个，成功了" + intsuccessCount +
                        " 个,成功率" + VinBatchRecognizer.formatPercent(intsuccessCount, intCount)
            }
            2 -> {
                binding.tvResultCount.text = "PaddleLiteSDK\n识别了" + intCountBush +
                        " 个，成功了" + intsuccessCountBush + " 个,成功率" +
                        VinBatchRecognizer.formatPercent(intsuccessCountBush, intCountBush)
            }
            else -> {
                // Mode 3, and any value other than 1 or 2, prints both blocks one after the other.
                binding.tvResultCount.text = "译图SDK\n识别了" + intCount + " 个，成功了" +
                        intsuccessCount + " 个,成功率" +
                        VinBatchRecognizer.formatPercent(intsuccessCount, intCount) +
                        "\nPaddleLiteSDK\n识别了" + intCountBush + " 个，成功了" +
                        intsuccessCountBush + " 个,成功率" +
                        VinBatchRecognizer.formatPercent(intsuccessCountBush, intCountBush)
            }
        }
    }

    private fun showScanComplete(activity: OcrRecognizeTest2Activity) {
        activity.mIsScaning = false
        // Appends rather than replaces, so the last counts stay visible above the completion line.
        val lastCountStr = activity.ocrRecognizeBinding.tvResultCount.text.toString()
        activity.ocrRecognizeBinding.tvResultCount.text =
            lastCountStr + "\n\n识别完成了"
        ToastUtil.show(activity, "识别完成了")
    }

    private fun markScanning(activity: OcrRecognizeTest2Activity) {
        activity.mIsScaning = true
    }

    private fun showUnzipProgress(activity: OcrRecognizeTest2Activity) {
        // Each onCancel stores a new dialog in progress, and a later dismiss reaches only the
        // newest one.
        activity.progress = ProgressDialog.show(
            activity,
            "",
            "正在解压..."
        )
    }
}
