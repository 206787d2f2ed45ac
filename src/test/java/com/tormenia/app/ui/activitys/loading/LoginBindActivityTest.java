/*
 * Tests the screen that binds a mobile number to a WeChat code. The screen is opened with the
 * intent the login screen builds. The happy path asks for an SMS code, types the code the backend
 * issued and submits. The screen should then finish with RESULT_OK and the WeChat code in its
 * result. Passing that result back to a live login screen must sign in as the mobile and open the
 * version choice. The refusal test opens the screen with the change-bind dialog and walks the
 * local and server-side input checks.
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
import com.tormenia.app.dialog.ChangeBindPhoneDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util2.RepeatRequestGuard;
import server.BackendServer;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginBindActivityTest {
    private HttpServer server;
    private LoginBindActivity a;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        UserSession.getInstance().clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The intent LoginActivity.goLoginBind builds. */
    private void open(String wxcode, boolean showChangeBindPhone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginBindActivity.class)
                .putExtra("wxcode", wxcode).putExtra("key_show_change_bind_phone", showChangeBindPhone);
        a = Robolectric.buildActivity(LoginBindActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Clears the repeat-request guard before each click so that back-to-back clicks are all
     * handled.
     */
    private String click(int id) {
        RepeatRequestGuard.clearRequestTimes();
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bindsMobileToWeChatCodeAndSignsIn() {
        // The login screen is built first so there is a live instance to receive the bind result
        // later.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        open("wx-bind-81", false);
        String mobile = "13900000081";
        type(R.id.et_mobile, mobile);
        click(R.id.tv_send_code);
        // Waits for the success toast, because the code is issued only after the send request
        // returns.
        TestBackend.await(() -> "验证码发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.et_mobile_code, BackendServer.smsCodeFor(mobile));
        assertTrue(a.findViewById(R.id.tv_sub).isEnabled());
        click(R.id.tv_sub);
        TestBackend.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("wx-bind-81", result.getStringExtra("code"));
        // back in LoginActivity (ACTION_BINGDWX = 100) the bound code signs in
        login.onActivityResult(100, Activity.RESULT_OK, result);
        TestBackend.await(login::isFinishing);
        assertEquals(mobile, UserSession.getInstance().getUserName());
        assertTrue(UserSession.getInstance().isLoggedIn());
        // After a bind, sign-in leads to the version choice rather than the main tab.
        assertEquals(VersionSelectActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyInvalidAndWrongInputIsRefused() {
        open("wx-bind-82", true);
        // Passing true for the change-bind extra shows this dialog when the screen opens.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChangeBindPhoneDialog);
        type(R.id.et_mobile, "1390000008"); // under 11 digits: no code can be asked for
        // A short number leaves the send button with no click listener, so clicking it would do
        // nothing.
        assertFalse(a.findViewById(R.id.tv_send_code).hasOnClickListeners());
        type(R.id.et_mobile, "12345678901");
        assertEquals("手机号码格式不正确", click(R.id.tv_send_code));
        type(R.id.et_mobile, "");
        // With an empty mobile, submit is refused by the local check before any request is made.
        assertEquals("请输入您的手机号", click(R.id.tv_sub));
        type(R.id.et_mobile, "13900000082");
        assertEquals("请输入验证码", click(R.id.tv_sub));
        type(R.id.et_mobile_code, "000000"); // no code was sent: the server refuses
        click(R.id.tv_sub);
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
