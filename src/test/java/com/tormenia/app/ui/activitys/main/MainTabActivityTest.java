/*
 * Checks how MainTabActivity handles a page address that arrives in a reopening intent. It also
 * checks that the home and me screens inflate their layouts and that a signed-out settings tap
 * leads to sign-in. The first test starts the activity without an address, then delivers a second
 * single-top intent to the same instance. It inspects the one WebView found in that instance's
 * view tree.
 */
package com.tormenia.app.ui.activitys.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormenia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    /**
     * Depth-first search of the view tree that checks a node before its children, returning the
     * first WebView met or null if the tree holds none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void pageFromReopeningIntentIsShownOnce() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainTabActivity.startMainTabActivity(from, null, 0, 0, null);
        ActivityController<MainTabActivity> c = Robolectric.buildActivity(MainTabActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        WebView web = findWebView(c.get().getWindow().getDecorView());
        // With a null address at launch nothing has been loaded yet, so the URL checked later can
        // only come from the new intent.
        assertNull(shadowOf(web).getLastLoadedUrl());

        MainTabActivity.startMainTabActivity(from, "https://pages.example/order/1", 3, 0, "ext");
        Intent again = shadowOf(from).getNextStartedActivity();
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // newIntent hands the intent to the existing instance, as the single-top flag asks, rather
        // than creating a second activity, so the WebView found earlier is still the one in use.
        c.newIntent(again);
        assertEquals("https://pages.example/order/1", shadowOf(web).getLastLoadedUrl());
        // The address extra is gone from the activity's current intent after loading, which the
        // test takes as the sign that the page will not be loaded from it again.
        assertNull(c.get().getIntent().getStringExtra(MainTabActivity.EXTRA_URL));
        // no menu has arrived, so the tab index 3 is out of range and ignored
        assertEquals(0, c.get().getCurrentTab());
    }

    @Test
    public void homeAndMeOpenWithTheirLayouts() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.findViewById(R.id.tv_scan) instanceof TextView);
        // The sweep-code icon exists on the home screen but is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.iv_sweep_code).getVisibility());
        assertTrue(home.findViewById(R.id.iv_sweep_code) instanceof ImageView);
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        assertTrue(me.findViewById(R.id.tv_name) instanceof TextView);
        // signed out, the settings icon leads to sign-in instead of SettingActivity
        me.findViewById(R.id.iv_settings).performClick();
        assertEquals(com.tormenia.app.ui.activitys.loading.LoginActivity.class.getName(),
                shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }
}
