/*
 * Checks that the server address chosen on SettingIPActivity is saved to preferences and used by
 * NetConfig.resolveUrl to rewrite request URLs. The first test points the app at a local backend
 * and proves that a real request reaches it. The second covers the refused default save, filling
 * the field from the preset host list, the http/https toggle, and which URLs get rewritten.
 */
package com.tormenia.app.ui.activitys.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.tormenia.app.R;
import com.tormenia.app.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiRequests;
import app.net.NetConfig;
import data.PrefsHelper;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingIPActivityTest {
    /**
     * An https request URL on the fixed backend host, used to see whether resolveUrl rewrites it.
     */
    private static final String API = "https://" + NetConfig.FIXED_HOST + "/api/usercenter/sendsmscode";
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    private static String pref(String key) {
        // The default is empty, so an empty result means the key was never saved.
        return PrefsHelper.getInstance().getString(key, "");
    }

    private static void save(SettingIPActivity a) {
        // The top-right text of the title bar acts as the save action.
        a.findViewById(R.id.txt_common_top_right).performClick();
    }

    @Test
    public void chosenServerIsWhereRequestsGo() throws Exception {
        // Port 0 lets the system choose a free port, read back on the next line; for example, port
        // 54321 gives the host "localhost:54321".
        server = BackendServer.start(0);
        String host = "localhost:" + server.getAddress().getPort();
        SettingIPActivity a = Robolectric.buildActivity(SettingIPActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_ip)).setText(host);
        save(a);
        assertEquals(host, pref(NetConfig.IP_KEY));
        // No https toggle was pressed, so the saved scheme is http.
        assertEquals("http", pref(NetConfig.PREFIX_KEY));
        assertEquals("http://" + host + "/api/usercenter/sendsmscode", NetConfig.resolveUrl(API));

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        ApiRequests.sendSmsCode(next, payload -> { }, "13800138000");
        // The backend records a code for the number only if the request arrived there, so this
        // wait proves the redirect took effect.
        TestBackend.await(() -> BackendServer.smsCodeFor("13800138000") != null);
    }

    @Test
    public void saveRulesRowsAndProtocolToggle() {
        SettingIPActivity a = Robolectric.buildActivity(SettingIPActivity.class).setup().get();
        // the field starts on the production host with http: saving that pair is refused
        save(a);
        // Nothing was saved, so resolveUrl leaves the URL unchanged.
        assertEquals("", pref(NetConfig.IP_KEY));
        assertEquals(API, NetConfig.resolveUrl(API));

        ListView list = a.findViewById(R.id.lv_refresh_listview);
        assertNotNull(list.getAdapter());
        // Position 2 of the preset list fills the field with its host.
        list.performItemClick(null, 2, 2);
        EditText ip = a.findViewById(R.id.edt_ip);
        assertEquals("app.staging.example", ip.getText().toString());

        Button http = a.findViewById(R.id.btn_setting_http);
        // The label names the scheme a tap switches to and shows the current one; a single tap
        // turns it from http to https.
        assertEquals("设置成https(当前:http)", http.getText().toString());
        http.performClick();
        assertEquals("设置成http(当前:https)", http.getText().toString());
        ip.setText("app.production.example");
        save(a);
        assertEquals("app.production.example", pref(NetConfig.IP_KEY));
        assertEquals("https", pref(NetConfig.PREFIX_KEY));
        // The stored https scheme replaces the http of the input, the host is swapped and the
        // query string is kept.
        assertEquals("https://app.production.example/api/x?a=1", NetConfig.resolveUrl("http://" + NetConfig.FIXED_HOST + "/api/x?a=1"));
        // only the backend host itself is swapped, not a longer host that starts with it
        String other = "https://" + NetConfig.FIXED_HOST + ".cdn.example/a.png";
        assertEquals(other, NetConfig.resolveUrl(other));
    }
}
