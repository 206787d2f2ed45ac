/*
 * Drives the push-message dialog through its static starter. open() checks that the starter
 * launches the dialog in a new task, then builds the activity from that same intent, and the test
 * clicks each of the dialog's two buttons. Both dialogs share the Robolectric application, so each
 * open() takes the started intent off it before the next one.
 */
package com.tormenia.app.ui.activitys.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.tormenia.app.R;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushDialogActivityTest {

    private PushDialogActivity open(String msg, String link) {
        Application app = RuntimeEnvironment.getApplication();
        // The starter is given the Application, not an Activity, which is why the intent must
        // carry FLAG_ACTIVITY_NEW_TASK.
        PushDialogActivity.startPushDialogActivity(app, true, msg, link);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PushDialogActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(PushDialogActivity.class, started).setup().get();
    }

    @Test
    public void seeOpensTheLinkAndCancelCloses() {
        PushDialogActivity a = open("订单已发货", "https://shop.example/o/1");
        assertEquals("订单已发货", ((TextView) a.findViewById(R.id.tv_msg)).getText().toString());
        // The deal button must both start WebViewActivity with the link and finish the dialog.
        a.findViewById(R.id.txt_deal).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://shop.example/o/1", web.getStringExtra(WebViewActivity.LINK_URL_KEY));
        assertTrue(a.isFinishing());

        // A null link still opens the dialog; cancel must close it without starting any screen.
        PushDialogActivity b = open("无链接", null);
        b.findViewById(R.id.txt_cancle).performClick();
        assertTrue(b.isFinishing());
        assertEquals(null, shadowOf(b).getNextStartedActivity());
    }
}
