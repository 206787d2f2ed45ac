/*
 * Shows and hides one waiting dialog on the main thread (through ShowDialogTask and
 * DismissDialogTask). The dialog is created on first show; once shown, message 1 on the handler
 * closes it after 15 seconds unless it was dismissed before.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class DialogController {

    private final Context context;
    private final DialogInterface.OnCancelListener listener;
    private final boolean cancelable;
    private Dialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dismiss();
            }
        }
    };

    public DialogController(Context context, DialogInterface.OnCancelListener listener, boolean cancelable) {
        this.context = context;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        handler.post(new ShowDialogTask(this));
    }

    public void dismiss() {
        handler.post(new DismissDialogTask(this));
    }

    static Dialog getDialog(DialogController controller) {
        return controller.dialog;
    }

    static void setDialog(DialogController controller, Dialog dialog) {
        controller.dialog = dialog;
    }

    static DialogInterface.OnCancelListener getListener(DialogController controller) {
        return controller.listener;
    }

    static boolean isCancelable(DialogController controller) {
        return controller.cancelable;
    }

    static Handler getHandler(DialogController controller) {
        return controller.handler;
    }

    /** The waiting dialog: a centred spinner; a cancel goes to the listener given to the controller. */
    public class DialogListener extends Dialog {
        public DialogListener(DialogInterface.OnCancelListener cancelListener) {
            super(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(context));
            setContentView(layout);
            setOnCancelListener(cancelListener);
        }
    }
}
