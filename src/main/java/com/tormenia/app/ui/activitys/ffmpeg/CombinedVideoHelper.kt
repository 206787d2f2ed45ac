/*
 * Builds a slideshow video with background music from remote pictures and a remote audio file,
 * using asynchronous FFmpegKit sessions that hand results on through VideoCallBackListener.
 * downLoadImage resets the working folders and starts the audio and picture downloads. Once every
 * picture has arrived, runFFmPegImage scales the frames, runFFmpegRxJavaTwo joins them into a
 * silent clip, and runFFmpegRxJavaAudio loops that clip to the music's length and adds the audio
 * track. The singleton's fields hold the folders, the download counter, the retry counts and the
 * audio path, and every step writes to fixed file names, so two runs must not overlap. Separate
 * helpers re-encode a video at a lower bitrate or attach a cover image.
 */
package com.tormenia.app.ui.activitys.ffmpeg

import android.content.Context
import android.media.MediaMetadataRetriever
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.SessionState
import com.tormenia.app.application.CJMLApplication
import com.tormenia.app.bean.CombinedVideoInfo
import app.util2.FileUtils
import app.util2.VinBatchRecognizer
import app.util3.DateUtils
import com.telnero.utils.ToastUtil
import com.tencent.qcloud.tuicore.util.DownloadUtils
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * A Kotlin object, so one set of fields is shared by every caller and every callback thread.
 */
object CombinedVideoHelper {

    /**
     * Folder that receives the raw downloaded pictures, named img00.jpg, img01.jpg and so on.
     */
    internal lateinit var zipPath: String
    /**
     * Folder that receives the 720x1280 frames written by runFFmPegImage; runFFmPegAddCove reads
     * out_img01.jpg from it.
     */
    internal lateinit var mImagePath: String
    /**
     * Folder for the downloaded music; downLoadImage clears it at the start of each run.
     */
    private lateinit var audioPath: String
    private var mCount = 0
    /**
     * Failed download attempts counted per URL, shared by picture and audio downloads. Nothing in
     * this object resets it, so a URL that has used up its retries is not retried in a later run.
     */
    internal var map: MutableMap<String, Int> = HashMap()
    /**
     * Count of finished picture downloads in the current run; reset by downLoadImage and compared
     * with the URL count in downLoad.
     */
    internal var mFinshCount = 0
    /**
     * Path of the music file used by runFFmpegRxJavaAudio, set by downLoadImage and set again when
     * the audio download finishes.
     */
    internal var mAudioPath = ""
    private var mMusicName = ""

    /**
     * Runs on first access to the object, so CJMLApplication.instance must already exist;
     * getThisFilesDir reads it.
     */
    init {
        zipPath = getThisFilesDir() + File.separator + "synthetic"
        mImagePath = getThisFilesDir() + File.separator + "imagetem"
        audioPath = getThisFilesDir() + File.separator + "audio"
        mAudioPath = ""
        mMusicName = ""
    }

    /**
     * Runs one FFmpeg session over the numbered images in inImagePath and writes the scaled copies
     * to outImagePath. Completion is reported on the FFmpegKit callback thread, not on the calling
     * thread.
     */
    fun runFFmPegImage(
        inImagePath: String,
        outImagePath: String,
        videoCallBackListener: VideoCallBackListener
    ) {
        try {
            "wsk=======压缩视频开始=${DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")}"
            // Image sequence input pattern with a numbered, two-character field, matched against
            // the img names written by downLoadImage.
            val commandIn = "-i $inImagePath/img%2d.jpg"
            val commandOut = "$outImagePath/out_img%2d.jpg"
            // Scales each frame down to fit inside 720x1280 while keeping its aspect ratio, then
            // pads it to exactly 720x1280 with black, centred. Example: a 1080x1080 picture
            // becomes 720x720, padded with (1280-720)/2 = 280 pixels above and below.
            FFmpegKit.executeAsync(
                "-y $commandIn -vf scale=w=720:h=1280:force_original_aspect_ratio=decrease,pad=720:1280:(ow-iw)/2:(oh-ih)/2:black $commandOut",
                object : FFmpegSessionCompleteCallback {
                    override fun apply(session: FFmpegSession) {
                        val state: SessionState = session.state
                        val returnCode = session.returnCode
                        // A cancelled session matches neither branch, so the listener then
                        // receives no call at all.
                        if (ReturnCode.isSuccess(returnCode)) {
                            // The value passed on is the output pattern string, not a single file
                            // path; callers list the output folder themselves.
                            val playVideoPath = commandOut
                            videoCallBackListener.succeedCallback(playVideoPath)
                        } else if (!ReturnCode.isCancel(returnCode)) {
                            videoCallBackListener.failCallback("图片处理异常")
                        }
                    }
                })
        } catch (exception: Exception) {
            exception.printStackTrace()
            videoCallBackListener.failCallback("图片Exception")
        }
    }

    /* 按 2700k 码率重新编码压缩视频 */
    fun runFFmPegCompressedVideo(
        videoPath: String,
        videoCallBackListener: VideoCallBackListener
    ) {
        try {
            "wsk=======压缩视频开始=${DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")}"
            val playDir = getThisFilesDir() + File.separator + "playVideo"
            val playDirFile = File(playDir)
            if (!playDirFile.exists()) {
                playDirFile.mkdirs()
            }
            // A fixed name, so every run replaces the previous result, because -y lets FFmpeg
            // overwrite without asking.
            val playVideoPath = playDir + "/" + "compressed_video.mp4"
            // Re-encodes the video with libx264 at 2700 kbit/s using the fastest preset, and the
            // audio as AAC at 128 kbit/s.
            FFmpegKit.executeAsync(
                "-y -i $videoPath -b:v 2700k -c:v libx264 -c:a aac -b:a 128k -preset ultrafast $playVideoPath",
                object : FFmpegSessionCompleteCallback {
                    override fun apply(session: FFmpegSession) {
                        val state: SessionState = session.state
                        val returnCode = session.returnCode
                        if (ReturnCode.isSuccess(returnCode)) {
                            "wsk=======效果二完成合成有声=${
                                DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
                            }"
                            videoCallBackListener.succeedCallback(playVideoPath)
                        } else if (!ReturnCode.isCancel(returnCode)) {
                            videoCallBackListener.failCallback("压缩处理异常")
                        }
                    }
                })
        } catch (exception: Exception) {
            exception.printStackTrace()
            videoCallBackListener.failCallback("压缩Exception")
        }
    }

    /* 给视频添加封面 */
    fun runFFmPegAddCove(
        videoPath: String,
        videoCallBackListener: VideoCallBackListener
    ) {
        try {
            "wsk=======压缩视频开始=${DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")}"
            val playDir = getThisFilesDir() + File.separator + "playVideo"
            val playDirFile = File(playDir)
            if (!playDirFile.exists()) {
                playDirFile.mkdirs()
            }
            // Takes the second scaled frame produced by runFFmPegImage as the cover. It exists
            // only after that step has run and before runFFmpegRxJavaAudio deletes the folder.
            val coverPath = "${this.mImagePath}/out_img01.jpg"
            val commandCove = "-i $coverPath"
            val playVideoPath = playDir + "/" + "compressed_video.mp4"
            // -c copy avoids re-encoding. -map 0 keeps every stream of the video, and -map 1:0
            // adds the image as an extra video stream tagged as the cover.
            FFmpegKit.executeAsync(
                "-y -i $videoPath $commandCove -c copy -map 0 -map 1:0 -metadata:s:v title=\"Album cover\" -metadata:s:v comment=\"Cover (Front)\" $playVideoPath",
                object : FFmpegSessionCompleteCallback {
                    override fun apply(session: FFmpegSession) {
                        val state: SessionState = session.state
                        val returnCode = session.returnCode
                        if (ReturnCode.isSuccess(returnCode)) {
                            "wsk=======效果二完成合成有声=${
                                DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
                            }"
                            videoCallBackListener.succeedCallback(playVideoPath)
                        } else if (!ReturnCode.isCancel(returnCode)) {
                            videoCallBackListener.failCallback("添加背景异常")
                        }
                    }
                })
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Unlike the other helpers, this one also shows a toast on the current activity before
            // it reports the failure.
            ToastUtil.show(CJMLApplication.currentActivity, "导出失败，请重新再试")
            videoCallBackListener.failCallback("添加背景Exception")
        }
    }

    /**
     * Entry point of the slideshow pipeline. It prepares the folders, starts the audio download,
     * then either goes straight to the slideshow step or starts one download per missing picture.
     * The later steps run from download and FFmpeg callbacks, and the listener receives the final
     * file path or an error text.
     */
    fun downLoadImage(
        context: Context,
        combinedVideoInfo: CombinedVideoInfo,
        videoCallBackListener: VideoCallBackListener
    ) {
        // Must be reset here because downLoad compares this counter with the number of URLs to
        // decide when the last picture has arrived.
        this.mFinshCount = 0
        mMusicName = combinedVideoInfo.musicName
        var audioPathFile = File(audioPath)
        if (!audioPathFile.exists()) {
            audioPathFile.mkdirs()
        } else {
            FileUtils.deleteDir2(audioPathFile)
            audioPathFile.mkdirs()
        }
        val musicUrl = combinedVideoInfo.musicUrl
        // Uses the last URL path segment as the file name; for example, ".../music/a.mp3" gives
        // "a.mp3".
        var musicName = musicUrl.substring(musicUrl.lastIndexOf("/") + 1)

        // Set before the download finishes, so the later audio step reads this expected path even
        // while the download is still running.
        this.mAudioPath = audioPath + File.separator + musicName
        if (!File(mAudioPath).exists()) {
            audioDownLoad(musicUrl, musicName, audioPathFile)
        }
        //------------获取存储目录 image
        val urls = combinedVideoInfo.pictures
        // The picture folder is emptied on every call, so pictures are always downloaded again
        // instead of reused from an earlier run.
        val zipFile: File = File(zipPath)
        if (!zipFile.exists()) {
            zipFile.mkdirs()
        } else {
            FileUtils.deleteDir2(zipFile)
            zipFile.mkdirs()
        }
        var imageFile: File = File(this.mImagePath)
        if (!imageFile.exists()) {
            imageFile.mkdirs()
        } else {
            FileUtils.deleteDir2(imageFile)
            imageFile.mkdirs()
        }

        // Picks the path that skips downloading when the scaled-frame folder already holds one
        // file per URL.
        var listImagePathsOf = VinBatchRecognizer.listImagePathsOf(imageFile)
        //-----------判断压缩好的目录中是否存在文件
        if (listImagePathsOf.size == urls.size) {
            runFFmpegRxJavaTwo(listImagePathsOf, 1, videoCallBackListener)
        } else {
            //---------开始下载
            var isExit = false
            var bundWMY: String
            var imgTem: String
            for (i in urls.indices) {
                bundWMY = urls[i].substring(urls[i].lastIndexOf(".") + 1)
                // Numbers the files so that they sort in URL order. For example, i = 3 gives
                // img03.jpg and i = 12 gives img12.jpg.
                imgTem = if (i <= 9) "img0$i.jpg" else "img$i.jpg"
                val file = File(zipPath + File.separator + imgTem)
                if (!file.exists()) {
                    isExit = true
                    // Starts an asynchronous download; this loop does not wait for it, and the
                    // next step is triggered from the download's onFinish.
                    downLoad(
                        urls[i],
                        imgTem,
                        zipFile,
                        bundWMY,
                        urls,
                        videoCallBackListener
                    )
                }
            }
            //都已存在 那么直接压缩
            if (!isExit) {
                VinBatchRecognizer.listImagePathsOf(zipFile)
                // Only reached when every picture file already existed, so no onFinish callback
                // would ever start the scaling step.
                runFFmPegImage(
                    zipPath,
                    mImagePath,
                    object : VideoCallBackListener {
                        override fun succeedCallback(playUrl: String) {
                            val listImagePathsOf = VinBatchRecognizer.listImagePathsOf(imageFile)
                            runFFmpegRxJavaTwo(
                                listImagePathsOf,
                                1,
                                videoCallBackListener
                            )
                        }

                        override fun failCallback(fail: String) {
                            videoCallBackListener.failCallback(fail)
                        }
                    })
            }
        }
    }

    /**
     * Downloads one picture into zipPath under the given name. Each finish checks whether this was
     * the last picture, and each error retries the same URL. The imgName argument is not read
     * here.
     */
    internal fun downLoad(
        zipUrl: String,
        name: String,
        folder: File,
        imgName: String,
        urls: List<String>,
        videoCallBackListener: VideoCallBackListener
    ) {
        var name2 = name
        // Keeps PNG downloads under a .png name, so img04.jpg becomes img04.png.
        if (zipUrl.contains(".png")) {
            name2 = name2.replace("jpg", "png")
        }
        DownloadUtils.getInstance()
            .setUrl(zipUrl)
            .setDirPath(zipPath)
            .setFileName(name2)
            .setOnDownloadListener(object : DownloadUtils.OnDownloadListener {
                override fun onStart() {

                }
                override fun onFinish(file: File) {
                    // Counts finishes from every download started in this run, including retries
                    // that succeed.
                    mFinshCount += 1
                    "wsk=========图片下载成功了${mFinshCount}张"
                    // Both the files in the folder and the finish counter must match the URL count
                    // before the next step starts.
                    if (VinBatchRecognizer.listImagePathsOf(folder).size == urls.size) {
                        //----------图片压缩
                        "wsk=========图片下载完成了,共${urls.size}张"
                        if (mFinshCount == urls.size) {
                            val path = zipPath
                            val path2 = mImagePath
                            // Waits one second before scaling, on a new Timer thread. The scaling
                            // session is asynchronous, so the timer thread does not block on it.
                            val timer = Timer()
                            val task: TimerTask = object : TimerTask() {
                                override fun run() {
                                    runFFmPegImage(path, path2, object : VideoCallBackListener {
                                            override fun succeedCallback(playUrl: String) {
                                                val listImagePathsOf =
                                                    VinBatchRecognizer.listImagePathsOf(
                                                        File(
                                                            path2
                                                        )
                                                    )
                                                runFFmpegRxJavaTwo(
                                                    listImagePathsOf,
                                                    1,
                                                    videoCallBackListener
                                                )
                                            }

                                            override fun failCallback(fail: String) {
                                                videoCallBackListener.failCallback(fail)
                                            }
                                        })
                                }
                            }
                            timer.schedule(task, 1000L)
                        }
                    }
                }

                override fun onProgress(fileTotalSize: Int, progress: Int) {
                    "wsk=========图片下载--${fileTotalSize}---${progress}"
                }

                // Retries each failing URL until its count in map reaches 3. The first error
                // stores 1, the next two raise it to 2 and 3, and the fourth error returns, which
                // allows four attempts in total. After that the listener is never told, so the
                // pipeline stops silently.
                override fun onError(errMsg: String?, errUrl: String) {
                    var ss = map[errUrl]
                    if (ss == null || ss == 0) {
                        map[errUrl] = 1
                    } else {
                        if (ss < 3) {
                            ss += 1
                            map[errUrl] = ss
                        } else {
                            return
                        }
                    }
                    // Retries under the original name, so a PNG is renamed again inside the new
                    // call.
                    downLoad(
                        errUrl,
                        name,
                        folder,
                        imgName,
                        urls,
                        videoCallBackListener
                    )
                    "wsk=========图片下载失败了--${errMsg}"
                }
            })
    }


    /**
     * Reads the container duration of a local media file through MediaMetadataRetriever, in
     * milliseconds.
     */
    @Throws(IOException::class)
    fun getAudioDuration(filePath: String): Long {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        var durationMs: Long = 0
        try {
            mediaMetadataRetriever.setDataSource(filePath) // 设置音频文件路径
            val durationStr =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing duration makes the !! throw, and the catch below turns that, or any other
            // read error, into a result of 0.
            durationMs = durationStr!!.toLong() // 获取音频时长（以毫秒为单位）
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Always releases the retriever, even when reading has failed.
            mediaMetadataRetriever.release()
        }
        return durationMs // 返回值就是音频时长
    }

    /**
     * Turns the list of scaled frame paths into a silent slideshow, then hands it to
     * runFFmpegRxJavaAudio. That call passes type 2, so the final file is audio_output2.mp4.
     */
    internal fun runFFmpegRxJavaTwo(
        listImagePathsOf: List<String>,
        type: Int,
        videoCallBackListener: VideoCallBackListener
    ) {
        try {
            val playDir = getThisFilesDir() + File.separator + "playVideo"
            val playDirFile = File(playDir)
            if (!playDirFile.exists()) {
                playDirFile.mkdirs()
            }
            "wsk=======效果二开始指令=${DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")}"
            var file2: StringBuilder = StringBuilder()
            val playVideoPath: String
            // Both branches give output2.mp4 and the same command, so type does not change the
            // result here.
            if (type == 1) {
                playVideoPath = playDir + "/" + "output2.mp4"
                file2 = buildFFmpegCommand(listImagePathsOf, playVideoPath)
            } else {
                playVideoPath = playDir + "/" + "output2.mp4"
                file2 = buildFFmpegCommand(listImagePathsOf, playVideoPath)
            }
            "wsk=======效果二指令完成=${DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")}"
            FFmpegKit.executeAsync(
                file2.toString(),
                object : FFmpegSessionCompleteCallback {
                    override fun apply(session: FFmpegSession) {
                        val state: SessionState = session.state
                        val returnCode = session.returnCode
                        if (ReturnCode.isSuccess(returnCode)) {
                            "wsk=======效果二开始完成合成无声=${
                                DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
                            }"
                            runFFmpegRxJavaAudio(
                                playVideoPath,
                                2,
                                listImagePathsOf,
                                videoCallBackListener
                            )
                        } else if (!ReturnCode.isCancel(returnCode)) {
                            videoCallBackListener.failCallback("图片合成视频失败")
                        }
                    }
                })
        } catch (exception: Exception) {
            exception.printStackTrace()
            videoCallBackListener.failCallback("runFFmpegRxJavaTwo异常")
        }
    }

    /**
     * Builds a single FFmpeg command string with one -i per image and a filter graph that
     * animates, resizes and joins them in list order. Paths are joined with spaces and no quoting,
     * so a path that contains a space would split the argument.
     */
    private fun buildFFmpegCommand(
        inputList: List<String>,
        outputPath: String
    ): StringBuilder {
        val command =  StringBuilder()
        // 输出设置
        command.append("-y ") // 覆盖输出文件
        // 硬件加速
        command.append("-hwaccel ").append("auto ") // 自动选择最优硬件加速
        // As an input option, this comes before the first -i and applies to that input.
        command.append("-framerate ").append("1/3 ")
        // 添加输入文件
        for (input in inputList) {
            command.append("-i ").append("$input ")
        }
        // 滤镜设置 (添加缩放)
        command.append("-filter_complex ")
        val filterComplex = StringBuilder()
        var videoLength = inputList.size - 1
        // 图像淡入淡出处理
        for (i in 0..videoLength) {
            // Each piece of the graph after the first is separated from the previous one by a
            // semicolon.
            if (i != 0) {
                filterComplex.append(";")
            }
            if (i != 0) {
                filterComplex.append(
                    "[$i:v]"
                )
                // zoompan turns each input frame into 75 output frames, which is 3 seconds at
                // zoompan's default 25 fps. Zoom grows by 0.001 per frame and is capped at 1.2, so
                // it ends near 1.075. The backslash stops FFmpeg from reading the comma as a
                // filter separator.
                filterComplex.append(
                    "zoompan=z='min(zoom+0.001\\,1.2)':d=75,"
                )
                filterComplex.append("scale=720:1280,setsar=1:1,")
                // The fade-in covers 0–0.5 s and the fade-out 2.5–3.0 s, which matches the
                // 3-second clip length. The first image has no fades.
                filterComplex.append("fade=in:st=0:d=0.5,fade=out:st=2.5:d=0.5[v$i]")
            } else {
                filterComplex.append(
                    "[$i:v]"
                )
                filterComplex.append(
                    "zoompan=z='min(zoom+0.001\\,1.2)':d=75,"
                )
                filterComplex.append("scale=720:1280,setsar=1:1[v$i]")
            }
        }
        // Example with three images: ...[v2];[v0][v1][v2]concat=n=3:v=1:a=0[v], which joins the
        // labelled clips into one video stream with no audio.
        filterComplex.append(";")
        videoLength = inputList.size - 1
        for (i in 0..videoLength) {
            filterComplex.append(
                "[v$i]"
            )
        }
        filterComplex.append("concat=n=${inputList.size}:v=1:a=0[v]") // 视频轨道连接
        command.append(filterComplex.toString()).append(" ")
        // 输出设置
        command.append("-map ").append("[v] ") // 视频轨道
        //视频编码
        command.append("-c:v libx264 ")
        //像素格式
        command.append("-pix_fmt yuv420p ")
        command.append("-r ").append("30 ")
        command.append("-aspect ").append("9:16 ")// 设置输出宽高比为9:16
        // At about 3 seconds per image, 10 images fill the 30 seconds; images beyond the tenth are
        // cut off.
        command.append("-t ").append("30 ") // 限制总时长30s
        command.append("-preset ").append("ultrafast ") // 编码速度预设
        command.append(outputPath)  // 输出路径
        return command
    }

    /**
     * Loops the silent clip until it matches the music's length, then muxes the music onto it with
     * a second, nested session. The listener receives the final path, after which the picture
     * folders are deleted.
     */
    internal fun runFFmpegRxJavaAudio(
        commandPath: String,
        type: Int,
        listImagePathsOf: List<String>,
        videoCallBackListener: VideoCallBackListener
    ) {
        try {
            val playDir = getThisFilesDir() + File.separator + "playVideo"
            val playDirFile = File(playDir)
            if (!playDirFile.exists()) {
                playDirFile.mkdirs()
            }
            // Reads mAudioPath at this moment, so the audio download should have finished by now.
            val totalVideoDuration = getAudioDuration(mAudioPath)
            "wsk=======效果获取音频文件=$totalVideoDuration--${DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")}"
            var durationEnd = 40
            // Truncates to whole seconds. For example, 95,600 ms gives 95 s; a duration of 0 or a
            // failed read falls back to 40 s.
            durationEnd =   if (totalVideoDuration > 0) {
                (totalVideoDuration / 1000).toInt()
            } else {
                40
            }
            "wsk=======效果获取音频文件=$durationEnd s--${DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")}"

            // -stream_loop -1 repeats the input without end, and -t cuts the result at
            // durationEnd. -c copy joins the loops without re-encoding.
            FFmpegKit.executeAsync(
                "-y -stream_loop -1 -i $commandPath -c copy -t $durationEnd $playDir/video_output.mp4",
                object : FFmpegSessionCompleteCallback {
                    override fun apply(session: FFmpegSession) {
                        val state: SessionState = session.state
                        val returnCode = session.returnCode
                        "wsk=======最终结果=state=${state}+---returnCode=${returnCode}${DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")}"
                        // Either test is enough to take the success path.
                        if (ReturnCode.isSuccess(returnCode) || state === SessionState.COMPLETED) {

                            val commandPath2 = "$playDir/video_output.mp4"
                            // runFFmpegRxJavaTwo passes 2, which selects audio_output2.mp4.
                            var playVideoPath2: String =
                                if (type == 1) playDir + "/" + "audio_output.mp4" else playDir + "/" + "audio_output2.mp4"
                            // The music is the first input and the looped video the second. The
                            // maps take the first audio stream of input 0 and the first video
                            // stream of input 1, copying the video and encoding the audio as AAC.
                            FFmpegKit.executeWithArgumentsAsync(
                                arrayOf(
                                    "-y",
                                    "-i", mAudioPath,
                                    "-i", commandPath2,
                                    "-c:v", "copy",
                                    "-c:a", "aac",
                                    "-map", "0:a:0",
                                    "-map", "1:v:0",
                                    playVideoPath2
                                ),
                                object : FFmpegSessionCompleteCallback {
                                    override fun apply(session: FFmpegSession) {
                                        val state: SessionState = session.state
                                        val returnCode = session.returnCode
                                        "wsk=======最终结果=state=${state}+---returnCode=${returnCode}${
                                            DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
                                        }"
                                        if (ReturnCode.isSuccess(returnCode) || state === SessionState.COMPLETED) {
                                            // The listener is called before the working folders
                                            // are deleted, so those folders still exist during the
                                            // callback.
                                            videoCallBackListener.succeedCallback(playVideoPath2)
                                            FileUtils.deleteDir2(File(zipPath))
                                            FileUtils.deleteDir2(File(mImagePath))
                                            "wsk=======效果二完成合成有声=${
                                                DateUtils.formatNow("yyyy-MM-dd HH:mm:ss:SSS")
                                            }"
                                        } else if (!ReturnCode.isCancel(session.returnCode)) {
                                            videoCallBackListener.failCallback("音频处理异常")
                                        }
                                    }
                                })
                        } else if (!ReturnCode.isCancel(session.returnCode)) {
                            videoCallBackListener.failCallback("视频处理异常")
                        }
                    }
                })
        } catch (exception: Exception) {
            exception.printStackTrace()
            videoCallBackListener.failCallback("音频Exception")
        }
    }

    /**
     * Returns the app's external files folder when FileUtils reports an SD card, and otherwise
     * returns the internal files folder.
     */
    private fun getThisFilesDir(): String {
        val file2 = if (FileUtils.isSdCardMounted()) {
            CJMLApplication.instance.getExternalFilesDir("")
        } else {
            File(CJMLApplication.instance.getFilesDir(), "")
        }
        // getExternalFilesDir can return null, so the internal folder is used as a second
        // fallback.
        val absolutePath = (file2 ?: File(CJMLApplication.instance.getFilesDir(), "")).absolutePath
        return absolutePath
    }

    /**
     * @param musicUrl     网络的音频
     * @param musicName    音频名字
     * @param audioPathSrc 存储的音频目录
     */
    internal fun audioDownLoad(musicUrl: String, musicName: String, audioPathSrc: File) {
        // Downloads the music into audioPath. The audioPathSrc argument is passed only into
        // retries, and the same per-URL retry limit as for pictures applies through the shared
        // map.
        DownloadUtils.getInstance().setUrl(musicUrl).setDirPath(audioPath).setFileName(musicName)
            .setOnDownloadListener(object : DownloadUtils.OnDownloadListener {
                override fun onStart() {
                }

                override fun onFinish(file: File) {
                    // Replaces the expected path set by downLoadImage with the path of the file
                    // that was actually written.
                    mAudioPath = file.path
                }

                override fun onProgress(fileTotalSize: Int, progress: Int) {
                    "wsk=========图片下载--${fileTotalSize}---${progress}"
                }

                // A URL allows four attempts in total, and once they are used up the failure is
                // dropped without telling the caller.
                override fun onError(errMsg: String?, errUrl: String) {
                    var ss = map[errUrl]
                    if (ss == null || ss == 0) {
                        map[errUrl] = 1
                    } else {
                        if (ss < 3) {
                            ss += 1
                            map[errUrl] = ss
                        } else {
                            return
                        }
                    }
                    audioDownLoad(errUrl, musicName, audioPathSrc)
                    "wsk=========图片下载失败了--${errMsg}"
                }
            })
    }
}
