/*
 * Spaces thumbnails in a three-column RecyclerView grid. Every item gets a 15dp left and top
 * inset, and each third item also gets a right inset to close the row's edge.
 */
package com.tormenia.app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.DensityUtil;

public class ThumbViewerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mInset;

    public ThumbViewerItemDecoration(Context context) {
        mInset = DensityUtil.dpToPx(context, 15.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);

        outRect.left = mInset;
        outRect.top = mInset;
        // Adds the right inset at positions 2, 5 and 8. A view with no adapter position (-1) also
        // matches, since (-1 + 1) % 3 is 0.
        if ((itemPosition + 1) % 3 == 0) {
            outRect.right = mInset;
        }
    }

}
