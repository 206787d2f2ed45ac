/*
 * Dialog that shows the server's rule settings (title, subtitle, one row per setting, the selected
 * one marked) and hands the value of the tapped row, with the dialog, to the listener.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormenia.app.modles.dialog.UserRuleSettingMoudle;

import java.util.List;

public class UserRuleDialog extends Dialog {

    /**
     * Gets the dialog itself along with the value, because the dialog is not cancelable and only
     * the listener can close it.
     */
    public interface OnRuleSelectedListener {
        void OnClickResul(Dialog dialog, String str);
    }

    private final Activity activity;

    public UserRuleDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Each call builds a new content view and replaces the old one through setContentView. A null
     * or empty title or subtitle is left out, and null settings give a dialog with no rows.
     */
    public void showRuleSettings(String title, String subTitle, List<UserRuleSettingMoudle.ArrSettingsBean> settings,
                                 final OnRuleSelectedListener listener) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels. For example, density 2.0 gives 32 px around the dialog and 16 px above
        // and below each row.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(title)) {
            TextView tv = new TextView(activity);
            tv.setText(title);
            tv.setTextSize(18);
            root.addView(tv);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            TextView tv = new TextView(activity);
            tv.setText(subTitle);
            root.addView(tv);
        }
        if (settings != null) {
            for (final UserRuleSettingMoudle.ArrSettingsBean item : settings) {
                TextView row = new TextView(activity);
                // Only isSelect == 1 gets the filled marker. For example, isSelect 0 with text
                // "Daily" shows "○ Daily".
                row.setText((item.getIsSelect() == 1 ? "● " : "○ ") + item.getText());
                row.setPadding(0, pad / 2, 0, pad / 2);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Hands over the row's value, not its shown text. A tap does not
                            // dismiss the dialog.
                            listener.OnClickResul(UserRuleDialog.this, item.getValue());
                        }
                    }
                });
                root.addView(row);
            }
        }
        setContentView(root);
        // The back key and outside touches do not close it.
        setCancelable(false);
        // Not shown while the activity is finishing. The content is already set, so a later show()
        // would still display it.
        if (!activity.isFinishing()) {
            show();
        }
    }
}
