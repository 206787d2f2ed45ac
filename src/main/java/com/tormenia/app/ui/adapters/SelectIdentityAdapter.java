/*
 * Renders selectable option chips for the identity settings list. An item whose isSelect equals 1
 * gets the filled background and white text, and every other item gets the grey background and
 * grey text.
 */
package com.tormenia.app.ui.adapters;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.app.R;
import com.tormenia.app.modles.dialog.UserRuleSettingMoudle;

import java.util.List;

import app.util3.Logger;

public class SelectIdentityAdapter extends BaseQuickAdapter<UserRuleSettingMoudle.ArrSettingsBean, BaseViewHolder> {
    private String TAG = SelectIdentityAdapter.class.getSimpleName();

    /**
     * convert reads this field for its text colours, and only setmContext sets it.
     */
    private Context mContext;

    /**
     * The list is taken as a raw List, so element types go unchecked until binding.
     */
    public SelectIdentityAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserRuleSettingMoudle.ArrSettingsBean item) {
        // Any exception thrown during binding is logged, and the row is left partly bound.
        try {
            TextView textView = helper.getView(R.id.title);
            textView.setText(item.getText());
            FrameLayout linearLayout = helper.getView(R.id.fl_select);
            // Only the value 1 counts as selected; any other value is shown unselected.
            if (item.getIsSelect()==1) {
                linearLayout.setBackgroundResource(R.drawable.bg_202edb_r20);
                textView.setTextColor(mContext.getResources().getColor(com.tencent.qcloud.tuicore.R.color.white));
            } else {
                linearLayout.setBackgroundResource(R.drawable.bg_f1f2f6_r20);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        } catch (Exception e) {
            Logger.logThrowable(TAG, e);
        }

    }

    /**
     * Must be called before rows are bound, or the colour lookup in convert fails and is only
     * logged.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
}
