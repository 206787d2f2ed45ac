package com.tormenia.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import app.net.NetConfig;
import data.PrefsHelper;
import server.BackendServer;

/** Test support: starts the server stand-in on a free port, points the app's server setting at it, and waits for replies. */
public final class TestBackend {

    private TestBackend() {
    }

    /** Call after the application exists (in a Robolectric test or its @Before). Stop the result in @After. */
    public static HttpServer start() throws Exception {
        HttpServer server = BackendServer.start(0);
        PrefsHelper.getInstance().putString(NetConfig.IP_KEY, "localhost:" + server.getAddress().getPort(), true);
        PrefsHelper.getInstance().putString(NetConfig.PREFIX_KEY, "http", true);
        return server;
    }

    /** Runs the main looper until done holds, for up to 10 s (replies arrive on background threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no reply within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
