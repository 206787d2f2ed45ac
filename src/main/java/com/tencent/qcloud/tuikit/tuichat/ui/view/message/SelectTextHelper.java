package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

// Text-selection helper of the chat message views; here only its screen-size helpers (dp to px, display width) that the dialogs use.
public class SelectTextHelper {

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Selection events of a message text: tap, long press, selected text and popup changes. */
    public interface OnSelectListener {
        void onTextSelected(CharSequence content);

        void onClickUrl(String url);

        void onClick(View view);

        void onLongClick(View view);

        void onDismiss();

        void onReset();

        void onDismissCustomPop();

        void onSelectAllShowCustomPop();

        void onScrolling();
    }

    /** Collects the selection options for a TextView; build() makes the helper. */
    public static class Builder {
        private final TextView textView;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorHandleColor(int color) {
            return this;
        }

        public Builder setCursorHandleSizeInDp(float dp) {
            return this;
        }

        public Builder setSelectedColor(int color) {
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            return this;
        }

        public Builder setIsEmoji(boolean isEmoji) {
            return this;
        }

        public Builder setScrollShow(boolean scrollShow) {
            return this;
        }

        public Builder setSelectedAllNoPop(boolean selectedAllNoPop) {
            return this;
        }

        public Builder setMagnifierShow(boolean magnifierShow) {
            return this;
        }

        public SelectTextHelper build() {
            return new SelectTextHelper(textView);
        }
    }

    private TextView textView;
    private boolean hide = true;

    public SelectTextHelper() {
    }

    private SelectTextHelper(TextView textView) {
        this.textView = textView;
    }

    /** Wires taps and long presses of the text to listener; a long press selects the whole text. */
    public void setSelectListener(final OnSelectListener listener) {
        if (textView == null || listener == null) return;
        textView.setOnClickListener(listener::onClick);
        textView.setOnLongClickListener(v -> {
            hide = false;
            listener.onTextSelected(textView.getText());
            listener.onLongClick(v);
            return true;
        });
    }

    /** Whether no selection is showing. */
    public boolean isHide() {
        return hide;
    }
}
