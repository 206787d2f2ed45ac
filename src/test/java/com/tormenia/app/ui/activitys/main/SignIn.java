package com.tormenia.app.ui.activitys.main;

import android.app.Activity;

import com.tormenia.app.TestBackend;
import com.tormenia.app.modles.login.LoginMoudle;

import org.robolectric.Robolectric;

import app.api.ApiRequests;
import session.UserSession;

/** Test support: signs a user in at the server stand-in the way LoginActivity does after a one-key verify. */
public final class SignIn {
    private SignIn() {
    }

    public static void asNewUser() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ApiRequests.loginByToken(host, payload -> {
            LoginMoudle m = (LoginMoudle) payload.data;
            UserSession.getInstance().setLoggedIn(true);
            UserSession.getInstance().setTicket(m.getBody().getTicket());
        }, "token-" + System.nanoTime());
        TestBackend.await(() -> UserSession.getInstance().isLogin());
    }
}
