/*
 * Shows plain two-button alert dialogs. Each button reports to a DialogClickListener with the
 * dialog, so the caller decides whether to dismiss it; a button with no listener just dismisses.
 * Empty button texts fall back to 取消 (left) and 确定 (right).
 */
package j2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

public class DialogHelper {

    public interface DialogClickListener {
        void onClick(View view, Dialog dialog);
    }

    private static DialogHelper instance;

    public static synchronized DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /** Dialog whose right (positive) button goes to rightListener and left button to leftListener. */
    public Dialog showDialog(Activity activity, String title, String message, String leftText, String rightText,
                             DialogClickListener rightListener, DialogClickListener leftListener) {
        return show(activity, title, message, leftText, rightText, leftListener, rightListener, true);
    }

    /**
     * Confirm dialog: left button to leftListener, right to rightListener. cancelMode 1 keeps the
     * dialog from closing on an outside touch.
     */
    public Dialog showConfirmDialog(Activity activity, String title, String message, String leftText, String rightText,
                                    DialogClickListener leftListener, DialogClickListener rightListener, int cancelMode) {
        return show(activity, title, message, leftText, rightText, leftListener, rightListener, cancelMode != 1);
    }

    private Dialog show(Activity activity, String title, String message, String leftText, String rightText,
                        final DialogClickListener leftListener, final DialogClickListener rightListener,
                        boolean cancelOutside) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setNegativeButton(TextUtils.isEmpty(leftText) ? "取消" : leftText, null);
        builder.setPositiveButton(TextUtils.isEmpty(rightText) ? "确定" : rightText, null);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                bind(dialog, dialog.getButton(DialogInterface.BUTTON_NEGATIVE), leftListener);
                bind(dialog, dialog.getButton(DialogInterface.BUTTON_POSITIVE), rightListener);
            }
        });
        dialog.show();
        return dialog;
    }

    private static void bind(final Dialog dialog, View button, final DialogClickListener listener) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }
}
