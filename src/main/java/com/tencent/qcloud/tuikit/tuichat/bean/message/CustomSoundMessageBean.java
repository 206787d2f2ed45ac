/*
 * Turns a custom IM message that carries JSON audio data into a voice message bean.
 * onProcessMessage must run first: it parses the element's extension bytes into a CustomSoundInfo,
 * then resolves dataPath either to the sender's own local file or to a cached copy under the
 * record download directory, which it requests when absent. The same parse sets the display extra
 * and the select text, and getDuration and getResult read back the parsed info. The two
 * downloadSound overloads fetch the audio on demand, one through DownloadUtils and one through the
 * IM SDK's MessageCenter, and each relays results to the caller's callback.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.message.DownloadParam;
import com.tencent.imsdk.message.DownloadProgressInfo;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.MessageCenter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.util.DownloadUtils;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomSoundReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.io.File;

public class CustomSoundMessageBean extends TUIMessageBean {

    /**
     * File name taken from the last segment of the remote filePath. It is set only when the
     * message is not from this user and carries a non-empty filePath; otherwise it stays null, so
     * getUUID returns null.
     */
    private String idString;


    private V2TIMCustomElem soundElem;
    private CustomSoundInfo customSoundInfo;

    /**
     * Local path of the playable audio. It may stay null until a background download finishes, or
     * stay null for good if that download fails or filePath is empty.
     */
    private String dataPath;


    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomSoundReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        soundElem = v2TIMMessage.getCustomElem();


        // The extension bytes hold the JSON and are decoded with the platform default charset.
        String str = new String(soundElem.getExtension());

        // Gson returns null for empty JSON text, which is why customSoundInfo is null-checked
        // below.
        customSoundInfo = new Gson().fromJson(str, CustomSoundInfo.class);

        // The user's own messages play straight from the recorded file path stored in the JSON, so
        // no download is needed.
        if (isSelf() && customSoundInfo != null && !TextUtils.isEmpty(customSoundInfo.filePath)) {
            dataPath = customSoundInfo.filePath;
        } else {

            String filePath = customSoundInfo != null ? customSoundInfo.filePath : null;

            if (!TextUtils.isEmpty(filePath)) {
                // Keeps the text after the last slash: dir/sub/clip.amr gives clip.amr. With no
                // slash, lastIndexOf returns -1, so the start index becomes 0 and the whole string
                // is used.
                idString = filePath.substring(filePath.lastIndexOf("/") + 1);
                // No separator is added between the download directory and the file name.
                String path = TUIConfig.getRecordDownloadDir() + idString;

                File file = new File(path);
                // A cached copy is reused as is; the file is requested only when nothing exists at
                // that path.
                if (!file.exists()) {


                    // Targets the same directory and file name as path. dataPath is assigned only
                    // inside onFinish, so a caller reading getDataPath right after processing may
                    // still see null.
                    DownloadUtils.getInstance().setUrl(customSoundInfo.filePath).setDirPath(TUIConfig.getRecordDownloadDir()).setFileName(idString).setOnDownloadListener(new DownloadUtils.OnDownloadListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(String error, String url) {

                        }

                        @Override
                        public void onFinish(File file) {

                            dataPath = path;


                        }

                        @Override
                        public void onProgress(int current, int total) {

                        }
                    });
                } else {
                    dataPath = path;

                }

            }

        }


        // The preview string comes from a fixed resource, not from the audio content.
        setExtra(ServiceInitializer.getAppContext().getString(R.string.audio_extra));

        // The recognised text in result becomes the selectable text; this step is skipped when the
        // JSON did not parse.
        if (customSoundInfo != null) {
            setSelectText(customSoundInfo.result);
        }


    }


    public String getDataPath() {
        return dataPath;
    }

    public void setSoundElem(V2TIMCustomElem soundElem) {
        this.soundElem = soundElem;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getUUID() {
        return idString;
    }

    /**
     * Divides the stored duration by 1000 and rounds to nearest, so 2600 gives 3 and 1499 gives 1.
     * It returns 0 when nothing was parsed.
     */
    public int getDuration() {

        if (customSoundInfo != null) {
            return Math.round(customSoundInfo.duration * 1.0f / 1000);
        } else {
            return 0;
        }


    }

    /**
     * Receives progress and outcome from the DownloadUtils-based downloadSound overload.
     */
    public interface SoundDownloadCallback {
        void onProgress(long progress, long max);

        void onSuccess();

        void onError(int code, String desc);
    }

    /**
     * Fetches filePath into the record download directory, using path as the file name. When
     * soundElem is null it does nothing and calls no callback; soundElem is set by
     * onProcessMessage or setSoundElem.
     */
    public void downloadSound(final String filePath, final String path,final  SoundDownloadCallback soundDownloadCallback) {

        if (soundElem != null) {

            DownloadUtils.getInstance().setUrl(filePath).setDirPath(TUIConfig.getRecordDownloadDir()).setFileName(path).setOnDownloadListener(new DownloadUtils.OnDownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(String error, String url) {

                    if (null != soundDownloadCallback) {
                        // The listener supplies no numeric code, so 0 is reported along with its
                        // message.
                        soundDownloadCallback.onError(0, error);
                    }
                }

                @Override
                public void onFinish(File file) {
                    if (null != soundDownloadCallback) {
                        soundDownloadCallback.onSuccess();
                    }
                }

                @Override
                public void onProgress(int total, int current) {
                    if (null != soundDownloadCallback) {
                        soundDownloadCallback.onProgress(current, total);
                    }
                }
            });


        }

    }

    /**
     * Downloads through MessageCenter and saves to path. It needs customSoundInfo from
     * onProcessMessage, because its filePath is read directly, and it passes getUUID, which may be
     * null.
     */
    public void downloadSound(String path,  final V2TIMDownloadCallback downloadCallback) {

        DownloadParam param = new DownloadParam();
        param.setDownloadUrl(customSoundInfo.filePath);
        param.setUuid(getUUID());
        param.setUuidType(MessageBaseElement.UUID_TYPE_AUDIO);
        param.setBusinessID(11111);
        param.setFileSavePath(path);
        V2TIMValueCallback progressCallback = new V2TIMValueCallback<DownloadProgressInfo>() {
            @Override
            public void onSuccess(DownloadProgressInfo downloadProgressInfo) {
                // This V2TIMElem exists only because V2ProgressInfo is an inner class and needs an
                // enclosing instance.
                V2TIMElem v2TIMElem = new V2TIMElem();

                V2TIMElem.V2ProgressInfo v2ProgressInfo = v2TIMElem.new V2ProgressInfo(downloadProgressInfo.getCurrentSize(), downloadProgressInfo.getTotalSize());

                if (downloadCallback != null) {
                    downloadCallback.onProgress(v2ProgressInfo);
                }

            }

            @Override
            public void onError(int errorCode, String desc) {

                if (downloadCallback != null) {
                    downloadCallback.onError(errorCode, desc);
                }

            }


        };
        // Completion callback, kept separate from the progress one. Errors from either callback go
        // to the same downloadCallback.onError.
        V2TIMCallback V2TIMCallback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (downloadCallback != null) {
                    downloadCallback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String desc) {
                if (downloadCallback != null) {
                    downloadCallback.onError(errorCode, desc);
                }
            }
        };


        // Passes the progress wrapper first and the completion wrapper second; the overrides below
        // only call super.
        MessageCenter.getInstance().downloadMessageElement(param, new IMCallback<DownloadProgressInfo>(progressCallback) {
                    @Override
                    public void success(DownloadProgressInfo downloadProgressInfo) {
                        super.success(downloadProgressInfo);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        super.fail(code, msg);
                    }
                },
                new IMCallback<Object>(V2TIMCallback) {
                    @Override
                    public void fail(int code, String msg) {
                        super.fail(code, msg);
                    }

                    @Override
                    public void success(Object obj) {
                        super.success(obj);
                    }
                });


    }


    /**
     * Returns the extra set during processing, which is the audio resource label.
     */
    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    public CustomSoundInfo getCustomSoundInfo() {
        return customSoundInfo;
    }

    /**
     * Reads a local-only integer stored on the underlying message, and returns 0 when there is no
     * message.
     */
    public int getCustomInt() {
        if (getV2TIMMessage() != null) {
            return getV2TIMMessage().getLocalCustomInt();
        }
        return 0;
    }

    /**
     * Does nothing when there is no underlying message.
     */
    public void setCustomInt(int customInt) {
        if (getV2TIMMessage() != null) {
            getV2TIMMessage().setLocalCustomInt(customInt);
        }
    }


    /**
     * Returns an empty string rather than null when the JSON failed to parse, although the result
     * field itself may still be null.
     */
    public String getResult() {
        if (customSoundInfo != null) {
            return customSoundInfo.result;
        }

        return "";

    }
}
