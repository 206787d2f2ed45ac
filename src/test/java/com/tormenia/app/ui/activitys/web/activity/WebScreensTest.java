package com.tormenia.app.ui.activitys.web.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.tormenia.app.R;
import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.ui.activitys.ShowImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;

import app.util2.DeepLinkRouter;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** cjmlapp://OpenWebView opens the web screen on the address; the page's title, progress and errors show in it. */
    @Test
    public void openWebViewLinkLoadsThePageAndShowsItsState() {
        Activity from = Robolectric.buildActivity(ShowImageActivity.class).setup().get();
        // The router starts its screen from this field, which is why the intent is read from this
        // activity's shadow.
        CJMLApplication.currentActivity = from;
        // The target is encoded so its own ?a=1 stays inside the url parameter, and the loaded URL
        // must keep that query.
        DeepLinkRouter.handleAction(Uri.parse("cjmlapp://OpenWebView?url=" + Uri.encode("http://localhost/p.html?a=1")), "OpenWebView");
        Intent intent = shadowOf(from).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.binding.wgtWebview;
        assertEquals("http://localhost/p.html?a=1", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.binding.home.getVisibility());

        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "Parts");
        // A title that is itself a URL is not shown, so the header keeps "Parts" from the call
        // before.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "http://localhost/p.html");
        assertEquals("Parts", web.binding.headTitle.getText().toString());
        // Below 100 the progress bar is shown; at 100 it is hidden.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, web.binding.progressBar.getVisibility());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, web.binding.progressBar.getVisibility());

        // The error box appears on this legacy error callback. Its medical icon opens
        // MedicalNetActivity, and tapping the box hides both the box and the icon.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "offline", "http://localhost/p.html");
        assertEquals(View.VISIBLE, web.binding.llError.getVisibility());
        web.binding.ivMedical.performClick();
        assertEquals(MedicalNetActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        web.binding.llError.performClick();
        assertEquals(View.GONE, web.binding.llError.getVisibility());
        assertEquals(View.GONE, web.binding.ivMedical.getVisibility());
    }

    /** A page's cjmlapp://OpenSingletonPage link opens the single screen, which reuses itself for the next address. */
    @Test
    public void singletonPageLinkReusesTheScreen() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.LINK_URL_KEY, "http://localhost/a.html")).setup().get();
        CJMLApplication.currentActivity = web;
        WebView view = web.binding.wgtWebview;
        shadowOf(view).getWebViewClient().shouldInterceptRequest(view,
                request("cjmlapp://OpenSingletonPage?url=" + Uri.encode("http://localhost/one.html")));
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals(SingleWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Being single-top, a later start reaches the existing instance through onNewIntent
        // instead of creating a new one.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        ActivityController<SingleWebViewActivity> c = Robolectric.buildActivity(SingleWebViewActivity.class, intent).setup();
        WebView single = c.get().binding.wgtWebview;
        assertEquals("http://localhost/one.html", shadowOf(single).getLastLoadedUrl());
        // The new address is loaded into the same WebView.
        c.newIntent(new Intent().putExtra(WebViewActivity.LINK_URL_KEY, "http://localhost/two.html"));
        assertEquals("http://localhost/two.html", shadowOf(single).getLastLoadedUrl());
        // An empty address is ignored, so the last loaded URL stays two.html.
        c.newIntent(new Intent().putExtra(WebViewActivity.LINK_URL_KEY, ""));
        assertEquals("http://localhost/two.html", shadowOf(single).getLastLoadedUrl());
    }

    /** The no-home form hides the home button; without an address nothing is loaded. */
    @Test
    public void noHomeAndNoAddress() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.NO_HOME_KEY, true)).setup().get();
        assertEquals(View.GONE, web.binding.home.getVisibility());
        // With no LINK_URL_KEY extra, loadUrl is never called.
        assertNull(shadowOf(web.binding.wgtWebview).getLastLoadedUrl());
    }
}
