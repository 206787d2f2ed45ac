/*
 * Shows the 17 VIN cells as non-editable text fields and highlights the one at SELECT_TYPE. The
 * constructor stores itself in the static adapter, so keyboard code elsewhere can call changeValue
 * and refresh without holding a reference.
 */
package com.tormenia.app.widgets.vindialog;

import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VinInputItemEtAdapter extends BaseQuickAdapter<VinInputModel, BaseViewHolder> {
    public static VinInputItemEtAdapter adapter;
    // index of the currently selected VIN cell
    public static int SELECT_TYPE = 0;
    private OnLongClickListener onLongClickListener;

    public VinInputItemEtAdapter(@Nullable List<VinInputModel> data) {
        super(2131493275, data);
        adapter = this;
    }

    @Override
    public void convert(BaseViewHolder helper, VinInputModel item) {
        final EditText et = helper.getView(2131296605);
        // The position is captured at bind time. Tapping the cell makes it the selected one and
        // rebinds all cells, so only it shows grey.
        final int position = helper.getPosition();
        // TYPE_NULL keeps the soft keyboard from editing the cell; text arrives only through
        // changeValue.
        et.setInputType(InputType.TYPE_NULL);
        et.setText(item.getName());
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_TYPE = position;
                notifyDataSetChanged();
            }
        });
        if (helper.getPosition() == SELECT_TYPE) {
            et.setBackgroundColor(Color.GRAY);
        } else {
            et.setBackgroundColor(Color.WHITE);
        }
        if (onLongClickListener != null) {
            et.setOnLongClickListener(onLongClickListener);
        }
    }

    /**
     * Writes value into the selected cell, then advances the cursor. At the last cell, 16, the
     * cursor stays, so further keys overwrite that cell. For example, at 3, typing A sets cell 3
     * and selects 4.
     */
    public void changeValue(String value) {
        adapter.getItem(SELECT_TYPE).setName(value);

        if (SELECT_TYPE < 16) {
            SELECT_TYPE = SELECT_TYPE + 1;
        } else {
            SELECT_TYPE = 16;
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }
}
