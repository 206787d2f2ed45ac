/*
 * Checks that TtsTestActivity speaks only after its TextToSpeech engine reports ready, speaks its
 * sample text and then edited text, handles suspend and continue, and shuts the engine down on
 * destroy. ttsOfTtsUtil reads the engine out of the activity by reflection so the Robolectric
 * shadow can fire the init callback and record what was spoken.
 */
package com.tormenia.app.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import com.tormenia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class TtsTestActivityTest {

    /**
     * Both field names are looked up exactly as written; if either is missing, the
     * NoSuchFieldException becomes an AssertionError here.
     */
    private static TextToSpeech ttsOfTtsUtil(TtsTestActivity a) {
        try {
            java.lang.reflect.Field f = TtsTestActivity.class.getDeclaredField("mTtsUtil");
            f.setAccessible(true);
            Object util = f.get(a);
            // This lookup uses the runtime class of the util object, and getDeclaredField finds
            // mTts only if it is declared on that exact class, not on a superclass.
            java.lang.reflect.Field t = util.getClass().getDeclaredField("mTts");
            t.setAccessible(true);
            return (TextToSpeech) t.get(util);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void playSpeaksSampleThenEditedTextAndPauseResumes() {
        ActivityController<TtsTestActivity> c = Robolectric.buildActivity(TtsTestActivity.class).setup();
        TtsTestActivity a = c.get();
        // Idling the main looper runs any work queued during setup before the engine is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech tts = ttsOfTtsUtil(a);
        ShadowTextToSpeech s = shadowOf(tts);
        ((EditText) a.findViewById(R.id.et_rate)).setText("1.5");
        ((EditText) a.findViewById(R.id.et_pitch)).setText("0.8");

        a.findViewById(R.id.btn_play).performClick();
        assertNull(s.getLastSpokenText());               // engine not ready yet: nothing spoken
        // The stored init listener is fired by hand with SUCCESS. The next play click then speaks
        // getContent(), the sample text.
        s.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        a.findViewById(R.id.btn_play).performClick();
        assertEquals(a.getContent(), s.getLastSpokenText());

        ((EditText) a.findViewById(R.id.et_content)).setText("你好");
        a.findViewById(R.id.btn_play).performClick();
        assertEquals("你好", s.getLastSpokenText());

        // suspend stops the engine; continue speaks the last text again
        boolean speaking = tts.isSpeaking();
        // The last text is cleared first so that any later match can only come from the continue
        // click. If the engine was not speaking at suspend time, nothing is expected.
        s.clearLastSpokenText();
        a.findViewById(R.id.btn_suspend).performClick();
        a.findViewById(R.id.btn_continue_playing).performClick();
        assertEquals(speaking ? "你好" : null, s.getLastSpokenText());

        // Walking the controller through pause, stop and destroy must leave the engine shut down.
        c.pause().stop().destroy();
        assertEquals(true, s.isShutdown());
    }
}
