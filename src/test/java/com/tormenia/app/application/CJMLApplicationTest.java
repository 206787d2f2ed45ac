/*
 * Tests the application's lifecycle bookkeeping: the set of started activities with the freshStart
 * flag, and a resume window timed by the system clock. The state lives in static fields, so each
 * step sets or resets them before the next assertion.
 */
package com.tormenia.app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CJMLApplicationTest {

    @Test
    public void freshStartAfterAllActivitiesStop() {
        CJMLApplication app = (CJMLApplication) RuntimeEnvironment.getApplication();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // freshStart is cleared after the first activity, so the second start shows whether the
        // flag comes back while another activity is still started.
        CJMLApplication.freshStart = false;
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(CJMLApplication.freshStart);          // another one was already started
        assertEquals(2, app.startedActivities.size());
        // A stopped activity leaves the set, and the one still started keeps the set non-empty.
        first.pause().stop();
        assertEquals(1, app.startedActivities.size());

        CJMLApplication.freshStart = false;
        second.pause().stop();
        assertTrue(app.startedActivities.isEmpty());
        // Once the set is empty, the next start counts as a return from background and sets
        // freshStart.
        Robolectric.buildActivity(Activity.class).setup();   // back from the background
        assertTrue(CJMLApplication.freshStart);
    }

    @Test
    public void resumeWindowOpensOnlyAfterShortPauseOrInGrace() {
        // Background entry records a time. Extending by 3000 ms after 1000 ms away opens a window
        // that ends 3000 ms later, so 3001 ms further on it is closed.
        CJMLApplication.onEnterBackground();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1_000));
        CJMLApplication.extendResumeDeadline(3_000);
        assertTrue(CJMLApplication.isWithinResumeWindow());
        ShadowSystemClock.advanceBy(Duration.ofMillis(3_001));
        assertFalse(CJMLApplication.isWithinResumeWindow());

        CJMLApplication.onEnterBackground();
        // After 300001 ms away, the extension is expected to be refused and paused to be cleared.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300_001));
        CJMLApplication.extendResumeDeadline(3_000);         // away too long
        assertFalse(CJMLApplication.isWithinResumeWindow());
        assertFalse(CJMLApplication.paused);

        // Foreground entry starts a grace period. An extension 6000 ms later does not open the
        // window, but one 4000 ms after a new foreground entry does.
        CJMLApplication.onEnterForeground();
        ShadowSystemClock.advanceBy(Duration.ofMillis(6_000));
        CJMLApplication.extendResumeDeadline(3_000);         // grace over
        assertFalse(CJMLApplication.isWithinResumeWindow());
        CJMLApplication.onEnterForeground();
        ShadowSystemClock.advanceBy(Duration.ofMillis(4_000));
        CJMLApplication.extendResumeDeadline(3_000);
        assertTrue(CJMLApplication.isWithinResumeWindow());
    }
}
