/*
 * Checks the login consent dialog and the permission dialog. Each must show its texts and pass
 * sure and cancel taps to its listener, in tap order. The text helper reads a TextView's text by
 * id from a dialog's root view.
 */
package com.tormenia.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tormenia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProtocolAndPermissionDialogTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loginConsentDialogShowsTermsAndReportsTaps() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginProtocolDialogFragment consent = new LoginProtocolDialogFragment();
        List<String> taps = new ArrayList<>();
        consent.show(host.getSupportFragmentManager(), "loginProtocolDialogFragment");
        // The listener is set after show() is called, and the test expects taps to reach it
        // anyway.
        consent.setDownLoadClickListener(new LoginProtocolDialogFragment.ProtocolClickListener() {
            @Override public void onSureClick() { taps.add("sure"); }
            // Cancel dismisses with state loss allowed. After idling, the fragment is gone from
            // the manager.
            @Override public void onCancelClick() { taps.add("cancel"); consent.dismissAllowingStateLoss(); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        View root = consent.requireView();
        assertEquals("服务协议及隐私政策", text(root, R.id.tv_title));
        assertEquals("同意并登录", text(root, R.id.tv_sure));
        // Only the end of the content is checked: it must close with the two titles in 《》 marks.
        assertTrue(text(root, R.id.tv_content).endsWith("《用户协议》和《隐私政策》"));

        root.findViewById(R.id.tv_sure).performClick();
        root.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("sure", "cancel"), taps);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("loginProtocolDialogFragment"));
    }

    @Test
    public void permissionDialogShowsItsContentAndReportsTaps() {
        org.robolectric.android.controller.ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = c.get();
        PermissionDialog dialog = new PermissionDialog();
        Bundle args = new Bundle();
        args.putString("content", "需要相机权限");
        dialog.setArguments(args);
        List<String> taps = new ArrayList<>();
        dialog.setDownLoadClickListener(new PermissionDialog.DialogClickListener() {
            @Override public void onCancelClick() { taps.add("cancel"); }
            @Override public void onSureClick() { taps.add("sure"); }
        });
        // Pausing and saving instance state puts the fragment manager where a plain commit would
        // throw IllegalStateException.
        c.pause().saveInstanceState(new Bundle());
        dialog.showNow(host.getSupportFragmentManager(), "permission");  // after state save: still shown
        View root = dialog.requireView();
        // The content argument is shown exactly as given.
        assertEquals("需要相机权限", text(root, R.id.tv_content));
        // setTitle is called after the view exists and must make the title visible at once.
        dialog.setTitle("权限说明");
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_title).getVisibility());
        root.findViewById(R.id.tv_sure).performClick();
        root.findViewById(R.id.tv_cancel).performClick();
        // Taps are reported synchronously, since no idle runs before this check.
        assertEquals(List.of("sure", "cancel"), taps);
    }
}
