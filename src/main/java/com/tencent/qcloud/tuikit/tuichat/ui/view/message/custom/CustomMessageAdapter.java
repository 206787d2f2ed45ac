/*
 * Rows of a custom list message: one text row per ListItemInfo (its render title, else its text),
 * with the item kept as the row's tag so click handlers can read it.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.ListItemInfo;

import java.util.List;

public class CustomMessageAdapter extends RecyclerView.Adapter<CustomMessageAdapter.ItemHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Kept by reference, not copied, so changes the caller makes appear after a notify. A null
     * list counts as no rows.
     */
    private final List<ListItemInfo> mList;
    private OnItemClickListener onItemClickListener;

    public CustomMessageAdapter(List<ListItemInfo> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ListItemInfo info = mList.get(position);
        // A non-empty render title wins. With rdo null or an empty title, the row shows cnt.
        String text = info.rdo != null && !TextUtils.isEmpty(info.rdo.title) ? info.rdo.title : info.cnt;
        holder.textView.setText(text);
        // The tag lets a click handler get the ListItemInfo from the view alone.
        holder.itemView.setTag(info);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a row that moved since binding reports its
            // current index. A row being removed can report RecyclerView.NO_POSITION, which is -1.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
            // Consuming the long press keeps it from also firing onItemClick.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ItemHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
