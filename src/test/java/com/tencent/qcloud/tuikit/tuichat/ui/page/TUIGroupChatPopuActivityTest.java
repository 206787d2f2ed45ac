/*
 * Exercises the group chat popup. With the group chat type it lists existing group history as
 * "sender: text" lines and sends typed text into the group. With a one-to-one type it shows a
 * toast and builds no content. The open helper passes the chat type, id and name as extras, runs
 * setup() and idles the main looper. Views are reached by child index under empty_view, so the
 * tests rely on the popup's layout order: the list first, then an input bar holding an edit field
 * and a send button.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TUIGroupChatPopuActivityTest {

    @After
    public void tearDown() {
        TUILogin.logout(null);
    }

    private TUIGroupChatPopuActivity open(int chatType, String groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TUIGroupChatPopuActivity.class);
        intent.putExtra("chatType", chatType);
        intent.putExtra("chatId", groupId);
        intent.putExtra("chatName", "Popup group");
        TUIGroupChatPopuActivity a = Robolectric.buildActivity(TUIGroupChatPopuActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void popupShowsTheGroupHistoryAndSendsIntoTheGroup() {
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, "popUser", "sig", null);
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "@CGWD#pop", "Popup group", null);
        // Exactly one message is sent before the popup opens, so the list is expected to show one
        // entry.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("earlier"),
                null, "@CGWD#pop", V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        TUIGroupChatPopuActivity a = open(ChatInfo.TYPE_GROUP, "@CGWD#pop");
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(R.id.empty_view)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        assertEquals(1, list.getAdapter().getCount());
        // Each line is the sender's user ID, a colon and a space, then the text. The sender here
        // is the logged-in popUser.
        assertEquals("popUser: earlier", list.getAdapter().getItem(0));

        ViewGroup bar = (ViewGroup) root.getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("from popup");
        // The second child of the bar sends the edit field's text. Idling lets the send and the
        // list update finish.
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] last = new String[1];
        // The newest group message is read straight from the SDK, which proves the popup sent into
        // this group and did not only add a line locally.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("@CGWD#pop", 1, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    public void onSuccess(List<V2TIMMessage> m) { last[0] = m.get(0).getTextElem().getText(); }
                    public void onError(int c, String d) { }
                });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from popup", last[0]);
        // The sent text is appended as the adapter's last item, after the earlier history entry.
        assertEquals("popUser: from popup", list.getAdapter().getItem(list.getAdapter().getCount() - 1));
    }

    @Test
    public void oneToOneChatIsRefusedByTheGroupPopup() {
        // TYPE_C2C with a user id in place of a group id is expected to be refused.
        TUIGroupChatPopuActivity a = open(ChatInfo.TYPE_C2C, "someone");
        assertEquals("init group chat failed.", ShadowToast.getTextOfLatestToast());
        View container = a.findViewById(R.id.empty_view);
        // The container gets no children and no fragment is attached to it, so a refused chat
        // leaves the screen empty.
        assertEquals(0, ((ViewGroup) container).getChildCount());
        assertNull(a.getSupportFragmentManager().findFragmentById(R.id.empty_view));
    }
}
