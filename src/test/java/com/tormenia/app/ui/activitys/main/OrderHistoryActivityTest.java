/*
 * Drives OrderHistoryActivity against the test backend. Each test signs in a fresh mobile number
 * through the app's SMS-code login, adds orders for that number on the server, and opens the
 * screen with an org type: "2" gives the purchase screen and "1" the sales screen. Requests
 * complete off the main thread, so rows are read by asking the adapter for freshly bound views
 * after waiting for the backend's data. The tests cover titles and row order, row buttons that
 * change an order, sales tabs and refresh, and purchase paging, filtering and the empty result.
 */
package com.tormenia.app.ui.activitys.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;
import com.tormenia.app.modles.login.LoginMoudle;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.tormenia.app.ui.fragments.order.PurchaseOrderFragment;
import com.tormenia.app.ui.fragments.order.SaleOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.api.ApiRequests;
import server.BackendServer;
import session.UserSession;
import user.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {
    /**
     * Started before and stopped after every test with no delay; each test also signs in with its
     * own mobile number.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The app's own sign-in: SMS code, LoginV3, stored as the sign-in screens store it. */
    private static void signIn(String mobile) {
        AtomicReference<Object> reply = new AtomicReference<>();
        // A null first argument is passed, and the lambda only records that a reply came.
        ApiRequests.sendSmsCode(null, p -> reply.set(p), mobile);
        TestBackend.await(() -> reply.get() != null);
        // Clearing the reply makes the next wait pass only on the login reply, not on the SMS
        // reply still stored.
        reply.set(null);
        // The code is the one the backend recorded for this number, so the login succeeds without
        // any message being read.
        ApiRequests.loginByMobile(null, p -> reply.set(p.data), mobile, BackendServer.smsCodeFor(mobile), "");
        TestBackend.await(() -> reply.get() != null);
        UserInfoStore.saveLoginInfo(((LoginMoudle) reply.get()).getBody());
    }

    private static OrderHistoryActivity open(String orgType, String come) {
        // Set before the activity is built, so it is in place when the screen chooses between the
        // purchase and sales views during setup.
        UserSession.getInstance().setOrgType(orgType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class).putExtra("come", come);
        return Robolectric.buildActivity(OrderHistoryActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int i) {
        // A null convertView makes the adapter inflate and bind a new row each time. The result
        // therefore reflects the data after any update rather than a stale on-screen view, which
        // is why the tests call it again after every action.
        return list.getAdapter().getView(i, null, list);
    }

    private static void awaitRows(ListView list, int n) {
        // Passes only on the exact count, so it also waits for the adapter to be attached at all.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
    }

    @Test
    public void purchaseOrdersListTheSignedInUsersOrders() {
        signIn("13800001111");
        BackendServer.addOrder("13800001111", "LSVAM4187C2184847", 7, "ShopA", 3);
        BackendServer.addOrder("13800001111", "", 8, "ShopB", 1);
        OrderHistoryActivity a = open("2", "meActivity");
        assertEquals("采购订单", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_common_back).getVisibility());
        ListView list = a.findViewById(R.id.mlv_content);
        awaitRows(list, 2);
        // ShopB was added after ShopA yet is row 0, so the list shows the most recently added
        // order first.
        assertEquals("ShopB", text(row(list, 0), R.id.tv_shopname));
        assertEquals("LSVAM4187C2184847", text(row(list, 1), R.id.tv_vin));
    }

    @Test
    public void salesOrdersOpenOnTheUnprocessedTab() {
        signIn("13800002222");
        BackendServer.addOrder("13800002222", "", 1, "SaleShop1", 1);
        BackendServer.addOrder("13800002222", "", 1, "SaleShop4", 4);
        OrderHistoryActivity a = open("1", "meActivity");
        assertEquals("销售订单", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The ll_pop view stays hidden on the sales screen.
        assertEquals(View.GONE, a.findViewById(R.id.ll_pop).getVisibility());
        // The sales screen's list belongs to the first fragment of its tab fragment, not to
        // mlv_content.
        ListView list = ((SaleOrderFragment) a.getSaleOrderTabFragment().getFragmentList().get(0)).listView;
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Every row shown on this first tab must carry the same status label, whichever of the two
        // orders appear.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertEquals("待付款", text(row(list, i), R.id.tv_orderstatus));
        }
    }

    @Test
    public void purchaseRowActionsChangeTheOrder() {
        signIn("13800003333");
        BackendServer.addOrder("13800003333", "", 2, "Pending", 1);
        BackendServer.addOrder("13800003333", "", 2, "Shipped", 3);
        OrderHistoryActivity a = open("2", "meActivity");
        ListView list = a.findViewById(R.id.mlv_content);
        awaitRows(list, 2);
        // Row 0 is "Shipped", the later of the two orders, and only that row offers the confirm
        // button.
        View shipped = row(list, 0);
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.tv_confirmorder).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_confirmorder).getVisibility());
        shipped.findViewById(R.id.tv_confirmorder).performClick();
        // The confirm request finishes asynchronously, so the wait re-binds row 0 until its status
        // label changes.
        TestBackend.await(() -> "已完成".equals(text(row(list, 0), R.id.tv_orderstatus)));
        assertEquals("您已收货", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_confirmorder).getVisibility());

        // The reminder on the pending order changes the label of that same button and opens a
        // dialog.
        row(list, 1).findViewById(R.id.tv_reminder).performClick();
        TestBackend.await(() -> "已催单".equals(text(row(list, 1), R.id.tv_reminder)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        View pending = row(list, 1);
        assertEquals(View.VISIBLE, pending.findViewById(R.id.iv_unread_point).getVisibility());
        pending.findViewById(R.id.order_card).performClick();
        // Tapping the card of the pending order opens a popup window, and its unread dot clears
        // once the change reaches the list.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        TestBackend.await(() -> row(list, 1).findViewById(R.id.iv_unread_point).getVisibility() == View.GONE);
    }

    @Test
    public void salesRowActionsShipAndView() {
        signIn("13800005555");
        BackendServer.addOrder("13800005555", "", 3, "ToShip", 2);
        OrderHistoryActivity a = open("1", "meActivity");
        ViewGroup tabs = a.getSaleOrderTabFragment().linear_tab_bar;
        // Child 1 of the tab bar is the "all" tab, and tapping it loads the list of the second
        // fragment.
        assertEquals(a.getString(R.string.title_all), ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        ListView list = ((SaleOrderFragment) a.getSaleOrderTabFragment().getFragmentList().get(1)).listView;
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View toShip = row(list, 0);
        assertEquals("ToShip", text(toShip, R.id.tv_shopname));
        // Shipping is done from the simple confirm button; afterwards a toast appears, the status
        // label changes and the button is hidden.
        toShip.findViewById(R.id.tv_confirmorder_simple).performClick();
        TestBackend.await(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.await(() -> "已发货".equals(text(row(list, 0), R.id.tv_orderstatus)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_confirmorder_simple).getVisibility());
        row(list, 0).findViewById(R.id.order_card).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        BackendServer.addOrder("13800005555", "", 3, "Unpaid", 1);
        // Reloads the fragment now shown, so the order added on the line before appears without
        // reopening the screen.
        a.setRefreshCurrentSaleOrderFragment();
        // The new order becomes row 0, matching newest-first order.
        TestBackend.await(() -> "Unpaid".equals(text(row(list, 0), R.id.tv_shopname)));
        row(list, 0).findViewById(R.id.order_card).performClick();
        // For this order a card tap opens WebViewActivity instead of the popup seen for the
        // shipped order.
        assertEquals(WebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchaseFiltersPagingAndEmptyResults() {
        signIn("13800006666");
        for (int i = 0; i < 12; i++) {
            // Only the first of the twelve orders has a VIN, so the later filter can match exactly
            // one row.
            BackendServer.addOrder("13800006666", i == 0 ? "LFV3A23C0J3000001" : "", 4, "S" + i, 4);
        }
        OrderHistoryActivity a = open("2", "meActivity");
        ListView list = a.findViewById(R.id.mlv_content);
        // The first page holds 10 of the 12 orders. One load-more brings the other 2, and a second
        // finds none and shows a toast while the count stays at 12.
        awaitRows(list, 10);
        PurchaseOrderFragment f = (PurchaseOrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame_container_order);
        // onLoadMore is called directly with a null argument rather than through scrolling.
        f.onLoadMore(null);
        awaitRows(list, 12);
        f.onLoadMore(null);
        TestBackend.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getCount());

        TextView filter = a.findViewById(R.id.edt_filter);
        // Despite the leading and trailing spaces and a partial VIN, the assertion below expects
        // "S0", so the screen must trim the text and match part of the VIN.
        filter.setText(" J3000001 ");
        a.findViewById(R.id.iv_search).performClick();
        awaitRows(list, 1);
        assertEquals("S0", text(row(list, 0), R.id.tv_shopname));
        filter.setText("nothing-like-this");
        a.findViewById(R.id.iv_search).performClick();
        View loading = a.findViewById(R.id.wgt_loading);
        // With no match, the loading widget is shown in its error state instead of an empty list.
        TestBackend.await(() -> loading.getVisibility() == View.VISIBLE && loading.findViewById(R.id.tv_error_view).getVisibility() == View.VISIBLE);

    }
}
