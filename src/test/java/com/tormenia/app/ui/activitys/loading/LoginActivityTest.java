/*
 * Tests the login screen as it loads against the test backend. Setup clears the session and the
 * repeat-request guard, and each test opens the screen and waits for its login layout. The tests
 * cover three routes. One-key login is unavailable, so the phone icon opens account sign-in, and a
 * RESULT_OK from it opens the main tab. WeChat first asks for the agreement, then a code posted on
 * the event bus leads to the bind screen. When the server cannot be reached, the network-error
 * layout shows until a refresh after the backend restarts.
 */
package com.tormenia.app.ui.activitys.loading;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.sun.net.httpserver.HttpServer;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;
import com.tormenia.app.ui.activitys.main.MainTabActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import app.util2.RepeatRequestGuard;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private HttpServer server;
    private LoginActivity a;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        UserSession.getInstance().clear();
        RepeatRequestGuard.clearRequestTimes();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Opened by each test rather than in setup, so a test can stop the server before the screen
     * makes its first request.
     */
    private void open() {
        a = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    private boolean shown(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void oneKeyUnavailableFallsBackToAccountSignIn() {
        open();
        // The login layout appears only after the screen's startup request answers, so the test
        // waits for it.
        TestBackend.await(() -> shown(R.id.layoutLogin));
        a.findViewById(R.id.iv_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent account = shadowOf(a).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), account.getComponent().getClassName());
        // the account screen answers a sign-in with the user's rule
        shadowOf(a).receiveResult(account, Activity.RESULT_OK, new Intent().putExtra("ruleSelect", 2));
        // A result with a rule goes straight to the main tab and finishes login.
        assertEquals(MainTabActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void weChatSignInAsksForTheAgreementThenSendsTheCode() {
        open();
        TestBackend.await(() -> shown(R.id.layoutLogin));
        a.findViewById(R.id.lly_login_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("loginProtocolDialogFragment");
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast()); // WXLoginUtil, no WeChat here
        // WeChat's code arrives on the bus; no account is bound to it yet
        EventBus.getDefault().post("wx-code-81", "ON_GET_WX_CODE");
        // A one-element array lets the polling lambda keep the intent it found, because a started
        // intent can be taken only once.
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(LoginBindActivity.class.getName(), next[0].getComponent().getClassName());
        // A code with no bound account leads to binding, so nothing is stored in the session yet.
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(a.isFinishing());
    }

    @Test
    public void unreachableServerShowsNetworkErrorUntilRefresh() throws Exception {
        // Stopping the backend before opening makes the screen's first request fail.
        server.stop(0);
        open();
        TestBackend.await(() -> shown(R.id.layoutNetworkError));
        assertFalse(shown(R.id.layoutContainer));
        // A new backend is started before the refresh, which lets the retried request succeed.
        server = TestBackend.start();
        a.findViewById(R.id.refresh).performClick();
        TestBackend.await(() -> shown(R.id.layoutLogin));
        assertFalse(shown(R.id.layoutNetworkError));
        assertTrue(shown(R.id.layoutContainer));
    }
}
