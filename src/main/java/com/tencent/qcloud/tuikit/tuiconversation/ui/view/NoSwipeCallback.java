/*
 * ItemTouchHelper callback that turns off both drag and swipe for a RecyclerView's items, and sets
 * the item background whenever touch handling ends or the selected state changes.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class NoSwipeCallback extends ItemTouchHelper.SimpleCallback {
    private RecyclerView mRecyclerView;

    public NoSwipeCallback(RecyclerView recyclerView) {
        // Both the drag flags and the swipe flags are zero, so ItemTouchHelper never starts either
        // gesture.
        super(0, 0);
        mRecyclerView = recyclerView;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(R.color.white);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        viewHolder.itemView.setBackgroundColor(R.color.white);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Refuses every move. With no drag flags set, no reordering can happen anyway.
        return false;
    }

    /**
     * Left empty because the zero swipe flags mean no swipe ever completes.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
