/* Stand-in for TUIKit core's InputUtil: input filters for text fields. */
package com.tencent.qcloud.tuicore.util;

import android.text.InputFilter;
import android.text.Spanned;

public class InputUtil {
    /** A filter that drops every character of the pattern given (an empty pattern drops line breaks). */
    public static InputFilter getFilter(final String blocked) {
        final String drop = blocked == null || blocked.isEmpty() ? "\n\r" : blocked;
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = null;
                for (int i = start; i < end; i++) {
                    if (drop.indexOf(source.charAt(i)) >= 0) {
                        if (sb == null) {
                            sb = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (sb != null) {
                        sb.append(source.charAt(i));
                    }
                }
                return sb == null ? null : sb;
            }
        };
    }
}
