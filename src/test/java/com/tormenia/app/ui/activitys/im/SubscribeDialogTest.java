/*
 * Tests the subscribe dialog that a tech-bag event opens, and the dialog that copies one chat text
 * for WeChat. Each test starts a backend and a bare host activity, and teardown clears the session
 * ticket. A subscribe dispatch goes through the tech-bag handler on the main looper, and the
 * dialog is then looked up by tag. Pressing the WeChat row sends the request, closes the dialog
 * and toasts the server's answer. A signed-in user gets success and a ticketless user gets the
 * server's sign-in message. The help row appears only when the event carries a non-empty URL.
 */
package com.tormenia.app.ui.activitys.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.im.bridge.ImChatBridgeTest;
import app.im.bridge.TechBagHandler;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SubscribeDialogTest {
    private HttpServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Resets the ticket so one test's sign-in does not carry into the next test, which depends
        // on being signed out.
        UserSession.getInstance().setTicket("");
        server.stop(0);
    }

    /**
     * Builds a tech-bag event with the command, type and VIN the handler needs to open the
     * subscribe dialog. It dispatches the event, drains the main looper so the dialog gets added,
     * and returns the fragment under the tag the handler used. A null return means no dialog was
     * shown.
     */
    private DialogFragment subscribe(String url) {
        TechBagInfo info = new TechBagInfo();
        info.command = 7;
        info.techType = 2;
        info.vinCode = "LSVAB4BR5JN000001";
        info.url = url;
        TechBagHandler.INSTANCE.dispatchTechBag(info);
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("subscribeDialog");
    }

    @Test
    public void subscribeFromTechBagReachesTheServer() {
        ImChatBridgeTest.signIn("13800001302");
        // The host is rebuilt after signing in, so the dialog attaches to an activity created
        // under the new session rather than the one set up before it.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogFragment d = subscribe("");
        // An empty URL hides the help row, and the signed-out test checks the opposite case.
        assertEquals(View.GONE, d.getDialog().findViewById(R.id.ll_to_help).getVisibility());
        d.getDialog().findViewById(R.id.ll_to_wechat).performClick();
        // The dialog closes only after the request finishes, so the wait marks the end of the
        // network round trip before the toast is read.
        TestBackend.await(() -> d.getDialog() == null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutSubscribeShowsTheServerMessageAndHelpRowFollowsUrl() {
        UserSession.getInstance().setTicket("");
        DialogFragment d = subscribe("https://help.example/sub");
        assertEquals(View.VISIBLE, d.getDialog().findViewById(R.id.ll_to_help).getVisibility());
        d.getDialog().findViewById(R.id.ll_to_wechat).performClick();
        TestBackend.await(() -> d.getDialog() == null);
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text comes from the server's reply, not from the app, so it shows that the
        // request was still sent without a ticket.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendTextToWeChatCopiesOnlyASingleTextMessage() {
        ClipboardManager cb = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        ArrayList<TUIMessageBean> two = new ArrayList<>();
        two.add(ChatMessageBuilder.buildTextMessage("first"));
        two.add(ChatMessageBuilder.buildTextMessage("second"));
        show(two);
        // With two messages nothing is put on the clipboard, so the later single-message assertion
        // really comes from the second dialog.
        assertNull(cb.getPrimaryClip());
        ArrayList<TUIMessageBean> one = new ArrayList<>();
        one.add(ChatMessageBuilder.buildTextMessage("part 12345"));
        SendTextToWeChatDialogFragment d = show(one);
        assertEquals("part 12345", cb.getPrimaryClip().getItemAt(0).getText().toString());
        // WeChat is not installed here: the dialog still closes
        d.getDialog().findViewById(R.id.ll_to_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null dialog means the fragment dismissed itself even though the WeChat launch could
        // not happen.
        assertNull(d.getDialog());
    }

    private SendTextToWeChatDialogFragment show(ArrayList<TUIMessageBean> list) {
        SendTextToWeChatDialogFragment d = new SendTextToWeChatDialogFragment();
        Bundle b = new Bundle();
        b.putSerializable("forward_message_list", list);
        d.setArguments(b);
        d.show(host.getSupportFragmentManager(), "sendText");
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }
}
