/*
 * Shows a collapsible table of contents as a flat RecyclerView list. The node tree's top-level
 * list is kept in mOriginData, and mDisplayData is a depth-first flattening of it that holds every
 * top-level node plus the children of each expanded node. Tapping a row that has a subset flips
 * that node's expansion flag and rebuilds the flattened list. Tapping a row without one reports
 * the node to the optional TitleSelectListener. Each row's indent, top padding, arrow icon, colour
 * and bold style come from its tree level and from whether it has a subset.
 */
package com.tormenia.app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormenia.app.R;
import com.tormenia.app.bean.CatalogueNodeData;

import java.util.ArrayList;
import java.util.List;

import app.util2.DensityUtil;

public class PdfCataloguesAdapter extends RecyclerView.Adapter<PdfCataloguesAdapter.ViewHolder>{
    private final Context mContext;
    /**
     * A copy of the caller's top-level list, so later changes to that list don't reach the
     * adapter. The node objects are still shared, and their expansion flags are changed in place.
     */
    private final List<CatalogueNodeData> mOriginData;
    /**
     * The visible rows in display order; an index here is the adapter position.
     */
    private final List<CatalogueNodeData> mDisplayData;
    private @Nullable TitleSelectListener mListener;

    /**
     * 8dp, used as the top padding of ordinary rows and as the right and bottom padding of every
     * row.
     */
    private final int mPadding;
    private final int mFirstLevelPaddingTop;   //因为目录一级标题都是加粗的所以需要增加padding


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public PdfCataloguesAdapter(@NonNull Context context, @NonNull List<CatalogueNodeData> catalogueNodeDataList) {
        mContext=context;
        mOriginData=new ArrayList<>();
        mDisplayData=new ArrayList<>();
        mOriginData.addAll(catalogueNodeDataList);
        // Called before the adapter is attached, so there is nothing to notify yet.
        this.filterDisplayData(mOriginData);
        mPadding= DensityUtil.dp2px(context,8);
        mFirstLevelPaddingTop=DensityUtil.dp2px(context, 18);
    }

    /**
     * Preorder walk: each node is appended before its children, and children are added only when
     * the node is expanded. Example: A (expanded, subset A1, A2) and B (collapsed, subset B1)
     * flatten to A, A1, A2, B.
     */
    private void filterDisplayData(@NonNull List<CatalogueNodeData> originData){

        for(CatalogueNodeData node:originData){

            mDisplayData.add(node);       //将节点直接加入
            if(node.isExpanded() && node.getSubset() != null){
                //显示并且还有下级子节点的递归
                filterDisplayData(node.getSubset());
            }
        }
    }


    private void reFilterDisplayData(){

        // An empty tree leaves the display list as it is, which is also empty.
        if(mOriginData.size() == 0){
            return;   //初始数据没有,不予加载
        }

        mDisplayData.clear();    //清空原来显示的数据
        this.filterDisplayData(mOriginData);
        // A full refresh is used because one toggle can insert or remove many rows at any
        // position.
        notifyDataSetChanged();  //重新刷新页面
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CatalogueNodeData node=mDisplayData.get(position);
        TextView labelView=(TextView)holder.itemView;
        labelView.setText(node.getName());
        int textColor, padding;
        Drawable iconDrawable;
        final boolean  hasSubset;
        boolean hasIcon;

        // Any non-null subset, even an empty one, makes the row a parent row with an arrow, bold
        // text and the lighter colour.
        if(node.getSubset() != null){
            hasSubset=true;
            hasIcon=true;
            textColor=R.color.black60;
            if(node.isExpanded()){
                iconDrawable= ContextCompat.getDrawable( mContext,R.drawable.ic_keyboard_arrow_down_black_24dp);
            }else{
               iconDrawable= ContextCompat.getDrawable( mContext,R.drawable.ic_chevron_right_black_24dp);
            }

            // setCompoundDrawables does not size the drawable itself, so its bounds are set to its
            // intrinsic minimum size first.
            if(iconDrawable != null){
               iconDrawable.setBounds(0,0,iconDrawable.getMinimumWidth(),iconDrawable.getMinimumHeight());
            }
        }else{
           hasSubset=false;
           hasIcon=false;
           iconDrawable=null;
           textColor=R.color.black;
        }
        labelView.setTextColor(ContextCompat.getColor(mContext,textColor));
        labelView.getPaint().setFakeBoldText(hasSubset);
        labelView.setCompoundDrawables(iconDrawable,null,null,null);

        // Levels 0 and 1 both get no extra indent, and each deeper level adds one step.
        int paddingIndent= (node.getTreeLevel() >0) ? node.getTreeLevel() - 1 : 0;

        // Only parent rows at level 1 get the taller 18dp top padding.
        if(hasIcon && node.getTreeLevel() == 1){
            padding=mFirstLevelPaddingTop;
        }else{
            padding=mPadding;
        }
                
        // 15dp base plus 15dp per indent step. For example, level 3 gives an indent of 2, so 15 +
        // 30 = 45dp.
        int marginLeft=DensityUtil.dp2px(mContext,15 + 15 * paddingIndent);
        labelView.setPadding(marginLeft,padding,mPadding,mPadding);

        // The listener is rebuilt on each bind so that it captures the node now shown at this
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(node.getSubset() != null){
                    //如果有字节点
                    node.setExpanded(!node.isExpanded());
                    reFilterDisplayData();
                }else if(mListener != null){
                    mListener.onTitleSelected(node);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // The inflated root must be a TextView, because onBindViewHolder casts itemView to one.
       View  labelView=LayoutInflater.from(mContext).inflate(R.layout.simple_text_view,parent,false);
       return new ViewHolder(labelView);
    }

    @Override
    public int getItemCount() {
        return mDisplayData.size();
    }

    public interface TitleSelectListener {
        void onTitleSelected(CatalogueNodeData node);
    }

    /**
     * Despite its name, this listener fires only for rows without a subset. Passing null stops
     * selection callbacks.
     */
    public void setOnChildClickListener(TitleSelectListener listener){
        mListener=listener;
    }

}
