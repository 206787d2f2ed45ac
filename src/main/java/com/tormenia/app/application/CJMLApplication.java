/*
 * Sets up the process-wide application object: before onCreate it installs MultiDex and stops the
 * push SDK from starting itself, and in onCreate it creates the notification channel, stores the
 * static instance, queues library setup through NetManager and tracks started and resumed
 * activities through lifecycle callbacks. initPush, initAnalytics and initX5 configure push
 * registration, crash reporting, analytics and the X5 web engine. Static fields shared by the
 * whole process hold the WeChat API handle, a remembered task id with its timestamp, and a pause
 * and resume window. recordTaskId must run before resumeLastTask, and onEnterBackground or
 * onEnterForeground before extendResumeDeadline, for those calls to have any effect.
 */
package com.tormenia.app.application;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.BaseApplication;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import push.PushTokenManager;

import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.key.SystemUiControll;
import com.tencent.qcloud.tuikit.tuichat.util.PictureSelectorEngineImp;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import data.PrefsHelper;
import session.UserSession;

import ui.ActivityStackMonitor;
import ui.UiSetup;

import skin.SkinManager;

import reflect.NetManager;

import app.crash.AppInitializer;
import app.crash.CrashHandler;

import app.callback.DefaultComponentConfig;

import app.util2.SessionExpiredHandler;

import app.util3.Logger;
import app.util3.CrashReporter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CJMLApplication extends BaseApplication implements IApp {

    /**
     * Holds activities between onActivityStarted and onActivityStopped, so its size is the count
     * of started but not yet stopped activities; it is null until onCreate creates it, so
     * getStartedActivities returns null before then.
     */
    public List<Activity> startedActivities;
    public final boolean debugMode = false;

    @Override
    public Context getAppContext() {
        return this;
    }

    /**
     * 没有已启动的 Activity 时再有 Activity 启动，则置为 true。
     */
    public static boolean freshStart = true;
    public static CJMLApplication instance;
    public static Uri launchUri;
    public static Activity currentActivity;
    /**
     * -1 means no task id is saved; clearSavedTaskId restores it, and setSavedTaskId stores any
     * value without checking it.
     */
    public static int savedTaskId = -1;
    public static IWXAPI wxApi;
    /**
     * Written by recordTaskId together with lastTaskTime, an elapsedRealtime value in
     * milliseconds; clearLastTask puts both back to -1 and 0.
     */
    public static int lastTaskId = -1;
    public static long lastTaskTime = 0;
    /**
     * These four are volatile so a write from one thread is seen by others; every time here is a
     * SystemClock.elapsedRealtime value, which keeps counting in deep sleep and ignores wall-clock
     * changes.
     */
    public static volatile boolean paused = false;
    public static volatile long pausedAt = 0;
    public static volatile long resumeDeadline = 0;
    public static volatile long graceUntil = 0;

    public static int sessionFlagA = 0;
    public static int sessionFlagB = 0;

    /**
     * Creates and registers the WeChat handle on the first call and caches it in wxApi; it uses
     * instance as the context, so onCreate must already have set instance, and initPush replaces
     * the cached handle whenever it runs.
     */
    public static IWXAPI getWxApi(){
        if(wxApi == null){
            wxApi = WXAPIFactory.createWXAPI(instance, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

    public static void clearSavedTaskId() {
        savedTaskId = -1;
    }

    public static int getSavedTaskId() {
        return savedTaskId;
    }

    public static void setSavedTaskId(int taskId) {
        savedTaskId = taskId;
    }

    public static List getStartedActivities(CJMLApplication application) {
        return application.startedActivities;
    }

    /**
     * The task id is read from RecentTaskInfo by reflection, first as a public field named taskId
     * and then as one named id; any failure, including neither field existing, gives -1, which
     * bringTaskToFront never matches because it rejects ids at or below zero.
     */
    public static int getTaskId(ActivityManager.AppTask task) {
        try {
            ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
            Class<?> cls = taskInfo.getClass();
            try {
                return cls.getField("taskId").getInt(taskInfo);
            } catch (NoSuchFieldException e) {
                return cls.getField("id").getInt(taskInfo);
            }
        } catch (Exception e) {
            // taskId 是编译期不可见的隐藏字段；反射失败时返回 -1
        }
        return -1;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs right after super.attachBaseContext and before onCreate, so
        // classes in secondary dex files can be loaded by everything that follows.
        MultiDex.install(this);
        XGPushConfig.setAutoInit(false); //禁止信鸽的初始化
    }

    /**
     * Android 9.0 及以上：通过反射关闭非 SDK 接口使用的警告弹窗。
     */
    public final void disableHiddenApiWarning() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // The PackageParser$Package constructor is only looked up and made accessible; the
            // step that takes effect is setting mHiddenApiWarningShown to true on the current
            // ActivityThread, and any reflection failure is printed and ignored.
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void createNotificationChannel(Context context) {
        // Channels exist only from API 26; creating a channel whose id already exists updates its
        // name and description, so calling this on every start does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "智配消息通知";
            String description = "智配自定义消息通知专用";
            int importance = NotificationManager.IMPORTANCE_HIGH;//可以做横幅
            NotificationChannel channel = new NotificationChannel("default_message", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

        }
    }

    public void initPush(){
        // Unlike getWxApi, this always builds a new handle and overwrites the cached one.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        NetManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                /* 关闭信鸽的日志 */
                XGPushConfig.enableDebug(a, false);
                /* 对于拥有gms国外地区,也可以使用信鸽的第3方推送或者华为、小米等国内推送，如果打开则会将厂商通道的token上报并由信鸽后台代理下发 */
                XGPushConfig.enableOtherPush(getApplicationContext(), true);
                XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MIPUSH_APP_ID");
                XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MIPUSH_APP_KEY");
                XGPushConfig.setMzPushAppId(a, "YOUR_MEIZU_APP_ID"); // 随信鸽推送关联的魅族 App Id
                XGPushConfig.setMzPushAppKey(a, "YOUR_MEIZU_APP_KEY"); // 随信鸽推送关联的魅族 App Key
                XGPushConfig.setOppoPushAppId(getApplicationContext(), "YOUR_OPPO_APP_ID"); // 随信鸽推送关联的OPPO App Id
                XGPushConfig.setOppoPushAppKey(getApplicationContext(), "YOUR_OPPO_APP_KEY"); // 随信鸽推送关联的OPPO App Key
                XGPushConfig.enablePullUpOtherApp(getApplicationContext(), false); // 静默时不允许拉活互推内其他app
                // A missing preference reads as 1, so registration happens unless some other value
                // was stored.
                int isOpen = PrefsHelper.getInstance().getInt("isPushServiceOpen", 1);
                if (isOpen == 1) {
                    XGPushManager.registerPush(a, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object o, int i) {
                            try {
                                Logger.logVerbose("TPush", "注册成功，设备token为：" + o);
                                // The token is stored only when non-null and non-empty, and
                                // uploaded at once only when the user session already has a login
                                // token; otherwise it stays stored in PushTokenManager.
                                if (null != o && !TextUtils.isEmpty(o.toString())) {
                                    PushTokenManager.getInstance().setToken(o.toString());
                                    if (!TextUtils.isEmpty(UserSession.getInstance().getToken())) {
                                        PushTokenManager.getInstance().uploadToken();
                                    }
                                }
                                XGPushConfig.setForeiginPushEnable(instance, false);
                            } catch (Exception e) {
                                // Any exception in the success path is wrapped with the result
                                // code and token, written as code|token such as 0|null, and sent
                                // through CrashReporter instead of propagating into the push SDK.
                                Exception exception = new RuntimeException(i + "|" + (null == o ? "null" : o.toString()));
                                CrashReporter.reportCaughtException(exception, "TPush.onSuccess()");
                            }
                        }

                        @Override
                        public void onFail(Object o, int i, String s) {
                            String str = "注册失败，错误码：" + i + ",错误信息：" + s;
                        }
                    });
                }

            }
        });
        // SystemUiControll registration runs right after the push work is queued, not inside it.
        SystemUiControll.getInstence().register(this);
    }

    public void initAnalytics() {
        StringBuilder sb = new StringBuilder();
        sb.append("um preinit onCreate: ");
        sb.append(Thread.currentThread().getName());


        // The strategy's callbacks add data to every crash report: onCrashHandleStart attaches the
        // X5 crash message under key x5crashInfo, read through the static instance, and the second
        // callback attaches a fixed UTF-8 byte string, or null if encoding fails.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);

        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType,
                                                                       String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                String x5CrashInfo = WebView.getCrashExtraMessage(instance);
                map.put("x5crashInfo", x5CrashInfo);
                return map;
            }


            @Override
            public synchronized byte[] onCrashHandleStart2GetExtraDatas(
                    int crashType, String errorType, String errorMessage,
                    String errorStack) {
                try {
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE
                , "");
        // Analytics sign-in is recorded only for a logged-in session with a non-empty user id.
        if (UserSession.getInstance().isLogin() && !TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
            MobclickAgent.onProfileSignIn(UserSession.getInstance().getUserId());
        }
        // TUILogin gets the context here and initX5 runs last, so both happen only when
        // initAnalytics is called.
        TUILogin.setAppContext(this);

        initX5();

    }

    public final void initX5() {
        // No step in this method waits for the callback; initTbsSettings below is called as soon
        // as initX5Environment returns.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

                    @Override
                    public void onCoreInitFinished() {
                    }

                    @Override
                    public void onViewInitFinished(boolean isX5) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("wsk====isx5=");
                        sb.append(isX5);
                    }
                }
        );

        //开启多进程优化功能
        Map map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    @Override
    @TargetApi(9)
    public void onCreate() {
        super.onCreate();
        // The channel is created first, then instance is assigned; getWxApi and the push success
        // callback read instance, so they depend on this assignment.
        createNotificationChannel(this);
        instance = (CJMLApplication) a;
        UiSetup.setSessionExpiredHandler(new SessionExpiredHandler());
        // The runnable is handed to NetManager.execute, so the lines after this call, including
        // lifecycle registration, must not rely on skin, image loader or crash handler setup
        // having finished.
        NetManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppInitializer.setApplication(CJMLApplication.this);
                SkinManager.getInstance(CJMLApplication.this).init(false, "com.tormenia.skin", "assets/html/download_skin.apk");
                AppInitializer.initImageLoader(CJMLApplication.this);
                Logger.setDebugEnabled(false);
                ActivityStackMonitor.init(CJMLApplication.this, 2130903079);
                ActivityStackMonitor.setDebug(false);
                android.widget.a_2.f(2131230966, R.color.white);
                CrashHandler.getInstance().init(CJMLApplication.this,new DefaultComponentConfig());
            }
        });

        // The list is created before the callbacks are registered, since they add to it and remove
        // from it.
        startedActivities = new ArrayList<>();
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // An empty list means no activity is started, so the next start, as when coming
                // back from the background, marks a fresh start; this file only ever sets
                // freshStart to true, so callers must reset it themselves.
                if (startedActivities.size() == 0) {
                    freshStart = true;
                }
                startedActivities.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // currentActivity is only assigned here and never cleared, so it can point to a
                // finishing or destroyed activity; recordTaskId checks isFinishing and isDestroyed
                // before using it.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                StringBuilder sb = new StringBuilder();
                sb.append("wsk=======activity=");
                sb.append(activity.getClass());
            }
        });
        disableHiddenApiWarning();
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine is created for each call; nothing is cached.
        return new PictureSelectorEngineImp();
    }

    public static void bringTaskToFront(Context context, int taskId) {
        // A null context or an id of zero or less, such as the -1 held when no task is recorded,
        // returns at once.
        if (context == null || taskId <= 0) {
            return;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return;
            }
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            // Only the app's own tasks from getAppTasks are searched; the first whose reflected id
            // matches is moved to the front and the loop stops, and no match leaves everything
            // unchanged.
            for (ActivityManager.AppTask task : appTasks) {
                if (getTaskId(task) == taskId) {
                    task.moveToFront();
                    return;
                }
            }
        } catch (Exception e) {
            // 优雅降级：若未命中或系统版本差异导致失败，保持静默不影响后续流程
            e.printStackTrace();
        }
    }

    public static void resumeLastTask(Context context) {
        // The values are copied and cleared before the check, so a recorded id is used at most
        // once and an expired one is discarded. Example: recorded at 1,000,000 and called at
        // 1,250,000 gives 250,000 ms, within the 300,000 ms limit, so the task is brought forward;
        // called at 1,400,000, it is not.
        int id = lastTaskId;
        long ts = lastTaskTime;
        clearLastTask();
        if (id > 0 && (SystemClock.elapsedRealtime() - ts) <= 300000) {
            bringTaskToFront(context, id);
        }
    }

    public static void clearLastTask() {
        lastTaskId = -1;
        lastTaskTime = 0;
    }

    public static void onEnterBackground() {
        paused = true;
        pausedAt = SystemClock.elapsedRealtime();
    }

    public static void onEnterForeground() {
        paused = false;
        // Opens a 5,000 ms grace period in which extendResumeDeadline may still move
        // resumeDeadline even though paused is now false.
        graceUntil = SystemClock.elapsedRealtime() + 5000;
    }

    public static void recordTaskId(Context context) {
        int taskId = -1;
        try {
            Activity activity = null;
            // An Activity passed in is used directly; otherwise currentActivity is used only when
            // it is neither finishing nor destroyed. A non-positive id or an exception leaves
            // lastTaskId and lastTaskTime untouched.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                activity = currentActivity;
            }
            if (activity != null) {
                taskId = activity.getTaskId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (taskId > 0) {
            lastTaskId = taskId;
            lastTaskTime = SystemClock.elapsedRealtime();
        }
    }

    public static boolean isWithinResumeWindow() {
        // At its initial value of 0 the deadline is already past, so the window stays closed until
        // extendResumeDeadline sets it.
        return SystemClock.elapsedRealtime() < resumeDeadline;
    }

    public static void extendResumeDeadline(long extraMillis) {
        long now = SystemClock.elapsedRealtime();
        // While paused, a pause longer than 300,000 ms clears paused and sets no deadline;
        // otherwise the deadline becomes now plus extraMillis and paused is cleared. Example:
        // pausedAt 100,000, now 250,000 and extraMillis 3,000 give a 150,000 ms pause, within the
        // limit, so resumeDeadline becomes 253,000.
        if (paused) {
            if (now - pausedAt > 300000) {
                paused = false;
                return;
            }
            resumeDeadline = now + extraMillis;
            paused = false;
            return;
        }
        // When not paused, the deadline moves only inside the grace set by onEnterForeground: a
        // call there at 500,000 sets graceUntil to 505,000, so a call here at 503,000 extends the
        // deadline and one at 506,000 does nothing.
        if (now < graceUntil) {
            resumeDeadline = now + extraMillis;
        }
    }
}
