/*
 * Formats epoch milliseconds with a caller-given pattern, returning the placeholder "- -" when the
 * time is zero or negative or the pattern cannot be applied.
 */
package app.util3;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

@SuppressLint("SimpleDateFormat")
public class TimeFormatUtils {

    public static String formatDateMillis(long datemillis, String format) {
        String datestr = "- -";
        if (datemillis > 0) {
            try {
                datestr = new SimpleDateFormat(format).format(datemillis);
            } catch (Exception e) {
            }
        }
        return datestr;
    }
}
