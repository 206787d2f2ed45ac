package com.tormenia.app.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import bridge.WebViewJsBridge;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.arthenica.ffmpegkit.c_2;
import com.arthenica.ffmpegkit.d_2;
import com.arthenica.ffmpegkit.e_2;
import com.arthenica.ffmpegkit.l_2;
import com.tormenia.app.R;
import com.tormenia.app.application.CJMLApplication;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ItemsParams;
import com.telnero.utils.ToastUtil;
import dialog.ItemsParamsCallback;
import app.oss.OssUploader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 媒体选择、压缩与上传的编排层。
 *
 * <p>请求参数：
 * <ul>
 *   <li>openType    来源入口：Camera / Album / All；</li>
 *   <li>mediaType   选片范围：image / video / mix，默认 image；</li>
 *   <li>count       选片数量上限：1~9，默认 9；</li>
 *   <li>maxDuration 视频时长上限（秒），默认 60。</li>
 * </ul>
 *
 * <p>返回：{ items: [ {type:image|video, status:success|fail, ...} ] }。
 *
 * <p>压缩（视频）：小于 3MB 直接上传；否则先按 540P/bit 900k/a 96k/fps 25 标准压缩；若仍 > 8MB，按 FALLBACK_PRESETS
 * 逐级兜底。全部用完后上传最后一次产物。
 */
public class MediaUploadManager {

    /**
     * 压缩兜底降级表（仅视频）。每项 {短边, 视频码率kbps, 音频码率kbps, 帧率}。
     * 留空即不做兜底压缩。
     */
    private static final int[][] FALLBACK_PRESETS = new int[][]{};

    /** 宿主：Fragment 非空时优先使用 Fragment */
    private final Activity activity;
    private final Fragment fragment;
    /**
     * 保证结果只回传一次
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);

    public MediaUploadManager(Activity activity) {
        this(activity, null);
    }

    /**
     * 两个入口共用：Activity 入口走 startActivityForResult；Fragment 入口走 Fragment.startActivityForResult
     */
    public MediaUploadManager(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * 自增序号，用于生成唯一文件名
     */
    private final AtomicInteger seq = new AtomicInteger(0);

    private String openType;
    private String mediaType;
    private int maxCount;
    private int maxDuration;
    private WebViewJsBridge.ResponseCallback responseCallback;
    private Dialog loadingDialog;

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20737) {
            handlePictureResult(resultCode, data);
            return true;
        }
        if (requestCode == 20738) {
            handleRecordResult(resultCode, data);
            return true;
        }
        return false;
    }

    private void handlePictureResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || responseCallback == null) {
            finishEmpty("");
            return;
        }
        List<LocalMedia> medias;
        try {
            medias = PictureSelector.obtainMultipleResult(data);
        } catch (Exception e) {
            finishEmpty("");
            return;
        }
        if (medias == null || medias.isEmpty()) {
            finishEmpty("");
            return;
        }
        processAll(medias);
    }

    /**
     * ======== 入口 ========
     */
    public void handleRequest(Object body, WebViewJsBridge.ResponseCallback callback) {
        this.responseCallback = callback;
        try {
            JSONObject request = toJsonObject(body);
            openType = request.optString("openType", "");
            mediaType = request.optString("mediaType", "image");
            if (TextUtils.isEmpty(mediaType)) {
                mediaType = "image";
            }
            maxCount = request.optInt("count", 9);
            if (maxCount < 1) {
                maxCount = 1;
            } else if (maxCount > 9) {
                maxCount = 9;
            }
            maxDuration = request.optInt("maxDuration", 60);
            if (maxDuration < 1) {
                maxDuration = 60;
            }
        } catch (Exception e) {
            finishEmpty("");
            return;
        }

        if (!checkParams()) {
            return;
        }
        dispatch();
    }

    /**
     * 参数校验：openType、mediaType 取值非法或 Camera+mix 组合时直接返回空结果
     */
    private boolean checkParams() {
        boolean validOpenType = "Camera".equals(openType) || "Album".equals(openType) || "All".equals(openType);
        boolean validMediaType = "image".equals(mediaType) || "video".equals(mediaType) || "mix".equals(mediaType);
        if (!validOpenType || !validMediaType) {
            finishEmpty("" + openType + ", mediaType=" + mediaType);
            return false;
        }
        if ("Camera".equals(openType) && "mix".equals(mediaType)) {
            finishEmpty("不支持的组合：Camera 不支持混选");
            return false;
        }
        return true;
    }

    private void dispatch() {
        if ("Camera".equals(openType)) {
            if ("image".equals(mediaType)) {
                openCamera();
            } else {
                openRecord();
            }
            return;
        }
        if ("Album".equals(openType)) {
            openGallery();
            return;
        }
        showSourceDialog();
    }

    private void showSourceDialog() {
        String[] items;
        if ("image".equals(mediaType)) {
            items = new String[]{"", ""};
        } else if ("video".equals(mediaType)) {
            items = new String[]{"", ""};
        } else {
            items = new String[]{"", "", ""};
        }
        "mix".equals(mediaType);
        String title;
        if ("".equals(mediaType)) {
            title = "选择图片来源";
        } else if ("video".equals(mediaType)) {
            title = "选择视频来源";
        } else {
            title = "选择媒体来源";
        }
        new CircleDialog.Builder(getActivity())
                .l(title)
                .j(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if ("image".equals(mediaType)) {
                            if (position == 0) {
                                openCamera();
                            } else {
                                openGallery();
                            }
                        } else if ("video".equals(mediaType)) {
                            if (position == 0) {
                                openRecord();
                            } else {
                                openGallery();
                            }
                        } else {
                            if (position == 0) {
                                openCamera();
                            } else if (position == 1) {
                                openRecord();
                            } else {
                                openGallery();
                            }
                        }
                    }
                })
                .b(new ItemsParamsCallback() {
                    @Override
                    public void configure(ItemsParams params) {
                        params.b = 150;
                        params.g = 50;
                    }
                })
                .k("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishEmpty("");
                    }
                })
                .n();
    }

    private void openCamera() {
        PictureSelectHelper.openCamera2(getPickerHost(), 20737);
    }

    private void openRecord() {
        Intent intent = new Intent(getContext(), ShortVideoRecordActivity.class);
        intent.putExtra("media_max_duration", maxDuration);
        if (fragment != null) {
            fragment.startActivityForResult(intent, 20738);
            return;
        }
        activity.startActivityForResult(intent, 20738);
    }

    private void openGallery() {
        int chooseMode;
        if ("image".equals(mediaType)) {
            chooseMode = PictureMimeType.ofImage();
        } else if ("video".equals(mediaType)) {
            chooseMode = PictureMimeType.ofVideo();
        } else {
            chooseMode = PictureMimeType.ofAll();
        }
        PictureSelectHelper.openGallery2(getPickerHost(), 20737, chooseMode, maxCount, mediaType);
    }

    private void handleRecordResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || responseCallback == null) {
            finishEmpty("");
            return;
        }
        String videoPath = data.getStringExtra("media_video_path");
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            finishEmpty("录像文件不存在");
            return;
        }
        long realDurationMs = ShortVideoRecordActivity.readDuration(videoPath);
        List<LocalMedia> medias = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath(videoPath);
        media.setMimeType("videomp4");
        media.setDuration(realDurationMs);
        media.setSize(new File(videoPath).length());
        medias.add(media);
        processAll(medias);
    }

    /**
     * 并发处理所有媒体，全部完成后按原顺序统一回传
     */
    private void processAll(List<LocalMedia> medias) {
        showLoading();
        final int total = medias.size();
        final List<JSONObject> results = Collections.synchronizedList(new ArrayList<JSONObject>(Collections.<JSONObject>nCopies(total, null)));
        final AtomicInteger remaining = new AtomicInteger(total);
        for (int idx = 0; idx < total; idx++) {
            final int index = idx;
            processMedia(medias.get(idx), new ResultCallback() {
                @Override
                public void onResult(JSONObject item) {
                    results.set(index, item);
                    if (remaining.decrementAndGet() == 0) {
                        finishAll(results);
                    }
                }
            });
        }
    }

    private void processMedia(LocalMedia media, ResultCallback callback) {
        String mimeType = media.getMimeType();
        boolean isVideo = !TextUtils.isEmpty(mimeType) ? mimeType.startsWith("video")  : PictureMimeType.isHasVideo(getMediaPath(media));
        if (isVideo) {
            processVideo(media, callback);
        } else {
            processImage(media, callback);
        }
    }

    /**
     * ======== image：直接上传原图，返回宽高与大小 ========
     */
    private void processImage(LocalMedia media, final ResultCallback callback) {
        final String path = getMediaPath(media);
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            callback.onResult(buildFailItem("image", "图片文件不存在"));
            return;
        }
        final int[] size = readImageSize(path);
        final long originalSize = new File(path).length();
        String ossPath = "invoice/invoice_android_" + System.currentTimeMillis() + "_" + nextSeq() + ".jpg";
        uploadFile(ossPath, path, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                callback.onResult(buildImageItem(url, size[0], size[1], originalSize));
            }

            @Override
            public void onFailure(String msg) {
                callback.onResult(buildFailItem("image", msg));
            }
        });
    }

    /**
     * 视频媒体需要：宽高，时长，大小，封面
     * video：先校验时长，再压缩/兜底，再上传；单项失败不影响其他项
     */
    private void processVideo(LocalMedia media, final ResultCallback callback) {
        final String path = getMediaPath(media);
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            callback.onResult(buildFailItem("video", "视频文件不存在"));
            return;
        }
        long durationMs = media.getDuration();
        if (durationMs <= 0) {
            durationMs = readVideoDuration(path);
        }
        // 时长校验：读取失败取 0 时放行
        if (durationMs > (long) maxDuration * 1000L) {
            double actualSec = roundOneDecimal((double) durationMs / 1000d);
            callback.onResult(buildFailItem("video", "视频时长超出限制（最长 " + maxDuration + "" + actualSec + ""));
            return;
        }
        final double durationSec = roundOneDecimal((double) durationMs / 1000d);
        final long originalSize = new File(path).length();

        if (isSmallFile(originalSize)) {
            uploadVideo(path, durationSec, callback);
            return;
        }

        compressDefault(path, new CompressCallback() {
            @Override
            public void onSuccess(String outPath) {
                String best = pickSmaller(path, outPath);
                if (new File(best).length() <= 8388608L) {
                    uploadVideo(best, durationSec, callback);
                } else {
                    compressFallback(best, 0, durationSec, callback);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (originalSize <= 8388608L) {
                    uploadVideo(path, durationSec, callback);
                } else {
                    compressFallback(path, 0, durationSec, callback);
                }
            }
        });
    }

    /**
     * 标准压缩：短边 540，视频 900k，音频 96k，25fps
     */
    private void compressDefault(String inputPath, CompressCallback callback) {
        compress(inputPath, "compressed", 540, 900, 96, 25, callback);
    }

    private void compressFallback(final String inputPath, final int level, final double durationSec,
                                  final ResultCallback callback) {
        if (level >= FALLBACK_PRESETS.length) {
            // 降级表已用完，仍超标也直接上传
            uploadVideo(inputPath, durationSec, callback);
            return;
        }
        int[] preset = FALLBACK_PRESETS[level];
        compress(inputPath, "fallback" + level, preset[0], preset[1], preset[2], preset[3],
                new CompressCallback() {
                    @Override
                    public void onSuccess(String outPath) {
                        String best = pickSmaller(inputPath, outPath);
                        if (new File(best).length() <= 8388608L) {
                            uploadVideo(best, durationSec, callback);
                        } else {
                            compressFallback(best, level + 1, durationSec, callback);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        compressFallback(inputPath, level + 1, durationSec, callback);
                    }
                });
    }

    /**
     * 上传视频与封面，封面上传失败时仍返回视频结果（封面地址为空）
     */
    private void uploadVideo(String path, final double durationSec, final ResultCallback callback) {
        final int[] size = readVideoSize(path);
        final long fileSize = new File(path).length();
        String ossPath = "" + System.currentTimeMillis() + "_" + nextSeq() + "";
        final String coverPath = extractCover(path);
        uploadFile(ossPath, path, new UploadCallback() {
            @Override
            public void onSuccess(final String videoUrl) {
                if (TextUtils.isEmpty(coverPath)) {
                    callback.onResult(buildVideoItem(videoUrl, "", durationSec, size[0], size[1], fileSize));
                    return;
                }
                String coverOssPath = "share/video_cover_android_" + System.currentTimeMillis() + "_" + nextSeq() + ".jpg";
                uploadFile(coverOssPath, coverPath, new UploadCallback() {
                    @Override
                    public void onSuccess(String coverUrl) {
                        callback.onResult(buildVideoItem(videoUrl, coverUrl, durationSec, size[0], size[1], fileSize));
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onResult(buildVideoItem(videoUrl, "", durationSec, size[0], size[1], fileSize));
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                callback.onResult(buildFailItem("video", msg));
            }
        });
    }

    /**
     * 压缩：拼接 ffmpeg 命令并执行，产物输出到缓存目录
     */
    private void compress(String inputPath, String tag, int shortEdge, int bitrateK,
                          int audioBitrateK, int fps, CompressCallback callback) {
        String out = newCachePath(tag);
        String scale = buildScaleFilter(inputPath, shortEdge);
        String cmd = "" + quote(inputPath) + (TextUtils.isEmpty(scale) ? "" : "" + scale)
                + "" + bitrateK + "k -preset veryfast -c:a aac -b:a " + audioBitrateK
                + "" + fps + "" + quote(out);
        new StringBuilder().append("compress ").append(tag).append(" shortEdge=").append(shortEdge).append("").append(bitrateK)
                .append("").append(audioBitrateK).append("k fps=").append(fps).append(" scale=").append(scale);
        runFfmpeg(cmd, out, callback);
    }

    /**
     * 异步执行 ffmpeg，成功且产物存在时回调输出路径
     */
    private void runFfmpeg(final String cmd, final String outputPath, final CompressCallback callback) {
        new StringBuilder().append("ffmpeg cmd ").append(cmd);
        try {
            c_2.b(cmd, new e_2() {
                @Override
                public void apply(d_2 session) {
                    if (l_2.c(session.i()) && new File(outputPath).exists()) {
                        callback.onSuccess(outputPath);
                    } else {
                        callback.onFailure("");
                    }
                }
            });
        } catch (Exception e) {
            callback.onFailure("");
        }
    }

    /**
     * 按短边生成 scale 滤镜：-2 保持宽高比且取偶数；短边不超过目标时返回空串
     */
    private static String buildScaleFilter(String inputPath, int shortEdge) {
        int[] size = readVideoSize(inputPath);
        int width = size[0];
        int height = size[1];
        if (width > 0 && height > 0 && Math.min(width, height) > shortEdge) {
            if (width >= height) {
                return "scale=-2:" + shortEdge;
            }
            return "scale=" + shortEdge + ":-2";
        }
        return "";
    }

    /**
     * 从视频抽第一帧存 jpg，失败返回 null，不影响主上传
     */
    private String extractCover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap bmp = null;
            try {
                bmp = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (Exception ignore) {
            }
            if (bmp == null) {
                bmp = retriever.getFrameAtTime(0);
            }
            if (bmp == null) {
                return null;
            }
            String coverPath = newCachePath("cover") + ".jpg";
            FileOutputStream fos = new FileOutputStream(coverPath);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            } finally {
                fos.close();
            }
            return coverPath;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * ======== 文件工具 ========
     */
    private static boolean isSmallFile(long sizeBytes) {
        return sizeBytes < 3145728L;
    }

    private static String pickSmaller(String original, String compressed) {
        if (!TextUtils.isEmpty(compressed) && new File(compressed).exists()
                && new File(compressed).length() < new File(original).length()) {
            return compressed;
        }
        return original;
    }

    private static String quote(String path) {
        return "'" + path.replace("'", "'\\''") + "'";
    }

    private static double roundOneDecimal(double value) {
        return Math.round(value * 10d) / 10d;
    }

    /**
     * ======== 结果回传 ========
     */
    private String nextSeq() {
        return String.valueOf(seq.incrementAndGet());
    }

    private void finishAll(List<JSONObject> results) {
        JSONObject data = new JSONObject();
        try {
            JSONArray items = new JSONArray();
            for (JSONObject item : results) {
                if (item == null) {
                    item = buildFailItem("image", "");
                }
                items.put(item);
            }
            data.put("items", items);
        } catch (JSONException ignore) {
        }
        finish(data);
    }

    /**
     * 空结果终态（校验失败/取消/录像取消），data={items:[]}，有提示文案时弹 toast
     */
    private void finishEmpty(String msg) {
        JSONObject data = new JSONObject();
        try {
            data.put("items", new JSONArray());
        } catch (JSONException ignore) {
        }
        if (!TextUtils.isEmpty(msg)) {
            final String text = msg;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    Context ctx = getContext();
                    if (ctx != null) {
                        ToastUtil.show(ctx, text);
                    }
                }
            });
        }
        finish(data);
    }

    /**
     * ======== loading ========
     */
    private void showLoading() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Context ctx = getContext();
                if (!(ctx instanceof Activity) || ((Activity) ctx).isFinishing()) {
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    return;
                }
                View view = LayoutInflater.from(ctx).inflate(R.layout.layout_loading, null);
                View icon = view.findViewById(R.id.layout_loading_icon);
                if (icon != null) {
                    if (icon.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) icon.getLayoutParams()).gravity = Gravity.CENTER;
                    }
                    icon.setVisibility(View.VISIBLE);
                }
                TextView progressText = view.findViewById(R.id.layout_loading_progress);
                if (progressText != null) {
                    progressText.setText("");
                }
                try {
                    loadingDialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar);
                    loadingDialog.setContentView(view);
                    Window window = loadingDialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();
                } catch (Exception e) {
                    loadingDialog = null;
                }
            }
        });
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception ignore) {
            }
            loadingDialog = null;
        }
    }

    /**
     * 结果只回传一次，回传前关闭 loading
     */
    private void finish(final JSONObject result) {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                if (responseCallback != null) {
                    responseCallback.callback(result);
                    responseCallback = null;
                }
            }
        });
    }

    /**
     * ======== 主线程 ========
     */
    private void runOnMain(Runnable action) {
        Context ctx = getContext();
        if (ctx instanceof Activity) {
            Activity act = (Activity) ctx;
            if (!act.isFinishing()) {
                act.runOnUiThread(action);
                return;
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    /**
     * ======== JSON/路径/媒体工具 ========
     */
    private JSONObject toJsonObject(Object body) throws JSONException {
        if (body == null) {
            return new JSONObject();
        }
        if (body instanceof JSONObject) {
            return (JSONObject) body;
        }
        String str = body.toString();
        return TextUtils.isEmpty(str) ? new JSONObject() : new JSONObject(str);
    }

    private JSONObject buildFailItem(String type, String message) {
        JSONObject item = new JSONObject();
        try {
            item.put("type", type);
            item.put("status", "fail");
            item.put("message", message);
        } catch (JSONException ignore) {
        }
        return item;
    }

    private JSONObject buildImageItem(String url, int width, int height, long size) {
        JSONObject item = new JSONObject();
        try {
            item.put("type", "image");
            item.put("status", "success");
            item.put("url", url);
            item.put("width", width);
            item.put("height", height);
            item.put("size", size);
        } catch (JSONException ignore) {
        }
        return item;
    }

    private JSONObject buildVideoItem(String url, String coverUrl, double durationSec, int width, int height, long size) {
        JSONObject item = new JSONObject();
        try {
            item.put("type", "video");
            item.put("status", "success");
            item.put("url", url);
            item.put("coverUrl", coverUrl);
            item.put("duration", durationSec);
            item.put("width", width);
            item.put("height", height);
            item.put("size", size);
        } catch (JSONException ignore) {
        }
        return item;
    }

    private String getMediaPath(LocalMedia media) {
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }

    private String newCachePath(String tag) {
        Context ctx = getContext() != null ? getContext() : CJMLApplication.instance;
        File dir = ctx.getExternalFilesDir("media_upload");
        if (dir == null) {
            dir = ctx.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, tag + "_" + System.currentTimeMillis() + "_" + nextSeq() + "").getAbsolutePath();
    }

    private int[] readImageSize(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                return new int[]{options.outWidth, options.outHeight};
            }
        } catch (Exception ignore) {
        }
        return new int[]{0, 0};
    }

    /**
     * 读取视频时长(ms)，失败返回 0
     */
    private static long readVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 读取视频宽高，旋转 90/270 时交换宽高
     */
    private static int[] readVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String widthValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (TextUtils.isEmpty(widthValue) || TextUtils.isEmpty(heightValue)) {
                return new int[]{0, 0};
            }
            int width = Integer.parseInt(widthValue);
            int height = Integer.parseInt(heightValue);
            String rotationValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotationValue) || "270".equals(rotationValue)) {
                return new int[]{height, width};
            }
            return new int[]{width, height};
        } catch (Exception e) {
            return new int[]{0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    private Context getContext() {
        if (fragment != null) {
            return fragment.getActivity();
        }
        return activity;
    }

    private FragmentActivity getActivity() {
        if (fragment != null) {
            return fragment.getActivity();
        }
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    /**
     * 图片选择器宿主：Fragment 优先
     */
    private Object getPickerHost() {
        return fragment != null ? fragment : activity;
    }

    /**
     * 上传到 OSS，成功回调访问地址
     */
    private void uploadFile(final String path, String localPath, final UploadCallback callback) {
        OssUploader.getInstance().upload(path, localPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onSuccess("https://ossimg.example/" + path);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                new StringBuilder()
                        .append("oss upload fail: ")
                        .append(clientExcepion)
                        .append(" / ")
                        .append(serviceException);
                callback.onFailure("");
            }
        });
    }

    /**
     * ======== 回调接口 ========
     */
    private interface CompressCallback {
        void onSuccess(String outputPath);

        void onFailure(String msg);
    }

    private interface UploadCallback {
        void onSuccess(String ossUrl);

        void onFailure(String msg);
    }

    private interface ResultCallback {
        void onResult(JSONObject item);
    }
}
