/*
 * Follows a VIN typed on the home tab through to the scan history tab, against the test backend.
 * The test signs in a new user and waits for MainTabActivity to receive its four menu entries. It
 * then opens the VIN input dialog from the home screen and presses the dialog's on-screen keys one
 * at a time. A 9-character entry is refused with a toast, while a full VIN closes the dialog,
 * starts WebViewActivity and then appears as the first row of the history tab.
 */
package com.tormenia.app.ui.activitys.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;
import com.tormenia.app.TestViews;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.tormenia.app.ui.adapters.VinHistoryAdapter;
import com.tormenia.app.widgets.vindialog.VinInputDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanHistoryActivityTest {
    /**
     * A 17-character VIN whose first 9 characters form the short entry that is refused.
     */
    private static final String VIN = "1HGCM82633A004352";
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Gives TUIConfig the test application as its context before each test, ahead of building
        // the main screens.
        TUIConfig.setAppContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Taps the on-screen key showing each character. */
    private static void type(View root, String text) {
        for (char c : text.toCharArray()) {
            // Finds each key by its label, so every character of the text must have a key showing
            // it.
            TestViews.withText(root, String.valueOf(c)).performClick();
            // Idling the main looper after each tap lets the dialog handle that key before the
            // next one is pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Home tab -> VIN input: a short entry is refused; a valid VIN opens its result page and is listed in the scan history tab. */
    @Test
    public void typedVinIsCheckedAndListedInScanHistory() {
        SignIn.asNewUser();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The tab screens exist only once the menu list has arrived from the backend.
        TestBackend.await(() -> main.menuList.size() == 4);
        HomeActivity home = (HomeActivity) main.getTabScreen("native_home");
        home.openInputVin();
        // The dialog opened by openInputVin is read back as the latest dialog shown.
        VinInputDialog dialog = (VinInputDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getWindow().getDecorView();

        type(root, VIN.substring(0, 9));
        root.findViewById(R.id.tv_sure).performClick();
        assertTrue(dialog.isShowing());
        // The dialog stays open, and the refusal is shown with the text of the string_25 resource.
        assertEquals(home.getString(R.string.string_25), ShadowToast.getTextOfLatestToast());

        // Clearing the field first keeps the 9 characters already typed from being prefixed to the
        // full VIN.
        root.findViewById(R.id.clear_vin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(root, VIN);
        root.findViewById(R.id.tv_sure).performClick();
        TestBackend.await(() -> !dialog.isShowing());
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The address of the result page ends with the VIN just typed.
        assertTrue(page.getStringExtra("LINK_URL_KEY").endsWith(VIN));

        // Tab index 2 is expected to hold the "native_history" screen, whose list fills once the
        // backend reply arrives.
        main.setCurrentTab(2);
        ScanHistoryActivity history = (ScanHistoryActivity) main.getTabScreen("native_history");
        TestBackend.await(() -> history.recyclerview.getAdapter().getItemCount() > 0);
        VinHistoryAdapter rows = (VinHistoryAdapter) history.recyclerview.getAdapter();
        assertEquals(VIN, rows.getItem(0).getScanHistoryBean().getVinCode());
    }
}
