/*
 * Builds portrait slideshow videos from images the user picks, by running FFmpegKit commands
 * asynchronously, and adds a downloaded audio track. initView fetches the audio file and ten
 * sample images into app storage and then opens the image picker. onActivityResult stores the
 * selection and starts effect two. Both effects first copy the chosen images and fit them to
 * 720x1280 in runFFmpegImage. Effect one then encodes a single clip with audio; effect two encodes
 * batches of three images as separate clips, concatenates them and muxes in the audio. Results go
 * to the playVideo folder, where playVideo loops them and the top-right save action copies them to
 * the media store; mAudioPath, successCount and queueList are shared across the asynchronous
 * callbacks.
 */
package com.tormenia.app.ui.activitys.ffmpeg

import android.app.BaseApplication
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.tormenia.app.databinding.ActSyntheticVideoBinding
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.R
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.telnero.utils.ToastUtil
import com.tencent.qcloud.tuicore.util.DownloadUtils
import com.tencent.qcloud.tuikit.tuichat.util.GlideEnginePs
import app.util2.FileUtils
import app.util2.MediaStoreUtils
import app.util2.VinBatchRecognizer
import app.util3.DateUtils
import java.io.File
import java.io.FileNotFoundException
import java.util.LinkedList
import java.util.UUID

/**
 * Screen that drives both effects. Every FFmpeg run is asynchronous, so the next step always
 * starts from inside the previous run's completion callback rather than after the call returns.
 */
class SyntheticVideoActivity : CJMLPermissionsActivity() {

    /**
     * Images returned by the picker. It stays null until onActivityResult fills it, so the two
     * effect buttons do nothing before a selection exists.
     */
    private var mSelectMedia : ArrayList<LocalMedia>? = null

    private var mIsCreated = false

    private var mIsCreatedTwo = false

    /**
     * Counts how many sample-image downloads saw the folder complete. The picker opens only when
     * this first reaches 1, so a later completion does not open it a second time.
     */
    private var mCount : Int = 0

    /**
     * Dialog shown by runFFmpegRxJavaTwo. It is dismissed when all batch clips finish or when
     * playVideo starts playback.
     */
    private var mProgress : ProgressDialog? = null

    /**
     * Last tapped effect: 0 makes the save action copy output.mp4, and 1 makes it copy
     * audio_output2.mp4. It starts at 0.
     */
    private var mSelect = 0


    /**
     * Folder that holds the sample images; initView sets it before any download is started.
     */
    private var zipPath = ""

    /**
     * Folder for the downloaded audio file; initView sets it and creates the directory.
     */
    private var audioPath = ""

    private lateinit var mActSyntheticVideoBinding : ActSyntheticVideoBinding

    private val REQUEST_PHOTO = 105

    /**
     * Full path of the audio file that FFmpeg reads as an extra input. initView sets it to the
     * expected file location up front, so an existing file is reused, and the download's onFinish
     * overwrites it with the saved file's path.
     */
    private var mAudioPath = ""

    /**
     * Retry counts keyed by URL, shared by the audio and image downloads. Trace for one URL: the
     * first failure stores 1 and retries, the second stores 2, the third stores 3, and the fourth
     * finds 3 and returns, so a URL gets three retries at most.
     */
    private val map: MutableMap<String, Int> = HashMap()

    /**
     * Configures a download of the audio file into audioPath under idString. On error it starts a
     * fresh download of the same URL, bounded by the counts in map.
     */
    private fun audioDownLoad(url: String,  idString: String,folder: File) {
        val builder = DownloadUtils.getInstance()
            .setUrl(url)
            .setDirPath(audioPath)
            .setFileName(idString)
            .setOnDownloadListener(object : DownloadUtils.OnDownloadListener {
                override fun onStart() {

                }

                override fun onProgress(fileTotalSize: Int, downLoadSize: Int) {
                    val i = "wsk=========图片下载--" + fileTotalSize + "---" + downLoadSize
                }

                override fun onFinish(file: File) {
                    // Records the path of the file actually written, so later commands use it.
                    mAudioPath = file.path
                }

                override fun onError(msg: String?, urlError: String) {
                    // A stored 0 is treated like a missing entry and restarts the count at 1; from
                    // 3 on, no further attempt is made.
                    val num = map[urlError]
                    if (num == null) {
                        map[urlError] = 1
                    } else {
                        if (num == 0) {
                            map[urlError] = 1
                        } else if (num >= 3) {
                            return
                        } else {
                            map[urlError] = num + 1
                        }
                    }
                    // The retry is a new download built by recursion with the same arguments, not
                    // a resume of the failed one.
                    audioDownLoad(urlError,idString,folder)
                    val d = "wsk=========图片下载失败了--" + msg
                }
            })
    }

    /**
     * Builds one space-separated FFmpegKit argument string that turns a batch of images into a
     * 720x1280 zoom-in clip. Each image is its own -i input, and -framerate 1/3 makes each still
     * last three seconds. Paths are inserted unquoted, so they must not contain spaces. Example
     * with 3 images, filters abbreviated:
     * "[0:v]...[v0];[1:v]...[v1];[2:v]...[v2];[v0][v1][v2]concat=n=3:v=1:a=0[v]".
     */
    private fun buildFFmpegCommand(imagePaths: List<String>,savaPath : String): StringBuilder {
        val command = StringBuilder()

        command.append("-y ")
        command.append("-hwaccel ")
        command.append("auto ")
        // 设置帧率为每3秒一张图片
        command.append("-framerate ")
        // 1/3 frames per second means one input frame every three seconds.
        command.append("1/3 ")

        for (imagePath in imagePaths) {
            command.append("-i ").append("$imagePath ")
        }

        command.append("-filter_complex ")

        val filterComplex = StringBuilder()
        imagePaths.forEachIndexed { index, it ->
            if (index != 0) {
                filterComplex.append(";")
            }
            if (index != 0) {
                filterComplex.append("[$index:v]")
                // zoompan with d=75 turns each input frame into 75 output frames, zooming by 0.001
                // per frame up to 1.2. The Kotlin "\\," yields "\," so the filter parser does not
                // read the comma inside min() as a filter separator.
                filterComplex.append("zoompan=z='min(zoom+0.001\\,1.2)':d=75,")
                filterComplex.append("scale=720:1280,setsar=1:1,")
                filterComplex.append("fade=in:st=0:d=0.5,")
                filterComplex.append("fade=out:st=2.5:d=0.5")
                filterComplex.append("[v$index]")
            } else {
                filterComplex.append("[$index:v]")
                filterComplex.append("zoompan=z='min(zoom+0.001\\,1.2)':d=75,")
                filterComplex.append("scale=720:1280,setsar=1:1")
                filterComplex.append("[v$index]")
            }
        }
        // Separates the last labelled chain from the concat inputs that follow.
        filterComplex.append(";")
        for (i in 0..imagePaths.size-1) {
            filterComplex.append("[v$i]")
        }

        // n must equal the number of [vN] labels appended just before; v=1:a=0 makes concat expect
        // video only.
        filterComplex.append("concat=n=${imagePaths.size}:v=1:a=0[v]")

        command.append("$filterComplex ")
        command.append("-map ")
        command.append("[v] ")
        command.append("-c:v libx264 ")
        command.append("-pix_fmt yuv420p ")
        command.append("-r ")
        command.append("30 ")
        command.append("-aspect ")
        command.append("9:16 ")
        // Caps the output at 30 seconds whatever the batch length.
        command.append("-t ")
        command.append("30 ")
        command.append("-preset ")
        command.append("ultrafast ")
        command.append("$savaPath")
        return command
    }

    /**
     * Array form of a similar command, with "ffmpeg" as the first element. Each path is a separate
     * element, so spaces in paths do not split arguments. Two threads are not forced; "-threads 4"
     * is passed explicitly.
     */
    private fun buildFFmpegCommand2(imagePaths: ArrayList<String>,savaPath : String): Array<String> {
        val command = ArrayList<String>()

        command.add("ffmpeg")
        command.add("-y")
        // 添加多线程设置
        command.add("-threads")
        command.add("4")
        command.add("-framerate")
        command.add("1/3")
        // 添加图片输入
        for (imagePath in imagePaths) {
            command.add("-i")
            command.add(imagePath)
        }

        command.add("-filter_complex")
        val filterComplex = StringBuilder()


        // Every input gets the same xfade chain; for 2 images the graph is
        // "[0:v]xfade=...[v0];[1:v]xfade=...[v1];[v0][v1]concat=n=2:v=1:a=0[v]".
        imagePaths.indices.forEach { i ->
            if (i != 0) {
                filterComplex.append(";")
            }
            filterComplex.append("[$i:v]")
            filterComplex.append("xfade=transition=wiperight:duration=1:offset=1[v$i]")
        }

        filterComplex.append(";")
        for (i in 0..imagePaths.size-1) {
            filterComplex.append("[v$i]")
        }
        filterComplex.append("concat=n=${imagePaths.size}:v=1:a=0[v]")

        val concatString = filterComplex.toString()

        command.add(concatString)
        // 映射输出视频到命令行
        command.add("-map")
        command.add("[v]")
        // 输出视频帧率设为30
        command.add("-r")
        command.add("30")
        // 视频纵横比设为9:16（竖版）
        command.add("-aspect")
        command.add("9:16")
        command.add("-t")
        command.add("30")
        // 输出视频文件路径
        command.add(savaPath)
        return command.toTypedArray()
    }

    /**
     * Like buildFFmpegCommand, but it also takes mAudioPath as an input and adds audio fades and
     * AAC encoding. It returns the arguments as one space-separated string.
     */
    private fun buildFFmpegCommandNew(imagePaths: ArrayList<String>,savaPath : String): StringBuilder {
        val command = StringBuilder()

        command.append("-y ")
        command.append("-hwaccel ")
        command.append("auto ")
        command.append("-framerate ")
        command.append("1/3 ") // 设置帧率为每3秒一帧

        for (imagePath in imagePaths) {
            command.append("-i ").append("$imagePath ")
        }
        // The audio file is added after all images, so its input index equals imagePaths.size.
        command.append("-i ").append("$mAudioPath ")

        command.append("-filter_complex ")

        val filterComplex = StringBuilder()
        imagePaths.forEachIndexed { index, it ->

            if (index != 0) {
                filterComplex.append(";")
            }
            filterComplex.append("[$index:v]")
            // The x and y expressions keep the zoom centred, because the visible window is offset
            // by half the zoomed-out width and height; d=125 expands each frame to 125 frames.
            filterComplex.append("zoompan=z='min(zoom+0.005,1.5)':d=125:x='iw/2-(iw/zoom/2)':y='ih/2-(ih/zoom/2)',")
            filterComplex.append("fade=t=in:st=0:d=1:alpha=1,fade=t=out:st=2:d=1:alpha=1")
            filterComplex.append("[v$index]")
        }
        // Audio fades in during the first second and fades out starting at five seconds, under the
        // label a0.
        filterComplex.append("[a:0]afade=t=in:st=0:d=1,afade=t=out:st=5:d=1[a0]")
        filterComplex.append(";")
        for (i in 0..imagePaths.size-1) {
            filterComplex.append("[v$i]")
        }
        filterComplex.append("concat=n=${imagePaths.size}:v=1:a=0[v]")
        filterComplex.append("[v][a0]overlay=shortest=1")

        command.append("$filterComplex ")
        command.append("-map ")
        command.append("[v] ")
        command.append("-r ").append("30 ") // 输出视频帧率设为30
        command.append("-aspect ").append("9:16 ") // 视频纵横比设为9:16（竖版）
        command.append("-t ").append("30 ") // 总视频长度为30秒
        command.append("-c:a aac ") // 使用 AAC 编码器进行音频编码
        command.append("-strict experimental ") // 开启实验性特性
        command.append("$savaPath")

        return command
    }

    /**
     * Array form that repeats each image's frame with loop, rebuilds timestamps with
     * setpts=N/FRAME_RATE/TB, fades it out and scales it to 1080x1920 before concatenation.
     */
    private fun buildFFmpegCommandOne(imagePaths: ArrayList<String>,savePath : String): Array<String> {
        val command = ArrayList<String>()

        command.add("ffmpeg")
        command.add("-y")
        command.add("-framerate")
        command.add("1/3")

        // 添加图片输入
        for (imagePath in imagePaths) {
            command.add("-i")
            command.add(imagePath)
        }

        command.add("-filter_complex")
        val filterComplex = StringBuilder()


        imagePaths.indices.forEach { i ->
            if (i != 0) {
                filterComplex.append(",")
            }
            filterComplex.append("[$i:v]")
            // loop=3 with size=1 repeats the single decoded frame three more times, starting at
            // frame 0.
            filterComplex.append("loop=loop=3:size=1:start=0,")
            filterComplex.append("setpts=N/FRAME_RATE/TB,")
            // 添加淡出效果
            filterComplex.append("fade=out:st=2:d=1,")

            // 添加缩放
            filterComplex.append("scale=w=1080:h=1920,setsar=1")
            filterComplex.append("[v$i]")

        }
        filterComplex.append(";")
        for (i in 0..imagePaths.size-1) {
            if (i != 0) {
                filterComplex.append(";")
            }
            filterComplex.append("[v$i]")
        }
        filterComplex.append("concat=n=${imagePaths.size}:v=1:a=0[v]")


        val concatString = filterComplex.toString()

        command.add(concatString)

        command.add("-map")
        command.add("[v]")
        command.add("-r")
        command.add("30")
        command.add("-t")
        // 每张图片3秒
        command.add((imagePaths.size*3).toString())
        command.add(savePath)

        return command.toTypedArray()
    }


    /**
     * Number of batch clips finished in the current run. divideVideo and divideVideoQueue reset it
     * to 0, and it is incremented from FFmpegKit callbacks. Reaching batchCount triggers the
     * concat step.
     */
    var successCount = 0

    /**
     * Splits the images into batches of BATCH_SIZE and starts an encode for every batch at once.
     * While doing so it writes a concat list naming each clip. The callback that raises
     * successCount to batchCount concatenates the clips and then adds audio.
     */
    private fun divideVideo(imagePaths: List<String>,outVideoPath: String) {

        successCount = 0

        val divideVideoPath = "${getThisFilesDir()}${File.separator}divideVideo"

        val mDivideVideoDirFile = File(divideVideoPath)

        if (!mDivideVideoDirFile.exists()) mDivideVideoDirFile.mkdirs()

        val videoPaths = ArrayList<String>()

        val commandlineCommands = ArrayList<String>()

        // Ceiling division. For example, 10 images give 10/3 = 3 plus 1 for the remainder, so 4
        // batches covering [0,3), [3,6), [6,9) and [9,10).
        val batchCount = imagePaths.size / BATCH_SIZE + if (imagePaths.size % BATCH_SIZE == 0) 0 else 1

        val writeContent = StringBuilder()
        // The list starts with "file", and the first entry completes that line, so every line
        // reads file '<path>' as the concat demuxer expects.
        writeContent.append("file")

        for (i in 0 until batchCount) {
            // subList is a view into imagePaths; minOf stops the last batch at the list end.
            val batchImagePaths = imagePaths.subList(i *
                BATCH_SIZE, minOf((i + 1) * BATCH_SIZE, imagePaths.size))
            val ffmpegCommand = buildFFmpegCommand(batchImagePaths, "$divideVideoPath/video_$i.mp4")
            if (i == 0) {
                writeContent.append(" ").append("'$divideVideoPath/video_$i.mp4'").append("\n")
            } else {
                writeContent.append("file ").append("'$divideVideoPath/video_$i.mp4'").append("\n")
            }
            videoPaths.add("$divideVideoPath/video_$i.mp4")
            FFmpegKit.executeAsync(ffmpegCommand.toString(), { session ->
                session.j()
                val returnCode = session.i()

                if (ReturnCode.c(returnCode)) {
                    successCount += 1

                    // SUCCESS
                    if (successCount == batchCount) {
                        "wsk=======效果二完成合成无声=" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
                        // This folder path ends with a separator, so
                        // "$divideVideoPath1/videos.txt" contains a double slash, which file paths
                        // accept.
                        val divideVideoPath1 = "${getThisFilesDir()}${File.separator}divideVideoPath${File.separator}"

                        VinBatchRecognizer.saveAsync(writeContent.toString(),divideVideoPath1,"videos.txt")

                        // Runs on the UI thread because the FFmpegKit callback arrives on a
                        // background thread and dialogs must be touched from the main thread.
                        runOnUiThread {
                            if (isFinishing) return@runOnUiThread
                            mProgress?.dismiss()
                        }
                        // -safe 0 allows the absolute paths in the list. -c copy joins the clips
                        // without re-encoding, which relies on each clip being built by the same
                        // command settings.
                        val imgs = buildConcatCommand("$divideVideoPath1/videos.txt","$outVideoPath/output2.mp4")
                        FFmpegKit.executeAsync(imgs, { session ->
                            session.j()
                            val returnCode = session.i()
                            if (ReturnCode.c(returnCode)) {
                                    // Index 2 makes runFFmpegRxJavaAudio write audio_output2.mp4,
                                    // which is the file the save action copies for effect two.
                                    runFFmpegRxJavaAudio("$outVideoPath/output2.mp4",2)
                            } else if (ReturnCode.b(returnCode)) {

                            } else {
                                "wsk=======拼接失败=" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")

                            }
                        }, { _ ->

                        }) { }
                    }

                } else if (ReturnCode.b(returnCode)) {
                    // CANCEL
                } else {
                    "wsk=======合成失败=" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
                    // FAILURE
                }
            }, { _ ->
                // 在此处可以获取 FFmpeg 输出日志
            }) { _ ->
                // 在此处可以获取 FFmpeg 执行过程中的统计信息,比如进度、速度等
            }
        }
    }

    /**
     * Same batching and list as divideVideo, but the commands are queued and run one at a time
     * through segmentedVideo. The list file is written before the first encode starts. If a batch
     * fails, no later batch is started and the concat step never runs.
     */
    private fun divideVideoQueue(imagePaths: List<String>,outVideoPath: String) {

        successCount = 0

        val divideVideoPath = "${getThisFilesDir()}${File.separator}divideVideo"

        val mDivideVideoDirFile = File(divideVideoPath)

        if (!mDivideVideoDirFile.exists()) mDivideVideoDirFile.mkdirs()

        val videoPaths = ArrayList<String>()

        val commandlineCommands = ArrayList<String>()

        val batchCount = imagePaths.size / BATCH_SIZE + if (imagePaths.size % BATCH_SIZE == 0) 0 else 1

        val writeContent = StringBuilder()
        writeContent.append("file")

        // A new queue per run, so commands from an earlier run are dropped.
        queueList = LinkedList<String>();

        for (i in 0 until batchCount) {
            val batchImagePaths = imagePaths.subList(i * BATCH_SIZE, minOf((i + 1) * BATCH_SIZE, imagePaths.size))
            val ffmpegCommand = buildFFmpegCommand(batchImagePaths, "$divideVideoPath/video_$i.mp4")
            if (i == 0) {
                writeContent.append(" ").append("'$divideVideoPath/video_$i.mp4'").append("\n")
            } else {
                writeContent.append("file ").append("'$divideVideoPath/video_$i.mp4'").append("\n")
            }
            videoPaths.add("$divideVideoPath/video_$i.mp4")
            // Only the command text is queued; clip order in the queue matches the order of the
            // lines in videos.txt.
            queueList?.add(ffmpegCommand.toString())
        }

        val divideVideoPath1 = "${getThisFilesDir()}${File.separator}divideVideoPath${File.separator}"

        VinBatchRecognizer.saveAsync(writeContent.toString(),divideVideoPath1,"videos.txt")

        // Starts the chain; each later command is polled from inside the previous command's
        // success callback.
        if (queueList != null && queueList!!.size > 0) {
            val poll = queueList?.poll()
            if (poll != null) {
                segmentedVideo(poll,batchCount,outVideoPath,divideVideoPath1)
            }
        }

    }

    /**
     * Pending batch commands shared between divideVideoQueue and segmentedVideo; poll removes them
     * from the head in order.
     */
    var queueList: LinkedList<String>? = null

    /**
     * Runs one queued batch command. On success it starts the next command before checking
     * completion. When successCount equals batchCount it concatenates the clips and then adds
     * audio. With 4 batches, the fourth success finds the queue empty and successCount at 4, which
     * triggers the concat.
     */
    private fun segmentedVideo(
        ffmpegCommand: String,
        batchCount: Int,
        outVideoPath: String,
        divideVideoPath1: String
    ) {
        FFmpegKit.executeAsync(ffmpegCommand, { session ->
            session.j()
            val returnCode = session.i()

            if (ReturnCode.c(returnCode)) {
                // Counted before the next command is polled, so the total is up to date when this
                // callback compares it with batchCount.
                successCount += 1
                // SUCCESS
                if (queueList != null && queueList!!.size > 0) {
                    val poll = queueList?.poll()
                    if (poll != null) {
                        segmentedVideo(poll,batchCount,outVideoPath,divideVideoPath1)
                    }
                }
                if (successCount == batchCount) {
                    "wsk=======效果二完成合成无声=" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")

                    runOnUiThread {
                        if (isFinishing) return@runOnUiThread
                        mProgress?.dismiss()
                    }
                    val imgs = buildConcatCommand("$divideVideoPath1/videos.txt","$outVideoPath/output2.mp4")
                    FFmpegKit.executeAsync(imgs, { session ->
                        session.j()
                        val returnCode = session.i()
                        if (ReturnCode.c(returnCode)) {
                            runFFmpegRxJavaAudio("$outVideoPath/output2.mp4",2)
                        } else if (ReturnCode.b(returnCode)) {

                        } else {
                            "wsk=======拼接失败=" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")

                        }
                    }, { _ ->

                    }) { }
                }

            } else if (ReturnCode.b(returnCode)) {
                // CANCEL
            } else {
                // FAILURE
                "wsk=======合成失败=" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")

            }
        }, { _ ->
            // 在此处可以获取 FFmpeg 输出日志
        }) { _ ->
            // 在此处可以获取 FFmpeg 执行过程中的统计信息,比如进度、速度等
        }
    }

    /**
     * Images per clip; together with the ceiling division it sets how many clips and concat lines
     * a run produces.
     */
    val BATCH_SIZE = 3

    /**
     * Configures a download of one sample image into zipPath with the same bounded retry as
     * audioDownLoad. Each finished file is registered with the media store, and the picker opens
     * once the folder holds as many images as sampleImages.
     */
    private fun downLoad( url: String, idString: String, folder: File,sampleImages: Array<String>) {
        val builder = DownloadUtils.getInstance()
            .setUrl(url)
            .setDirPath(zipPath)
            .setFileName(idString)
            .setOnDownloadListener(object : DownloadUtils.OnDownloadListener {
                override fun onStart() {

                }

                override fun onProgress(fileTotalSize: Int, downLoadSize: Int) {
                    val i = "wsk=========图片下载--" + fileTotalSize + "---" + downLoadSize
                }

                override fun onFinish(file: File) {
                    // Registers the new file in the media store before the folder is counted.
                    scanPhoto(this@SyntheticVideoActivity,file)
                    val allPaths = VinBatchRecognizer.listImagePathsOf(folder)
                    if (allPaths != null) {
                        // Only the download that completes the set passes this check; with ten
                        // samples, only the completion that brings the folder to ten images.
                        if (allPaths.size == sampleImages.size) {
                            "wsk=========图片下载完成了,共${sampleImages.size}张"
                            mCount += 1
                            // mCount only grows on this full-folder branch, so the picker opens
                            // once even if several completions see the full folder.
                            if (mCount == 1) {
                                selectImages()
                            }
                        }
                    }
                }

                override fun onError(msg: String?, urlError: String) {
                    val num = map[urlError]
                    if (num == null) {
                        map[urlError] = 1
                    } else {
                        if (num == 0) {
                            map[urlError] = 1
                        } else if (num >= 3) {
                            return
                        } else {
                            map[urlError] = num + 1
                        }
                    }
                    downLoad(urlError,idString,folder,sampleImages)
                    val d = "wsk=========图片下载失败了--" + msg
                }
            })
    }

    /**
     * Returns the app-specific external files folder when external storage is mounted, and
     * otherwise the internal filesDir. Every work folder in this class is built on this result, so
     * a change in mount state moves all of them.
     */
    private fun getThisFilesDir(): String {
        val path: File?
        if (isExternalStorageWritable()) {
            path = getExternalFilesDir("")
        } else {
            path = File(filesDir, "")
        }
        // getExternalFilesDir may return null, so the internal folder is used in that case as
        // well.
        return (path ?: File(filesDir, "")).absolutePath
    }

    /* Checks if external storage is available for read and write */
    private fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        return if ((Environment.MEDIA_MOUNTED == state)) {
            true
        } else false
    }

    /**
     * Prepares the selection for encoding. It clears and recreates playVideo, tempIma and
     * tempImaCl, then copies each image to tempIma as img0.jpg, img1.jpg and so on, using
     * compressPath and falling back to realPath. One FFmpeg run then fits every image into
     * tempImaCl, and the callback receives the output filename pattern. An empty selection throws
     * at selectMedia[0], which is caught and printed, and no callback is invoked.
     */
    private fun runFFmpegImage(selectMedia: ArrayList<LocalMedia>,index: Int,callback: VideoCallBackListener) {
        try {
            val subs = selectMedia[0].realPath
            val substringBeforeLast = subs.substringBeforeLast("/")
            val commandImage = "$substringBeforeLast/dragonball%2d.jpg"
            var savePath = "${getThisFilesDir()}${File.separator}playVideo"
            val dir = File(savePath)
            if (!dir.exists()) {
                dir.mkdirs()
            } else {
                FileUtils.deleteDir2(dir)
                dir.mkdirs()
            }
            mIsCreated = true

            val list = ArrayList<String>()
            var originImagePath = "${getThisFilesDir()}${File.separator}tempIma"
            val originImageSave = File(originImagePath)
            if (!originImageSave.exists()) {
                originImageSave.mkdirs()
            } else {
                FileUtils.deleteDir2(originImageSave)
                originImageSave.mkdirs()
            }
            var copyImagePath = "${getThisFilesDir()}${File.separator}tempImaCl"
            val copyImageSave = File(copyImagePath)
            if (!copyImageSave.exists()) {
                copyImageSave.mkdirs()
            } else {
                FileUtils.deleteDir2(copyImageSave)
                copyImageSave.mkdirs()
            }
               "wsk=======开始复制="+ DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
                // The loop index becomes the file number, so the picker order becomes the frame
                // order.
                for (i in 0..selectMedia!!.size-1) {
                    var compressPath = selectMedia[i].compressPath
                    if (TextUtils.isEmpty(compressPath)) {
                        compressPath = selectMedia[i].realPath
                    }
                    list.add(compressPath)
                    var imaPath = originImagePath + File.separator + "img$i.jpg"
                    FileUtils.copyFile2(compressPath,imaPath)
                }
            // The %d pattern makes FFmpeg read img0.jpg, img1.jpg and so on as one image sequence,
            // which is why the copies are numbered without gaps.
            val originalImagePath = "$originImagePath/img%d.jpg"
            // %2d writes two-digit numbered files, which runFFmpegRxJava reads back with the same
            // pattern.
            val resizedImagePath = "$copyImagePath/img_resized%2d.jpg"
            // Each image is scaled to fit inside 720x1280 while keeping its aspect ratio, then
            // padded centrally with black. For example, a 1080x1080 image becomes 720x720 with
            // bars of (1280-720)/2 = 280 pixels above and below.
            FFmpegKit.executeAsync("-y -i $originalImagePath -vf scale=w=720:h=1280:force_original_aspect_ratio=decrease,pad=720:1280:(ow-iw)/2:(oh-ih)/2:black $resizedImagePath"
                , { session ->
                    session.j()
                    val returnCode = session.i()
                    if (ReturnCode.c(returnCode)) {
                        callback.succeedCallback(resizedImagePath)
                       "wsk=======图片处理成功="+ DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")

                    } else if (ReturnCode.b(returnCode)) {

                    } else {
                        // FAILURE
                        callback.failCallback("图片处理异常")
                    }
                }, { _ ->
                    // 在此处可以获取 FFmpeg 输出日志
                }) { _ ->
                    // 在此处可以获取 FFmpeg 执行过程中的统计信息,比如进度、速度等
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Effect one: after runFFmpegImage succeeds, a single FFmpeg run encodes the resized images at
     * one frame per three seconds together with the audio into playVideo/output.mp4 and then plays
     * it. For example, 10 images give 30 seconds of picture; -shortest and -t 30 bound the length.
     */
    private fun runFFmpegRxJava(selectMedia: ArrayList<LocalMedia>,index: Int) {
        try {
            val subs = selectMedia[0].realPath
            val substringBeforeLast = subs.substringBeforeLast("/")
            val commandImage = "$substringBeforeLast/dragonball%2d.jpg"
            var savePath = "${getThisFilesDir()}${File.separator}playVideo"
            val dir = File(savePath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            mIsCreated = true

            val list = ArrayList<String>()
            var originImagePath = "${getThisFilesDir()}${File.separator}tempIma"
            val originImageSave = File(originImagePath)
            if (!originImageSave.exists()) {
                originImageSave.mkdirs()
            }
            "wsk=======开始复制="+ DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
            val callBackListener: VideoCallBackListener = object : VideoCallBackListener {
                override fun succeedCallback(playUrl: String) {
                    // The same two-digit pattern that runFFmpegImage wrote into tempImaCl.
                    val originalImagePath = "${getThisFilesDir()}${File.separator}tempImaCl/img_resized%2d.jpg"
                     // Holds "-i" and a trailing space so the command reads "... -i <images> -i
                     // <audio> -r 30 ...".
                     val audioPath = "-i $mAudioPath "
                     FFmpegKit.executeAsync("-y -framerate 1/3 -i $originalImagePath $audioPath-r 30 -pix_fmt yuv420p -c:a aac -strict experimental -shortest -t 30 $savePath/output.mp4"
                        , { session ->
                            session.j()
                            val returnCode = session.i()
                            if (ReturnCode.c(returnCode)) {
                               "wsk=======合成完成="+ DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
                               playVideo("$savePath/output.mp4")

                            } else if (ReturnCode.b(returnCode)) {

                            } else {
                                // FAILURE
                                "wsk=======合成失败了="+ DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")


                            }
                        }, { _ ->
                            // 在此处可以获取 FFmpeg 输出日志
                        }) { _ ->
                            // 在此处可以获取 FFmpeg 执行过程中的统计信息,比如进度、速度等
                        }

                }

                override fun failCallback(fail: String) {
                }
            }
            runFFmpegImage(selectMedia,index,callBackListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Muxes the audio file into an existing video. The video stream is copied without re-encoding,
     * the audio is encoded as AAC, and -shortest ends the file at the shorter stream. Input 0
     * supplies the video and input 1 the audio, as mapped by 0:v:0 and 1:a:0.
     */
    internal fun runFFmpegRxJavaAudio(videoPath: String,index: Int) {
        try {
            var savePath = "${getThisFilesDir()}${File.separator}playVideo"
            val dir = File(savePath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val buidler = StringBuilder()
            buidler.append("-y")
            buidler.append(" ")
            buidler.append("-i")
            buidler.append(" ")
            buidler.append("$videoPath")
            buidler.append(" ")
            buidler.append("-i ")
            buidler.append("$mAudioPath ")
            buidler.append("-c:v copy -c:a aac -strict experimental -map 0:v:0 -map 1:a:0 -shortest ")
            var playVideoPath = ""
            // Index 1 writes audio_output.mp4; any other value writes audio_output2.mp4.
            if (index == 1) {
                playVideoPath += savePath + "/" + "audio_output.mp4"
            } else {
                playVideoPath += savePath + "/" + "audio_output2.mp4"
            }
            val imgs = buidler.append(playVideoPath)
            FFmpegKit.executeAsync(imgs.toString(), { session ->
                session.j()
                val returnCode = session.i()
                if (ReturnCode.c(returnCode)) {
                    "wsk=======效果二完成合成有声="+ DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
                    playVideo(playVideoPath)

                } else if (ReturnCode.b(returnCode)) {

                } else {
                    // FAILURE
                   "wsk=======合成失败="+ DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")


                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Effect two: it shows the progress dialog, prepares the images with runFFmpegImage, then
     * reads the resized files back from tempImaCl and runs the queued batch pipeline with
     * playVideo as the output folder.
     */
    private fun runFFmpegRxJavaTwo(selectMedia: ArrayList<LocalMedia>,index: Int) {
        try {
            val subs = selectMedia[0].realPath
            val substringBeforeLast = subs.substringBeforeLast("/")
            val commandImage = "$substringBeforeLast/dragonball%2d.jpg"
            var savePath = "${getThisFilesDir()}${File.separator}playVideo"
            val dir = File(savePath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Called from a click and from onActivityResult, both on the UI thread, so the dialog
            // can be shown directly here.
            mProgress = ProgressDialog.show(this, "", "正在合成...")
            val callBackListener: VideoCallBackListener = object : VideoCallBackListener {
                override fun succeedCallback(playUrl: String) {

                    val originImagePath = "${getThisFilesDir()}${File.separator}tempImaCl"
                    // The batches use whatever files are in tempImaCl, which runFFmpegImage has
                    // just emptied and refilled.
                    val allPaths = VinBatchRecognizer.listImagePathsOf(File(originImagePath))

                    divideVideoQueue(allPaths,savePath)
                }

                override fun failCallback(fail: String) {
                }
            }
            runFFmpegImage(selectMedia,index,callBackListener)
        } catch (e: Exception) {
            e.printStackTrace()
            "wsk=======合成失败=Exception" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
        }
    }

    /**
     * Reads a concat demuxer list and joins the listed files into outputPath by stream copy,
     * overwriting it because of -y.
     */
    fun buildConcatCommand(filePath: String, outputPath: String): String {
        return "-y -f concat -safe 0 -i $filePath -c copy $outputPath"
    }

    /**
     * Opens a multi-select gallery for up to 10 images with compression at quality 80. The result
     * reaches onActivityResult with REQUEST_PHOTO, and compressPath is set on each LocalMedia item
     * used by runFFmpegImage.
     */
    private fun selectImages() {
        PictureSelector.create(getActivity())
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_WeChat_style)
            .imageEngine(GlideEnginePs.createGlideEngine())
            .isWeChatStyle(true) // 是否开启微信图片选择风格，无取色
            .imageSpanCount(3) // 每行显示个数
            .maxSelectNum(10)
            .selectionMode(PictureConfig.MULTIPLE)
            .isSingleDirectReturn(true)
            .isWithVideoImage(true) // 图片和视频是否可以同选,只在ofAll模式下有效
            .previewImage(true) // 是否可预览图片
            .isCamera(true) // 是否显示拍照按钮
            .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
            .setOutputCameraPath("/sample/images") // 自定义拍照保存路径
            .isDisplayOriginalSize(true)
            .compress(true)
            .compressQuality(80)
            .synOrAsy(true)
            .minimumCompressSize(200)
            .forResult(REQUEST_PHOTO) //结果回调onActivityResult code
    }

    /**
     * Prepares the audio file and the sample images, and wires the effect buttons and the save
     * action. The picker opens immediately only when the sample folder already holds exactly 10
     * entries; otherwise only the missing sample files are downloaded, and the last download opens
     * it.
     */
    override fun initView() {
        super.initView()
        setOnDrawerBackEnabled(false)

        // Fixed folder, so an audio file downloaded on an earlier launch is found and reused.
        audioPath = getThisFilesDir() + File.separator + "audio"
        val audioFile = File(audioPath)
        if (!audioFile.exists()) {
            audioFile.mkdirs()
        }
        val url = "https://cdn.example/misc/dragonball.mp3"

        // The file name after the last slash becomes both the saved name and the key for whether
        // the download is needed.
        val strIndex = url.lastIndexOf("/") + 1
        val idString = url.substring(strIndex)
        mAudioPath = audioPath + File.separator + idString
        val audioFilePath = File(mAudioPath).exists()
        if (!audioFilePath) {
            audioDownLoad(
                url,
                idString,
                audioFile
            )
        }
        zipPath = getThisFilesDir() + File.separator + "synthetic"
        val sampleImages = arrayOf(
            "https://cdn.example/misc/dragonball01.jpg",
            "https://cdn.example/misc/dragonball02.jpg",
            "https://cdn.example/misc/dragonball03.jpg",
            "https://cdn.example/misc/dragonball04.jpg",
            "https://cdn.example/misc/dragonball05.jpg",
            "https://cdn.example/misc/dragonball06.jpg",
            "https://cdn.example/misc/dragonball07.jpg",
            "https://cdn.example/misc/dragonball08.jpg",
            "https://cdn.example/misc/dragonball09.jpg",
            "https://cdn.example/misc/dragonball10.jpg"
        )
        val zipP = File(zipPath)
        if (!zipP.exists()) {
            zipP.mkdirs()
        }
        val allPaths = VinBatchRecognizer.listChildFiles(zipP)
        // Counts every child entry of the folder, not only images.
        if (allPaths != null && allPaths.size == 10) {
            selectImages()
        } else {
            sampleImages.forEach { url ->
                val strIndex = url.lastIndexOf("/") + 1
                val idString = url.substring(strIndex)
                val path = zipPath + File.separator + idString
                val file = File(path)
                // Files already present are skipped, so only missing samples are fetched.
                if (!file.exists()) {
                    downLoad(
                        url,
                        idString,
                        zipP,
                        sampleImages
                    )
                }
            }
        }

        // Reruns effect one on the stored selection; mSelect decides which file the save action
        // copies afterwards.
        mActSyntheticVideoBinding.tvOne.setOnClickListener {
                mSelect = 0
                mActSyntheticVideoBinding.tvOne.setBackgroundResource(com.tormenia.app.R.drawable.shape_corner40)
                mActSyntheticVideoBinding.tvTwo.setBackgroundResource(com.tormenia.app.R.drawable.shape_corner40_e8)
                mSelectMedia?.let { it1 -> runFFmpegRxJava(it1,2) }
        }
        mActSyntheticVideoBinding.tvTwo.setOnClickListener {
                mSelect = 1
                mActSyntheticVideoBinding.tvOne.setBackgroundResource(com.tormenia.app.R.drawable.shape_corner40_e8)
                mActSyntheticVideoBinding.tvTwo.setBackgroundResource(com.tormenia.app.R.drawable.shape_corner40)
                mSelectMedia?.let { it1 -> runFFmpegRxJavaTwo(it1,1) }
        }
        setTopRightText("保存")
        // Copies the last result of the selected effect from playVideo into the media store.
        txtCommonTopRight.setOnClickListener {
            val playVideoPath = "${getThisFilesDir()}${File.separator}playVideo"
            if (mSelect == 0) {
                // A random UUID file name keeps repeated saves from colliding in the media store.
                MediaStoreUtils.copyFileToMedia(this,File(playVideoPath + File.separator + "output.mp4"),UUID.randomUUID().toString()+".mp4","video/mp4")
                ToastUtil.show(this, "保存成功")
            } else if(mSelect == 1) {
                MediaStoreUtils.copyFileToMedia(this,File(playVideoPath + File.separator + "audio_output2.mp4"),UUID.randomUUID().toString()+".mp4","video/mp4")
                ToastUtil.show(this, "保存成功")
            }

        }

    }

    /**
     * Any cancelled result closes the screen. A picker result stores the selection and starts
     * effect two right away; any other request code or missing data also closes the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_CANCELED) {
            finish()
            return
        }
        if (requestCode == REQUEST_PHOTO) {
            if (data != null) {
                // obtainMultipleResult's list is cast to ArrayList so it can be passed to the
                // effect methods.
                mSelectMedia = data.let { PictureSelector.obtainMultipleResult(it) } as ArrayList<LocalMedia>
                mSelectMedia?.let { runFFmpegRxJavaTwo(it,1) }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }


    /**
     * The binding is inflated after super.onCreate and attached through addContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setExtendsCJMLPermissionsActivity(false)
        super.onCreate(savedInstanceState)
        mActSyntheticVideoBinding = ActSyntheticVideoBinding.inflate(layoutInflater)
        addContentView(mActSyntheticVideoBinding.root)
    }

    /**
     * Pauses the video view together with the activity, and onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        mActSyntheticVideoBinding.flVideo?.pause()
    }

    override fun onResume() {
        super.onResume()
        mActSyntheticVideoBinding.flVideo?.resume()
    }

    /**
     * Inserts the image into the media store and then broadcasts a scan request for the same file.
     * A missing file is caught and printed; a null file throws at file!!.
     */
    fun scanPhoto(ctx: Context, file: File?) {
        try {
            val contentResolver =
                BaseApplication.instance.getContentResolver()
            // insertImage adds a media store entry built from the file at this path.
            MediaStore.Images.Media.insertImage(
                contentResolver, file!!.absolutePath, file.name, null
            )
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
        ctx.sendBroadcast(intent)
    }


    /**
     * Plays a finished video on the UI thread, because it is called from FFmpegKit callbacks, and
     * dismisses the progress dialog. If the activity is finishing, nothing happens.
     */
    internal fun playVideo(playVideoPath: String) {
        runOnUiThread {
            if (isFinishing) return@runOnUiThread
            mProgress?.dismiss()
            mActSyntheticVideoBinding.flVideo.setVideoPath(playVideoPath)
            // Restarting on completion makes the video loop until another video is set.
            mActSyntheticVideoBinding.flVideo.setOnCompletionListener {
                it.start()
            }
            mActSyntheticVideoBinding.flVideo.setOnPreparedListener{
                mActSyntheticVideoBinding.flVideo.start()
            }
        }
    }

    /**
     * Nothing beyond the base class runs here; FFmpeg sessions started earlier are not cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()

    }
}
