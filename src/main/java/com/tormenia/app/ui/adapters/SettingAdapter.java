/*
 * Binds settings menu rows. It sets each row's title and shows the sl_setting view only when the
 * item's isSetUserRule is 1, and it hides the element view and the colour strip's container on
 * every row.
 */
package com.tormenia.app.ui.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.app.R;
import com.tormenia.app.modles.main.MeItem;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<MeItem, BaseViewHolder> {


    public SettingAdapter(List<MeItem> data) {
        super(R.layout.item_view_meitem1, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MeItem item) {
        // A null item leaves the recycled row exactly as it was.
        if (item != null) {
            if (item.getIsSetUserRule()==1) {
                helper.getView(R.id.sl_setting).setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE keeps the view's space so the row layout does not shift.
                helper.getView(R.id.sl_setting).setVisibility(View.INVISIBLE);
            }
            helper.setText(R.id.txt_title, item.getCnName());
            helper.getView(R.id.element).setVisibility(View.GONE);
            ((View) helper.getView(R.id.color_strip).getParent()).setVisibility(View.GONE);
        }
    }
}
