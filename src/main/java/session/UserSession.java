/*
 * The signed-in user's session, kept in its own preference file so it survives restarts:
 * login state, ticket and access token, account, user id, name and type, organisation type and
 * a few per-user settings. getInstance, getSession, getCurrent and instance all return the same
 * object. clear removes everything, which also logs the user out.
 */
package session;

import data.PrefsHelper;

/**
 * Every accessor reads or writes through PrefsHelper under a fixed key in the "cjml_user_session"
 * file; values never set come back as an empty string, false or 0.
 */
public class UserSession extends PrefsHelper {

    /**
     * Created eagerly when the class loads, so all four accessors return this one object without
     * locking.
     */
    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {
        // The preference file name; changing it would leave existing sessions behind in the old
        // file.
        super("cjml_user_session");
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public static UserSession getSession() {
        return INSTANCE;
    }

    public static UserSession getCurrent() {
        return INSTANCE;
    }

    public static UserSession instance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return getBoolean("is_login", false);
    }

    public void setLogin(boolean login) {
        // Every setter in this class passes true as the third argument, as do the two-argument
        // putString and putFloat below.
        putBoolean("is_login", login, true);
    }

    /**
     * Alias of isLogin; both read the same key, so either one can be used.
     */
    public boolean isLoggedIn() {
        return isLogin();
    }

    public void setLoggedIn(boolean login) {
        setLogin(login);
    }

    public String getTicket() {
        return getString("user_ticket", "");
    }

    public void setTicket(String ticket) {
        putString("user_ticket", ticket, true);
    }

    /**
     * Both getUserTicket and getToken return the value under "user_ticket", not the access token.
     */
    public String getUserTicket() {
        return getTicket();
    }

    /** The login token; the ticket stands for it. */
    public String getToken() {
        return getTicket();
    }

    /**
     * Kept under its own key, separate from the ticket that getToken returns.
     */
    public String getAccessToken() {
        return getString("access_token", "");
    }

    public void setAccessToken(String token) {
        putString("access_token", token, true);
    }

    public String getAccount() {
        return getString("account", "");
    }

    public void setAccount(String account) {
        putString("account", account, true);
    }

    /**
     * Stored as a string; an empty result means it was never set.
     */
    public String getFirstLoginFlag() {
        return getString("first_login_flag", "");
    }

    public void setFirstLoginFlag(String flag) {
        putString("first_login_flag", flag, true);
    }

    public String getUserId() {
        return getString("user_id", "");
    }

    public void setUserId(String userId) {
        putString("user_id", userId, true);
    }

    public String getUserName() {
        return getString("user_name", "");
    }

    public void setUserName(String name) {
        putString("user_name", name, true);
    }

    /** 1 for an ordinary user; 0 when unknown. */
    public int getUserType() {
        return getInt("user_type", 0);
    }

    /**
     * Any int is stored as given; no range is enforced.
     */
    public void setUserType(int type) {
        putInt("user_type", type, true);
    }

    /** "1" business, "2" manager; empty when unknown. */
    public String getOrgType() {
        return getString("org_type", "");
    }

    public void setOrgType(String orgType) {
        putString("org_type", orgType, true);
    }

    public boolean isTestUser() {
        return getBoolean("is_test_user", false);
    }

    public void setTestUser(boolean testUser) {
        putBoolean("is_test_user", testUser, true);
    }

    /**
     * Reads back as an empty string until it is set.
     */
    public String getDeviceTokenSecret() {
        return getString("device_token_secret", "");
    }

    public void setDeviceTokenSecret(String secret) {
        putString("device_token_secret", secret, true);
    }

    /**
     * Defaults to index 0 when never saved.
     */
    public int getChatTabIndex() {
        return getInt("chat_tab_index", 0);
    }

    public void setChatTabIndex(int index) {
        putInt("chat_tab_index", index, true);
    }

    public boolean isSweepCodeVisible() {
        return getBoolean("sweep_code_visible", false);
    }

    public void setSweepCodeVisible(boolean visible) {
        putBoolean("sweep_code_visible", visible, true);
    }

    /**
     * Both scan modes default to 0 and store whatever int they are given.
     */
    public int getPictureRecognitionMode() {
        return getInt("picture_recognition_mode", 0);
    }

    public void setPictureRecognitionMode(int mode) {
        putInt("picture_recognition_mode", mode, true);
    }

    public int getCarNumberScanMode() {
        return getInt("car_number_scan_mode", 0);
    }

    public void setCarNumberScanMode(int mode) {
        putInt("car_number_scan_mode", mode, true);
    }

    /**
     * Shortcut that passes true, matching the named setters above.
     */
    public void putString(String key, String value) {
        putString(key, value, true);
    }

    public void putFloat(String key, float value) {
        putFloat(key, value, true);
    }

    /**
     * Removes every key in this file, including is_login, so isLogin reads false afterwards.
     */
    public void clear() {
        clearAll();
    }
}
