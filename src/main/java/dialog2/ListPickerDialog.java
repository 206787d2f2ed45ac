/*
 * Subclass of b_2 built from a string list; the constructor passes the label 清除 to q, and the
 * override of o() calls an optional OnPickerDismissListener after super.o().
 */
package dialog2;

import android.app.Activity;

import cn.qqtheme.framework.picker.b_2;

import java.util.List;

public class ListPickerDialog extends b_2 {


    public OnPickerDismissListener dismissListener;

    public ListPickerDialog(Activity activity, List<String> list) {
        super(activity, list);

        // setCancelLabel is final, so this constructor call cannot reach a subclass override.
        setCancelLabel();
    }


    @Override
    public void o() {
        super.o();
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    public final void setCancelLabel() {
        q("清除");
    }


    public void setOnPickerDismissListener(OnPickerDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnPickerDismissListener {
        void onDismiss();
    }
}
