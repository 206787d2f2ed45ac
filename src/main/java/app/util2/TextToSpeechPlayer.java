/*
 * Speaks text by having the platform TextToSpeech engine synthesize it to a WAV file in the app's
 * files directory, then playing that file with a MediaPlayer. One instance is shared through
 * getInstance, and the engine sits in a static field. speak shows a progress dialog and starts
 * synthesis, and a progress listener plays the file once synthesis is done. pausePlayback, play
 * and release act on the same player, and release clears the shared instance when an engine
 * exists.
 */
package app.util2;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.annotation.RequiresApi;

import app.util3.FileUtil2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public class TextToSpeechPlayer {

    public Context context;
    public MediaPlayer player;
    /**
     * A single fixed path used by every speak call, so each synthesis overwrites the previous
     * audio.
     */
    public String filePath;
    public static volatile TextToSpeechPlayer instance;
    public HashMap<String, String> params = new HashMap<>();

    public ProgressDialog progressDialog ;

    /**
     * Static, so it outlives any one instance; initTts replaces it each time a new instance is
     * constructed.
     */
    public static TextToSpeech tts;


    /**
     * Creates an empty temp.wav if none exists, then builds the player and starts the engine; the
     * language is applied later, in the engine's init callback.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public TextToSpeechPlayer(Context context) {
        this.context = context;

        filePath = context.getFilesDir().getPath() + "/temp.wav";

        File outputFileFile = new File(context.getFilesDir().getPath(), "temp.wav");
        if (!outputFileFile.exists()) {
            try {
                outputFileFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        player = new MediaPlayer();
        initTts();
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public static TextToSpeechPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (TextToSpeechPlayer.class) {
                if (instance == null) {
                    instance = new TextToSpeechPlayer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Acts only while audio is playing, so calling it when idle does nothing.
     */
    public void pausePlayback()
    {
        if(player.isPlaying())
        {
            player.pause();
        }
    }


    /**
     * Synthesis runs asynchronously: the dialog stays up until onDone finds a large enough file,
     * dismisses the dialog and starts playback.
     */
    public void speak(final String text) {
        new StringBuilder().append("speak content: ").append(text);

        progressDialog = ProgressDialog.show(context, "", "正在转换音频请稍后...");

        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);
        String utteranceId = text;
        Bundle bundle = new Bundle();
        bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
        File outputFile = new File(filePath);
        int saveFile = tts.synthesizeToFile(
                text, bundle, outputFile, "audio");

        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {

            }

            @Override
            public void onDone(String utteranceId) {
                new StringBuilder().append("save success").append(utteranceId);
                try {

                    // 文件过小（不足 WAV 头长度）时重新合成
                    long size = FileUtil2.getFileSize(filePath);
                    if(size < 44)
                    {
                        speak(text);
                        return;
                    }

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // reset returns the player to idle so a new data source can be set after
                    // earlier playback; playback begins in the prepared callback after
                    // prepareAsync.
                    player.reset();
                    File outputFile1 = new File(filePath);
                    FileInputStream fis = new FileInputStream(outputFile1);
                    player.setDataSource(fis.getFD());
                    player.prepareAsync();
                    player.setOnPreparedListener(mp -> mp.start());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String utteranceId) {

            }

            @Override
            public void onRangeStart(String utteranceId, int start, int end, int frame) {
            }

            @Override
            public void onBeginSynthesis(String utteranceId, int sampleRateInHz, int audioFormat, int channelCount) {
            }
        });

        if (saveFile == TextToSpeech.SUCCESS) {
            new StringBuilder().append("save success").append(filePath);
        }

        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }




    /**
     * Releases the player and shuts down the engine. instance is cleared only in the engine
     * branch, so when tts is null the released player stays inside the shared instance.
     */
    public void release()
    {
        if (player != null) {
            player.stop();
            player.release();
        }
        if (tts != null) {
            tts.shutdown();
            tts.stop();
            instance = null;
        }


        if(progressDialog!=null)
        {
            progressDialog.dismiss();
        }
    }

    public final void initTts()
    {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is set here, after the engine finishes initialising, not when
                // initTts returns.
                tts.setLanguage(Locale.CHINESE);
            }
        });
    }

    /**
     * Expects the player to hold prepared audio, for example to resume after pausePlayback.
     */
    public void play() {
        player.start();
    }
}
