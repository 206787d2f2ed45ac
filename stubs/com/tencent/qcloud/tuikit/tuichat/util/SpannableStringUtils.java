/*
 * Stand-in for TUIKit TUIChat's SpannableStringUtils: a builder that appends text pieces and
 * styles the last appended piece (click span, colour, underline, leading image).
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;

import com.tencent.qcloud.tuicore.ServiceInitializer;

public class SpannableStringUtils {
    private SpannableStringUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private int start;

        private Builder(CharSequence text) {
            append(text);
        }

        /** Appends a piece; later set* calls style this piece. */
        public Builder append(CharSequence text) {
            start = builder.length();
            builder.append(text == null ? "" : text);
            return this;
        }

        private void span(Object what) {
            builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            span(clickSpan);
            return this;
        }

        public Builder setForegroundColor(int color) {
            span(new ForegroundColorSpan(color));
            return this;
        }

        public Builder setUnderline() {
            span(new UnderlineSpan());
            return this;
        }

        /** Shows the drawable in place of the first character of the last piece. */
        public Builder setResourceId(int resourceId) {
            if (builder.length() > start) {
                builder.setSpan(new ImageSpan(ServiceInitializer.getAppContext(), resourceId), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder create() {
            return builder;
        }
    }
}
