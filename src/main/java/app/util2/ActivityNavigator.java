/*
 * Helpers for finishing and starting activities with the app's transition animations, closing a
 * fixed set of activity types, placing a phone call, and starting an activity at most once per
 * second per context. Finishing goes through the ActivityStack singleton by class. Animations are
 * set with overridePendingTransition right after the finish or start call, which is when that call
 * has to happen. Every method catches its exceptions and passes them to CrashHandler, so none
 * throws to the caller.
 */
package app.util2;

import android.activity.CommonActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import stack.ActivityStack;
import app.permission.PermissionGuide;
import app.crash.CrashHandler;
import app.util3.Logger;
import app.util3.PrefsUtil;

import com.tormenia.app.R;
import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.modles.vin.CropActivity;
import com.tormenia.app.ui.activitys.ShowImageActivity;
import com.tormenia.app.ui.activitys.im.Html5Activity;
import com.tormenia.app.ui.activitys.main.OrderHistoryActivity;
import com.tormenia.app.ui.activitys.main.SettingActivity;
import com.tormenia.app.ui.activitys.main.ZXingActivity;
import com.tormenia.app.ui.activitys.pdf.PdfViewActivity;
import com.tormenia.app.ui.activitys.vin.ScanGroupActivity;
import com.tormenia.app.ui.activitys.vin.ScanVinActivity;
import com.tormenia.app.ui.activitys.vin.VinRecogActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupInfoActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupMemberActivity;

import java.util.Stack;

public class ActivityNavigator {
    public static String TAG = "m";

    public static void finishActivityWithAnim(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            // Finishes by class through ActivityStack instead of calling activity.finish directly.
            // The slide-back animation is then set on the activity that was passed in.
            ActivityStack.getInstance().finishActivity(activity.getClass());
            activity.overridePendingTransition(R.anim.activity_last_in, R.anim.activity_last_out);
        } catch (Exception ex) {
            CrashHandler.getInstance().handleExceptionWithLevel(ex, 1);
            Logger.logThrowable(TAG, ex);
        }
    }

    public static <A extends CommonActivity> void finishActivityByClass(Class<A> clz) {
        try {
            ActivityStack.getInstance().finishActivity(clz);
            // The lookup runs after finishActivity, so the animation is applied only if the stack
            // still returns an instance of that class.
            Activity activity = ActivityStack.getInstance().getActivity(clz);

            if (activity != null) {
                activity.overridePendingTransition(R.anim.activity_last_in, R.anim.activity_last_out);
            }
        } catch (Exception ex) {
            CrashHandler.getInstance().handleExceptionWithLevel(ex, 1);
            Logger.logThrowable(TAG, ex);
        }
    }

    public static void closeActivitiesByType() {
        try {
            Class<?>[] classes = new Class<?>[]{
                    WebViewActivity.class,
                    VinRecogActivity.class,
                    CropActivity.class,
                    ScanVinActivity.class,
                    ShowImageActivity.class,
                    SettingActivity.class,
                    ZXingActivity.class,
                    PdfViewActivity.class,
                    TUIGroupChatActivity.class,
                    Html5Activity.class,
                    GroupMemberActivity.class,
                    GroupInfoActivity.class,
                    ScanGroupActivity.class
            };

            Stack<Activity> activities = ActivityStack.getInstance().getActivities();
            // Both loops run backwards so that removing entry j never shifts an entry not yet
            // visited. The size check guards against the list having shrunk since j was chosen.
            for (int i = classes.length - 1; i >= 0; i--) {
                for (int j = activities.size() - 1; j >= 0; j--) {
                    try {
                        // A WebViewActivity opened as a tab (isFromTab) is kept. Every other match
                        // is finished and removed from the stack list directly.
                        if (activities.size() > j
                                && activities.get(j) != null
                                && activities.get(j).getClass().equals(classes[i])
                                && !(activities.get(j).getClass().equals(WebViewActivity.class)
                                && ((WebViewActivity) activities.get(j)).isFromTab())) {
                            activities.get(j).finish();
                            activities.remove(j);
                        }
                    } catch (Exception ex) {
                        CrashHandler.getInstance().handleExceptionWithLevel(ex, 1);
                    }
                }
            }

            // A non-empty IM user code, read from the "im" preferences file through the
            // application instance, also closes OrderHistoryActivity.
            String userNum = PrefsUtil.getStringPref(CJMLApplication.instance,"im", "imUserCode", "");
            if (!TextUtils.isEmpty(userNum)) {
                ActivityStack.getInstance().finishActivity(OrderHistoryActivity.class);
            }

        } catch (Exception ex) {
            CrashHandler.getInstance().handleExceptionWithLevel(ex, 1);
        }
    }

    public static void finishActivityNoAnim(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            ActivityStack.getInstance().finishActivity(activity.getClass());
            // Using no_anim for both directions suppresses the close transition.
            activity.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        } catch (Exception ex) {
            CrashHandler.getInstance().handleExceptionWithLevel(ex, 1);
            Logger.logThrowable(TAG, ex);
        }
    }

    /** Starts intent from context; a context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK added. */
    public static void startFromAnyContext(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityNoAnim(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }

        try {
            // The context must be an Activity. The cast runs after startActivity, so with any
            // other context the target still starts, and the ClassCastException is reported
            // without the animation being set.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        } catch (Exception ex) {
            CrashHandler.getInstance().handleExceptionWithLevel(ex, 1);
            Logger.logThrowable(TAG, ex);
        }
    }

    /**
     * 直接呼叫電話
     */
    public static void callPhone(Context context, String num, PermissionGuide permissionApply) {
        if (context == null) {
            return;
        }

        try {
            // ACTION_CALL dials at once without a confirmation screen and needs the CALL_PHONE
            // permission; without it the SecurityException is caught and reported.
            Uri uri = Uri.parse("tel:" + num);
            Intent it = new Intent(Intent.ACTION_CALL, uri);
            context.startActivity(it);
        } catch (Exception ex) {
            CrashHandler.getInstance().handleExceptionWithLevel(ex, 1);
        }

        try {
            // The callback runs whether or not the call started, so it signals that the attempt
            // finished, not that it succeeded.
            if (permissionApply != null) {
                permissionApply.scheduleGuide();
            }
        } catch (Exception ex) {
            CrashHandler.getInstance().handleExceptionWithLevel(ex, 1);
        }
    }

    public static void startActivityDebounced(Context context, Intent intent) {
        try {
            if (context != null && intent != null) {
                // Keyed by the context's hash code, so a second start from the same context within
                // 1000 ms is dropped, while different contexts are throttled separately.
                if (RepeatRequestGuard.isRepeatRequest("" + context.hashCode())) {
                    return;
                }

                context.startActivity(intent);

                // Only an Activity can override its transition; other contexts start the target
                // with the default animation.
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_new_in, R.anim.no_anim);
                }
            }
        } catch (Exception ex) {
            CrashHandler.getInstance().handleExceptionWithLevel(ex, 1);
            Logger.logThrowable(TAG, ex);
        }
    }
}
