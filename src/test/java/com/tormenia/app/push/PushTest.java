/*
 * Tests the push entry points. The notification start activity routes a launch URI to sign-in or
 * to loading. The message receiver shows notifications, sends one broadcast per SDK result, and
 * treats a shown chat notification differently in the foreground and the background. startFrom
 * builds the activity from an optional URI with create() only and returns the next activity it
 * started.
 */
package com.tormenia.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.android.tpush.XGPushShowedResult;
import com.tormenia.app.ui.activitys.loading.LoadingActivity;
import com.tormenia.app.ui.activitys.loading.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Intent startFrom(String uri) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PushNotificationStartActivity.class);
        if (uri != null) i.setData(Uri.parse(uri));
        // Only create() runs, so the next started activity must already be recorded by then.
        PushNotificationStartActivity a = Robolectric.buildActivity(PushNotificationStartActivity.class, i).create().get();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void pushLinkForwardsExtroInfoToSignInWhenLoggedOut() {
        // The extroinfo value is URL-decoded to order=42 and forwarded under key_ext_info to
        // LoginActivity, since no user is logged in.
        Intent next = startFrom("zhipeistore://open?extroinfo=order%3D42");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("order=42", next.getStringExtra("key_ext_info"));
    }

    @Test
    public void otherLaunchesGoToLoading() {
        // No URI, no extroinfo, an empty extroinfo and another scheme must all go to
        // LoadingActivity without the extra. uri is the assertion message, so a failure names its
        // case.
        for (String uri : new String[]{null, "zhipeistore://open", "zhipeistore://open?extroinfo=", "https://x.example/?extroinfo=1"}) {
            Intent next = startFrom(uri);
            assertEquals(uri, LoadingActivity.class.getName(), next.getComponent().getClassName());
            assertNull(next.getStringExtra("key_ext_info"));
        }
    }

    @Test
    public void receiverBroadcastsAndCancelsChatNotificationsInForeground() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created first so that a notification posted on it is recorded.
        nm.createNotificationChannel(new NotificationChannel("default_message", "m", NotificationManager.IMPORTANCE_HIGH));
        MessageReceiver r = new MessageReceiver();

        MessageReceiver.showNotification(app, "标题", "内容");
        // showNotification posts under id 1, the same id the shown chat result below refers to.
        assertNotNull(shadowOf(nm).getNotification(1));

        r.onSetTagResult(app, 0, "vip");
        r.onDeleteTagResult(app, 5, "vip");
        r.onSetAccountResult(app, 1, "acc");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Each of the three result callbacks sends one broadcast whatever its code, and the third
        // carries the test action.
        assertEquals(3, sent.size());
        assertEquals("com.qq.xgdemo.activity.TEST_ACTION", sent.get(2).getAction());

        // not in the foreground: the chat notification stays, the list is refreshed
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // An empty process list makes the receiver treat the app as not in the foreground.
        shadowOf(am).setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        XGPushShowedResult shown = new XGPushShowedResult();
        shown.customContent = "{\"type\":\"LaunchChat\"}";
        // The shown result refers to notification 1 and carries the LaunchChat type.
        shown.notifactionId = 1;
        r.onNotificationShowedResult(app, shown);
        assertNotNull(shadowOf(nm).getNotification(1));
        assertEquals("com.qq.xgdemo.activity.UPDATE_LISTVIEW", shadowOf(app).getBroadcastIntents().get(3).getAction());

        // A process named after the package with a :push suffix, at foreground importance, is
        // enough for isAppInForeground to return true.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":push", 1, null);
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(am).setProcesses(Collections.singletonList(p));
        assertTrue(r.isAppInForeground(app));
        r.onNotificationShowedResult(app, shown);
        // In the foreground the chat notification is cancelled.
        assertNull(shadowOf(nm).getNotification(1));
    }
}
