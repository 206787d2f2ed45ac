/*
 * Horizontal row of buttons under a scan-history entry (VinHistoryAdapter binds one per row): each
 * item shows the button name, and a tap opens the button's URL in WebViewActivity. The row's VIN
 * and vehicle id are kept for the host.
 */
package com.tormenia.app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.app.R;
import com.tormenia.app.modles.BtnDetail;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;

import java.util.List;

public class ScanHistoryBtnAdapter extends BaseQuickAdapter<BtnDetail, BaseViewHolder> {

    private final Context mHostContext;
    private final String mVinCode;
    private final String mVehicleId;

    public ScanHistoryBtnAdapter(Context context, List<BtnDetail> data, String vinCode, String vehicleId) {
        super(R.layout.item_scan_history_btn, data);
        mHostContext = context;
        mVinCode = vinCode;
        mVehicleId = vehicleId;
    }

    public String getVinCode() {
        return mVinCode;
    }

    public String getVehicleId() {
        return mVehicleId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BtnDetail item) {
        helper.setText(R.id.tvScanHisBtn, item.getBtnName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getBtnUrl())) {
                    WebViewActivity.startWebViewActivity(mHostContext != null ? mHostContext : v.getContext(), item.getBtnUrl());
                }
            }
        });
    }
}
