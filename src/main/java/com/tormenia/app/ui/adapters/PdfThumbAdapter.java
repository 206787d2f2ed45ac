/*
 * Binds PDF page thumbnails in a list. The row whose position equals the selected index is tinted
 * with the accent colour, each row is labelled with its 1-based page number, and its image is
 * loaded by Glide using the PdfPage object itself as the model.
 */
package com.tormenia.app.ui.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.app.R;
import com.tormenia.app.bean.PdfPage;

import java.util.List;

public class PdfThumbAdapter extends BaseQuickAdapter<PdfPage,BaseViewHolder> {

    /**
     * Compared with the adapter position, so it is a list index, and it starts at 0.
     */
    private int mSelectedPage;

    public PdfThumbAdapter(@Nullable List<PdfPage> data) {
        super(R.layout.pdf_thumb_item,data);
        addChildClickViewIds(R.id.thumb_img);
    }

    @Override
    public void convert(BaseViewHolder helper, PdfPage item) {
        // Both branches set the background because recycled rows may still carry the highlight.
        if(helper.getAdapterPosition() == mSelectedPage){
            helper.itemView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorAccentTransparent));

        }else{
            helper.itemView.setBackgroundColor(ContextCompat.getColor(getContext(),android.R.color.transparent));
        }
        // Image taps are sent to the base adapter's child-click listener (registered in the constructor).
        // Pages are zero-based, so page 0 is labelled "1".
        helper.setText(R.id.page_text,String.valueOf(item.getPage() + 1));
        ImageView thumbImg=(ImageView)helper.getView(R.id.thumb_img);
        Glide.with(thumbImg)
                .load(item)
                .into(thumbImg);
    }

    /**
     * This only stores the index. Callers must refresh the affected rows for the highlight to
     * move.
     */
    public void setSelectedPage(int selectedPage){
        mSelectedPage=selectedPage;
    }
}
