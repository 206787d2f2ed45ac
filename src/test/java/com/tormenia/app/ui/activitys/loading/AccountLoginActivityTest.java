/*
 * Drives the account sign-in screen against the test backend. Each test starts with a cleared
 * session and the screen opened by an explicit intent. Inputs are typed into the fields and
 * buttons are clicked, and each click returns the latest toast. The happy path asks for an SMS
 * code, reads it from the backend, accepts the terms and submits. It then expects RESULT_OK and a
 * signed-in session for that mobile. The refusal test walks the checks in the order the screen
 * applies them.
 */
package com.tormenia.app.ui.activitys.loading;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util2.RepeatRequestGuard;
import server.BackendServer;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginActivityTest {
    private HttpServer server;
    private AccountLoginActivity a;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        UserSession.getInstance().clear();
        // as LoginActivity opens it
        a = Robolectric.buildActivity(AccountLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void type(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Clears the repeat-request guard before every click, so quick consecutive clicks in one test
     * are not swallowed as duplicates. The returned toast may be stale when a click shows none, so
     * only clicks that are known to toast are asserted on.
     */
    private String click(int id) {
        RepeatRequestGuard.clearRequestTimes();
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mobileAndSmsCodeSignIn() {
        String mobile = "13800000081";
        type(R.id.et_mobile, mobile);
        click(R.id.tv_send_code);
        // The backend records the code it issued, which the test then types in as a real user
        // would.
        TestBackend.await(() -> BackendServer.smsCodeFor(mobile) != null);
        TestBackend.await(() -> !a.findViewById(R.id.tv_send_code).isEnabled()); // countdown runs
        type(R.id.et_mobile_code, BackendServer.smsCodeFor(mobile));
        // Submit is enabled once a full mobile and a code are present, before the terms box is
        // ticked.
        assertTrue(a.findViewById(R.id.tv_sub).isEnabled());
        a.findViewById(R.id.ll_user_privacy_check).performClick();
        // The terms row toggles the agreement, so it is clicked exactly once before submitting.
        click(R.id.tv_sub);
        TestBackend.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertFalse(UserSession.getInstance().getTicket().isEmpty());
        assertEquals(mobile, UserSession.getInstance().getUserName());
    }

    @Test
    public void emptyInvalidAndWrongInputIsRefused() {
        assertEquals("请输入您的手机号", click(R.id.tv_send_code));
        type(R.id.et_mobile, "12345678901");
        // This 11-digit number fails the format check, so no code is requested.
        assertEquals("手机号码格式不正确", click(R.id.tv_send_code));
        type(R.id.et_mobile_code, "123456");
        // The agreement is checked before the number format, so with the box unticked this toast
        // wins over the bad number.
        assertEquals("请同意服务条款", click(R.id.tv_sub));
        a.findViewById(R.id.ll_user_privacy_check).performClick();
        assertEquals("手机号码格式不正确", click(R.id.tv_sub));
        type(R.id.et_mobile, "1380000008");
        // With ten digits submit is disabled outright, so no toast can be read from it.
        assertFalse(a.findViewById(R.id.tv_sub).isEnabled());
        type(R.id.et_mobile, "13800000082");
        type(R.id.et_mobile_code, "");
        assertEquals("请输入验证码", click(R.id.tv_sub));
        type(R.id.et_mobile_code, "000000"); // no code was sent: the server refuses
        click(R.id.tv_sub);
        // Waits for the server's refusal toast, since the code check happens only on the backend.
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
