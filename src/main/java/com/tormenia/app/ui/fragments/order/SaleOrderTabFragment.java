/*
 * Hosts three SaleOrderFragment pages in a tabbed pager: unprocessed, all and completed. The tab
 * title resources in resID are listed in the same order as the fragments added below.
 */
package com.tormenia.app.ui.fragments.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormenia.app.R;
import com.tormenia.app.ui.fragments.CommonTabFragment;

public class SaleOrderTabFragment extends CommonTabFragment<RelativeLayout> {
    private int[] resID = {R.string.title_wait_request, R.string.title_all, R.string.title_request_finish};

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds tabs and pages only when none exist yet, so recreating the view does not add
        // duplicate fragments.
        if(getFragmentList()==null||getFragmentList().size()==0){
            setTextTab(resID,false, true);
            addFragmentToList(SaleOrderFragment.newInstance(SaleOrderFragment.ORDER_STATUS_NOPROCESS));
            addFragmentToList(SaleOrderFragment.newInstance(SaleOrderFragment.ORDER_STATUS_ALL));
            addFragmentToList(SaleOrderFragment.newInstance(SaleOrderFragment.ORDER_STATUS_COMPLETED));
            setViewPagerAdapter();
        }
    }
}
