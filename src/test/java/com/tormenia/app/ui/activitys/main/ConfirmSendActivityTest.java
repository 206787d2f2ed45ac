/*
 * Tests the send-confirmation screen for an order created on the test backend. A new user signs in
 * and an order is added. The screen is opened through its own static starter, so it gets the
 * intent that the order history builds. A phone number that is too short is refused locally, and a
 * spaced number is accepted and closes the screen. Reopening for the same order should fill in the
 * remembered deliverer when the delivery icon is tapped.
 */
package com.tormenia.app.ui.activitys.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util2.RepeatRequestGuard;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ConfirmSendActivityTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /**
     * Lets the static starter build the intent from a plain host, then launches the screen with
     * exactly that intent.
     */
    private static ConfirmSendActivity open(int orderId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmSendActivity.startConfirmSendActivity(from, orderId, ConfirmSendActivity.from_OrderHistoryActivity);
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ConfirmSendActivity.class, i).setup().get();
    }

    @Test
    public void sendsDelivererAndOffersItNextTime() throws Exception {
        server = TestBackend.start();
        SignIn.asNewUser();
        // The order belongs to this mobile and VIN, and the returned ID is reused to open the
        // screen twice.
        int order = BackendServer.addOrder("13900000001", "LSVAU2180N2183294", 7, "shop", 2);
        ConfirmSendActivity a = open(order);
        EditText name = a.findViewById(R.id.edt_name);
        EditText phone = a.findViewById(R.id.edt_phone);
        name.setText("Zhang San");
        phone.setText("12345");
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Clears the guard so the retry right after the refused click is not dropped as a repeat.
        RepeatRequestGuard.clearRequestTimes();
        // The spaces are stripped before sending, which is why the filled-in phone later shows no
        // spaces.
        phone.setText("139 0000 0002");
        a.findViewById(R.id.tv_confirm).performClick();
        TestBackend.await(a::isFinishing);

        // the server now knows this deliverer; the only one is filled in with one tap
        ConfirmSendActivity b = open(order);
        EditText name2 = b.findViewById(R.id.edt_name);
        // Keeps clicking until a name appears, because the deliverer list loads after the screen
        // opens and a click made before that fills nothing.
        TestBackend.await(() -> {
            b.findViewById(R.id.iv_delivery_boy).performClick();
            return name2.getText().length() > 0;
        });
        assertEquals("Zhang San", name2.getText().toString());
        assertEquals("13900000002", ((EditText) b.findViewById(R.id.edt_phone)).getText().toString());
    }
}
