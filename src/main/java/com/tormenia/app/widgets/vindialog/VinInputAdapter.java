/*
 * Builds the on-screen VIN keyboard as a vertical list of four rows, each bound to its own grid of
 * keys through VinInputItemAdapter. The item type of each VinInputItemEntity picks the row layout
 * and the grid's column count, and the entity's models become that row's keys. Key presses from
 * every row, plus the two action views in the last row, are funnelled back through this adapter
 * into the one OnKeyboardAction set by the owner.
 */
package com.tormenia.app.widgets.vindialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VinInputAdapter extends BaseMultiItemQuickAdapter<VinInputItemEntity, BaseViewHolder> implements View.OnClickListener, VinInputItemAdapter.OnKeyboardClickListener {
    private GridLayoutManager gridLayoutManager;
    private OnKeyboardAction mOnKeyboardAction;

    public VinInputAdapter(@Nullable List<VinInputItemEntity> data) {
        super(data);
        // Each of the four row types is registered with its own layout, so an entity must carry
        // one of these types to get a layout.
        addItemType(VinInputItemEntity.FIRST_TYPE, 2131493273);
        addItemType(VinInputItemEntity.SECOND_TYPE, 2131493277);
        addItemType(VinInputItemEntity.THREE_TYPE, 2131493278);
        addItemType(VinInputItemEntity.FOUR_TYPE, 2131493274);
    }

    @Override
    public void convert(BaseViewHolder helper, VinInputItemEntity item) {
        // A fresh GridLayoutManager is made on every bind because a LayoutManager can serve only
        // one RecyclerView at a time; the field only keeps whichever was made last. Ten columns
        // suit the first two rows, which hold ten keys each.
        gridLayoutManager = new GridLayoutManager(getContext(), 10);
        switch (helper.getItemViewType()) {
            case VinInputItemEntity.FIRST_TYPE:
                RecyclerView recyclerViewZero = helper.getView(2131297317);
                recyclerViewZero.setLayoutManager(gridLayoutManager);
                // Nested scrolling is off so the inner grid does not scroll on its own inside the
                // outer vertical list.
                recyclerViewZero.setNestedScrollingEnabled(false);
                VinInputItemAdapter firstAdapter = new VinInputItemAdapter(2131493276, item.getModels());
                // Registering this adapter as the listener lets the keys of every row reach the
                // single mOnKeyboardAction.
                firstAdapter.setOnKeyboardClickListener(this);
                recyclerViewZero.setAdapter(firstAdapter);
                break;
            case VinInputItemEntity.SECOND_TYPE:
                RecyclerView recyclerViewFirst = helper.getView(2131297321);
                recyclerViewFirst.setLayoutManager(gridLayoutManager);
                recyclerViewFirst.setNestedScrollingEnabled(false);
                VinInputItemAdapter secondAdapter = new VinInputItemAdapter(2131493276, item.getModels());
                secondAdapter.setOnKeyboardClickListener(this);
                recyclerViewFirst.setAdapter(secondAdapter);
                break;
            case VinInputItemEntity.THREE_TYPE:
                RecyclerView recyclerViewSecond = helper.getView(2131297322);
                // Nine columns for the row of nine keys (A to L), so they fit on one line; the
                // last row uses seven for Z to M.
                recyclerViewSecond.setLayoutManager(gridLayoutManager = new GridLayoutManager(getContext(), 9));
                recyclerViewSecond.setNestedScrollingEnabled(false);
                VinInputItemAdapter threeAdapter = new VinInputItemAdapter(2131493276, item.getModels());
                threeAdapter.setOnKeyboardClickListener(this);
                recyclerViewSecond.setAdapter(threeAdapter);
                break;
            case VinInputItemEntity.FOUR_TYPE:
                RecyclerView recyclerViewFour = helper.getView(2131297318);
                recyclerViewFour.setLayoutManager(gridLayoutManager = new GridLayoutManager(getContext(), 7));
                recyclerViewFour.setNestedScrollingEnabled(false);
                VinInputItemAdapter fourAdapter = new VinInputItemAdapter(2131493276, item.getModels());
                fourAdapter.setOnKeyboardClickListener(this);
                recyclerViewFour.setAdapter(fourAdapter);
                // Only the last row carries ll_delete and ll_ok; through onClick, ll_delete moves
                // the cursor back and ll_ok moves it forward.
                LinearLayout ll_delete = helper.getView(2131297809);
                LinearLayout ll_ok = helper.getView(2131297811);
                ll_delete.setOnClickListener(this);
                ll_ok.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: the two ids are those of ll_delete and ll_ok bound in convert,
        // and any other view is ignored. With no action set, clicks do nothing.
        switch (v.getId()) {
            case 2131297809:
                if (mOnKeyboardAction != null) {
                    mOnKeyboardAction.onPrevious();
                }
                break;
            case 2131297811:
                if (mOnKeyboardAction != null) {
                    mOnKeyboardAction.onNext();
                }
                break;
        }
    }

    @Override
    public void onKeyboardClick(String valu) {
        // Forwards the key value from any row unchanged; it is dropped if no action has been set
        // yet.
        if (mOnKeyboardAction != null) {
            mOnKeyboardAction.onKeyboardClick(valu);
        }
    }

    public void setOnKeyboardAction(OnKeyboardAction OnKeyboardAction) {
        this.mOnKeyboardAction = OnKeyboardAction;
    }

    /**
     * Implemented by the keyboard's owner: one method receives key values, and one each handles
     * the two action views.
     */
    public interface OnKeyboardAction {
        void onKeyboardClick(String value);

        void onPrevious();

        void onNext();
    }
}
