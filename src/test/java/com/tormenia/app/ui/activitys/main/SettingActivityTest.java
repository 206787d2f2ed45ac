/*
 * Checks two SettingActivity actions. Logging out through the confirmation dialog should sign the
 * user out and lead to LoginActivity. With the crash handler's debug flag on, the crash report
 * button should raise exactly one crash notice and disable itself. Only the logout test starts the
 * backend, so teardown stops a server only when one was started.
 */
package com.tormenia.app.ui.activitys.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;
import com.tormenia.app.ui.activitys.loading.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.crash.CrashHandler;
import data.PrefsHelper;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private HttpServer server;

    @After
    public void stop() {
        // server stays null in the crash test, which starts no server.
        if (server != null) server.stop(0);
    }

    @Test
    public void logoutSignsOutAtServerAndOpensLogin() throws Exception {
        server = TestBackend.start();
        SignIn.asNewUser();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Logout completes asynchronously, and the activity finishing marks that it is done.
        TestBackend.await(a::isFinishing);
        assertFalse(UserSession.getInstance().isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may be started before the login screen, so started intents are drained
        // until LoginActivity appears or none remain.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("LoginActivity started", next != null);
    }

    @Test
    public void crashReportButtonReportsOnceWhenDebugOn() {
        List<String> crashes = new ArrayList<>();
        // the application installs its own callback on a background thread first
        TestBackend.await(() -> CrashHandler.getInstance().context == RuntimeEnvironment.getApplication()
                && CrashHandler.getInstance().callback instanceof app.callback.DefaultComponentConfig);
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication(), new CrashHandler.CrashCallback() {
            @Override
            public void onCrash(Context c, int type, String msg) {
                crashes.add(type + ":" + msg);
            }

            @Override
            public void onWarning(Context c, int type, String msg) {
            }
        });
        // Turns the crash handler's debug flag on before the activity is built.
        PrefsHelper.getInstance().putBoolean(CrashHandler.debugKeyName, true, true);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.txt_repot_crash).performClick();
        // After one tap the button is disabled, and exactly one crash notice has been recorded.
        assertFalse(a.findViewById(R.id.txt_repot_crash).isEnabled());
        assertEquals(1, crashes.size());
        // The notice must have type 3 and a message saying no exception was given; the message is
        // also passed to assertTrue so that a failure shows it.
        assertTrue(crashes.get(0), crashes.get(0).startsWith("3:") && crashes.get(0).contains("no exception. Throwable is null"));
    }
}
