/*
 * Runs a batch VIN recognition test over sample images that it downloads into a local folder, then
 * shows per-engine success counts and a copyable text table of results. On creation it fetches the
 * sample image URL list from the server (after a permission check) and downloads each file that is
 * not already on disk, retrying failed URLs. A start button runs
 * VinBatchRecognizer.recognizeDirectory on a worker thread, passing ScanListener. ScanListener
 * posts every callback back to the UI thread, where it updates mIsScaning, the adapter rows,
 * mStringBuilder and the count labels. mType, chosen when a run starts, decides which table header
 * is written and which counts are shown.
 */
package com.tormenia.app.ui.activitys.vin

import android.Manifest
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormenia.app.R
import com.tormenia.app.databinding.ActOcrRecognizeBinding
import com.tormenia.app.modles.im.TestInfo
import com.tormenia.app.modles.im.TestModule
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity
import com.telnero.utils.ToastUtil
import com.telnero.utils.VinConfig
import com.tencent.qcloud.tuicore.util.DownloadUtils
import net.NetworkCallback
import session.UserSession
import reflect.ReflectPayload
import app.api.ApiRequests
import app.permission.PermissionUtils
import app.util2.FileUtils
import app.util2.VinBatchRecognizer
import app.util3.PrefsUtil
import app.util3.UiUtil
import app.callback.VinCheckListener
import java.io.File
import kotlin.concurrent.thread

/**
 * 车架号识别
 */
class OcrRecognizeTest3Activity : CJMLPermissionsActivity() {
    /**
     * Dialog created by showUnzipProgress and dismissed by onUnzipSuccess or onScanError; it stays
     * null until the first onCancel callback.
     */
    var progress: ProgressDialog? = null
    /**
     * Assigned in onCreate after super.onCreate, so anything that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ocrRecognizeBinding: ActOcrRecognizeBinding
    /**
     * Folder that images are downloaded into and scanned from; onCreate sets it to "newImg" under
     * getThisFilesDir, and deleteVinPicCache empties it.
     */
    var zipPath: String = ""
    /**
     * Path of the label file passed to recognizeDirectory; initView may replace it with the value
     * saved under "tableUrl2".
     */
    var stablePath: String =
        VinConfig.saveDebugScansPath + "label.txt"
    /**
     * Busy flag checked by every start button and by the cache-clear button; onScanStart sets it,
     * and onScanFinished or onScanError clears it.
     */
    var mIsScaning: Boolean = false

    var mTestAdapter: TestAdapter? = null
    /**
     * Tab-free text table built from results; the start button writes its header, appendResults
     * adds one line per image, and tv_copy copies it.
     */
    var mStringBuilder: StringBuilder? = null

    /**
     * Read from UserSession in onCreate; a value of 1 makes the start button run mode 3 instead of
     * mode 1.
     */
    private var mIsOpenCarNumberScan = 0

    /**
     * Restores the two paths saved by showImageCount under the "ocrUrl" prefs file, keeping the
     * defaults when a saved value is empty, then shows them in the edit fields.
     */
    override fun initView() {
        super.initView()
        ocrRecognizeBinding.tvYitu.setOnClickListener(this)
        ocrRecognizeBinding.tvBaidu.setOnClickListener(this)
        ocrRecognizeBinding.tvSameTime.setOnClickListener(this)
        ocrRecognizeBinding.tvCopy.setOnClickListener(this)
        var  path= PrefsUtil.getStringPref(this,"ocrUrl","zipUrl2","")
        if(!TextUtils.isEmpty(path))
        {
           zipPath=path
        }

        path= PrefsUtil.getStringPref(this,"ocrUrl","tableUrl2","")
        if(!TextUtils.isEmpty(path))
        {
            stablePath=path
        }
        ocrRecognizeBinding.etZipUrl.setText(zipPath)
        ocrRecognizeBinding.etResultTxtUrl.setText(stablePath)

    }

    /**
     * True only when external storage reports MEDIA_MOUNTED; any other state, such as read-only,
     * counts as not writable.
     */
    fun isExternalStorageWritable(): Boolean {
        var state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            return true
        }
        return false
    }

    /**
     * Prefers the app's external files folder and falls back to the internal one, either when
     * storage is not mounted or when getExternalFilesDir returns null.
     */
    fun getThisFilesDir(): String {
        var fileDir: File? = null;
        if (isExternalStorageWritable()) {
            fileDir = this.getExternalFilesDir("")
        } else {
            fileDir = File(this.getFilesDir(), "")
        }
        if (fileDir == null) {
            fileDir = File(this.getFilesDir(), "")
        }
        return fileDir.getAbsolutePath()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_copy -> {
                // mStringBuilder is null until onCreate runs; the "复制成功" toast is shown whether or
                // not the table has any rows.
                UiUtil.copyToClipboard(mStringBuilder.toString())
                ToastUtil.show(this, "复制成功")
            }

            R.id.tv_baidu -> {
                if (mIsScaning) {
                    ToastUtil.show(this, "正在识别，请等识别完了再试")
                    return
                }
                // Mode 2 shows only PaddleLite counts in showResultCount.
                mType = 2
                var fileName = ocrRecognizeBinding.etCount.text.toString()
                var count = 0;
                // An empty count field leaves count at 0; any other text is parsed with toInt,
                // which throws on non-integer input.
                if (!TextUtils.isEmpty(fileName)) {
                    count =
                        ocrRecognizeBinding.etCount.text.toString().toInt();
                }

                // Clears only the adapter's backing list; unlike tv_yitu, this branch keeps the
                // earlier text table and writes no header.
                mTestAdapter?.data?.clear()
                // Recognition runs off the main thread; ScanListener brings every result back with
                // runOnUiThread.
                thread {
                    VinBatchRecognizer.recognizeDirectory(
                        2, count, zipPath, stablePath,
                        ocrScanListener,
                        ocrRecognizeBinding.cbCount.isChecked, false
                    )
                }

            }

            R.id.tv_same_time -> {
                if (mIsScaning) {
                    ToastUtil.show(this, "正在识别，请等识别完了再试")
                    return
                }
                // Mode 3 makes showResultCount show both engines' counts.
                mType = 3
                var fileName = ocrRecognizeBinding.etCount.text.toString()
                var count = 0;
                if (!TextUtils.isEmpty(fileName)) {
                    count =
                        ocrRecognizeBinding.etCount.text.toString().toInt();
                }

                mTestAdapter?.data?.clear()
                thread {
                    VinBatchRecognizer.recognizeDirectory(
                        3, count, zipPath, stablePath,
                        ocrScanListener,
                        ocrRecognizeBinding.cbCount.isChecked, false
                    )
                }


            }

            R.id.tv_yitu -> {
                if (mIsScaning) {
                    ToastUtil.show(this, "正在识别，请等识别完了再试")
                    return
                }


                // Mode 1 runs VIN recognition alone; mode 3 also runs plate recognition, which
                // changes the header below and the line format in appendResults.
                mType = if (mIsOpenCarNumberScan == 1) 3 else 1
                var fileName = ocrRecognizeBinding.etCount.text.toString()
                var count = 0;
                if (!TextUtils.isEmpty(fileName)) {
                    count =
                        ocrRecognizeBinding.etCount.text.toString().toInt();
                }


                mTestAdapter?.data?.clear()
                mStringBuilder?.clear()
                // The header has three columns for mode 1 and six for mode 3, matching the
                // single-result and paired-result lines written by appendResults.
                if (mType == 1) {
                    mStringBuilder?.append("文件名字 译图识别结果 译图消耗时间\n")
                } else {
                    mStringBuilder?.append("文件名字 译图识别结果 译图消耗时间 车牌识别结果 车牌消耗时间 总时长\n")
                }
                thread {
                    VinBatchRecognizer.recognizeDirectory(
                        mType,
                        count,
                        zipPath,
                        stablePath,
                        ocrScanListener, ocrRecognizeBinding.cbCount.isChecked,false
                    )
                }

            }

        }
    }

    /**
     * Recognition mode chosen by the last start button, read later by showResultCount on the UI
     * thread.
     */
    var mType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        setExtendsCJMLPermissionsActivity(false)
        super.onCreate(savedInstanceState)
        // Read before the buttons exist, so the mode choice in tv_yitu uses the session value from
        // the time of creation.
        mIsOpenCarNumberScan = UserSession.getInstance().carNumberScanMode
        zipPath = getThisFilesDir() + File.separator + "newImg"
        ocrRecognizeBinding = ActOcrRecognizeBinding.inflate(layoutInflater)
        addContentView(ocrRecognizeBinding.getRoot())
        setTopRightText("清除缓存重新下载图片")
        setTopRightVisibility(View.VISIBLE)
            // Clear-cache button; refused during a scan, otherwise it resets both download
            // counters, deletes the image folder and downloads everything again.
            txtCommonTopRight.setOnClickListener(){
                if (mIsScaning) {
                    ToastUtil.show(this, "正在识别，请识别完了再删哟")
                    return@setOnClickListener
                }
                count=0
                shibaicount=0
                deleteVinPicCache()
                downLoadImages()
        }
        // Hides the path, count and result-file inputs along with the two extra engine buttons,
        // leaving the single start button.
        ocrRecognizeBinding.rlCount.setVisibility(View.GONE)
        ocrRecognizeBinding.rlZip.setVisibility(View.GONE)
        ocrRecognizeBinding.rlUnzip.setVisibility(View.GONE)
        ocrRecognizeBinding.rlResultTxt.setVisibility(View.GONE)
        ocrRecognizeBinding.tvBaidu.setVisibility(View.GONE)
        ocrRecognizeBinding.tvSameTime.setVisibility(View.GONE)

        ocrRecognizeBinding.tvYitu.text = "开始识别"
        ocrRecognizeBinding.recyclerView.setLayoutManager(LinearLayoutManager(this));
        mTestAdapter = TestAdapter(ArrayList())
        ocrRecognizeBinding.recyclerView.setAdapter(mTestAdapter)
        mStringBuilder = StringBuilder()
        // Starts the first download as soon as the view is ready.
        downLoadImages()
    }

    /**
     * Failed download attempts, counted once per attempt, so one URL that fails four times adds
     * four.
     */
    private var shibaicount = 0
    /**
     * Successful downloads; onError's local count shadows this field, so it is reached there
     * through this@OcrRecognizeTest3Activity.
     */
    private var count = 0
    /**
     * Retry count per download URL, kept for the life of the activity.
     */
    private val map: MutableMap<String, Int> = HashMap()

    /**
     * Starts one download of url into zipPath as fileName; dir and urls are passed through only to
     * compare the folder contents with the full URL list when the download finishes.
     */
    private fun downLoad(url: String, fileName: String, dir: File, urls: List<String>) {

        DownloadUtils.getInstance()
            .setUrl(url)
            .setDirPath(zipPath)
            .setFileName(fileName)
            .setOnDownloadListener(object : DownloadUtils.OnDownloadListener {
                override fun onStart() {
                    //开始下载
                }

                override fun onFinish(file: File) {
                    // Each finished file adds one to count and refreshes the success/failure
                    // label.
                    count++
                    ocrRecognizeBinding.tvResultCount.text = "下载了成功了" + count + "张图片,失败了" + shibaicount + "张"
                    // Lists the images now in the folder; the count matches urls.size once every
                    // listed URL is present, including files that were skipped because they
                    // already existed.
                    var list = VinBatchRecognizer.listImagePathsOf(dir)
                    if (list != null && list.size == urls.size) {
                        "wsk=========" + "图片下载完成了,共${urls.size}张"
                    }

                }

                override fun onProgress(fileTotalSize: Int, downLoadedSize: Int) {
                    "wsk=========" + "图片下载--$fileTotalSize---$downLoadedSize"
                }

                // Each failure is retried until the stored count reaches 3. Trace for one URL:
                // failure 1 stores 1 and retries, failure 2 stores 2, failure 3 stores 3, and
                // failure 4 finds 3 and returns, so there are four attempts at most.
                override fun onError(errorMessage: String?, downloadUrl: String) {
                    shibaicount++

                    // retry each url at most three times
                    val count = map[downloadUrl]
                    if (count == null || count == 0) {
                        map[downloadUrl] = 1

                    } else if (count < 3) {
                        map[downloadUrl] = count + 1
                    } else {
                        // The final failure returns before the label update, so its increment of
                        // shibaicount shows up only on the next refresh.
                        return
                    }
                    ocrRecognizeBinding.tvResultCount.text =
                        "下载了成功了" + this@OcrRecognizeTest3Activity.count + "张图片,失败了" + shibaicount + "张"
                    // Recursive retry with the same file name and lists; a new listener is
                    // registered for each attempt.
                    downLoad(downloadUrl, fileName, dir, urls)
                    "wsk=========" + "图片下载失败了--" + errorMessage
                }
            })
    }

    /**
     * Proceeds only when requestPermissions returns true; otherwise onPermisstionRequestSuccess
     * repeats the same fetch once the grant arrives under request code 10008.
     */
    private fun downLoadImages() {

        if (PermissionUtils.requestPermissions(
                activity, 10008, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        ) {
            // Server call that returns the sample image URL list; only the message code matched
            // below is handled.
            ApiRequests.scanTestSetting(object : NetworkCallback {
                override fun NetWorkCall(msg: ReflectPayload) {
                    when (msg.kind) {
                        2097255 -> {
                            // A null payload ends handling silently; otherwise the payload and its
                            // body are cast directly, so a different type throws
                            // ClassCastException.
                            val data = (msg.data ?: return) as TestModule
                            if (data.isSucess()) {
                                val list: List<String>? = (data.body as TestInfo).sampleImages
                                var dir = File(zipPath)
                                if (!dir.exists()) {
                                    dir.mkdirs()
                                }
                                if (list != null) {
                                    for (strUrl in list) {
                                        // The file name is the text after the last slash, so
                                        // "x/y/b.jpg" gives "b.jpg"; with no slash, lastIndexOf
                                        // gives -1 and the whole string is used.
                                        val fileName = strUrl.substring(strUrl.lastIndexOf("/") + 1)
                                        val filePath = zipPath + File.separator + fileName
                                        val file = File(filePath)
                                        // Only missing files are downloaded, so a second run after
                                        // a partial download fetches only the gaps.
                                        if (!file.exists()) {
                                            downLoad(strUrl, fileName, dir, list)
                                        }
                                    }

                                }


                            } else {
                                // Non-success responses show only the server message; no download
                                // starts.
                                ToastUtil.show(this@OcrRecognizeTest3Activity, data.message)

                            }


                        }

                        else -> {}
                    }

                }

            })


        }
    }

    /**
     * Removes the image folder through FileUtils.deleteDir2; downLoadImages creates it again
     * before writing.
     */
    private fun deleteVinPicCache() {
        var dir = File(zipPath)
        FileUtils.deleteDir2(dir)
    }

    /**
     * Reads back the "isChecked" key written in onSaveInstanceState, so the count checkbox
     * survives recreation.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // 获取恢复状态时的CheckBox的选中状态并设置。
        val isChecked: Boolean = savedInstanceState.getBoolean("isChecked")

        ocrRecognizeBinding.cbCount.setChecked(isChecked)
    }

    override fun onResume() {
        super.onResume()
        ocrRecognizeBinding.cbCount.isSelected
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // 将CheckBox的选中状态保存在Bundle对象中
        outState.putBoolean("isChecked", ocrRecognizeBinding.cbCount.isChecked)

    }

    /**
     * Initialises the recognizer each time the activity becomes visible, before any start button
     * can be pressed.
     */
    override fun onStart() {
        super.onStart()
        VinBatchRecognizer.init(this)

    }

    /**
     * Permission grants for request code 10008, the code used in downLoadImages, run the same
     * fetch-and-download path as that method.
     */
    override fun onPermisstionRequestSuccess(requestCode: Int) {
        super.onPermisstionRequestSuccess(requestCode)
        when (requestCode) {
            10008 -> {
                ApiRequests.scanTestSetting(object : NetworkCallback {
                    override fun NetWorkCall(msg: ReflectPayload) {
                        when (msg.kind) {
                            2097255 -> {
                                val data = (msg.data ?: return) as TestModule
                                if (data.isSucess()) {
                                    val list: List<String>? = (data.body as TestInfo).sampleImages
                                    var dir = File(zipPath)
                                    if (!dir.exists()) {
                                        dir.mkdirs()
                                    }
                                    if (list != null) {
                                        for (strUrl in list) {
                                            val fileName =
                                                strUrl.substring(strUrl.lastIndexOf("/") + 1)
                                            val filePath = zipPath + File.separator + fileName
                                            val file = File(filePath)
                                            if (!file.exists()) {
                                                downLoad(strUrl, fileName, dir, list)
                                            }
                                        }

                                    }


                                } else {
                                    ToastUtil.show(this@OcrRecognizeTest3Activity, data.message)

                                }


                            }

                            else -> {}
                        }

                    }

                })

            }

            else -> {}
        }


    }

    /**
     * Single listener shared by all three start buttons, built in the init block below.
     */
    private val ocrScanListener: ScanListener

    init {
        // 将this传递给ScanListener构造函数
        ocrScanListener = ScanListener(this)
    }

    /**
     * Adapts VinBatchRecognizer callbacks to UI updates; every override posts its work with
     * runOnUiThread because recognition calls it from the worker thread.
     */
    inner class ScanListener(private val activity: OcrRecognizeTest3Activity) :
        VinCheckListener {


        /**
         * Dismisses the dialog shown by showUnzipProgress, if any, and shows a toast.
         */
        private fun onUnzipSuccess(activity: OcrRecognizeTest3Activity) {
            if (activity.progress != null) {
                activity.progress!!.dismiss()
            }
            ToastUtil.show(activity, "解压成功")
        }

        /**
         * Clears the busy flag so a new run can start, closes any open dialog and shows the
         * exception message.
         */
        private fun onScanError(activity: OcrRecognizeTest3Activity, e: Exception) {
            activity.mIsScaning = false
            if (activity.progress != null) activity.progress!!.dismiss()
            ToastUtil.show(activity, e.message)
        }

        /**
         * Each result reaches appendResults; the count arguments are not used here.
         */
        override fun onDetailedResult(
            ytSuccessCount: Int,
            ytCount: Int,
            ppSuccessCount: Int,
            ppCount: Int,
            totalCount: Int,
            yTResult: TestItemInfo,
            ppResult: TestItemInfo
        ) {
            activity.runOnUiThread(Runnable {
                appendResults(
                    yTResult,
                    ppResult,
                    activity
                )
            })
        }

        /**
         * Shows the image count reported by the recognizer.
         */
        override fun onProgress(count: Int) {
            activity.runOnUiThread(Runnable { showImageCount(activity, count) })
        }

        override fun onError(e: Exception) {
            activity.runOnUiThread(Runnable { onScanError(activity, e) })
        }

        /**
         * This callback is the one that sets mIsScaning, through onScanStart.
         */
        override fun onRetry() {
            activity.runOnUiThread(Runnable { onScanStart(activity) })
        }

        /**
         * This callback opens the "正在解压..." progress dialog.
         */
        override fun onCancel() {
            activity.runOnUiThread(Runnable { showUnzipProgress(activity) })
        }

        /**
         * Only the counts are used; the text arguments are dropped, and the counts are passed on
         * as total first, then successes.
         */
        override fun onTextResult(
            ytSuccessCount: Int,
            ytCount: Int,
            ppSuccessCount: Int,
            ppCount: Int,
            totalCount: Int,
            ytText: String,
            ppText: String
        ) {
            activity.runOnUiThread(Runnable {
                showResultCount(
                    activity,
                    ytCount,
                    ytSuccessCount,
                    ppCount,
                    ppSuccessCount
                )
            })
        }

        /**
         * This callback closes the progress dialog through onUnzipSuccess.
         */
        override fun onFinish() {
            activity.runOnUiThread(Runnable { onUnzipSuccess(activity) })
        }

        /**
         * This callback clears mIsScaning and appends the completion note through onScanFinished.
         */
        override fun onStart() {
            activity.runOnUiThread(Runnable { onScanFinished(activity) })
        }
    }


    private fun onScanStart(activity: OcrRecognizeTest3Activity) {
        activity.mIsScaning = true

    }

    /**
     * Appends to the current label text instead of replacing it, so the last counts from
     * showResultCount stay visible above the note.
     */
    private fun onScanFinished(activity: OcrRecognizeTest3Activity) {
        activity.mIsScaning = false
        val s: String = activity.ocrRecognizeBinding.tvResultCount.text.toString()
        activity.ocrRecognizeBinding.tvResultCount.text = "$s\n\n识别完成了"

        ToastUtil.show(activity, "识别完成了")

    }

    /**
     * Builds the count label for mType: 1 shows only the VIN engine, 2 shows only PaddleLite, and
     * any other value, including 3, shows both; the success rate comes from formatPercent(success,
     * total).
     */
    private fun showResultCount(
        activity: OcrRecognizeTest3Activity,
        ytCount: Int,
        ytSuccessCount: Int,
        ppCount: Int,
        ppSuccessCount: Int
    ) {
        when (activity.mType) {
            1 -> {
                val s = "译图SDK\n识别了" + ytCount + " 个，成功了" + ytSuccessCount + " 个," +
                        "成功率" + VinBatchRecognizer.formatPercent(ytSuccessCount, ytCount)
                activity.ocrRecognizeBinding.tvResultCount.text = s

            }

            2 -> {
                val s1 = "PaddleLiteSDK\n识别了" + ppCount + " 个，成功了" + ppSuccessCount + " 个," +
                        "成功率" + VinBatchRecognizer.formatPercent(ppSuccessCount, ppCount)
                activity.ocrRecognizeBinding.tvResultCount.text = s1

            }

            else -> {
                val s = "译图SDK\n识别了" + ytCount + " 个，成功了" + ytSuccessCount + " 个," +
                        "成功率" + VinBatchRecognizer.formatPercent(ytSuccessCount, ytCount) + "\n" + "PaddleLiteSDK\n" +
                        "识别了" + ppCount + " 个，成功了" + ppSuccessCount + " 个,成功率" +
                        VinBatchRecognizer.formatPercent(ppSuccessCount, ppCount)
                activity.ocrRecognizeBinding.tvResultCount.text = s
            }
        }
    }

    /**
     * With both results present, both rows go to the adapter and one six-field line is written,
     * matching the mode 3 header; otherwise each non-null result gets its own three-field line,
     * and two nulls add nothing.
     */
    private fun appendResults(
        yTResult: TestItemInfo?,
        ppResult: TestItemInfo?,
        activity: OcrRecognizeTest3Activity
    ) {
        if (yTResult != null && ppResult != null) {
            activity.mTestAdapter?.addData(yTResult)
            activity.mTestAdapter?.addData(ppResult)
            activity.mStringBuilder?.append(yTResult.name + " " + yTResult.result + " " + yTResult.time + " " + ppResult.result + " " + ppResult.time + " " + yTResult.allTime + "\n")
        } else {
            if (yTResult != null) {
                activity.mTestAdapter?.addData(yTResult)
                activity.mStringBuilder?.append(yTResult.name + " " + yTResult.result + " " + yTResult.time + "\n")
            }
            if (ppResult != null) {
                activity.mTestAdapter?.addData(ppResult)
                activity.mStringBuilder?.append(ppResult.name + " " + ppResult.result + " " + ppResult.time + "\n")
            }
        }
    }

    /**
     * Label text depends on cbResultTxt; saving both paths here is what initView reads back on the
     * next launch.
     */
    private fun showImageCount(activity: OcrRecognizeTest3Activity, count: Int) {
        if (activity.ocrRecognizeBinding.cbResultTxt.isChecked == true) {
            activity.ocrRecognizeBinding.tvImageCount.text = "获取的图片数量:$count\n校验标注文件"
        } else {
            activity.ocrRecognizeBinding.tvImageCount.text = "获取的图片数量:$count\n不校验标注文件"
        }
        PrefsUtil.putStringPref(activity, "ocrUrl", "zipUrl2", activity.zipPath)
        PrefsUtil.putStringPref(activity, "ocrUrl", "tableUrl2", activity.stablePath)

    }

    /**
     * Replaces the progress reference without dismissing any earlier dialog.
     */
    private fun showUnzipProgress(activity: OcrRecognizeTest3Activity) {
        activity.progress = ProgressDialog.show(activity, "", "正在解压...")
    }
}
