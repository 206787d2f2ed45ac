/*
 * Converts between epoch milliseconds and date text. formatDefault, currentTimeString and
 * parseTime share the one static yyyy-MM-dd HH:mm:ss formatter, while formatNow builds a new
 * formatter for its pattern, and every formatting path ends in formatMillis.
 */
package app.util3;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String formatNow(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return formatMillis(System.currentTimeMillis(), format);
    }

    public static long parseTime(String time) {
        long timeMillis = 0;
        try {
            // Text that does not match the default pattern is caught as ParseException and yields
            // 0, the same value as the epoch itself.
            timeMillis = defaultFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }


    public static String currentTimeString() {
        return formatDefault(currentMillis());
    }

    public static String formatDefault(long millis) {
        return formatMillis(millis, defaultFormat);
    }

    public static String formatMillis(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
