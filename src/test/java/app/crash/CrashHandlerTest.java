/*
 * Checks that CrashHandler, once installed as the default uncaught-exception handler, reports
 * nothing while the debug preference is off. Once the preference is on, it must hand each
 * exception to the callback with its message, stack trace and buffered log. The test first waits
 * for the application's own setup and only then replaces the callback, so these two steps must
 * stay in that order.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tormenia.app.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import data.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void reportsOnlyInDebugWithMessageStackAndBufferedLog() {
        List<String> crashes = new ArrayList<>();
        // the application installs its own callback on a background thread first
        TestBackend.await(() -> CrashHandler.getInstance().context == RuntimeEnvironment.getApplication()
                && CrashHandler.getInstance().callback instanceof app.callback.DefaultComponentConfig);
        // Installing after the wait keeps the application's own init from overwriting the test
        // callback set below.
        CrashHandler h = CrashHandler.getInstance();
        h.init(RuntimeEnvironment.getApplication(), new CrashHandler.CrashCallback() {
            @Override
            public void onCrash(Context c, int type, String msg) {
                crashes.add(type + "|" + msg);
            }

            @Override
            public void onWarning(Context c, int type, String msg) {
            }
        });
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() == h);

        // debug off: nothing is buffered or reported
        LogBuffer.getInstance().append("hidden");
        h.handleException(new IllegalStateException("off"));
        assertFalse(String.valueOf(LogBuffer.getInstance().getBuffer()).contains("hidden"));
        assertEquals(0, crashes.size());
        assertFalse(h.tryHandle(null));

        // Turns on the debug flag stored through PrefsHelper under CrashHandler.debugKeyName; from
        // here on, exceptions are reported.
        PrefsHelper.getInstance().putBoolean(CrashHandler.debugKeyName, true, true);
        LogBuffer.getInstance().append("step one");
        // tryHandle returns true when it reported the exception, and its report carries type 2;
        // handleException below reports with type 1.
        assertTrue(h.tryHandle(new IllegalStateException("boom")));
        h.handleException(new IllegalArgumentException());
        // Exactly two reports arrive, one from tryHandle and one from handleException; the
        // debug-off calls above added none.
        assertEquals(2, crashes.size());
        String first = crashes.get(0);
        assertTrue(first, first.startsWith("2|") && first.contains("Exception: boom\n")
                && first.contains("CrashHandlerTest.reportsOnlyInDebugWithMessageStackAndBufferedLog") && first.contains("--step one"));
        // the buffer went into the first report only; a message-less exception shows its class name
        assertNull(LogBuffer.getInstance().getBuffer());
        String second = crashes.get(1);
        // An exception without a message is shown by its class name, and the log already sent with
        // the first report does not appear again.
        assertTrue(second, second.startsWith("1|") && second.contains("Exception: java.lang.IllegalArgumentException\n")
                && !second.contains("step one"));
    }
}
