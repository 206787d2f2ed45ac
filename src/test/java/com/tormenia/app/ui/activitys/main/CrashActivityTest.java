/*
 * Checks that CrashActivity passes the file path and message from its start intent to the crash
 * handler's callback. The path arrives first as a warning and the message then as a crash. An
 * intent with an empty path and a null message passes nothing on. The test first waits for the
 * application's own callback, then replaces it with one that records each notice as text, so both
 * the order and the type of the notices are asserted.
 */
package com.tormenia.app.ui.activitys.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.tormenia.app.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.crash.CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

    @Test
    public void noticesFromTheStartIntentReachTheCrashCallback() {
        List<String> seen = new ArrayList<>();
        // the application installs its own callback on a background thread first
        TestBackend.await(() -> CrashHandler.getInstance().context == RuntimeEnvironment.getApplication()
                && CrashHandler.getInstance().callback instanceof app.callback.DefaultComponentConfig);
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication(), new CrashHandler.CrashCallback() {
            @Override
            public void onCrash(Context c, int type, String msg) {
                seen.add("crash" + type + ":" + msg);
            }

            @Override
            public void onWarning(Context c, int type, String msg) {
                seen.add("warning" + type + ":" + msg);
            }
        });
        Context app = RuntimeEnvironment.getApplication();
        CrashActivity.startCrashActivity(app, "/data/crash.txt", "boom");
        // The start was made from the application context, so the started intent is read back from
        // the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(CrashActivity.class, started).setup();
        // Both notices carry type 3, and the list order shows the warning with the path arriving
        // before the crash with the message.
        assertEquals(List.of("warning3:/data/crash.txt", "crash3:boom"), seen);

        // empty extras raise no notice
        seen.clear();
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Starting from an Activity rather than the application also checks that the intent still
        // names CrashActivity.
        CrashActivity.startCrashActivity(from, "", null);
        Intent empty = shadowOf(from).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), empty.getComponent().getClassName());
        Robolectric.buildActivity(CrashActivity.class, empty).setup();
        assertEquals(List.of(), seen);
    }
}
