/*
 * Small helpers for styled text.
 */
package app.util2;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class SpanUtils {

    private SpanUtils() {
    }

    /** text coloured with color (a "#RRGGBB" string) over its whole length; null reads as "". */
    public static CharSequence colorText(CharSequence text, String color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
