/*
 * Covers the image viewer reached through the cjmlapp ShowImage deep link, how that viewer picks
 * its starting page, and the four refresh base activities with their SmartRefreshLayout container.
 * The deep-link test sets CJMLApplication.currentActivity before routing, reads the started intent
 * from that activity's shadow, and then builds the viewer from it. The viewer tests reach the
 * ViewPager through findPager.
 */
package com.tormenia.app.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tormenia.app.application.CJMLApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.util2.DeepLinkRouter;

@RunWith(RobolectricTestRunner.class)
public class ShowImageAndRefreshTest {

    /** cjmlapp://ShowImage shows the decoded address full screen; a tap closes it. */
    @Test
    public void showImageLinkShowsTheImageAndTapCloses() {
        Activity from = Robolectric.buildActivity(ShowImageActivity.class).setup().get();
        // The started intent is read from this activity's shadow, so the router has to see it as
        // the current activity.
        CJMLApplication.currentActivity = from;
        DeepLinkRouter.handleAction(Uri.parse("cjmlapp://ShowImage?url=" + Uri.encode("http://localhost/a b.png")), "ShowImage");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Arrays.asList("http://localhost/a b.png"), intent.getStringArrayListExtra(ShowImageActivity.EXTRA_IMAGES));
        ShowImageActivity show = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        ViewPager vp = findPager(show);
        assertEquals(1, vp.getAdapter().getCount());
        // The click goes to the page view at index 0; the only close step checked is that the
        // activity finishes.
        vp.getChildAt(0).performClick();
        assertTrue(show.isFinishing());
    }

    /** The start position is used when it is inside the list, otherwise the first image is shown. */
    @Test
    public void startPositionIsCheckedAgainstTheList() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("/a.png", "/b.png", "/c.png"));
        // With three images, index 2 is the last valid position, so it is kept.
        Intent in = new Intent().putStringArrayListExtra(ShowImageActivity.EXTRA_IMAGES, images).putExtra(ShowImageActivity.EXTRA_POSITION, 2);
        assertEquals(2, findPager(Robolectric.buildActivity(ShowImageActivity.class, in).setup().get()).getCurrentItem());
        // Index 3 equals the list size, one past the end, so the viewer falls back to page 0.
        // Reusing the intent changes only the position extra.
        in.putExtra(ShowImageActivity.EXTRA_POSITION, 3);
        assertEquals(0, findPager(Robolectric.buildActivity(ShowImageActivity.class, in).setup().get()).getCurrentItem());
    }

    /** Each refresh base screen opens its layout with its views; list and web turn refresh and load-more on, and a network reply ends a running refresh. */
    @Test
    public void refreshScreensWireTheirContainer() {
        RefreshListViewActivity list = Robolectric.buildActivity(RefreshListViewActivity.class).setup().get();
        assertNotNull(list.listView);
        assertNotNull(list.tip_view);
        // The field has a looser type, so it is cast to read the enable flags.
        SmartRefreshLayout l = (SmartRefreshLayout) list.refreshLayout;
        assertTrue(l.isEnableRefresh() && l.isEnableLoadMore());
        // autoRefresh puts the layout into the refreshing state, and a NetWorkCall with zeros and
        // a null argument is enough to end it.
        list.autoRefresh();
        assertTrue(l.isRefreshing());
        list.NetWorkCall(new reflect.ReflectPayload(0, 0, 0, 0, null));
        assertFalse(l.isRefreshing());
        // Load-more can be switched off after setup through the activity itself, not only through
        // the layout.
        list.setEnableLoadMore(false);
        assertFalse(l.isEnableLoadMore());

        RefreshRecyclerViewActivity rec = Robolectric.buildActivity(RefreshRecyclerViewActivity.class).setup().get();
        assertNotNull(rec.recyclerview);
        assertNotNull(rec.tip_view);
        assertTrue(((SmartRefreshLayout) rec.refreshLayout).isEnableLoadMore());

        // The scroll screen is checked only for its views; its refresh flags are not asserted.
        RefreshScrollViewActivity scroll = Robolectric.buildActivity(RefreshScrollViewActivity.class).setup().get();
        assertNotNull(scroll.scrollView);
        assertNotNull(scroll.tip_view);
        assertNotNull(scroll.refreshLayout);

        RefreshWebViewActivity web = Robolectric.buildActivity(RefreshWebViewActivity.class).setup().get();
        assertNotNull(web.webView);
        assertTrue(((SmartRefreshLayout) web.refreshLayout).isEnableLoadMore());
    }

    /**
     * Expects the pager to be the first child of android.R.id.content; if a layout wraps it in
     * another view, the cast fails.
     */
    private static ViewPager findPager(Activity a) {
        return (ViewPager) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }
}
