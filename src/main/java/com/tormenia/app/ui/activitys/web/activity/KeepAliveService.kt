/*
 * Runs a foreground service that holds a partial wake lock so the app process keeps working while
 * it is in the background. The companion launcher uses startForegroundService on Android O and
 * later, so onCreate must post the ongoing notification through startForeground before
 * onStartCommand takes the wake lock and asks for a sticky restart. The wakeLock field is the
 * state shared by acquireWakeLock, releaseWakeLock and onDestroy. When the user swipes the task
 * away, onTaskRemoved finishes the app's tasks and stops the service.
 */
package com.tormenia.app.ui.activitys.web.activity

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager

import androidx.core.app.NotificationCompat

import com.tormenia.app.R

/**
 * 保活前台服务
 *
 * 功能：
 * 1. 保持应用进程活跃，降低被系统杀死的概率
 * 2. 用户手动从最近任务列表上滑关闭 APP 时，清除任务并停止服务
 *
 * 保活工作流程：
 * 启动本服务 → 前台通知 + WakeLock
 * 用户上滑关闭 → onTaskRemoved() → stopSelf()
 */
class KeepAliveService : Service() {
    @JvmField
    var wakeLock: PowerManager.WakeLock? = null

    
    /**
     * A named companion, so callers can start or stop the service without holding an instance.
     */
    companion object KeepAliveLauncher {
        /**
         * 启动保活服务
         */
        fun start(context: Context) {
            val intent = Intent(context, KeepAliveService::class.java)
            // From Android O, starting from the background needs startForegroundService, and the
            // service must then call startForeground promptly, which onCreate does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * 停止保活服务
         */
        fun stop(context: Context) {
            val intent = Intent(context, KeepAliveService::class.java)
            // stopService just returns false if the service is not running; otherwise onDestroy
            // follows and releases the wake lock.
            context.stopService(intent)
        }
    }
    
    /**
     * 获取 WakeLock，防止设备休眠导致服务被冻结
     */
    @SuppressLint("WakelockTimeout")
    fun acquireWakeLock() {
        // onStartCommand runs for every start request, so this guard keeps repeated starts from
        // creating a second lock while one is held.
        if (wakeLock?.isHeld == true) {
            return
        }
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "KeepAliveService::WakeLock"
        )
        // With reference counting off, one release frees the lock no matter how many times acquire
        // was called.
        wakeLock?.setReferenceCounted(false)
        // No timeout is passed, so the lock stays held until releaseWakeLock runs from onDestroy.
        wakeLock?.acquire()
    }

    /**
     * 释放 WakeLock
     */
    fun releaseWakeLock() {
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
            // Clearing the field lets a later acquireWakeLock build a new lock instead of reusing
            // a released one.
            wakeLock = null
        }
    }
    
    /**
     * 创建前台服务通知（低优先级，不打扰用户）
     */
    fun startForegroundNotification() {
        // Notification channels exist only from Android O; the id created here must match the id
        // passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "keep_alive_channel",
                "后台保活",
                NotificationManager.IMPORTANCE_LOW // 低优先级，不发出提示音
            ).apply {
                description = "保持应用在后台正常运行"
                setShowBadge(false)
            }
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }

        // 点击通知回到应用
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // getLaunchIntentForPackage returns null when the package has no launcher activity; then
        // the notification gets no tap action.
        val pendingIntent = intent?.let {
            PendingIntent.getActivity(
                this, 0, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        val builder = NotificationCompat.Builder(this, "keep_alive_channel")
            .setContentTitle("应用正在后台运行")
            .setContentText("保持应用活跃状态")
            .setSmallIcon(R.drawable.brand_logo)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
        if (pendingIntent!=null){
            builder .setContentIntent(pendingIntent)
        }
        val notification = builder .build()
        // Id 1001 names this ongoing notification; startForeground requires a non-zero id.
        startForeground(1001, notification)
    }
    
    override fun onCreate() {
        super.onCreate()
        // 启动前台通知
        startForegroundNotification()
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 设置 WakeLock
        acquireWakeLock()
        
        // START_STICKY: 服务被系统杀死后会尝试重启
        return START_STICKY
    }
    
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    
    override fun onDestroy() {
        super.onDestroy()
        releaseWakeLock()
    }
    
    /**
     * 当用户从最近任务列表上滑关闭 APP 时调用
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        
        // 清除最近任务列表中的任务
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val recentTasks = activityManager.appTasks
        // appTasks lists only this app's own tasks; each is finished and removed from recents, and
        // a failure on one is caught so the loop still reaches the rest before stopSelf ends the
        // service.
        for (task in recentTasks) {
            try {
                task.finishAndRemoveTask()
                "已清除任务: ${task.taskInfo.taskId}"
            } catch (e: Exception) {
                "清除任务失败: ${e.message}"
            }
        }
        
        // 停止服务
        stopSelf()
    }
}
