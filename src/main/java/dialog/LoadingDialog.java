/*
 * Waiting dialog: a spinner with an optional message under it. It cannot be closed by touching
 * outside; the caller dismisses it when the work is done.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    /**
     * Passes a null message, which adds no text view, so only the spinner shows.
     */
    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Padding here and the 24 above the text are raw pixels, not dp.
        layout.setPadding(48, 48, 48, 48);
        // ARGB value: black at alpha 0xCC, that is 204 of 255, so the box is mostly opaque.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        // isEmpty is true for both null and "", so either gives the spinner alone.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, 24, 0, 0);
            layout.addView(text);
        }
        setContentView(layout);
        if (getWindow() != null) {
            // A transparent window background leaves only the dark box visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The back key can still cancel it, since the dialog stays cancelable by default.
        setCanceledOnTouchOutside(false);
    }
}
