/*
 * Binds one keyboard row: each VinInputModel becomes a key showing its name, and tapping an
 * enabled key passes that name to the listener set by VinInputAdapter. Keys named I, O or Q are
 * drawn in disabled colours and get no click handler.
 */
package com.tormenia.app.widgets.vindialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;

import java.util.List;

public class VinInputItemAdapter extends BaseQuickAdapter<VinInputModel, BaseViewHolder> {
    private OnKeyboardClickListener mOnKeyboardClickListener;

    public VinInputItemAdapter(int layoutResId, @Nullable List<VinInputModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final VinInputModel item) {
        TextView tv = helper.getView(2131297502);
        tv.setText(item.getName());
        // I, O and Q never appear in a VIN, so their keys are disabled
        if (isIOQ(item.getName())) {
            tv.setBackgroundColor(getContext().getResources().getColor(2131100198));
            tv.setTextColor(getContext().getResources().getColor(2131100200));
            // Clearing the listener matters because views are reused. Without it, a view that
            // earlier held an enabled key would keep its old handler.
            tv.setOnClickListener(null);
        } else {
            tv.setBackgroundDrawable(getContext().getResources().getDrawable(2131231296));
            tv.setTextColor(getContext().getResources().getColor(R.color.black));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isIOQ(item.getName())) {
                        if (mOnKeyboardClickListener != null) {
                            mOnKeyboardClickListener.onKeyboardClick(item.getName());
                        }
                    }
                }
            });
        }
    }

    private boolean isIOQ(String name) {
        // Comparing from the constant side means a null name counts as enabled rather than
        // throwing.
        return "I".equals(name) || "O".equals(name) || "Q".equals(name);
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener onKeyboardClickListener) {
        mOnKeyboardClickListener = onKeyboardClickListener;
    }

    public interface OnKeyboardClickListener {
        void onKeyboardClick(String value);
    }
}
