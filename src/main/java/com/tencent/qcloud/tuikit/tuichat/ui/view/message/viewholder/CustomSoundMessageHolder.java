/*
 * Binds a custom voice message row: the play icon goes on the sender's side, the duration is shown
 * in the matching text color, and the result text appears in the body. Tapping the bubble toggles
 * playback through the shared AudioPlayer, marks the message read, and animates the icon until
 * playback completes. When no local path is set yet, the tap calls getSound instead. getSound
 * reuses an already downloaded file or downloads it, then stores its path on the message so a
 * later tap can play it.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSoundInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.File;

public class CustomSoundMessageHolder extends MessageContentHolder {

    /**
     * Values kept in the message's customInt to record whether the voice message has been played.
     */
    private static final int UNREAD = 0;
    private static final int READ = 1;

    private TextView audioTimeText;
    private ImageView audioPlayImage;
    private LinearLayout audioContentView;

    public CustomSoundMessageHolder(View itemView) {
        super(itemView);
        this.audioTimeText = itemView.findViewById(R.id.audio_time_tv);
        this.audioPlayImage = itemView.findViewById(R.id.audio_play_iv);
        this.audioContentView = itemView.findViewById(R.id.audio_content_ll);
    }

    /**
     * Message from the latest layoutVariableViews call; the click listener reads it.
     */
    private CustomSoundMessageBean message;

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        this.message = (CustomSoundMessageBean) msg;
        // Icon order is reset on every bind by removing and re-adding the icon: at the end for own
        // messages, at index 0 for others. This keeps a reused holder from carrying over the
        // previous message's order.
        if (message.isSelf()) {
            audioPlayImage.setImageResource(R.drawable.voice_msg_playing_self_3);
            audioContentView.removeView(audioPlayImage);
            audioContentView.addView(audioPlayImage);
            unreadAudioText.setVisibility(View.GONE);
        } else {
            audioPlayImage.setImageResource(R.drawable.voice_msg_playing_3);
            audioContentView.removeView(audioPlayImage);
            audioContentView.addView(audioPlayImage, 0);
            //如果是未读
            if (message.getCustomInt() == UNREAD) {
                // For unread messages, the layout params of isReadText are set to center
                // vertically with a 10 px left margin and applied to unreadAudioText. In both
                // branches unreadAudioText stays hidden.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) isReadText.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
                params.leftMargin = 10;
                unreadAudioText.setVisibility(View.GONE);
                unreadAudioText.setLayoutParams(params);
            } else {
                unreadAudioText.setVisibility(View.GONE);
            }
        }

        int duration = message.getDuration();
        // A zero duration is shown as 1, so the label reads 1'' instead of 0''.
        if (duration == 0) {
            duration = 1;
        }

        // Reply-detail mode, forward mode and messages from others use the other-party color; only
        // own messages outside those modes use the self color.
        if (isReplyDetailMode || isForwardMode || !msg.isSelf()) {
            int resourceId = TUIThemeManager.getAttrResId(audioTimeText.getContext(), R.attr.chat_other_msg_text_color);
            int color = audioTimeText.getResources().getColor(resourceId);
            audioTimeText.setTextColor(color);
        } else {
            int resourceId = TUIThemeManager.getAttrResId(audioTimeText.getContext(), R.attr.chat_self_msg_text_color);
            int color = audioTimeText.getResources().getColor(resourceId);
            audioTimeText.setTextColor(color);
        }

        audioTimeText.setText(duration + "''");
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any running playback is stopped first. If it was this message's file, the tap
                // ends there, so tapping a playing message stops it.
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay();
                    if (TextUtils.equals(AudioPlayer.getInstance().getPath(), message.getDataPath())) {
                        return;
                    }
                }

                // Without a local path nothing plays: a tip is shown and getSound resolves the
                // file, so the user taps again once the path is set.
                if (TextUtils.isEmpty(message.getDataPath())) {
                    ToastUtil.toastShortMessage(ServiceInitializer.getAppContext().getString(R.string.voice_play_tip));
                    getSound(message);
                    return;
                }

                if (message.isSelf()) {
                    audioPlayImage.setImageResource(R.drawable.play_self_voice_message);
                } else {
                    audioPlayImage.setImageResource(R.drawable.play_voice_message);
                }
                // The cast needs the drawable just set to be an AnimationDrawable.
                final AnimationDrawable animationDrawable = (AnimationDrawable) audioPlayImage.getDrawable();
                animationDrawable.start();
                // Starting playback marks the message read in customInt and hides the unread label
                // at once.
                message.setCustomInt(READ);
                CustomSoundMessageHolder.this.unreadAudioText.setVisibility(View.GONE);
                AudioPlayer.getInstance().startPlay(message.getDataPath(), new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {
                        // Posting to the icon's view makes the animation stop and the icon reset
                        // run on the UI thread.
                        audioPlayImage.post(new Runnable() {
                            @Override
                            public void run() {
                                animationDrawable.stop();
                                if (message.isSelf()) {
                                    audioPlayImage.setImageResource(R.drawable.voice_msg_playing_self_3);
                                } else {
                                    audioPlayImage.setImageResource(R.drawable.voice_msg_playing_3);
                                }
                            }
                        });
                    }
                });
            }
        });

        String content = message.getResult();
        setTvMsgBody(content);
    }

    /**
     * Resolves a local copy of the sound; nothing happens without CustomSoundInfo or a filePath.
     */
    private void getSound(CustomSoundMessageBean message) {
        CustomSoundInfo info = message.getCustomSoundInfo();
        if (info == null) {
            return;
        }
        String soundUrl = info.filePath;
        if (TextUtils.isEmpty(soundUrl)) {
            return;
        }
        // The file name is the text after the last slash, placed in the record download directory.
        // For example, a/b/voice1.m4a gives voice1.m4a.
        String soundName = soundUrl.substring(soundUrl.lastIndexOf("/") + 1);
        String fileName = TUIConfig.getRecordDownloadDir() + soundName;
        File file = new File(fileName);
        // An existing file is reused directly. Otherwise it is downloaded and the path is set only
        // in onSuccess, while failures are logged and toasted.
        if (!file.exists()) {
            message.downloadSound(soundUrl, soundName, new CustomSoundMessageBean.SoundDownloadCallback() {
                @Override
                public void onError(int code, String msg) {
                    TUIChatLog.e("getSoundToFile failed code = ", code + ", info = " + msg);
                    ToastUtil.toastLongMessage("getSoundToFile failed code = " + code + ", info = " + msg);
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                    TUIChatLog.i("downloadSound progress current:", currentSize + ", total:" + totalSize);
                }

                @Override
                public void onSuccess() {
                    message.setDataPath(fileName);
                }
            });
        } else {
            message.setDataPath(fileName);
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_audio;
    }
}
