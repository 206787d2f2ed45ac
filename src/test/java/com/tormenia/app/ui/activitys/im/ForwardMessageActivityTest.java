/*
 * Checks ForwardMessageActivity, where the user picks a group to forward chat messages to. The
 * class also provides rows and clickRow, which the other IM tests reuse. setUp logs in a test user
 * and creates one @CGBJ# group and one @CGWD# group; the offer tab shows only the first and the
 * tech tab only the second. tearDown logs out. open passes the messages under forward_message_list
 * and idles the main looper so the groups are loaded before the list is read.
 */
package com.tormenia.app.ui.activitys.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tormenia.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ForwardMessageActivityTest {

    @Before
    public void setUp() {
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, "fwdUser", "sig", null);
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "@CGBJ#1", "Bao offer", null);
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "@CGWD#2", "Bao tech", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        TUILogin.logout(null);
    }

    /**
     * Static and package-visible so the other IM tests can open the screen the same way.
     */
    static ForwardMessageActivity open(ArrayList<TUIMessageBean> messages) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardMessageActivity.class);
        intent.putExtra("forward_message_list", messages);
        ForwardMessageActivity a = Robolectric.buildActivity(ForwardMessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * The list wraps a RecyclerView as its first child. It is measured and laid out by hand at a
     * fixed 1080 by 1920 so the adapter binds rows before they are read. Only rows that fit in
     * that height are returned.
     */
    static List<String> rows(View list) {
        RecyclerView rv = (RecyclerView) ((ViewGroup) list).getChildAt(0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rv.getChildAt(i);
            // Each name comes from the third child of the row layout; if the row order changes,
            // every caller breaks.
            names.add(((TextView) row.getChildAt(2)).getText().toString());
        }
        return names;
    }

    static void clickRow(View list, int index) {
        // Calling rows first makes sure the rows are bound before the row at index is clicked. The
        // index counts bound rows only.
        rows(list);
        ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(index).performClick();
    }

    @Test
    public void pickedGroupIsReturnedToTheChat() {
        ArrayList<TUIMessageBean> msgs = new ArrayList<>();
        msgs.add(ChatMessageBuilder.buildTextMessage("hello"));
        ForwardMessageActivity a = open(msgs);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rt_send_to_wechat).getVisibility());
        View list = a.findViewById(R.id.group_list);
        List<String> names = rows(list);
        assertEquals(2, names.size());
        // The index is looked up by name because the test does not rely on the adapter order.
        clickRow(list, names.indexOf("Bao tech"));
        a.findViewById(R.id.tv_send).performClick();
        assertTrue(a.isFinishing());
        // The pick comes back as result code 101 plus a map from group ID to true. With one group
        // picked, the map has a single entry keyed "@CGWD#2".
        assertEquals(101, shadowOf(a).getResultCode());
        Map<?, ?> map = (Map<?, ?>) shadowOf(a).getResultIntent().getSerializableExtra("forward_select_conversation_key");
        assertEquals(1, map.size());
        assertEquals(Boolean.TRUE, map.get("@CGWD#2"));
    }

    @Test
    public void tabsAndSearchFilterTheGroupsAndNothingPickedSendsNothing() {
        ArrayList<TUIMessageBean> msgs = new ArrayList<>();
        msgs.add(ChatMessageBuilder.buildTextMessage("a"));
        msgs.add(ChatMessageBuilder.buildTextMessage("b"));
        ForwardMessageActivity a = open(msgs);
        // several messages: no WeChat share row
        assertEquals(View.GONE, a.findViewById(R.id.rt_send_to_wechat).getVisibility());
        View list = a.findViewById(R.id.group_list);
        // Switching tabs refilters the same list view, so rows is read again after each click.
        a.findViewById(R.id.tv_offerGroup).performClick();
        assertEquals(List.of("Bao offer"), rows(list));
        a.findViewById(R.id.tv_techGroup).performClick();
        assertEquals(List.of("Bao tech"), rows(list));
        // Back on the all tab, the search text filters by name: "offer" keeps one row and
        // "nomatch" keeps none. iv_delete clears the search and both rows return.
        a.findViewById(R.id.tv_searchAll).performClick();
        ((EditText) a.findViewById(R.id.et_search)).setText("offer");
        assertEquals(List.of("Bao offer"), rows(list));
        ((EditText) a.findViewById(R.id.et_search)).setText("nomatch");
        assertEquals(List.of(), rows(list));
        a.findViewById(R.id.iv_delete).performClick();
        assertEquals(2, rows(list).size());
        // With nothing picked, send leaves the screen open.
        a.findViewById(R.id.tv_send).performClick();
        assertFalse(a.isFinishing());
    }
}
