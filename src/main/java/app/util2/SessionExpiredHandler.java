/*
 * Handles an expired sign-in, as registered through UiSetup by the application: it sends the user
 * back to the login screen in a fresh task.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;

import com.tormenia.app.ui.activitys.loading.LoginActivity;

public class SessionExpiredHandler {

    public void onSessionExpired(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
