/*
 * Checks that ImageSendToWeChatDialog forwards an image message from one chat group into another
 * group the user picks. The test logs in, creates a source group and a target group, and sends an
 * image into the source. It then builds a TUIMessageBean from the source's first history message
 * and passes it as messageBean, along with imageUrl and type. history idles the main looper so the
 * callback has filled the list before it returns.
 */
package com.tormenia.app.ui.activitys.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tormenia.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageSendToWeChatDialogTest {

    @After
    public void tearDown() {
        TUILogin.logout(null);
    }

    /**
     * Returns a new list on each call; on error the list stays empty, so a failed read shows up as
     * size 0.
     */
    private List<V2TIMMessage> history(String groupId) {
        List<V2TIMMessage> out = new ArrayList<>();
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, 20, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    public void onSuccess(List<V2TIMMessage> m) { out.addAll(m); }
                    public void onError(int c, String d) { }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    @Test
    public void imageFromOneGroupIsForwardedIntoThePickedGroup() {
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, "imgUser", "sig", null);
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "@CGBJ#from", "From", null);
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "@CGWD#to", "To", null);
        // The message is sent with default priority and no callback; idling the looper below
        // delivers it to the source group.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createImageMessage("/sdcard/p.jpg"),
                null, "@CGBJ#from", V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A bare FragmentActivity hosts the dialog, so none of the app's own screens are involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ImageSendToWeChatDialog d = new ImageSendToWeChatDialog();
        Bundle args = new Bundle();
        args.putString("imageUrl", "/sdcard/p.jpg");
        args.putString("type", "image");
        // get(0) relies on the source group holding only the one image sent above.
        args.putSerializable("messageBean", ChatMessageBuilder.buildMessage(history("@CGBJ#from").get(0)));
        d.setArguments(args);
        d.show(host.getSupportFragmentManager(), "imageSend");
        shadowOf(Looper.getMainLooper()).idle();

        View list = d.getDialog().findViewById(R.id.group_list);
        // nothing picked: send does nothing and the dialog stays
        d.getDialog().findViewById(R.id.tv_send).performClick();
        assertEquals(0, history("@CGWD#to").size());
        // rows and clickRow from ForwardMessageActivityTest work on the dialog's group_list just
        // as on the activity's list.
        ForwardMessageActivityTest.clickRow(list, ForwardMessageActivityTest.rows(list).indexOf("To"));
        d.getDialog().findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<V2TIMMessage> to = history("@CGWD#to");
        assertEquals(1, to.size());
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, to.get(0).getElemType());
        // After a successful send the dialog is dismissed, so getDialog returns null.
        assertNull(d.getDialog());
    }
}
