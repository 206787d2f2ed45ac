/*
 * Pairs a scan history record with an integer item type that getItemType returns; SCAN_HISTORY and
 * NO_LOGIN are the two type values defined here.
 */
package com.tormenia.app.bean;

import com.tormenia.app.modles.main.ScanHistoryBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * vin码多种类型item
 */
public class VinHistoryMultipleItem implements MultiItemEntity {

    public static final int SCAN_HISTORY = 1;
    public static final int NO_LOGIN = 2;

    private final ScanHistoryBean mScanHistoryBean;
    private final int mItemType;

    /**
     * itemType is stored as given, without checking it against the constants.
     */
    public VinHistoryMultipleItem(int itemType, ScanHistoryBean scanHistoryBean) {
        mItemType = itemType;
        mScanHistoryBean = scanHistoryBean;
    }


    @Override
    public int getItemType() {
        return mItemType;
    }

    public ScanHistoryBean getScanHistoryBean() {
        return mScanHistoryBean;
    }
}
