/*
 * Speaks text straight through the platform TextToSpeech engine (Chinese first, falling back to
 * the default locale). The engine has no real pause, so pause stops speech and keeps the last text,
 * and resume speaks that text again from the start. Start and end of each utterance are passed on
 * to a SpeechCallback on the engine's thread.
 */
package app.util2;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

public class TtsUtil {

    /** Told when an utterance starts and when it has finished (or failed). */
    public interface SpeechCallback {
        void onSpeechStart();

        void onSpeechDone();
    }

    private static final String UTTERANCE_ID = "tts_util";

    private TextToSpeech mTts;
    private final SpeechCallback mCallback;
    private boolean mReady;
    private boolean mPaused;
    private String mLastText;
    private float mSpeechRate = 1.0f;
    private float mPitch = 1.0f;

    public TtsUtil(Context context, SpeechCallback callback) {
        mCallback = callback;
        mTts = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status != TextToSpeech.SUCCESS || mTts == null) {
                return;
            }
            int result = mTts.setLanguage(Locale.CHINESE);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                mTts.setLanguage(Locale.getDefault());
            }
            mTts.setSpeechRate(mSpeechRate);
            mTts.setPitch(mPitch);
            mReady = true;
        });
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (mCallback != null) {
                    mCallback.onSpeechStart();
                }
            }

            @Override
            public void onDone(String utteranceId) {
                if (mCallback != null) {
                    mCallback.onSpeechDone();
                }
            }

            @Override
            public void onError(String utteranceId) {
                if (mCallback != null) {
                    mCallback.onSpeechDone();
                }
            }
        });
    }

    public void setSpeechRate(float rate) {
        mSpeechRate = rate;
        if (mTts != null) {
            mTts.setSpeechRate(rate);
        }
    }

    public void setPitch(float pitch) {
        mPitch = pitch;
        if (mTts != null) {
            mTts.setPitch(pitch);
        }
    }

    /** Speaks text, replacing whatever is being spoken; does nothing before the engine is ready. */
    public void speak(String text) {
        mLastText = text;
        mPaused = false;
        if (mTts == null || !mReady || text == null) {
            return;
        }
        mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID);
    }

    public void pause() {
        if (mTts != null && mTts.isSpeaking()) {
            mTts.stop();
            mPaused = true;
        }
    }

    public void resume() {
        if (mPaused && mLastText != null) {
            speak(mLastText);
        }
    }

    public boolean isSpeaking() {
        return mTts != null && mTts.isSpeaking();
    }

    public void release() {
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
            mTts = null;
        }
        mReady = false;
    }
}
