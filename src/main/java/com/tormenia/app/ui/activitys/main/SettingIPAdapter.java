/*
 * Draws each MenuItemBean as a single text row. Inflated rows are reused through a ViewHolder kept
 * in the view's tag. Each bind tints the text by the adapter's current skin type.
 */
package com.tormenia.app.ui.activitys.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormenia.app.modles.main.MenuItemBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

import adapter.SkinListAdapter;
import skin.SkinUtil;

public class SettingIPAdapter extends SkinListAdapter<MenuItemBean> {
    public SettingIPAdapter(List<?> arrayList) {
        super(arrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        // A row is inflated only when there is no recycled view; otherwise its holder comes back
        // from the tag.
        if (v == null) {
            holder = new ViewHolder();
            LayoutInflater vi = LayoutInflater.from(parent.getContext());
            v = vi.inflate(2131492960, null);
            holder.nameView = v.findViewById(R.id.menu_name_textview);
            v.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The color is reapplied on every bind, so recycled rows also follow a skin change.
        SkinUtil.setTextColor(parent.getContext(), 2131820974, getSkinType(), holder.nameView);
        MenuItemBean menu = getItem(position);
        // A null item leaves the row's existing text, which for a recycled view is the previous
        // item's name.
        if (menu != null) {
            holder.nameView.setText(menu.getMenuItemName());
        }
        return v;
    }

    public static class ViewHolder {
        public TextView nameView;
    }
}
