// Stand-in for AndroidPicker (not served by any registry): the single-column option picker, shown here as a plain single-choice AlertDialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    /** Called with the index and text of the option confirmed by the user. */
    public interface a_2 {
        void c(int index, String item);
    }

    protected final Activity activity;
    protected final List<String> items;
    private String cancelText = "取消";
    private String submitText = "确定";
    private int selectedIndex;
    private a_2 listener;

    public b_2(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<String>() : items;
    }

    /** Sets the cancel button text. */
    public void q(String text) {
        cancelText = text;
    }

    public void setCancelText(String text) {
        q(text);
    }

    public void setSubmitText(String text) {
        submitText = text;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(a_2 listener) {
        this.listener = listener;
    }

    /** Runs when the picker is closed through its cancel button. */
    public void o() {
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final String[] labels = items.toArray(new String[0]);
        final int[] checked = {selectedIndex >= 0 && selectedIndex < labels.length ? selectedIndex : 0};
        // This stub lists the options as radio rows in a plain AlertDialog, unlike AndroidPicker,
        // whose option picker shows them on a scrolling wheel.
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, labels.length == 0 ? -1 : checked[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                })
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null && checked[0] >= 0 && checked[0] < labels.length) {
                            selectedIndex = checked[0];
                            listener.c(checked[0], labels[checked[0]]);
                        }
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        o();
                    }
                })
                .show();
    }
}
