/*
 * Project base application: keeps the running application in the static fields a and instance,
 * and runs the SDK and service setup hooks that subclasses override.
 */
package android.app;

public class BaseApplication extends Application {

    /** The running application, set in onCreate. */
    public static Application a;
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        a = this;
        instance = this;
    }

    /** Sets up analytics, crash reporting and similar SDKs through initAnalytics. */
    public void initSdk() {
        initAnalytics();
    }

    /** Starts background services such as push through initPush. */
    public void initServices() {
        initPush();
    }

    public void initPush() {
    }

    public void initAnalytics() {
    }
}
