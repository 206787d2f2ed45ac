/*
 * Binds a list of TechInfo items to a RecyclerView, showing one image per item and reporting taps
 * with their position to an optional listener.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.TechInfo;

import java.util.List;

public class TechnicalPackageAdapter extends RecyclerView.Adapter<TechnicalPackageAdapter.TechnicalViewHolder> {

    /**
     * Kept by reference, not copied, so changes the caller makes show up on the next bind; a null
     * list shows zero items.
     */
    private List<TechInfo> mList;

    public TechnicalPackageAdapter(List<TechInfo> sendInfos) {
        mList = sendInfos;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TechnicalViewHolder holder, int position) {
        TechInfo sendInfo = mList.get(position);
        // The TechInfo is stored as the item view's tag, so code holding the view can read it back
        // with getTag.
        holder.itemView.setTag(sendInfo);
        GlideEngine.loadImage(holder.mIvImage, sendInfo.image);
        // The listener is looked up when the tap happens, but the position reported is the one
        // captured when the item was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public TechnicalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adaper_technical_package, null, false);
        TechnicalViewHolder holder = new TechnicalViewHolder(view);
        return holder;
    }

    /**
     * Every row gets the default view type, so all rows share the one inflated layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class TechnicalViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvImage;
        private TextView mTvContent;
        public TechnicalViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvImage = itemView.findViewById(R.id.iv_image);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener runs, and the tap handler checks it before calling.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
