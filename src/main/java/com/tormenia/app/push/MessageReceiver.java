/*
 * Receives push SDK callbacks for registration, tag, account and attribute results, incoming text
 * messages, and notifications being shown, opened or cleared. Most handlers turn the result into a
 * line of text and pass it to showMessage; the tag and account handlers also send a refresh
 * broadcast, and the shown-notification handler sends a list-update broadcast. Each handler that
 * has a try block reports caught exceptions to CrashReporter instead of letting them escape.
 * showNotification posts a local notification that opens LoginActivity, and isAppInForeground lets
 * the shown-notification handler cancel chat notifications while the app is in front.
 */
package com.tormenia.app.push;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tormenia.app.ui.activitys.loading.LoginActivity;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.List;

import app.util3.CrashReporter;

import org.json.JSONObject;

/**
 * 消息广播接收类，用于获取注册、通知展示、点击等广播
 */
public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * Static, so it can be called without a receiver instance. It posts on the "default_message"
     * channel, which must already exist on Android 8 and later for the notification to appear; any
     * exception while building or posting is reported, not thrown.
     */
    public static void showNotification(Context mContext, String title, String content) {
        try {
            Bitmap appIcon = BitmapFactory.decodeResource(mContext.getResources(),
                    2131623946);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, "default_message")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(2131623946)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setLargeIcon(appIcon)
                    .setTicker("你好智配")
                    .setWhen(System.currentTimeMillis())
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setDefaults(NotificationCompat.DEFAULT_ALL);

            Intent resultIntent = new Intent(mContext, LoginActivity.class);
            // With the fixed id 1, each call replaces the previous notification instead of adding
            // another.
            int id = 1;
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call and
            // updates its extras instead of creating a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setAutoCancel(true);
            mBuilder.setChannelId("default_message");
            NotificationManagerCompat.from(mContext).notify(id, mBuilder.build());
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "MessageReceiver");
        }
    }

    /**
     * 本应用进程是否在前台运行
     */
    public boolean isAppInForeground(Context context) {
        // Asks the system for running processes and looks for one of this app's processes in the
        // foreground state.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String className = context.getPackageName();
        List
                <ActivityManager.RunningAppProcessInfo> mProcessList = mActivityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which is treated as not in the foreground.
        if (mProcessList == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo mAppProcessInfo : mProcessList) {
            // contains rather than equals also matches the app's secondary processes, whose names
            // are the package name plus a colon suffix; e.g. package "a.b" matches "a.b:push".
            if (mAppProcessInfo.processName.contains(className) && mAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        // Null arguments are ignored; errorCode 0 means success and the text then includes the
        // device token, otherwise the message object and the code.
        if (context == null || message == null) {
            return;
        }
        try {
            String text = "";
            if (errorCode == 0) {
                text = "注册成功1. token：" + message.getToken();
            } else {
                text = message + "注册失败，错误码：" + errorCode;
            }
            showMessage(context, text);
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "MessageReceiver");
        }

    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // Code 0 is success; any other code is appended to the failure text.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        try {
            showMessage(context, text);
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "MessageReceiver");
        }
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // The tag name is quoted in the text; e.g. tag vip with code 0 gives "vip" followed by the
        // success suffix. The refresh broadcast is sent only if showMessage returns without
        // throwing.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        try {
            showMessage(context, text);
            // 通过广播刷新界面
            context.sendBroadcast(new Intent("com.qq.xgdemo.activity.TEST_ACTION"));
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "MessageReceiver");
        }

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // Same shape as onSetTagResult, for a deleted tag.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        try {
            showMessage(context, text);
            // 通过广播刷新界面
            context.sendBroadcast(new Intent("com.qq.xgdemo.activity.TEST_ACTION"));
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "MessageReceiver");
        }

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        try {
            String text = "收到消息:" + message.toString();

            String customContent = message.getCustomContent();
            // Custom content is optional; when present it must be JSON, and a parse error is
            // caught below, so showMessage is skipped for that message.
            if (customContent != null && customContent.length() != 0) {
                JSONObject obj = new JSONObject(customContent);
                // isNull is true for both a missing key and an explicit JSON null, so getString
                // runs only when a value exists.
                if (!obj.isNull("key")) {

                    String value = obj.getString("key");
                    new StringBuilder()
                            .append("get custom value:")
                            .append(value);
                }
            }

            showMessage(context, text);
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "MessageReceiver");
        }
    }

    @Override
    public void onNotificationClickedResult(Context context,
                                            XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        try {


            String text = "";
            // Action types other than clicked or delete leave the text empty, and showMessage
            // still runs with it.
            if (message.getActionType() == NotificationAction.clicked.getType()) {
                text = "通知被打开 :" + message;
            } else if (message.getActionType() == NotificationAction.delete.getType()) {
                text = "通知被清除 :" + message;
            }

            // 获取自定义key-value
            String customContent = message.getCustomContent();
            if (customContent != null && customContent.length() != 0) {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");

                    new StringBuilder()
                            .append("get custom value:")
                            .append(value);
                }
            }
            showMessage(context, text);
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "MessageReceiver");
        }

    }

    @Override
    public void onNotificationShowedResult(Context context,
                                           XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }
        try {
            // 特殊处理，在APP前台不弹状态栏
            String customContent = message.getCustomContent();
            // Notifications whose custom content contains LaunchChat are cancelled while the app
            // is in the foreground; others stay. An exception here skips the list-update broadcast
            // and showMessage that follow.
            if (customContent.contains("LaunchChat") && isAppInForeground(context)) {
                XGPushManager.cancelNotifaction(context, message.getNotifactionId());
            }

            // 刷新列表
            context.sendBroadcast(new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW"));

            showMessage(context, "您有1条新消息, " + "通知被展示 ， " + message.toString());

            new StringBuilder()
                    .append("您有1条新消息, ")
                    .append("通知被展示 ， ")
                    .append(message.toString())
                    .append(", PushChannel:")
                    .append(message.getPushChannel());
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "MessageReceiver");
        }
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode,
                                   String accountName) {
        // Neither the error code nor the account name is checked: the refresh broadcast goes out
        // whether setting the account succeeded or failed.
        try {
            // 通过广播刷新界面
            context.sendBroadcast(new Intent("com.qq.xgdemo.activity.TEST_ACTION"));
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "MessageReceiver");
        }

    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode,
                                      String accountName) {
        // As in onSetAccountResult, the broadcast goes out for any error code.
        try {
            // 通过广播刷新界面
            context.sendBroadcast(new Intent("com.qq.xgdemo.activity.TEST_ACTION"));
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "MessageReceiver");
        }

    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode,
                                     String attributeName) {
        // Attribute results are ignored, whatever the error code.
        return;

    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode,
                                  String message, String tagName) {
        // Tag query results are ignored.
        return;
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode,
                                        String attributeName) {
        // Attribute deletion results are ignored.
        return;
    }

    public final void showMessage(final Context context, final String message) {
    }
}
