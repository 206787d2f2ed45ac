/*
 * Drives the group name change screen against the IM SDK. The screen opens with a GroupInfo extra
 * whose introduction holds the current value, the field is edited and OK is tapped. A real change
 * must reach the group's stored introduction and the static listener, and must finish the screen.
 * An unchanged or empty value must send nothing, and an SDK error must show a toast and keep the
 * screen open. The listener is set through a static method on each open and cleared in tearDown,
 * so it cannot carry into other tests.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupNameChangeActivityTest {
    /**
     * Holds the name passed to the listener and stays null while no change is reported. JUnit
     * makes a new instance per test, so it starts null each time.
     */
    private final String[] changed = new String[1];

    @After
    public void tearDown() {
        TUILogin.logout(null);
        GroupNameChangeActivity.setOnGroupNameChangedListener(null);
    }

    private GroupNameChangeActivity open(String groupId, String current) {
        GroupInfo info = new GroupInfo();
        info.setId(groupId);
        // The current value goes into the introduction field. The screen shows this value, and
        // introductionOf reads it back from the SDK.
        info.setIntroduction(current);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupNameChangeActivity.class);
        intent.putExtra("groupInfo", info);
        GroupNameChangeActivity.setOnGroupNameChangedListener(name -> changed[0] = name);
        // setup() runs create, start and resume, so the views are ready when this returns.
        return Robolectric.buildActivity(GroupNameChangeActivity.class, intent).setup().get();
    }

    private String introductionOf(String groupId) {
        String[] out = new String[1];
        // Reads the group's introduction from the SDK. The callback runs when the looper idles, so
        // out[0] is read only after that; it stays null on error.
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    public void onSuccess(List<V2TIMGroupInfoResult> r) { out[0] = r.get(0).getGroupInfo().getIntroduction(); }
                    public void onError(int code, String desc) { }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }

    private void login(String user, String groupId) {
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, user, "sig", null);
        // Creates the group under the logged-in user so that it exists for the rename and for
        // introductionOf.
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, groupId, "G", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void renameReachesTheGroupAndCloses() {
        login("owner1", "@TGS#rename1");
        GroupNameChangeActivity a = open("@TGS#rename1", "Old");
        EditText et = a.findViewById(R.id.group_name_text);
        assertEquals("Old", et.getText().toString());
        et.setText("New name");
        a.findViewById(R.id.tv_msg_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The SDK record and the listener must both carry the new text.
        assertEquals("New name", introductionOf("@TGS#rename1"));
        assertEquals("New name", changed[0]);
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyUnchangedAndFailedRenamesKeepTheScreen() {
        login("owner2", "@TGS#rename2");
        GroupNameChangeActivity a = open("@TGS#rename2", "Same");
        EditText et = a.findViewById(R.id.group_name_text);
        // unchanged name: no request
        a.findViewById(R.id.tv_msg_ok).performClick();
        // empty name (delete icon clears the field and hides itself): no request
        a.findViewById(R.id.iv_delete).performClick();
        // After the delete icon is tapped the field is empty and the icon is no longer shown.
        assertEquals("", et.getText().toString());
        assertFalse(a.findViewById(R.id.iv_delete).isShown());
        a.findViewById(R.id.tv_msg_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The group was created without an introduction, so null proves that neither tap sent an
        // update.
        assertNull(introductionOf("@TGS#rename2"));
        assertNull(changed[0]);
        assertFalse(a.isFinishing());

        // unknown group: the SDK error is shown and the screen stays
        GroupNameChangeActivity b = open("@TGS#missing", "x");
        ((EditText) b.findViewById(R.id.group_name_text)).setText("y");
        // This group id was never created, so the SDK update fails and its error code appears in
        // the toast.
        b.findViewById(R.id.tv_msg_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("errCode"));
        // changed[0] is still null from the first part of the test, so this also confirms the
        // failed rename did not call the listener.
        assertNull(changed[0]);
        assertFalse(b.isFinishing());
    }
}
