/*
 * Starts the application and its launcher activity the way a device does. It checks that the
 * application registers itself as the instance, that the manifest's launch intent resolves to
 * LoadingActivity, and that the started activity stays open and is recorded as both started and
 * current.
 */
package com.tormenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;


import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.ui.activitys.loading.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its users do: the application, then the launcher activity from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsLoadingActivity() {
        CJMLApplication app = (CJMLApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CJMLApplication.instance);

        // Going through the package manager makes this fail if the manifest's launcher entry moves
        // to another activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(LoadingActivity.class.getName(), info.activityInfo.name);

        // The activity is built from the resolved launch intent itself, so it receives what a
        // home-screen start would send.
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(app.startedActivities.contains(activity));
        assertSame(activity, CJMLApplication.currentActivity);
    }
}
