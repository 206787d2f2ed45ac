/*
 * Checks the dialog that sends a VIN to a chosen group. A test backend is started, a user signs in
 * to the IM SDK and a public group is created. The dialog then opens on a bare host activity with
 * the VIN in its arguments. Pressing send before any row is picked must leave the group's history
 * empty. After the first row is picked, the history must hold exactly the VIN as a text message.
 */
package com.tormenia.app.ui.activitys.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SendMessageToRobotDialogTest {
    /**
     * Stays null until the single test starts the backend, which is why teardown checks for null
     * first.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Logs the SDK user out so the next test class does not inherit the signed-in state or the
        // created group's owner.
        TUILogin.logout(null);
        if (server != null) server.stop(0);
    }

    /**
     * Reads up to 20 messages of the group's history and collects their text elements. The
     * callback runs on the main looper, so the list is filled only after the idle call below. An
     * error leaves it empty, and the empty-history assertion cannot tell that apart from no
     * message being sent.
     */
    private List<String> texts(String groupId) {
        List<String> out = new ArrayList<>();
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, 20, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    public void onSuccess(List<V2TIMMessage> m) { for (V2TIMMessage x : m) out.add(x.getTextElem().getText()); }
                    public void onError(int c, String d) { }
                });
        // Without draining the main looper here the callback would not have run yet, and the
        // method would return an empty list.
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    @Test
    public void vinIsSentToThePickedGroupOnlyAfterAPick() throws Exception {
        server = TestBackend.start();
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, "vinUser", "sig", null);
        // The group ID passed here is the one the dialog's list and both history reads refer to.
        // The idle call that follows lets group creation finish before the dialog queries its
        // groups.
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "@CGWD#vin", "Vin tech", null);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        SendMessageToRobotDialog d = new SendMessageToRobotDialog();
        Bundle args = new Bundle();
        args.putString("vin", "LSVAB4BR5JN000001");
        d.setArguments(args);
        d.show(host.getSupportFragmentManager(), "sendMessageToRobotDialog");
        shadowOf(Looper.getMainLooper()).idle();

        View list = d.getDialog().findViewById(R.id.group_list);
        // Only the created group's name is expected, so a second joined group or a filter that
        // drops this ID would break the test. The row helpers come from the forwarding screen's
        // test.
        assertEquals(List.of("Vin tech"), ForwardMessageActivityTest.rows(list));
        // nothing picked: nothing is sent
        d.getDialog().findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts("@CGWD#vin").isEmpty());

        // Picks row 0, the only group, so the second send has a target.
        ForwardMessageActivityTest.clickRow(list, 0);
        d.getDialog().findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("LSVAB4BR5JN000001"), texts("@CGWD#vin"));
    }
}
