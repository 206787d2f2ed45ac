/*
 * Runs the chat bridge against the local test backend. A user is signed in through the app's
 * SMS-code and mobile-login requests. The bridge then logs into the chat SDK with a server-issued
 * signature, joins two groups, and answers later login checks from its cached user code and
 * signature. Each test starts the backend first, then logs the chat SDK out and stops the server
 * afterwards, so no chat session carries over between tests.
 */
package app.im.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tormenia.app.TestBackend;
import com.tormenia.app.modles.login.LoginMoudle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.ApiRequests;
import server.BackendServer;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ImChatBridgeTest {
    private HttpServer server;
    /**
     * A one-slot array so the anonymous callbacks can record their outcome: "ok" on success,
     * otherwise the code and message joined by a space.
     */
    private final String[] result = new String[1];

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        TUILogin.logout(null);
        server.stop(0);
    }

    private TUICallback callback() {
        return new TUICallback() {
            @Override public void onSuccess() { result[0] = "ok"; }
            @Override public void onError(int code, String msg) { result[0] = code + " " + msg; }
        };
    }

    /** Signs in through the app's own requests (SMS code, then mobile login) and keeps the ticket. */
    public static void signIn(String mobile) {
        // A fully set-up activity is built only to serve as the host that the request methods
        // take.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApiRequests.sendSmsCode(a, p -> { }, mobile);
        // The requests finish asynchronously, so the code is read back from the backend only once
        // it has been issued.
        TestBackend.await(() -> BackendServer.smsCodeFor(mobile) != null);
        LoginMoudle[] login = new LoginMoudle[1];
        ApiRequests.loginByMobile(a, p -> login[0] = (LoginMoudle) p.data, mobile, BackendServer.smsCodeFor(mobile), "");
        TestBackend.await(() -> login[0] != null);
        // Only the ticket from the login reply and the logged-in flag are copied into UserSession
        // here.
        UserSession.getInstance().setTicket(login[0].getBody().getTicket());
        UserSession.getInstance().setLoggedIn(true);
    }

    @Test
    public void groupLinkSignsIntoChatWithTheServerSignatureAndJoinsTheGroups() {
        ImChatBridge bridge = new ImChatBridge();
        // no chat user yet: the chat kit is told to sign in again
        bridge.getIsLogin(callback());
        // Before any sign-in, the bridge answers with code 400 and reports an empty user code.
        assertTrue(result[0], result[0].startsWith("400 "));
        assertEquals("", bridge.getUserCode());

        signIn("13800001301");
        TechBagHandler.INSTANCE.loginAndEnterGroups(Arrays.asList("@CGBJ#link1", "@CGWD#link2"));
        // Group login runs asynchronously, so the test waits until the chat SDK reports a
        // logged-in user.
        TestBackend.await(() -> TUILogin.isUserLogined());
        String code = bridge.getUserCode();
        // The chat user code starts with "u" and must match the id the chat SDK is logged in as.
        assertTrue(code, code.startsWith("u"));
        assertEquals(code, TUILogin.getLoginUser());

        List<String> joined = new ArrayList<>();
        // The joined-group query answers on the main looper, so each poll clears the list and then
        // idles the looper; clearing first keeps one answer from being counted twice.
        TestBackend.await(() -> {
            joined.clear();
            V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
                public void onSuccess(List<V2TIMGroupInfo> g) { for (V2TIMGroupInfo i : g) joined.add(i.getGroupID()); }
                public void onError(int c, String d) { }
            });
            shadowOf(Looper.getMainLooper()).idle();
            return joined.size() == 2;
        });
        assertTrue(joined.containsAll(Arrays.asList("@CGBJ#link1", "@CGWD#link2")));

        // the cached signature is reused: already logged in answers at once
        result[0] = null;
        // While the SDK is still logged in, the callback fires at once, without idling the looper.
        bridge.getIsLogin(callback());
        assertEquals("ok", result[0]);
        // after a logout it logs in again with the cached code and signature
        TUILogin.logout(null);
        shadowOf(Looper.getMainLooper()).idle();
        result[0] = null;
        // After an SDK logout the bridge logs in again. Idling the main looper lets that login
        // finish, and it uses the same user code as before.
        bridge.getIsLogin(callback());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok", result[0]);
        assertEquals(code, TUILogin.getLoginUser());
    }
}
