/*
 * Checks Html5Activity, the in-app page screen opened from the chat kit, and how its like button
 * follows the vote extras. The first test starts a local backend, opens the screen through TUICore
 * by name with a Bundle, and builds it from the intent Robolectric captured. The second test
 * builds the screen directly from plain intents. image returns the resource an ImageView's
 * drawable was created from, which tells the liked and unliked pictures apart.
 */
package com.tormenia.app.ui.activitys.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Html5ActivityTest {

    /**
     * Only the first test starts a server, so stop checks for null.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    private static int image(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** An outer page from the chat's "more" list opens in Html5Activity; its like button sends a vote once. */
    @Test
    public void outerPageOpensAndLikeSubmitsAVote() throws Exception {
        server = TestBackend.start();
        Bundle param = new Bundle();
        // The LINK_URL_KEY address is loaded into the web view, and isNeedVote and isVoted decide
        // the like button. voteKey and command are passed along but not checked here.
        param.putString("LINK_URL_KEY", "http://localhost/outer.html");
        param.putBoolean("isNeedVote", true);
        param.putBoolean("isVoted", false);
        param.putString("voteKey", "k1");
        param.putString("command", "cmd");
        // the kit keeps the first application it saw; each Robolectric test has a new one
        com.tencent.qcloud.tuicore.TUIConfig.setAppContext(RuntimeEnvironment.getApplication());
        assertTrue(TUICore.startActivity("Html5Activity", param));
        // The kit starts the activity from the application, so the intent is read from the
        // application shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, intent).setup().get();

        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://localhost/outer.html", shadowOf(web).getLastLoadedUrl());
        TextView title = page.findViewById(R.id.head_title);
        // Two titles arrive and the header keeps the first, "First"; the later title does not
        // replace it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "First");
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Second");
        assertEquals("First", title.getText().toString());

        ImageView like = page.findViewById(R.id.iv_like);
        assertEquals(View.VISIBLE, like.getVisibility());
        // Before the vote, the button shows img_thumbs. After the click, the swap to img_thumb is
        // waited for rather than checked at once, because the vote goes through the backend.
        assertEquals(R.mipmap.img_thumbs, image(like));
        like.performClick();
        TestBackend.await(() -> image(like) == R.mipmap.img_thumb);
    }

    /** Without a vote the like button is hidden; an already voted page shows the liked image. */
    @Test
    public void likeButtonFollowsTheVoteExtras() {
        // Without the isNeedVote extra, the like button is gone.
        Html5Activity plain = Robolectric.buildActivity(Html5Activity.class,
                new Intent().putExtra("LINK_URL_KEY", "http://localhost/x.html")).setup().get();
        assertEquals(View.GONE, plain.findViewById(R.id.iv_like).getVisibility());
        // With isVoted true, img_thumb shows straight away, with no click and no server.
        Html5Activity voted = Robolectric.buildActivity(Html5Activity.class, new Intent()
                .putExtra("isNeedVote", true).putExtra("isVoted", true)).setup().get();
        assertEquals(R.mipmap.img_thumb, image(voted.findViewById(R.id.iv_like)));
    }
}
