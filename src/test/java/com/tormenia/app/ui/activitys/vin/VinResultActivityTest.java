/*
 * Tests the VIN correction screen against the local backend that TestBackend.start runs, with a
 * new user signed in. open() reaches the screen the way the server's command 9 does, through
 * TechBagHandler, and then builds it from the intent that the handler started. Both tests use a
 * VIN with its last character altered: one fixes the character with the on-screen keyboard and
 * gets a result page, while the other submits it unchanged and gets the server's refusal as a tip.
 */
package com.tormenia.app.ui.activitys.vin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;
import com.tormenia.app.TestViews;
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo;
import app.im.bridge.TechBagHandler;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VinResultActivityTest {
    private static final String VIN = "1HGCM82633A004352";
    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestBackend.start();
        TUIConfig.setAppContext(app);
        com.tormenia.app.ui.activitys.main.SignIn.asNewUser();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Opens the screen the way the server's command 9 does (TechBagHandler), from the current screen. */
    private VinResultActivity open(String vin) {
        // The started intent is read from this activity's shadow, so the handler is expected to
        // start the screen from it.
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        TechBagInfo info = new TechBagInfo();
        info.command = 9;
        info.vinCode = vin;
        info.image = "";
        TechBagHandler.INSTANCE.dispatchCommand(info, VinResultActivity.TIPE_FROM_PIC, "", "", "", "", "", 0);
        Intent intent = shadowOf(current).getNextStartedActivity();
        ActivityController<VinResultActivity> c = Robolectric.buildActivity(VinResultActivity.class, intent).setup();
        // Idling the main looper runs whatever setup posted to the main thread before the test
        // reads the cells.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** A misread last character is corrected with the keyboard; the corrected VIN opens its result page. */
    @Test
    public void correctedVinOpensResultPage() {
        // For example, 1HGCM82633A004352 becomes 1HGCM82633A004358.
        VinResultActivity a = open(VIN.substring(0, 16) + "8");
        ViewGroup cells = a.findViewById(R.id.ll_vin_code);
        assertEquals(17, cells.getChildCount());
        // Index 16 is the 17th and last cell, the one altered; selecting it lets the keyboard key
        // "2" replace its character.
        cells.getChildAt(16).performClick();
        TestViews.withText(a.findViewById(R.id.rv_vin_keyboard), "2").performClick();
        assertEquals("2", ((TextView) cells.getChildAt(16)).getText().toString());

        a.findViewById(R.id.tv_submit).performClick();
        // Submitting sends the corrected VIN to the backend; the result page's intent is read from
        // the application's shadow once the screen finishes.
        TestBackend.await(a::isFinishing);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("LINK_URL_KEY").endsWith(VIN));
    }

    /** A VIN whose check digit is wrong is refused by the server: the screen stays and shows the reply as its tip. */
    @Test
    public void invalidVinShowsServerTip() {
        String bad = VIN.substring(0, 16) + "8";
        VinResultActivity a = open(bad);
        View box = a.findViewById(R.id.error_tip_box);
        assertEquals(View.GONE, box.getVisibility());
        a.findViewById(R.id.tv_submit).performClick();
        // The tip box only becomes visible after the backend replies, so the test waits for it;
        // the text means "VIN check error" followed by the submitted code.
        TestBackend.await(() -> box.getVisibility() == View.VISIBLE);
        assertEquals("VIN码校验错误: " + bad, ((TextView) a.findViewById(R.id.tv_result_tip)).getText().toString());
        assertTrue(!a.isFinishing());
    }
}
