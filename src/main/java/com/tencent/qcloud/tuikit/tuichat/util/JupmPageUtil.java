/*
 * Static helpers that open group chat screens, read flags from a message's cloud custom JSON,
 * offer a popup for the newest gallery image, cut TextView text by layout lines, and save image or
 * video messages to the gallery. JumpChat and JumpChatNotice first fetch group info from the IM
 * SDK, then fetch the member permission setting. Only inside that nested callback do they build
 * the Bundle and start TUIGroupChatActivity, so the screen opens after two asynchronous round
 * trips. The image popup shares one SharedPreferences entry with saveState: a JSON FloatBean that
 * checkImage reads so the same image is not offered twice. Gallery saves run on ThreadHelper's
 * executor and report the result with a toast.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.PermissionSetInfo;
import com.tencent.qcloud.tuicore.transfer.ICallBack;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuicore.util.SharedPreferenceUtil;
import com.tencent.qcloud.tuicore.util.ThreadHelper;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.FloatBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CloudCustomInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.IEnterChatPageListener;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnHasPageClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.NewImagePopupWindow;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JupmPageUtil {
    /**
     * Columns read by getNewImage. Their order does not matter, because each index is looked up by
     * name with getColumnIndex.
     */
    private static final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN
    };

    /**
     * Preferences file name used by both saveState and getState, together with the key below.
     * Renaming either one hides previously stored state from checkImage.
     */
    private static String CJML_FLOAT = "cjml_float_chat";
    private static String KEY_FLOAT_CACHE = "key_float_cache_chat";

    /**
     * @param msgseq  传-1代表着不要求必入群，其余只要是群主和管理员
     */
    public static void JumpChat(String groupid, String msgseq, IEnterChatPageListener iEnterChatPageListener) {
        // getGroupsInfo takes a list, so the single id is wrapped in one, and only the first
        // result is used.
        final List<String> list = new ArrayList<>();
        list.add(groupid);
        V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                try {
                    // A null or empty result does nothing at all: no toast, no screen, and the
                    // listener is not called.
                    if (v2TIMGroupInfoResults != null && v2TIMGroupInfoResults.size() > 0) {
                        final V2TIMGroupInfo groupInfo = v2TIMGroupInfoResults.get(0).getGroupInfo();
                        int groupAddOpt = groupInfo.getGroupAddOpt();
                        // Continues only when groupAddOpt equals 2 or msgseq is exactly "-1". For
                        // example, groupAddOpt 1 with msgseq "123" shows the toast and returns,
                        // while groupAddOpt 1 with msgseq "-1" goes on to open the chat.
                        if (groupAddOpt != 2 && !(TextUtils.equals("-1", msgseq))) {
                            ToastUtil.toastShortMessage("申请已提交");
                            return;
                        }

                        // The Bundle is built inside this callback so the activity starts only
                        // after the permission setting is known and can be passed along.
                        TransferMessageAgent.getGroupMemberBaseSetting(groupInfo.getGroupID(), new ICallBack<Object>() {
                            @Override
                            public void callBackInfoSet(Object object) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("chatType", 2);
                                bundle.putString("chatId", groupid);
                                // chatName carries the group's introduction here, whereas
                                // JumpGroupChat fills it from the group name.
                                bundle.putString("chatName", groupInfo.getIntroduction());
                                bundle.putString("faceUrl", groupInfo.getFaceUrl());
                                bundle.putString("groupType", groupInfo.getGroupType());
                                bundle.putInt("memberCount", groupInfo.getMemberCount());
                                // An empty or null msgseq leaves the key absent. Otherwise
                                // Long.valueOf parses it, so "-1" becomes -1L and non-numeric text
                                // throws NumberFormatException inside this callback.
                                if (!(TextUtils.isEmpty(msgseq))) {
                                    bundle.putLong("msgseq", Long.valueOf(msgseq));
                                }
                                // A null result stores an explicit null under "permissionSet". Any
                                // other object that is not a PermissionSetInfo leaves the key
                                // absent.
                                if (object == null) {
                                    bundle.putSerializable("permissionSet", null);
                                } else if (object instanceof PermissionSetInfo) {
                                    PermissionSetInfo set = (PermissionSetInfo) object;
                                    bundle.putSerializable("permissionSet", set);
                                }
                                TUICore.startActivity("TUIGroupChatActivity", bundle);
                            }
                        });

                        // Called right after the permission request is issued, not from its
                        // callback, so it can run before the chat screen opens.
                        if (null != iEnterChatPageListener) {
                            iEnterChatPageListener.enterChatPage();
                        }

                    }
                } catch (Exception e) {
                }
            }

            // Failures of the group info lookup are ignored, and nothing is shown to the user.
            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     *  进入群聊，不做其他判断
     */
    public static void JumpChatNotice(String groupid, String msgseq) {
        // Same two-step flow as JumpChat, but without the join-option/msgseq gate and without an
        // enter-page listener.
        final List<String> list = new ArrayList<>();
        list.add(groupid);
        V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                try {
                    if (v2TIMGroupInfoResults != null && v2TIMGroupInfoResults.size() > 0) {
                        final V2TIMGroupInfo groupInfo = v2TIMGroupInfoResults.get(0).getGroupInfo();
                        int groupAddOpt = groupInfo.getGroupAddOpt();
                        TransferMessageAgent.getGroupMemberBaseSetting(groupInfo.getGroupID(), new ICallBack<Object>() {
                            @Override
                            public void callBackInfoSet(Object object) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("chatType", 2);
                                bundle.putString("chatId", groupid);
                                bundle.putString("chatName", groupInfo.getIntroduction());
                                bundle.putString("faceUrl", groupInfo.getFaceUrl());
                                bundle.putString("groupType", groupInfo.getGroupType());
                                bundle.putInt("memberCount", groupInfo.getMemberCount());
                                if (!(TextUtils.isEmpty(msgseq))) {
                                    bundle.putLong("msgseq", Long.valueOf(msgseq));
                                }
                                if (object == null) {
                                    bundle.putSerializable("permissionSet", null);
                                } else if (object instanceof PermissionSetInfo) {
                                    PermissionSetInfo set = (PermissionSetInfo) object;
                                    bundle.putSerializable("permissionSet", set);
                                }
                                TUICore.startActivity("TUIGroupChatActivity", bundle);
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * Opens the chat straight from the given group info with no network call. The Bundle has no
     * memberCount or permissionSet, and chatName is the group name.
     */
    public static void JumpGroupChat(V2TIMGroupInfo groupInfo, String msgseq) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 2);
        bundle.putString("chatId", groupInfo.getGroupID());
        bundle.putString("chatName", groupInfo.getGroupName());
        bundle.putString("faceUrl", groupInfo.getFaceUrl());
        bundle.putString("groupType", groupInfo.getGroupType());
        if (!(TextUtils.isEmpty(msgseq))) {
            bundle.putLong("msgseq", Long.valueOf(msgseq));
        }
        TUICore.startActivity("TUIGroupChatActivity", bundle);
    }


    /**
     * Returns iscKey only when zhipeiBiz.iscStatus is 1. Missing cloud data, a missing zhipeiBiz,
     * any other status, or a parse exception (which is caught and printed) all yield "".
     */
    public static String canUseImageScreenChange(TUIMessageBean messageBean) {
        try {
            String cloud = messageBean.getV2TIMMessage().getCloudCustomData();
            if (!TextUtils.isEmpty(cloud)) {
                Gson gson = new Gson();
                CloudCustomInfo info = gson.fromJson(cloud, CloudCustomInfo.class);
                if (info != null && info.zhipeiBiz != null && info.zhipeiBiz.iscStatus == 1) {
                    return info.zhipeiBiz.iscKey;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The image qualifies only if it was taken within the last 60 seconds, has a non-empty path,
     * and is not the path last recorded as shown. A DATE_TAKEN of 0 makes d far larger than 60000,
     * so the result is false.
     */
    private static boolean checkImage(String path, long time) {
        long d = System.currentTimeMillis() - time;
        //60秒
        if (d > 60 * 1000) {
            return false;
        }

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // An empty stored state means nothing was recorded yet, so the image qualifies.
        String state = getState();
        if (!TextUtils.isEmpty(state)) {
            Gson gson = new Gson();
            FloatBean bean = gson.fromJson(state, FloatBean.class);
            // Example: the stored bean has isShowed true and the same path, so false; a different
            // path gives true; isShowed false gives true whatever the path.
            if (bean.isShowed) {
                if (TextUtils.equals(path, bean.path)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        return true;
    }

    /**
     * Builds the popup with the application context, shows it anchored to view with the path, and
     * then attaches the click listener.
     */
    private static void createImagePopup(View view, String path,
                                         OnHasPageClickListener listener, Uri imageuri) {
        NewImagePopupWindow win = new NewImagePopupWindow(TUILogin.getAppContext(),
                path, imageuri);
        if (win.isShowing()) {
            win.dismiss();
        }
        win.show(view, path);
        win.setItemClickListener(listener);
    }

    /**
     * Reads the single newest image by DATE_ADDED. If checkImage accepts it, the popup is created
     * on the main thread; otherwise listener.onNoHasOneImage runs on the calling thread. When
     * there is no row, neither callback is called.
     */
    public static void getNewImage(View view, OnHasPageClickListener listener) {
        final Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            cursor = TUILogin.getAppContext().getContentResolver()
                    .query(mediaUri, MEDIA_PROJECTIONS, null, null,
                            MediaStore.Images.Media.DATE_ADDED + " desc limit 1");
            if (cursor != null && cursor.moveToNext()) {
                int indexId = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int indexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int indexTakeTime = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                long imageId = cursor.getLong(indexId);
                String imagePath = cursor.getString(indexData);
                long takeTime = cursor.getLong(indexTakeTime);
                // The item URI is the collection URI plus the row id. For example, id 42 gives
                // EXTERNAL_CONTENT_URI followed by "/42".
                final Uri imageuri = Uri.withAppendedPath(mediaUri,
                        String.valueOf(imageId));
                if (checkImage(imagePath, takeTime)) {
                    // The popup is posted to the main looper because it touches views, while this
                    // method may run on another thread.
                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    createImagePopup(view, imagePath, listener,
                                            imageuri);
                                }
                            });
                } else {
                    listener.onNoHasOneImage();
                }
                new StringBuilder()
                        .append("handleMediaContentChange: ").append(imagePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally whether the query succeeds or throws.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    public static String getDesignationLines(TextView textView, int start, int end) {
        if (start > end) {
            return "error:开始行数不可大于结束行数";
        } else if (start == end) {
            return "error:开始行数不可等于结束行数";
        }
        String bb = textView.getText().toString();
        String result = "";
        int j = 0;
        int m = 0;
        Layout layout = textView.getLayout();
        while (start < end) {
            //当前是第几行
            int i = start;
            //计算截断线，返回值是某字符的角标（可能是这行的第一个字，或者最后一个字）
            int py = layout.getLineEnd(i);
            m = py;
            //substring()方法的作用是截取String中的一部分
            result = result + bb.substring(j, m);
            //从j开始截到m，下一次循环从m开始截
            j = m;
            //截完下一行继续下次循环
            start++;
        }
        return result;
    }

    /**
     * True only when zhipeiBiz.needFoldWhenOverlength is 1. Empty data or the literal "null"
     * string gives false. Malformed JSON is not caught here, so Gson's exception reaches the
     * caller.
     */
    public static boolean isNeedFold(TUIMessageBean imageMessageBean){
        String cloud = imageMessageBean.getV2TIMMessage().getCloudCustomData();
        if(TextUtils.isEmpty(cloud) || TextUtils.equals("null",cloud)){
            return false;
        }
        Gson gson = new Gson();
        CloudCustomInfo info = gson.fromJson(cloud, CloudCustomInfo.class);
        if(info == null){
            return false;
        }
        if(info.zhipeiBiz == null){
            return false;
        }
        if(info.zhipeiBiz.needFoldWhenOverlength == 1){
           return true;
        }
        return false;
    }

    /**
     * Defaults to true and returns false only when zhipeiBiz is present and canDownloadMedia is
     * not 1; for example, 0 gives false. A cloud string of "null" parses to null in Gson and so
     * also yields true.
     */
    public static boolean isCanDown(TUIMessageBean imageMessageBean){
        String cloud = imageMessageBean.getV2TIMMessage().getCloudCustomData();
        if(TextUtils.isEmpty(cloud)){
            return true;
        }
        Gson gson = new Gson();
        CloudCustomInfo info = gson.fromJson(cloud, CloudCustomInfo.class);
        if(info == null){
            return true;
        }
        if(info.zhipeiBiz == null){
            return true;
        }
        if(info.zhipeiBiz.canDownloadMedia == 1){
            return true;
        }
        return false;
    }

    /**
     * Returns the text from offset 0 through the end of zero-based line start. So start 0 gives
     * the first line, and start 2 gives the first three lines; it needs a laid-out TextView.
     */
    public static String getSingleLines(TextView textView,int start){
        String totalShow = textView.getText().toString();
        Layout layout = textView.getLayout();
        int firstLinesEnd = layout.getLineEnd(start);
        String firstLines = totalShow.substring(0, firstLinesEnd);
        return firstLines;
    }

    /**
     * Records path as shown, overwriting any earlier entry, so checkImage then rejects that same
     * path until another is saved.
     */
    public static void saveState(String path) {
        FloatBean bean = new FloatBean(path, true);
        Gson gson = new Gson();
        String obj = gson.toJson(bean);
        SharedPreferenceUtil.putString(CJML_FLOAT, KEY_FLOAT_CACHE, obj);
    }

    /**
     * Returns "" when nothing has been saved, which checkImage treats as no image shown yet.
     */
    private static String getState() {
        String s = SharedPreferenceUtil.getString(CJML_FLOAT, KEY_FLOAT_CACHE, "");
        return s;
    }




    //下载图片或视频
    public static void downLoad(Context context, TUIMessageBean messageBean, int position) {
        // Dispatches on the message type: images and cached videos are saved directly, uncached
        // videos are fetched first, and for custom text only slide images are fetched.
        if (messageBean instanceof ImageMessageBean) {

            final ImageMessageBean imageMessageBean = (ImageMessageBean) messageBean;
            final String imagePath = imageMessageBean.getDataPath();
            TUIChatLog.d("tag", "imagePath = " + imagePath);
            final String originImagePath = TUIChatUtils.getOriginImagePath(imageMessageBean);
            TUIChatLog.d("tag", "originImagePath = " + originImagePath);
            // The original image path is preferred when it is non-empty; otherwise the data path
            // is saved.
            String targetPath = imagePath;
            if (!TextUtils.isEmpty(originImagePath)) {
                targetPath = originImagePath;
            }
            saveImage(context, targetPath);
        } else if (messageBean instanceof VideoMessageBean) {
            final VideoMessageBean videoMessageBean = (VideoMessageBean) messageBean;
            // The local cache path is the video download directory followed by the video UUID.
            final String videoPath = TUIConfig.getVideoDownloadDir() + videoMessageBean.getVideoUUID();
            File videoFile = new File(videoPath);
            // The cached file is reused only if it exists and its length equals the reported video
            // size. Otherwise the URL is requested and the file is downloaded first.
            if (!videoFile.exists() || videoFile.length() != videoMessageBean.getVideoSize()) {
                videoMessageBean.getVideoUrl(new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        //使用Glide下载视频文件，下载完成后保存到相册
                        Glide.with(TUILogin.getAppContext())
                                .asFile()
                                .load(s)
                                .listener(new RequestListener<File>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> GlideTarget, boolean b) {
                                        // Returning false from both listener methods leaves
                                        // Glide's normal handling in place. A failed load produces
                                        // no message here.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(File file, Object o, Target<File> GlideTarget, DataSource dataSource, boolean b) {
                                        // The downloaded file's absolute path is handed to
                                        // saveVideo, which copies it to the gallery.
                                        String imageCachePath = file.getAbsolutePath();
                                        saveVideo(context, imageCachePath);
                                        return false;
                                    }
                                })
                                .submit();

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });

                // This toast is shown as soon as the URL request is made, before the download
                // finishes.
                ToastUtil.toastShortMessage(context.getString(R.string.downloading));
            } else {
                // The matching cached file is saved without any download.
                saveVideo(context, videoPath);
            }
        } else if (messageBean instanceof CustomTextMessageBean) {
            final CustomTextMessageBean customTextMessageBean = (CustomTextMessageBean) messageBean;
            // Only "chat_robot_slide" messages are handled. position indexes its images list, and
            // an out-of-range position does nothing.
            if(TextUtils.equals(customTextMessageBean.mMessageType,"chat_robot_slide")){
                ArrayList<String> list = customTextMessageBean.getCustomTextInfo().images;
                if(list.size() > position){
                    String imageStr = list.get(position);
                    Glide.with(TUILogin.getAppContext())
                            .asFile()
                            .load(imageStr)
                            .listener(new RequestListener<File>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> GlideTarget, boolean b) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(File file, Object o, Target<File> GlideTarget, DataSource dataSource, boolean b) {
                                    String imageCachePath = file.getAbsolutePath();
                                    // The application context is used here rather than the context
                                    // passed to downLoad.
                                    saveImage(TUILogin.getAppContext(), imageCachePath);
                                    return false;
                                }
                            })
                            .submit();
                }
            }
        } else {
            // Any other message type is only logged.
            TUIChatLog.d("tag", "error message type");
        }
    }


    /**
     * The gallery copy runs on ThreadHelper's executor. The toast tells the user whether FileUtil
     * reported success.
     */
    private static void saveImage(Context context, String path) {
        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = FileUtil.saveImageToGallery(context, path);
                if (isSuccess) {
                    ToastUtil.toastShortMessage(context.getString(R.string.save_success));
                } else {
                    ToastUtil.toastShortMessage(context.getString(R.string.save_failed));
                }
            }
        });
    }

    /**
     * Same pattern as saveImage, using FileUtil's video save.
     */
    private static void saveVideo(Context context, String path) {
        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = FileUtil.saveVideoToGallery(context, path);
                if (isSuccess) {
                    ToastUtil.toastShortMessage(context.getString(R.string.save_success));
                } else {
                    ToastUtil.toastShortMessage(context.getString(R.string.save_failed));
                }
            }
        });
    }


    /**
     * Returns a content URI string from FileProvider and grants read access on it to one fixed
     * package. It returns null when the file is null or missing. The authority must match a
     * FileProvider declared in the manifest, and a file outside its configured paths makes
     * getUriForFile throw IllegalArgumentException.
     */
    public static String getFileUri(Context context, File imageFile) {
        String imageUri = null;
        if (imageFile != null && imageFile.exists()) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.tormenia.app.fileprovider", imageFile);
            context.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = contentUri.toString();
        }
        return imageUri;
    }
}
