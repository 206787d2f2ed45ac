/*
 * Row of a scan-history list: a vehicle entry with a creation time, ids, owner and contact
 * strings, navigation URLs, a button list and two view-side values.
 */
package com.tormenia.app.modles.main;

import com.tormenia.app.modles.BtnDetail;

import java.util.List;

public class ScanHistoryBean {

    private long createTime;
    private String vehicleId;
    /**
     * These four fields start with an uppercase letter, so their names differ in case from the
     * matching getters such as getCarNo.
     */
    private String CarNo;
    private String CarUser;
    private String CarMobile;
    private String auto;
    private String CarMemo;
    private String vinCode;
    /**
     * goMode is an int kept alongside goGroup and goUrl; the class stores it but never interprets
     * it.
     */
    private int goMode;

    private String goGroup;

    private String goUrl;

    private String hisgoryUrl;


    private String submitUrl;
    /**
     * btn is the only field with a setter, so callers can replace the button list after the object
     * is built.
     */
    private List<BtnDetail> btn;

    /**
     * Explicit initial values are 0 and false; with no setter, showloading reads false unless
     * written reflectively.
     */
    private int viewType = 0;
    private boolean showloading = false;

    public String getAuto() {
        return auto;
    }

    public List<BtnDetail> getBtn() {
        return btn;
    }

    public String getCarMemo() {
        return CarMemo;
    }

    public String getCarMobile() {
        return CarMobile;
    }

    public String getCarNo() {
        return CarNo;
    }

    public String getCarUser() {
        return CarUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getGoGroup() {
        return goGroup;
    }

    public int getGoMode() {
        return goMode;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public String getHisgoryUrl() {
        return hisgoryUrl;
    }

    public String getSubmitUrl() {
        return submitUrl;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVinCode() {
        return vinCode;
    }

    public boolean isShowloading() {
        return showloading;
    }

    public void setBtn(List<BtnDetail> btn) {
        this.btn = btn;
    }
}
