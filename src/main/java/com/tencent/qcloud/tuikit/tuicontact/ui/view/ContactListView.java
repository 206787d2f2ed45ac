/*
 * Selectable contact/group list used by the forward and share screens: a RecyclerView of rows
 * (checkbox, avatar, name) plus a "not found" tip. The presenter fills the full list
 * (reported through OnDataSoureListener); onDataShowSourceChanged shows a filtered subset.
 * Ticking a row reports it through OnSelectChangeListener; in one-select mode a new tick clears
 * the others.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.List;

public class ContactListView extends FrameLayout {

    public interface OnDataSoureListener {
        void onDataSource(List<ContactItemBean> dataSource);
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(ContactItemBean contact, boolean selected);
    }

    private final RecyclerView recyclerView;
    private final TextView notFoundView;
    /**
     * The adapter reads only this list. It holds the same bean objects as the list passed in, so
     * selection flags set here are seen by every other holder of those beans.
     */
    private final List<ContactItemBean> shown = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    /**
     * Without a presenter, loadDataSource does nothing. The presenter must also be given this
     * view, because it reports its results through onDataSourceChanged.
     */
    private ContactPresenter presenter;
    private OnDataSoureListener dataSoureListener;
    private OnSelectChangeListener selectChangeListener;
    private boolean isGroupList;
    private boolean isOneSelect;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The list is added first and the tip second, so the FrameLayout draws the tip on top of
        // the list.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        notFoundView = new TextView(context);
        notFoundView.setGravity(Gravity.CENTER);
        notFoundView.setVisibility(GONE);
        addView(notFoundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    public void setIsGroupList(boolean isGroupList) {
        this.isGroupList = isGroupList;
    }

    public void setIsOneSelect(boolean isOneSelect) {
        this.isOneSelect = isOneSelect;
    }

    public void setNotFoundTip(String tip) {
        notFoundView.setText(tip);
    }

    /** There is no index bar in this list; the call is accepted and ignored. */
    public void setShowIndexBar(int visibility) {
    }

    public void setOnDataSoureListener(OnDataSoureListener listener) {
        this.dataSoureListener = listener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    public void loadDataSource(int dataSource) {
        if (presenter != null) {
            presenter.loadDataSource(dataSource);
        }
    }

    /** Full list from the presenter: shown and reported to the data-source listener. */
    public void onDataSourceChanged(List<ContactItemBean> data) {
        // The data is shown before it is reported. The listener gets an empty list instead of
        // null.
        onDataShowSourceChanged(data);
        if (dataSoureListener != null) {
            dataSoureListener.onDataSource(data == null ? new ArrayList<>() : data);
        }
    }

    /** Shows data (for example a search result) without reporting it as the full list. */
    public void onDataShowSourceChanged(List<ContactItemBean> data) {
        // The list is copied element by element. Later changes to the caller's list do not reach
        // the rows until the next call.
        shown.clear();
        if (data != null) shown.addAll(data);
        // Null or empty data shows the tip.
        notFoundView.setVisibility(shown.isEmpty() ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final ContactItemBean bean = shown.get(position);
            holder.name.setText(TextUtils.isEmpty(bean.getRemark()) ? bean.getNickName() : bean.getRemark());
            GlideEngine.loadImage(holder.avatar, bean.getAvatarUrl());
            // The old listener is removed first, so setting the state of a recycled holder does
            // not fire the listener and report a change.
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(bean.isSelected());
            // A row click only flips the checkbox. Selection is then handled in the one
            // checked-change listener below.
            holder.itemView.setOnClickListener(v -> holder.check.setChecked(!holder.check.isChecked()));
            holder.check.setOnCheckedChangeListener((button, checked) -> {
                // In one-select mode, each other selected bean is cleared and reported as false,
                // but only among the rows currently shown. For example, if A is ticked and a
                // search shows only B, ticking B leaves A selected.
                if (checked && isOneSelect) {
                    for (ContactItemBean other : shown) {
                        if (other != bean && other.isSelected()) {
                            other.setSelected(false);
                            if (selectChangeListener != null) selectChangeListener.onSelectChanged(other, false);
                        }
                    }
                    // The redraw is posted, so the other rows show their cleared boxes after this
                    // callback returns instead of being rebound inside it.
                    recyclerView.post(Adapter.this::notifyDataSetChanged);
                }
                // The clicked bean is updated last. The listener therefore hears about every
                // deselection before the new selection.
                bean.setSelected(checked);
                if (selectChangeListener != null) selectChangeListener.onSelectChanged(bean, checked);
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final ImageView avatar;
        final TextView name;

        Holder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // This is 40 dp in pixels. For example, density 3.0 gives a 120 × 120 px avatar.
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            check = new CheckBox(context);
            avatar = new ImageView(context);
            name = new TextView(context);
            row.addView(check);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            // A width of 0 with weight 1 lets the name take the room left after the checkbox and
            // the avatar.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
