/*
 * Collects timestamped debug log lines in a lazily created singleton StringBuffer, but only while
 * the boolean preference named by CrashHandler.debugKeyName is true. CrashHandler.buildReport
 * appends the collected text to a report and then clears it.
 */
package app.crash;

import data.PrefsHelper;
import app.util3.DateUtils;

public class LogBuffer
{
    public static LogBuffer instance;

    public StringBuffer buffer;

    /**
     * Synchronized so that concurrent first calls create only one instance and buffer.
     */
    static public synchronized LogBuffer getInstance()
    {
        if (instance == null)
        {
            instance = new LogBuffer();
            instance.buffer = new StringBuffer();
        }
        return instance;
    }

    public void append(String log)
    {
        if (PrefsHelper.getInstance().getBoolean(CrashHandler.debugKeyName, false))
        {
            // clear() sets the buffer to null, so the next logged entry creates a new one.
            if (buffer == null)
            {
                buffer = new StringBuffer();
            }

            // Each entry is separated by a blank line and shows the current time, then "--", then
            // the message.
            buffer.append("\n\n" + "时间：" + DateUtils.currentTimeString() + "--" + log + "\n");
        }
    }

    public void clear()
    {
        // After this, getBuffer returns null until append runs again with the debug preference on.
        buffer = null;
    }

    public StringBuffer getBuffer()
    {
        return buffer;
    }
}
