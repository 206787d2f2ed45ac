/*
 * Pages of the image viewer: one full-size image per url. A tap reports onClickItem, a long press
 * the url to the long-click listener; the message the images belong to is kept with the list.
 */
package com.tencent.qcloud.tuikit.tuichat.component.customimagescan;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

public class CustomImageVideoScanAdapter extends RecyclerView.Adapter<CustomImageVideoScanAdapter.PageHolder> {
    /**
     * Owned copy of the urls. setDataSource refills it, so later changes to the caller's list do
     * not reach the pages. getDataSource hands out this live list.
     */
    private final List<String> dataSource = new ArrayList<>();
    private TUIMessageBean messageBean;
    private CustomImageVideoScanActivity.OnItemClickListener onItemClickListener;
    private CustomImageVideoScanActivity.OnItemLongClickListener onItemLongClickListener;

    /**
     * Replaces the message and the urls together. A null images list leaves the pager empty rather
     * than failing. Nothing here notifies the adapter, so the caller must do that before the pages
     * redraw.
     */
    public void setDataSource(TUIMessageBean messageBean, List<String> images) {
        this.messageBean = messageBean;
        dataSource.clear();
        if (images != null) dataSource.addAll(images);
    }

    public List<String> getDataSource() {
        return dataSource;
    }

    public TUIMessageBean getMessageBean() {
        return messageBean;
    }

    public void setOnItemClickListener(CustomImageVideoScanActivity.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(CustomImageVideoScanActivity.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /** Clears the picture of the page at index among the attached children, freeing its bitmap. */
    public void destroyView(RecyclerView recyclerView, int index) {
        // index counts the child views currently attached, not adapter positions, so 0 is the
        // first page on screen. A null view and an out-of-range index are ignored.
        if (recyclerView == null || index < 0 || index >= recyclerView.getChildCount()) return;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index));
        // Only pages built by this adapter hold the ImageView to clear.
        if (holder instanceof PageHolder) {
            ((PageHolder) holder).imageView.setImageDrawable(null);
        }
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes each page fill the whole RecyclerView.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER scales the whole picture to fit inside the page and keeps its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new PageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        final String url = dataSource.get(position);
        GlideEngine.loadImage(holder.imageView, url);
        // The listener fields are read at tap time, so listeners set after binding still receive
        // the events.
        holder.imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onClickItem();
        });
        holder.imageView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) onItemLongClickListener.onLongClickItem(url);
            // Returning true consumes the long press, so the same touch does not also fire the tap
            // listener.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        PageHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
