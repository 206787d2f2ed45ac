/*
 * RecyclerView adapter that shows MenusInfo entries as rows. An entry named "Line" gets view type
 * 1 and the interval-line layout; every other entry gets type 0 and a row whose LineControllerView
 * shows the entry's name. Tapping a type 0 row starts "WebViewActivity" through TUICore, passing
 * the entry's url under "LINK_URL_KEY". The list is kept by reference, so changes to it appear
 * after the adapter is notified, and a null list gives zero items.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.MenusInfo;
import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

public class GroupSetAdapter extends RecyclerView.Adapter<GroupSetAdapter.GroupSetHolder> {

    private List<MenusInfo> menusInfoList;

    public GroupSetAdapter(List<MenusInfo> mInfo) {
        menusInfoList = mInfo;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return menusInfoList == null ? 0 : menusInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (menusInfoList == null) {
            return super.getItemViewType(position);
        }

        // The type depends only on an exact, case-sensitive match of the name "Line". For example,
        // "line" still maps to type 0.
        if (TextUtils.equals("Line", menusInfoList.get(position).name)) {
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public GroupSetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            // Inflated with no parent and attachToRoot false, so the holder is returned unattached
            // and RecyclerView adds it itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_interval_line, null, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_set, null, false);
        }
        return new GroupSetHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupSetHolder holder, int position) {
        MenusInfo menusInfo = menusInfoList.get(position);
        // Divider rows (type 1) get no binding at all. Only type 0 rows receive a name and a click
        // handler.
        if (getItemViewType(position) == 0) {
            holder.mChatToDynamicGroup.setName(menusInfo.name);
            holder.mChatToDynamicGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The url comes from the MenusInfo captured at bind time, so a rebind after
                    // the list changes installs a new handler.
                    bundle.putString("LINK_URL_KEY", menusInfo.url);
                    TUICore.startActivity("WebViewActivity", bundle);
                }
            });
        }
    }

    public class GroupSetHolder extends RecyclerView.ViewHolder {
        private LineControllerView mChatToDynamicGroup;
        private TextView mTvLine;

        public GroupSetHolder(@NonNull View itemView) {
            super(itemView);
            mChatToDynamicGroup = itemView.findViewById(R.id.chat_to_dynamic_group);
            mTvLine = itemView.findViewById(R.id.tv_line);
        }
    }
}
