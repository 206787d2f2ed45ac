/*
 * Keeps what the sign-in reply says about the user in the shared UserSession: id, name, ticket,
 * access token, device token secret and recognition mode. saveUserRule and saveVersion keep the
 * user's chosen rule (version of the app: 1, 2 or 3) in preferences. A null body is ignored.
 */
package user;

import com.tormenia.app.modles.login.LoginMoudle;

import data.PrefsHelper;
import session.UserSession;

public class UserInfoStore {

    public static final String USER_RULE_KEY = "USER_RULE_KEY";
    public static final String TOURIST_KEY = "USER_IS_TOURIST_KEY";

    /** isTourist marks a body that came from a tourist (not signed-in) account. */
    public static void saveUserInfo(LoginMoudle.LoginBody body, boolean isTourist) {
        if (body == null) return;
        UserSession session = UserSession.getInstance();
        session.setUserId(String.valueOf(body.getUserId()));
        session.setUserName(body.getUserName());
        session.setTicket(body.getTicket());
        session.setAccessToken(body.getAccessToken());
        session.setDeviceTokenSecret(body.getDeviceTokenSecret());
        session.setPictureRecognitionMode(body.getPictureRecognitionMode());
        session.setCarNumberScanMode(body.getIsOpenCarNumberScan());
        PrefsHelper.getInstance().putBoolean(TOURIST_KEY, isTourist, false);
    }

    public static void saveLoginInfo(LoginMoudle.LoginBody body) {
        saveUserInfo(body, body != null && body.isTourist());
    }

    public static void saveUserRule(int userRule) {
        PrefsHelper.getInstance().putInt(USER_RULE_KEY, userRule, false);
    }

    public static void saveVersion(int version) {
        saveUserRule(version);
    }
}
