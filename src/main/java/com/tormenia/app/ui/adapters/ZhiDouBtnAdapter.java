/*
 * Horizontal row of 智豆 buttons on the "me" screen: each item shows the button text and carries
 * its ButtonInfo as the view tag, which the click listener reads to open the button's URL.
 */
package com.tormenia.app.ui.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.app.R;
import com.tormenia.app.modles.MyMenuModule;

import java.util.List;

public class ZhiDouBtnAdapter extends BaseQuickAdapter<MyMenuModule.ButtonInfo, BaseViewHolder> {

    public ZhiDouBtnAdapter(List<MyMenuModule.ButtonInfo> data) {
        super(R.layout.adapter_zhidou_btn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMenuModule.ButtonInfo item) {
        ((TextView) helper.itemView).setText(item.text);
        helper.itemView.setTag(item);
    }
}
