/*
 * Process-wide holder for the system UI (status bar, navigation bar, keyboard) helpers of this
 * package. register is called once from the Application; it keeps the application and follows
 * the resumed activity through the lifecycle callbacks, so the inset callbacks can be attached to
 * the screen currently shown.
 */
package com.tencent.qcloud.tuicore.util.key;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class SystemUiControll {

    private static volatile SystemUiControll instence;

    private Application application;
    private WeakReference<Activity> currentActivity;

    private SystemUiControll() {
    }

    public static SystemUiControll getInstence() {
        if (instence == null) {
            synchronized (SystemUiControll.class) {
                if (instence == null) {
                    instence = new SystemUiControll();
                }
            }
        }
        return instence;
    }

    /**
     * 注册，只需在 Application 中调用一次
     */
    public void register(Application application) {
        if (application == null || this.application != null) {
            return;
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (currentActivity != null && currentActivity.get() == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public Application getApplication() {
        return application;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }
}
