/*
 * Covers two screens that depend on a signed-in ticket from the test backend. The sign-in helper
 * posts straight to the backend's mobile-verify login and stores the returned ticket in the
 * session. The advert test then expects the skip button to be visible and no automatic navigation.
 * After the background user check and advert fetch finish, skipping must open the main tab and
 * carry the extra it was given. The version test clicks each choice and waits for the rule that
 * the server round trip writes to local prefs.
 */
package com.tormenia.app.ui.activitys.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;
import com.tormenia.app.ui.activitys.main.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import data.PrefsHelper;
import session.UserSession;
import user.UserInfoStore;

/** The advert screen after loading, and the version choice that saves the user's rule on the server. */
@RunWith(RobolectricTestRunner.class)
public class AdvertAndVersionSelectTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Touches the application first so Robolectric has it set up before the backend and the
        // session singletons are used.
        RuntimeEnvironment.getApplication();
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Signs a user in on the server stand-in and keeps the ticket as the app's session does. */
    private void signIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.getAddress().getPort()
                + "/api/UserCenter/LoginV3ByMobileVerify").openConnection();
        c.setDoOutput(true);
        // The body has a header object and a body carrying a token, the shape the backend's login
        // endpoint reads.
        try (OutputStream os = c.getOutputStream()) {
            os.write("{\"header\":{},\"body\":{\"Token\":\"t7\"}}".getBytes(StandardCharsets.UTF_8));
        }
        // A delimiter of \A makes the scanner return the whole reply as one token.
        String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Takes the first ticket field made of word characters. On a mismatch the assertion
        // message shows the full reply.
        Matcher m = Pattern.compile("\"ticket\":\"(\\w+)\"").matcher(reply);
        assertTrue(reply, m.find());
        UserSession.getInstance().setTicket(m.group(1));
    }

    @Test
    public void advertShowsCachedAdvertAndSkipOpensMain() throws Exception {
        signIn();
        // Port 1 gives a cached advert URL that cannot load, so the screen works from the cached
        // value without fetching a real image.
        UserSession.getInstance().putString("SAVE_ADVER_URL_KEY", "http://localhost:1/ad.png");
        Intent fromLoading = new Intent(RuntimeEnvironment.getApplication(), AdvertActivity.class).putExtra("key_ext_info", "ext");
        AdvertActivity activity = Robolectric.buildActivity(AdvertActivity.class, fromLoading).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_next).getVisibility());
        // Null shows that the screen waits on the skip button instead of navigating by itself.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // the user check marks the session signed in; the empty advert list clears the cached advert
        TestBackend.await(() -> UserSession.getInstance().isLogin()
                && "".equals(UserSession.getInstance().getString("SAVE_ADVER_URL_KEY", "x")));

        activity.findViewById(R.id.tv_next).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        // The extra given by the loading screen must reach the main tab unchanged.
        assertEquals("ext", main.getStringExtra("key_ext_info"));
    }


    @Test
    public void versionChoiceIsSavedOnServerAndLocally() throws Exception {
        signIn();
        VersionSelectActivity activity = Robolectric.buildActivity(VersionSelectActivity.class).setup().get();
        activity.findViewById(R.id.cjm_btn).performClick();
        // Each click saves the rule on the server first, and the local value changes only after
        // that, so the test polls. The first choice stores 3 and the second stores 2, and the
        // second wait proves that a later choice overwrites the earlier one.
        TestBackend.await(() -> PrefsHelper.getInstance().getInt(UserInfoStore.USER_RULE_KEY, -1) == 3);
        activity.findViewById(R.id.cjg_btn).performClick();
        TestBackend.await(() -> PrefsHelper.getInstance().getInt(UserInfoStore.USER_RULE_KEY, -1) == 2);
    }
}
