/*
 * Exercises the launch screen on its launcher intent. On a first run the privacy dialog shows.
 * Agreeing saves the protocol flag, shows the three guide pages and clears the guide flag, and
 * tapping a page goes to login. Refusing opens a second dialog whose confirm button brings the
 * agreement back, and refusing twice finishes the screen without starting anything. With the
 * protocol already agreed, routing depends on the cached guide images, the guide flag and the
 * sign-in state, while a cjmlapp link is passed on with its data.
 */
package com.tormenia.app.ui.activitys.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.tormenia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util3.PrefsUtil;
import data.PrefsHelper;

/** The first screen: privacy agreement, guide pages and where the launch is routed. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    /**
     * Uses the package's real launch intent so the screen gets the same action and categories it
     * gets from the home screen.
     */
    private static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Drains the main looper so posted dismissals and dialog-fragment commits finish before the
     * next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchAgreeShowsGuideThenLogin() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class, launcher()).setup().get();
        // On a fresh run the agreement dialog is the newest alert shown during setup.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("《隐私政策》"));

        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Agreeing writes the protocol flag, the same flag the routing test sets by hand to skip
        // the dialog.
        assertTrue(PrefsUtil.getBooleanPref(activity, "key_device_protocol", "show_protocol", false));

        ViewPager pager = activity.findViewById(R.id.loading_viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // The guide flag is keyed by the image version and is cleared once the guide shows. A
        // first run therefore shows the guide again only after the version changes.
        assertFalse(PrefsHelper.getInstance().getBoolean("LoadingActivity" + LoadingActivity.loadImage_Version, true));

        // Creates page 0 directly, because the pager's adapter builds pages only when asked for
        // them.
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        page.findViewById(R.id.loading_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingTheAgreementClosesOrReopensIt() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class, launcher()).setup().get();
        AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        first.findViewById(R.id.tv_cancel).performClick();
        idle();
        // Cancelling the first dialog adds this fragment under a fixed tag, and the test finds it
        // by that tag.
        DialogFragment again = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("protocolDialogFragment");
        assertNotNull(again);
        View view = again.requireView();
        assertEquals("去同意", ((TextView) view.findViewById(R.id.tv_sure)).getText().toString());

        // "去同意" brings the agreement dialog back, nothing saved yet
        view.findViewById(R.id.tv_sure).performClick();
        idle();
        AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog instance must be showing, while the saved flag stays false.
        assertTrue(second != first && second.isShowing());
        assertFalse(PrefsUtil.getBooleanPref(activity, "key_device_protocol", "show_protocol", false));

        // refusing twice closes the app's first screen
        second.findViewById(R.id.tv_cancel).performClick();
        idle();
        // Looks the fragment up again, because the second refusal shows a new instance under the
        // same tag.
        DialogFragment last = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("protocolDialogFragment");
        last.requireView().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // A finishing screen with no next activity means the app closes instead of routing
        // anywhere.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void routesByGuideFlagDeepLinkAndCachedImages() {
        Context app = RuntimeEnvironment.getApplication();
        // Marks the agreement as accepted, so these launches go straight to routing.
        PrefsUtil.putBooleanPref(app, "key_device_protocol", "show_protocol", true);

        // malformed cached guide-image JSON: straight to login
        PrefsHelper.getInstance().putString("APP_LOADING_IMAGES_KEY", "[not json", true);
        LoadingActivity bad = Robolectric.buildActivity(LoadingActivity.class, launcher()).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(bad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bad.isFinishing());

        // guide already seen and signed in: the advert screen
        PrefsHelper.getInstance().putBoolean("LoadingActivity" + LoadingActivity.loadImage_Version, false, true);
        session.UserSession.getInstance().setLogin(true);
        LoadingActivity seen = Robolectric.buildActivity(LoadingActivity.class, launcher()).setup().get();
        assertEquals(AdvertActivity.class.getName(), shadowOf(seen).getNextStartedActivity().getComponent().getClassName());

        // a cjmlapp link is forwarded, keeping its data, and the loading screen stays
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cjmlapp://open?x=1"));
        LoadingActivity linked = Robolectric.buildActivity(LoadingActivity.class, link).setup().get();
        Intent forwarded = shadowOf(linked).getNextStartedActivity();
        assertEquals(AdvertActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("cjmlapp://open?x=1", forwarded.getDataString());
        // Unlike the other routes, the link case does not finish the loading screen.
        assertFalse(linked.isFinishing());
    }
}
