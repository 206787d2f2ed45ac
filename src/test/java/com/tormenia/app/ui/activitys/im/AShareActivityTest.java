/*
 * Checks AShareActivity, which receives an image shared into the app through ACTION_SEND and
 * forwards it into a chat group. setUp starts a local backend for each test. tearDown logs the IM
 * user out, clears the UserSession flag and stops the server, because the session singleton and
 * the IM login outlive a single test. share writes a small PNG, sends it as clip data and idles
 * the main looper so the screen has finished loading before anything is checked.
 */
package com.tormenia.app.ui.activitys.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;
import com.tormenia.app.ui.activitys.loading.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.util3.PrefsUtil;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class AShareActivityTest {
    /**
     * Held so tearDown can stop it; a fresh server is started for each test.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Logs out of IM, clears the session flag, then stops the server, so the next test starts
        // signed out.
        TUILogin.logout(null);
        UserSession.getInstance().setLoggedIn(false);
        server.stop(0);
    }

    private AShareActivity share() throws Exception {
        // Every call uses the same file name, so each share overwrites the previous image.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 by 8 ARGB bitmap is enough for a valid PNG; the quality value of 100 has no
            // effect on PNG.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AShareActivity.class);
        intent.setAction(Intent.ACTION_SEND);
        // The image is passed as a raw file Uri in the clip data rather than as a stream extra.
        intent.setClipData(ClipData.newRawUri("img", Uri.fromFile(png)));
        AShareActivity a = Robolectric.buildActivity(AShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void sharedImageArrivesInThePickedGroup() throws Exception {
        // what the app keeps after sign-in and the chat signature
        UserSession.getInstance().setLoggedIn(true);
        // The user code and signature stored under the "im" preferences match the login used to
        // create the group below. This lets the share screen log in as shareUser and see that
        // group.
        PrefsUtil.putStringPref(RuntimeEnvironment.getApplication(), "im", "imUserCode", "shareUser");
        PrefsUtil.putStringPref(RuntimeEnvironment.getApplication(), "im", "userSign", "sig");
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, "shareUser", "sig", null);
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "@CGBJ#share", "Share group", null);
        // Logging out here means the login asserted after share must have been made by the share
        // screen itself.
        TUILogin.logout(null);
        shadowOf(Looper.getMainLooper()).idle();

        AShareActivity a = share();
        assertTrue(TUILogin.isUserLogined());
        View list = a.findViewById(R.id.contact_list_view);
        // rows and clickRow come from ForwardMessageActivityTest and read the RecyclerView inside
        // contact_list_view.
        assertEquals(List.of("Share group"), ForwardMessageActivityTest.rows(list));
        ForwardMessageActivityTest.clickRow(list, 0);
        a.findViewById(R.id.tv_send).performClick();
        // The send goes through the backend asynchronously, so the test waits until the activity
        // finishes.
        TestBackend.await(a::isFinishing);

        // A one-element array lets the anonymous callback store its result; idling the looper
        // delivers that result before the asserts.
        List<V2TIMMessage>[] got = new List[1];
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("@CGBJ#share", 20, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    public void onSuccess(List<V2TIMMessage> m) { got[0] = m; }
                    public void onError(int c, String d) { }
                });
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one image message arrived, so the send ran once.
        assertEquals(1, got[0].size());
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, got[0].get(0).getElemType());
    }

    @Test
    public void noSelectionNoImUserAndSignedOutAreRefused() throws Exception {
        // signed out: the share goes to sign-in first
        AShareActivity out = share();
        // Without a logged-in session, the screen finishes at once and starts LoginActivity.
        assertTrue(out.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        // signed in but no chat user: the no-group layout is shown
        UserSession.getInstance().setLoggedIn(true);
        // No "im" user code is stored yet, so the screen shows cl_no_group and hides ll_has_group.
        AShareActivity a = share();
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_no_group).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_has_group).getVisibility());

        // with a chat user but nothing picked: send asks for a group
        PrefsUtil.putStringPref(RuntimeEnvironment.getApplication(), "im", "imUserCode", "lonely");
        PrefsUtil.putStringPref(RuntimeEnvironment.getApplication(), "im", "userSign", "sig");
        // "lonely" has no groups, so the list is empty and nothing can be picked. Send then shows
        // the toast and keeps the screen open.
        AShareActivity b = share();
        assertEquals(View.VISIBLE, b.findViewById(R.id.cl_no_group).getVisibility());
        b.findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择要发送的群组", ShadowToast.getTextOfLatestToast());
        assertFalse(b.isFinishing());
    }
}
