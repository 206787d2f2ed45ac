/*
 * Holds the device token the push SDK handed out at registration and sends it to the server for
 * the signed-in user. setToken stores it (also in PrefsHelper so it outlives the process),
 * uploadToken posts it when a token is known, refresh reloads the stored token and uploads it, and
 * register does the same after a sign-in.
 */
package push;

import android.text.TextUtils;

import app.api.ApiRequests;
import data.PrefsHelper;

public class PushTokenManager {

    private static final String KEY = "XG_PUSH_TOKEN_KEY";

    private static final PushTokenManager instance = new PushTokenManager();

    private String token;

    public static PushTokenManager getInstance() {
        return instance;
    }

    public void setToken(String token) {
        this.token = token;
        PrefsHelper.getInstance().putString(KEY, token, false);
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = PrefsHelper.getInstance().getString(KEY, "");
        }
        return token;
    }

    public void uploadToken() {
        String t = getToken();
        if (!TextUtils.isEmpty(t)) {
            ApiRequests.updateXgPushToken(t);
        }
    }

    public void refresh() {
        uploadToken();
    }

    public void register() {
        uploadToken();
    }
}
