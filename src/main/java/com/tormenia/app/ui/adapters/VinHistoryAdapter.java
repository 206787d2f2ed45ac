/*
 * Binds a VIN scan history list with two row types: type 1 history rows and type 2 card rows that
 * only expose a delete click. A history row shows the vehicle, VIN, scan time and owner details,
 * plus a nested horizontal list of action buttons. Tapping the row's fl_tuijian area may show a
 * loading dialog and then sends a VIN-search click log request. When the response has the expected
 * kind and payload type and reports success, the returned TechBagInfo is posted on the EventBus
 * and passed to TechBagHandler. The single mProgressDialog field is shared by all rows, and the
 * three setters store flags and return the adapter for chaining.
 */
package com.tormenia.app.ui.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequests;
import dialog.LoadingDialog;
import app.im.bridge.TechBagHandler;
import net.NetworkCallback;
import reflect.ReflectPayload;
import app.util2.ClickThrottle;
import app.util2.SpanUtils;
import app.util3.StringUtil;
import app.util3.TimeFormatUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.app.R;
import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.bean.VinHistoryMultipleItem;
import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.im.TechBagModule;
import com.tormenia.app.modles.main.ScanHistoryBean;
import com.google.gson.Gson;
import com.telnero.utils.ToastUtil;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo;

import java.util.List;

import org.simple.eventbus.EventBus;

public class VinHistoryAdapter extends BaseMultiItemQuickAdapter<VinHistoryMultipleItem, BaseViewHolder> {

    private int isCarSet;
    private int isSubmit;
    private int isHistory;

    /**
     * 耗时弹窗
     */
    private LoadingDialog mProgressDialog;

    public VinHistoryAdapter(List<VinHistoryMultipleItem> data) {

        super(data);

        // Each item's getItemType value selects the layout: 1 for history rows and 2 for scan
        // cards.
        addItemType(1, R.layout.item_history_view);
        addItemType(2, R.layout.item_scan_card);
    }

    @Override
    public void convert(BaseViewHolder helper, VinHistoryMultipleItem item) {
        switch (item.getItemType()) {
            case 1:
                ScanHistoryBean history = item.getScanHistoryBean();
                addChildClickViewIds(R.id.root);
                helper.setText(R.id.car_type, SpanUtils.colorText(history.getAuto(), "#333333"));
                helper.setText(R.id.vin, history.getVinCode());

                // createTime is in seconds. Multiplying by 1000L forces long arithmetic, because
                // for example 1,700,000,000 × 1000 would overflow an int.
                helper.setText(R.id.scan_time, TimeFormatUtils.formatDateMillis(history.getCreateTime()*1000L, "yyyy.MM.dd HH:mm"));
                // The four fields are joined by single spaces, with nulls turned into empty
                // strings. If all four are missing the result is three spaces.
                String carUser = StringUtil.nullToEmpty(history.getCarUser())+" "+StringUtil.nullToEmpty(history.getCarMobile())+" "+StringUtil.nullToEmpty(history.getCarNo())+" "+StringUtil.nullToEmpty(history.getCarMemo());

                // Stripping the spaces shows whether any field has content. Three spaces become
                // length 0, so the owner block is hidden.
                if(carUser.replace(" ", "").trim().length()>0){
                    helper.getView(R.id.fl_carUser).setVisibility(View.VISIBLE);
                    helper.setText(R.id.carUser , carUser);
                }else{
                    helper.getView(R.id.fl_carUser).setVisibility(View.GONE);
                }

                helper.getView(R.id.fl_tuijian).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps are ignored.
                        if (ClickThrottle.isFastClick()) return;
                        if (history == null) return;
                        // The dialog is shown only when the history item asks for it and the
                        // current activity exists and is not finishing.
                        if(history.isShowloading()){
                            Activity topActivity = CJMLApplication.currentActivity;
                            if(topActivity != null && !topActivity.isFinishing()){
                                // Each tap creates a new dialog and stores it in the shared field,
                                // replacing any earlier one.
                                mProgressDialog=new LoadingDialog(CJMLApplication.currentActivity);
                                mProgressDialog.show();
                            }
                        }
                        new StringBuilder().append("========开始点击=").append(DateTimeUtil.millis2String(System.currentTimeMillis()));
                        ApiRequests.clickVinSearchLog(history.getVinCode(), "main",history.getVehicleId(), new NetworkCallback() {
                            @Override
                            public void NetWorkCall(ReflectPayload payload) {
                                // Only this one response kind with a TechBagModule payload is
                                // handled. Any other response leaves the dialog showing.
                                if (payload.kind == 2097248) {
                                    if (payload.data instanceof TechBagModule) {
                                        try{
                                            // An unchecked cast; any exception in this block falls
                                            // to the catch, which shows a toast.
                                            CJMLCommonResult<TechBagInfo> cjmlCommonResult = (CJMLCommonResult<TechBagInfo>) payload.data;
                                            if (cjmlCommonResult.isSucess()) {
                                                TechBagInfo bagInfo = cjmlCommonResult.getBody();
                                                // The bag info is posted to EventBus subscribers
                                                // first and then dispatched to TechBagHandler.
                                                EventBus.getDefault().post(bagInfo);
                                                //技保信息处理handler
                                                TechBagHandler.INSTANCE.dispatchTechBag(bagInfo);
                                            } else {
                                                // On failure, the result's message is shown through
                                                // a_2.l with centred gravity.
                                                android.widget.a_2.l(cjmlCommonResult.getMessage(), Gravity.CENTER, 300);
                                            }
                                        }catch (Exception e){
                                            if (payload.data != null) {
                                                // Shows the payload data as text, or, when data is
                                                // null, the whole payload serialized with Gson.
                                                ToastUtil.show(CJMLApplication.instance, payload.data.toString());
                                            } else {
                                                ToastUtil.show(CJMLApplication.instance, new Gson().toJson(payload));
                                            }
                                        }finally {
                                            // Runs after both success and failure, dismissing
                                            // whichever dialog the shared field holds at that
                                            // moment.
                                            if(mProgressDialog!=null){
                                                mProgressDialog.dismiss();
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });

                // The button strip and its divider are shown only when the button list is not
                // empty.
                if (history.getBtn().size() == 0) {
                    helper.getView(2131296980).setVisibility(View.GONE);
                    helper.getView(R.id.shuxian).setVisibility(View.GONE);
                } else {
                    helper.getView(2131296980).setVisibility(View.VISIBLE);
                    helper.getView(R.id.shuxian).setVisibility(View.VISIBLE);
                }
                // A new nested adapter and layout manager are created on each bind, so a recycled
                // row always shows the buttons of its current history item.
                ScanHistoryBtnAdapter scanHistoryBtnAdapter = new ScanHistoryBtnAdapter(getContext(), history.getBtn(),history.getVinCode(),history.getVehicleId());
                RecyclerView recyclerView = helper.getView(R.id.rcv_fun_list);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(scanHistoryBtnAdapter);
                break;
            default:

                // Card rows only register delete taps, which go to the base adapter's child-click
                // listener.
                addChildClickViewIds(R.id.del);
                break;

        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * These setters return this so that calls can be chained, for example
     * adapter.setIsCarSet(1).setIsSubmit(0).setIsHistory(1).
     */
    public VinHistoryAdapter setIsCarSet(int carSet) {
        isCarSet = carSet;
        return this;
    }

    public VinHistoryAdapter setIsSubmit(int submit) {
        isSubmit = submit;
        return this;
    }

    public VinHistoryAdapter setIsHistory(int history) {
        isHistory = history;
        return this;
    }

}
