/*
 * UI-wide setup that the application registers at start: the handler that runs when the server
 * reports an expired sign-in.
 */
package ui;

import app.util2.SessionExpiredHandler;

public class UiSetup {

    private static SessionExpiredHandler sessionExpiredHandler;

    public static void setSessionExpiredHandler(SessionExpiredHandler handler) {
        sessionExpiredHandler = handler;
    }

    public static SessionExpiredHandler getSessionExpiredHandler() {
        return sessionExpiredHandler;
    }
}
