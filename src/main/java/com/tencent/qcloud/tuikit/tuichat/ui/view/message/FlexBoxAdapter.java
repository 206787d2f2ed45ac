/*
 * Binds a list of PlusListItemInfo entries to text chips that are laid out by a
 * FlexboxLayoutManager. Each bind picks render_object when it is present and rdo otherwise, then
 * applies its text, colour, weight, sp size, an optional left or right icon, and a size class that
 * sets the chip's flex basis. Items tagged "cjml" are shown only when the PermissionSetInfo passed
 * to the constructor has isFollowedCjml set. Taps are forwarded to an optional OnItemClickListener
 * together with the adapter position.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.bean.PermissionSetInfo;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.PlusListItemInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.PlusRenderObjectInfo;

import java.util.List;

public class FlexBoxAdapter extends RecyclerView.Adapter<FlexBoxAdapter.FlexBoxViewHolder> {

    private List<PlusListItemInfo> mList;
    private OnItemClickListener mOnItemClickListener;
    private PermissionSetInfo mPermissionSetInfo;
    /**
     * The list is kept by reference, so later changes to it only reach the screen after a notify
     * call.
     */
    public FlexBoxAdapter(List<PlusListItemInfo> list,PermissionSetInfo permissionSetInfo){
        this.mList = list;
        this.mPermissionSetInfo = permissionSetInfo;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList ==null ?0:mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FlexBoxViewHolder holder, int position) {
        try {
            PlusListItemInfo info = mList.get(position);
            holder.itemView.setTag(info);
            PlusRenderObjectInfo data = null;
            // Text falls back from content to cnt, and a chip with neither is hidden.
            if (info.render_object == null) {
                holder.mTvContent.setText(TextUtils.isEmpty(info.rdo.content)?info.rdo.cnt:info.rdo.content);
                if (TextUtils.isEmpty(info.rdo.content) &&  TextUtils.isEmpty(info.rdo.cnt)){
                    holder.mLlRoot.setVisibility(View.GONE);
                }

                data = info.rdo;

            } else {
                holder.mTvContent.setText(TextUtils.isEmpty(info.render_object.content)?info.render_object.cnt:info.render_object.content);
                data = info.render_object;
                if (TextUtils.isEmpty(info.render_object.content) &&  TextUtils.isEmpty(info.render_object.cnt)){
                    holder.mLlRoot.setVisibility(View.GONE);
                }

            }
            // Colours must be in a form Color.parseColor accepts, such as "#RRGGBB" or
            // "#AARRGGBB"; an unparseable value throws and jumps to the catch below.
            if (!TextUtils.isEmpty(data.color)) {
                holder.mTvContent.setTextColor(Color.parseColor(data.color));
            } else {
                holder.mTvContent.setTextColor(Color.parseColor("#FF377DE8"));
            }

            if (TextUtils.equals("bold",data.fontweight)){
                holder.mTvContent.setTypeface(null,Typeface.BOLD);
            }
            // fontsize_andriod is parsed as a float in sp; a null or non-numeric value throws
            // here, and the icon, click, size and visibility steps are then skipped for this item.
            holder.mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.valueOf(data.fontsize_andriod));

            // With no icon configured, every compound drawable is cleared.
            if (TextUtils.isEmpty(data.lefticon) && TextUtils.isEmpty(data.righticon)){
                Drawable db = ContextCompat.getDrawable(ServiceInitializer.getAppContext(), R.drawable.icon_correction_blue);
                if (db!=null){
                    db.setBounds(0, 0, db.getMinimumWidth(), db.getMinimumHeight());
                }
                holder.mTvContent.setCompoundDrawables(null, null, null, null);
            }else {
                // The left icon wins when both are set, and only values containing "http" are
                // loaded remotely.
                if (!TextUtils.isEmpty(data.lefticon) && data.lefticon.contains("http")){
                    GlideEngine.getLoadImageDrawable(data.lefticon, new GlideEngine.LoadDrawableListener() {
                        @Override
                        public void onLoadSuccess(Drawable drawable) {
                            if (drawable!=null){
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            }
                            // The load finishes asynchronously, so the icon appears after bind
                            // returns.
                            holder.mTvContent.setCompoundDrawables(drawable, null, null, null);
                        }

                        // On failure nothing changes, so the TextView keeps whatever compound
                        // drawables it already had.
                        @Override
                        public void onLoadFailed() {

                        }
                    });
                }else if (!TextUtils.isEmpty(data.righticon) && data.righticon.contains("http")){
                    GlideEngine.getLoadImageDrawable(data.righticon, new GlideEngine.LoadDrawableListener() {
                        @Override
                        public void onLoadSuccess(Drawable drawable) {
                            if (drawable!=null){
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            }
                            holder.mTvContent.setCompoundDrawables(null, null, drawable, null);
                        }

                        @Override
                        public void onLoadFailed() {

                        }
                    });
                }else {
                    // An icon value without "http" falls back to the bundled correction drawable
                    // on the left.
                    Drawable db = ContextCompat.getDrawable(ServiceInitializer.getAppContext(), R.drawable.icon_correction_blue);
                    if (db!=null){
                        db.setBounds(0, 0, db.getMinimumWidth(), db.getMinimumHeight());
                    }
                    holder.mTvContent.setCompoundDrawables(db, null, null, null);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // position is captured at bind time, so it is the index the item had when
                        // it was last bound.
                        mOnItemClickListener.onItemClick(view, position);
                    }
                }
            });
            // Unknown size strings and an empty size leave the layout params as they were.
            if (!TextUtils.isEmpty(data.size)){
                FlexboxLayoutManager.LayoutParams contentLayoutParams = (FlexboxLayoutManager.LayoutParams) holder.mLlRoot.getLayoutParams();
                if (TextUtils.equals("small",data.size)){
                    // A basis percent of -1 disables percentage sizing, so the chip takes its own
                    // width with at least 80 dp.
                    contentLayoutParams.setFlexBasisPercent(-1);
                    contentLayoutParams.setMinWidth(SelectTextHelper.dp2px(80));
                    holder.mLlRoot.setLayoutParams(contentLayoutParams);
                }else if (TextUtils.equals("medium",data.size)){
                    // 0.48 lets two medium chips share one flex line, with the remaining 4% left
                    // as space.
                    contentLayoutParams.setFlexBasisPercent(0.48F);
                    holder.mLlRoot.setLayoutParams(contentLayoutParams);
                }else if (TextUtils.equals("large",data.size)){
                    // A basis of 1 makes the chip fill a whole line.
                    contentLayoutParams.setFlexBasisPercent(1F);
                    holder.mLlRoot.setLayoutParams(contentLayoutParams);
                }
            }
            // Applies when either bsg or bizsignal equals "cjml"; the result overrides the earlier
            // empty-text hiding.
            if (!TextUtils.isEmpty(info.bsg) && TextUtils.equals("cjml",info.bsg)||!TextUtils.isEmpty(info.bizsignal) && TextUtils.equals("cjml",info.bizsignal)){
                if (!TextUtils.isEmpty(info.bsg) && TextUtils.equals("cjml",info.bsg) && mPermissionSetInfo.isFollowedCjml){
                    holder.mLlRoot.setVisibility(View.VISIBLE);
                }else if (!TextUtils.isEmpty(info.bizsignal) && TextUtils.equals("cjml",info.bizsignal) && mPermissionSetInfo.isFollowedCjml){
                    holder.mLlRoot.setVisibility(View.VISIBLE);
                }else {
                    holder.mLlRoot.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            // Any exception during binding is only logged, which leaves the holder partly updated.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public FlexBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flexbox, parent, false);
        return new FlexBoxViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every item uses the default type, so all holders come from the single adapter_flexbox
        // layout.
        return super.getItemViewType(position);
    }

    public class FlexBoxViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;
        private LinearLayout mLlRoot;
        public FlexBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            // ll_root is the chip container whose flexbox layout params and visibility are set
            // during binding.
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mLlRoot = (LinearLayout) itemView.findViewById(R.id.ll_root);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
