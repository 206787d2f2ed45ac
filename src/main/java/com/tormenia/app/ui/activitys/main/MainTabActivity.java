/*
 * Main screen after start and sign-in: hosts the tabs built from the tab bar setting returned by
 * the server (TabbarModel, a list of TabMenuItemBean). The tab bar sits at the bottom; the page of
 * the selected tab is shown in the web view above it, or, for a tab whose url names one of the
 * app's own screens (NATIVE_TABS, named like MeActivity's "native_order" row), that screen is run
 * inside this one above the bar. Other screens find it through ActivityStack
 * to switch tabs (setCurrentTab), reload the menu after sign-in (reloadMenu) or pass the unread
 * order count (setOrderReadCount).
 */
package com.tormenia.app.ui.activitys.main;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormenia.app.configs.TabMenuItemBean;
import com.tormenia.app.modles.TabbarModel;
import com.tormenia.app.ui.activitys.htmls.TabHostWithWebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiRequests;
import net.NetworkCallback;
import reflect.ReflectPayload;

import app.util2.ActivityNavigator;

public class MainTabActivity extends TabHostWithWebViewActivity {
    /** Request code of ApiRequests.getTabbarSetting. */
    private static final int CODE_TABBAR_SETTING = 2097200;

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TAB_INDEX = "tabIndex";
    public static final String EXTRA_SUB_INDEX = "subIndex";
    public static final String EXTRA_EXT_INFO = "key_ext_info";
    public static final String EXTRA_VERSION = "version";

    /** Tab urls that name the app's own screens: home, orders, scan history (VIN log) and mine. */
    static final Map<String, Class<? extends Activity>> NATIVE_TABS = new HashMap<>();

    static {
        NATIVE_TABS.put("native_home", HomeActivity.class);
        NATIVE_TABS.put("native_order", OrderHistoryActivity.class);
        NATIVE_TABS.put("native_history", ScanHistoryActivity.class);
        NATIVE_TABS.put("native_mine", MeActivity.class);
    }

    /** Tabs of the current menu, in tab bar order. */
    public List<TabMenuItemBean> menuList = new ArrayList<>();

    private LinearLayout tabBar;
    private WebView tabWebView;
    private FrameLayout content;
    /** Runs the app's own tab screens inside this one, keyed by their tab url. */
    private LocalActivityManager tabScreens;
    private int currentTab;
    private int orderReadCount;

    public static void startMainTabActivity(Context context, String url, int tabIndex, int subIndex, String extInfo) {
        startMainTabActivity(context, url, tabIndex, subIndex, extInfo, 0, null);
    }

    public static void startMainTabActivity(Context context, String url, int tabIndex, int subIndex, String extInfo, int version) {
        startMainTabActivity(context, url, tabIndex, subIndex, extInfo, version, null);
    }

    /**
     * Opens (or brings back) the main screen. The extras of source, when given, are carried over
     * first, so the explicit arguments win over them.
     */
    public static void startMainTabActivity(Context context, String url, int tabIndex, int subIndex, String extInfo,
                                            int version, Intent source) {
        Intent intent = new Intent(context, MainTabActivity.class);
        if (source != null && source.getExtras() != null) {
            intent.putExtras(source.getExtras());
        }
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TAB_INDEX, tabIndex);
        intent.putExtra(EXTRA_SUB_INDEX, subIndex);
        intent.putExtra(EXTRA_EXT_INFO, extInfo);
        intent.putExtra(EXTRA_VERSION, version);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityNavigator.startFromAnyContext(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabScreens = new LocalActivityManager(this, true);
        tabScreens.dispatchCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        content = new FrameLayout(this);
        tabWebView = new WebView(this);
        tabWebView.setWebViewClient(new WebViewClient());
        content.addView(tabWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        tabBar = new LinearLayout(this);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        currentTab = getIntent().getIntExtra(EXTRA_TAB_INDEX, 0);
        reloadMenu();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setCurrentTab(intent.getIntExtra(EXTRA_TAB_INDEX, currentTab));
        loadExtraUrl();
    }

    /** Asks the server again for the tab bar setting and rebuilds the tabs from it. */
    public void reloadMenu() {
        ApiRequests.getTabbarSetting(this, new NetworkCallback() {
            @Override
            public void NetWorkCall(ReflectPayload payload) {
                if (payload == null || payload.kind != CODE_TABBAR_SETTING || !(payload.data instanceof TabbarModel)) {
                    return;
                }
                TabbarModel model = (TabbarModel) payload.data;
                if (!model.isSucess(MainTabActivity.this) || model.getBody() == null) {
                    return;
                }
                menuList = new ArrayList<>(model.getBody());
                buildTabs();
                setCurrentTab(currentTab);
                loadExtraUrl();
            }
        }, getIntent().getStringExtra(EXTRA_URL));
    }

    private void buildTabs() {
        tabBar.removeAllViews();
        for (int i = 0; i < menuList.size(); i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setText(menuList.get(i).getTitle());
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Selects the tab at index (ignored when out of range) and shows its page. */
    public void setCurrentTab(int index) {
        if (index < 0 || index >= menuList.size()) {
            return;
        }
        currentTab = index;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.RED : Color.DKGRAY);
        }
        String url = menuList.get(index).getUrl();
        Class<? extends Activity> screen = NATIVE_TABS.get(url);
        // the web view stays first; a hosted screen's window sits over it
        if (content.getChildCount() > 1) {
            content.removeViewAt(1);
        }
        tabWebView.setVisibility(screen == null ? View.VISIBLE : View.GONE);
        if (screen != null) {
            View page = tabScreens.startActivity(url, new Intent(this, screen)).getDecorView();
            content.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (!TextUtils.isEmpty(url)) {
            tabWebView.loadUrl(url);
        }
    }

    /** The hosted screen of a native tab url, or null while that tab has not been shown. */
    public Activity getTabScreen(String url) {
        return tabScreens.getActivity(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tabScreens.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tabScreens.dispatchPause(isFinishing());
    }

    @Override
    protected void onStop() {
        super.onStop();
        tabScreens.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tabScreens.dispatchDestroy(isFinishing());
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** The page passed in the "url" extra is shown once, over the selected tab's page. */
    private void loadExtraUrl() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            getIntent().removeExtra(EXTRA_URL);
            tabWebView.loadUrl(url);
        }
    }

    /** Keeps the unread order count reported by sign-in and the order lists. */
    public void setOrderReadCount(int count) {
        orderReadCount = count;
    }

    public int getOrderReadCount() {
        return orderReadCount;
    }
}
