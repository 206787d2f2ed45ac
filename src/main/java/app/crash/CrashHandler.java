/*
 * Installs itself as the default uncaught-exception handler and turns exceptions into text
 * reports. An uncaught exception goes through tryHandle into reportException. When the debug
 * preference is on, it builds a report of user, network, app, OS, device, stack and buffered
 * LogBuffer lines and passes it to the registered CrashCallback. It also forwards the exception to
 * CrashReporter. init must run first to set the context, callback and previous handler. Levels are
 * 1 from handleException, 2 from tryHandle and 3 from notifyCrash and notifyWarning.
 */
package app.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

import data.PrefsHelper;
import session.UserSession;
import net.NetConfig;
import app.util3.AppInfoUtil;
import app.util3.CrashReporter;
import app.util3.DateUtils;
import app.util3.Logger;

/**
 * @comment 捕获未处理异常
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler
{
    public static final String TAG = CrashHandler.class.getSimpleName();
    public static String debugKeyName = "DEBUGID_KEY";

    public Thread.UncaughtExceptionHandler defaultHandler;    // 系统默认的UncaughtException处理类
    public static CrashHandler instance = new CrashHandler();    // CrashHandler实例
    public Context context;    // 程序的Context对象

    public CrashCallback callback;


    /**
     * printStackTrace already writes the "Caused by" chain, and the loop then writes each cause's
     * full trace again after it.
     */
    public static String stackTraceToString(Throwable ex)
    {
        StringBuffer buffer = new StringBuffer();
        final StringWriter writer = new StringWriter();
        final PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        while (cause != null)
        {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        buffer.append(writer.toString());
        return buffer.toString();
    }


    /**
     * The debug preference gates only the callback report; cicActive alone decides CrashReporter
     * forwarding, tagged with the type, e.g. type 2 gives "CrashException_2".
     */
    public void reportException(Throwable e, int type, boolean cicActive)
    {
        if (PrefsHelper.getInstance().getBoolean(debugKeyName, false))
        {
            String msg = buildReport(e);
            dispatchCrash(context, type, msg);
        }
        if (cicActive)
        {
            CrashReporter.reportCaughtException(e, "CrashException_" + type);
        }
    }

    public final String buildReport(Throwable e)
    {
        final StringBuffer errorReport = new StringBuffer();
        String errorInfo;
        final PackageInfo pInfo = AppInfoUtil.getPackageInfo2();
        // Without package info the method returns an empty report before looking at the exception
        // or the log buffer.
        if (pInfo == null) return "";
        errorReport.append("userName：" + UserSession.getInstance().getUserName() + "\n");
        errorReport.append("time：" + DateUtils.currentTimeString() + "\n");
        errorReport.append("netType：" + NetConfig.getNetType(context) + "\n");
        errorReport.append("App Version：" + pInfo.versionName);
        errorReport.append("_" + pInfo.versionCode + "\n");
        errorReport.append("OS Version：" + Build.VERSION.RELEASE);
        errorReport.append("_" + Build.VERSION.SDK_INT + "\n");
        errorReport.append("Vendor: " + Build.MANUFACTURER + "\n");
        errorReport.append("Model: " + Build.MODEL + "\n");


        // Add crash message
        if (e != null)
        {
            String message = e.getLocalizedMessage();
            if (TextUtils.isEmpty(message))
            {
                message = e.getMessage();
            }
            // Prefers the localized message, then getMessage, and falls back to toString when both
            // are empty.
            errorInfo = (!TextUtils.isEmpty(message) ? message : e.toString());
            errorReport.append("Exception: " + errorInfo + "\n");

            // Only the top exception's frames are listed here, not its causes.
            StackTraceElement[] stack = e.getStackTrace();
            if (stack != null)
            {
                for (int i = 0; i < stack.length; i++)
                {
                    errorReport.append(stack[i].toString() + "\n");
                }
            }
        }
        else
        {
            errorReport.append("no exception. Throwable is null\n");
        }

        if (LogBuffer.getInstance().getBuffer() != null && LogBuffer.getInstance().getBuffer().toString().length() > 0)
        {
            errorReport.append(LogBuffer.getInstance().getBuffer());
            // Clearing after copying means each buffered log line appears in at most one report.
            LogBuffer.getInstance().clear();
        }

        return errorReport.toString();
    }


    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance()
    {
        return instance;
    }

    public void init(Context context, CrashCallback callback)
    {
        this.context = context;
        this.callback = callback;
        // The previous handler is saved before replacing it, so uncaughtException can delegate to
        // it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void handleException(Throwable ex)
    {
        handleExceptionWithLevel(ex, 1);
    }

    public void handleExceptionWithLevel(Throwable e, int level)
    {
        reportException(e, level, true);
    }

    /**
     * Returns true only if reporting finished without throwing an Exception. A null input returns
     * false, and Errors raised while reporting are not caught.
     */
    public final boolean tryHandle(Throwable e)
    {
        if (e == null)
        {
            return false;
        }

        try
        {
            handleExceptionWithLevel(e, 2);
            return true;
        }
        catch (Exception t)
        {
        }
        return false;
    }

    /**
     * Skips the debug preference check and sends the message straight to the callback at level 3.
     */
    public void notifyCrash(Context context, String msg)
    {
        dispatchCrash(context, 3, msg);
    }

    public void notifyWarning(Context context, String msg)
    {
        dispatchWarning(context, 3, msg);
    }

    public final void dispatchCrash(Context context, int level, String msg)
    {
        // This is a no-op until init has set a callback.
        if (callback != null)
        {
            callback.onCrash(context, level, msg);
        }
    }

    public final void dispatchWarning(Context context, int level, String msg)
    {
        if (callback != null)
        {
            callback.onWarning(context, level, msg);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        // The system handler runs only when tryHandle fails and a previous handler exists;
        // otherwise the process is killed, which includes every successfully reported exception.
        if (!tryHandle(ex) && defaultHandler != null)
        {
            Logger.logDebug(TAG, "ex-->" + ex);
            defaultHandler.uncaughtException(thread, ex);
        }
        else
        {
            if (ex != null)
            {
                Logger.logDebug(TAG, "ex----->" + ex);
            }
            // 退出程序
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    /**
     * onCrash gets the level and report text; onWarning is reached only through notifyWarning.
     */
    public interface CrashCallback
    {
        public void onCrash(Context context, int type, String msg);

        public void onWarning(Context context, int type, String msg);

    }
}
