/*
 * Checks that the full-message dialog shows a received robot custom message as text and leaves out
 * the part tagged as a price unless the permission set allows it. A helper logs in, creates a
 * public group, sends a custom message with a two-part JSON body and reads it back from group
 * history, so the bean is built the way a receiver gets it. The show helper attaches the dialog
 * with the given arguments and idles the looper so its view exists. tearDown logs out so that no
 * session carries into later tests.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.PermissionSetInfo;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TUIFullMessageDialogTest {

    @After
    public void tearDown() {
        TUILogin.logout(null);
    }

    /** A robot's free-text message sent into a group, as the receiver reads it from the group history. */
    private TUIMessageBean receivedRobotText() {
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, "robotUser", "sig", null);
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "@CGBJ#full", "Full", null);
        // The body has two text parts: "Brake pad " and "99.00" with bsg set to price. The
        // expected text with and without price permission differs by exactly the second part's
        // cnt.
        String json = "{\"body\":[{\"rdt\":\"text\",\"rdo\":{\"cnt\":\"Brake pad \"}},"
                + "{\"rdt\":\"text\",\"rdo\":{\"cnt\":\"99.00\",\"bsg\":\"price\"}}]}";
        // The type string goes in data and the JSON body in extension. The cast and assertion
        // below check that the builder read the type from data.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(
                "chat_robot_free".getBytes(StandardCharsets.UTF_8), "", json.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(msg, null, "@CGBJ#full", V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                false, null, null);
        // Idling lets the send finish before history is queried.
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the anonymous callback hand back its result, because captured
        // locals must be effectively final.
        V2TIMMessage[] got = new V2TIMMessage[1];
        // A count of 1 with a null last message asks for the newest message only, which is the one
        // just sent.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("@CGBJ#full", 1, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    public void onSuccess(List<V2TIMMessage> m) { got[0] = m.get(0); }
                    public void onError(int c, String d) { }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return ChatMessageBuilder.buildMessage(got[0]);
    }

    private TUIFullMessageDialog show(FragmentActivity host, Bundle args) {
        TUIFullMessageDialog d = new TUIFullMessageDialog();
        d.setArguments(args);
        // show() only commits a fragment transaction. Idling the main looper makes it run, so
        // getView() is non-null once this returns.
        d.show(host.getSupportFragmentManager(), "full");
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void fullTextOfAReceivedRobotMessageHidesPriceWithoutPermission() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TUIMessageBean bean = receivedRobotText();
        assertEquals("chat_robot_free", ((CustomTextMessageBean) bean).mMessageType);

        Bundle args = new Bundle();
        args.putSerializable("originMessageBean", bean);
        // A fresh PermissionSetInfo is expected to deny price viewing, so only the first text part
        // may appear.
        PermissionSetInfo none = new PermissionSetInfo();
        args.putSerializable("permissionSetInfo", none);
        TUIFullMessageDialog d = show(host, args);
        assertEquals("Brake pad ", ((TextView) d.getView().findViewById(R.id.tv_content)).getText().toString());

        PermissionSetInfo price = new PermissionSetInfo();
        price.canViewPrice = true;
        // The same Bundle is reused: only the permission entry is replaced and the message bean
        // stays.
        args.putSerializable("permissionSetInfo", price);
        TUIFullMessageDialog p = show(host, args);
        assertEquals("Brake pad 99.00", ((TextView) p.getView().findViewById(R.id.tv_content)).getText().toString());

        // without arguments it closes itself
        TUIFullMessageDialog empty = show(host, null);
        // A null getDialog() after idling is how the self-close shows up.
        assertNull(empty.getDialog());
    }
}
