/*
 * Shows one status-filtered page list of shop orders and reacts to taps on them. The list is
 * fetched through ApiRequests.getShopkeeperOrders, and replies come back through NetWorkCall,
 * which switches on the payload kind. Item actions from CompactOrderAdapter arrive in
 * onHandlerData, switched on msg.what, and start the delivery, mark-read and phone-call flows. The
 * shared list backs the adapter. pageNum is the page being requested, while tempPngeNum is the
 * last page that returned orders. mobile holds the number to dial once the permission prompt
 * answers.
 */
package com.tormenia.app.ui.fragments.order;

import android.Manifest;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import app.api.ApiRequests;
import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.order.OrderBean;
import com.tormenia.app.modles.order.OrderMoudle;
import app.permission.PermissionUtils;
import app.popup.OrderStatusPopup;
import reflect.ReflectPayload;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity;
import com.tormenia.app.ui.activitys.main.MainTabActivity;
import com.tormenia.app.ui.activitys.main.OrderHistoryActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import ui.adapter.CompactOrderAdapter;
import com.tormenia.app.ui.fragments.RefreshListViewFragment;
import app.util2.ActivityNavigator;

import listener.DownloadListener;

import refresh.RefreshLayout;

import toast.ToastHelper;

import stack.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderFragment extends RefreshListViewFragment implements DownloadListener {

    //订单状态：0 全部, 1 未处理, 2 已完成
    public static final int ORDER_STATUS_ALL = 0;
    public static final int ORDER_STATUS_NOPROCESS = 1;
    public static final int ORDER_STATUS_COMPLETED = 2;

    private List<OrderBean> list = new ArrayList<>();
    /**
     * The adapter is built on this same list; code below changes the list and then calls
     * notifyDataSetChanged.
     */
    private CompactOrderAdapter mOrderAdapter = new CompactOrderAdapter(list);
    private int pageNum = 1;
    /**
     * Advanced only when a page actually returns orders, so an empty load-more does not skip a
     * page.
     */
    private int tempPngeNum = 1;
    private int orderStatus=ORDER_STATUS_NOPROCESS;
    private String mobile="";
    /**
     * Cleared in onFirstInit so that onResume reloads only after the first autoRefresh, avoiding a
     * second load at first display.
     */
    private boolean isFirst = true;

    public static SaleOrderFragment newInstance( int orderStatus) {
        SaleOrderFragment fragment = new SaleOrderFragment();
        // The status is set straight on the field, not passed in an arguments Bundle.
        fragment.orderStatus = orderStatus;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAdapter(mOrderAdapter);
        // Routes adapter item messages to onHandlerData.
        mOrderAdapter.setHandlerListener(this);
    }

    @Override
    public void onFirstInit() {
        super.onFirstInit();
        autoRefresh();
        isFirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isFirst){
            onRefresh(null);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Resets both counters so the reply handler clears the list and scrolls to the top.
        tempPngeNum = pageNum = 1;
        request();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Requests the page after the last one that had data. Example: after page 2 loads,
        // tempPngeNum is 2 and this asks for 3; if page 3 is empty, tempPngeNum stays 2, so the
        // next load-more asks for 3 again.
        pageNum = tempPngeNum + 1;
        request();
    }

    @Override
    public void request() {
        ApiRequests.getShopkeeperOrders(getActivity(),this,Integer.toString(pageNum),Integer.toString(orderStatus));
    }

    @Override
    public void NetWorkCall(ReflectPayload reflectPayload) {
        super.NetWorkCall(reflectPayload);
        switch (reflectPayload.kind) {
            case 2097171: // 订单列表
                // Replies whose low value differs from this fragment's orderStatus are dropped.
                if(reflectPayload.data==null||orderStatus!=reflectPayload.low){
                    return;
                }
                OrderMoudle result=(OrderMoudle)reflectPayload.data;
                if(result==null){
                    return;
                }
                if(result.isSucess(getActivity())){
                    if(result.getBody()==null){
                        return;
                    }

                    // A first page replaces the current rows; later pages are appended.
                    if(pageNum==1){
                        list.clear();
                    }

                    if(result.getBody().getOrder()==null||result.getBody().getOrder().size()<=0){
                        // An empty first page shows the empty state, while an empty later page
                        // only shows a toast.
                        if(pageNum == 1) {
                            wgt_loading.showEmptyView();
                        }else{
                            ToastHelper.show(getActivity(),"没有更多数据了");
                        }
                        return;
                    }

                    // Records this page as loaded, so the next load-more continues from here.
                    tempPngeNum=pageNum;
                    wgt_loading.showDataView();
                    list.addAll(result.getBody().getOrder());
                    if(mOrderAdapter!=null){
                        mOrderAdapter.notifyDataSetChanged();
                    }
                    if(pageNum == 1) {
                        listView.setSelection(0);
                    }
                    // Pushes the unread count to MainTabActivity when one is on the activity
                    // stack.
                    if (ActivityStack.getInstance().findActivity(MainTabActivity.class) != null) {
                        ActivityStack.getInstance().findActivity(MainTabActivity.class).setOrderReadCount(result.getBody().getOrderReadCount());
                    }
                }else{
                    ToastHelper.show(getActivity(),result.getMessage());
                }
                break;
            case 2097177: // 发货
                if(reflectPayload.data==null){
                    return;
                }
                CJMLCommonResult data = (CJMLCommonResult)reflectPayload.data;
                if(data==null){
                    return;
                }
                if(data.isSucess()){
                    ToastHelper.show(getActivity(),"发货成功");
                    // Reloads from page 1 so the shipped order's new state is shown.
                    onRefresh(null);
                }else{
                    ToastHelper.show(getActivity(),data.getMessage());
                }
                break;
            case 2097192: // 标记订单已读
                if(reflectPayload.data==null){
                    return;
                }
                CJMLCommonResult dataRead = (CJMLCommonResult)reflectPayload.data;
                if(dataRead==null){
                    return;
                }
                if(dataRead.isSucess()){
                    if(list==null||list.size()<=0){
                        return;
                    }
                    // low is used as the list index; the mark-read request in onHandlerData passes
                    // msg.arg1 for it.
                    list.get(reflectPayload.low).setIsRead(1);
                    if(mOrderAdapter!=null){
                        mOrderAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onHandlerData(Message msg) {
        switch (msg.what) {
            case 4616: // 发货
                if(msg.obj==null){
                    return;
                }
                OrderBean orderBean = (OrderBean)msg.obj;
                if(orderBean==null){
                    return;
                }
                // Sends the delivery with only the order id; the three trailing arguments are
                // empty strings.
                ApiRequests.uploadDelivery(getActivity(),this,Integer.toString(orderBean.getOrderId()),"","","");
                break;
            case 4615: // 查看订单
                if(msg.obj==null){
                    return;
                }
                final OrderBean mItem= (OrderBean)msg.obj;
                if(mItem==null){
                    return;
                }
                // Unread orders are marked read on the server. The reply is handled in
                // NetWorkCall, which sets isRead on the row at msg.arg1.
                if (mItem.getIsRead() == 0) {
                    ApiRequests.updateOrderRead(getActivity(), this, msg.arg1, ("" + mItem.getOrderId()), ("" + mItem.getShopId()));
                }
                // Orders with status 1 open their URL in a web view; any other status opens
                // OrderStatusPopup, which can place a call.
                if (1 == mItem.getOrderStatus()) {
                    WebViewActivity.startWebViewActivity(getActivity(), mItem.getUrl());
                } else {
                    OrderStatusPopup menu = new OrderStatusPopup((CJMLCommonActivity)getActivity(), mItem);
                    menu.showAtBottom(rootView);
                    menu.setListener(new OrderStatusPopup.CallListener() {
                        @Override
                        public void onPhoneCall(String phone) {
                            if(getActivity()==null){
                                return;
                            }
                            // Dials only when requestPermissions returns true and the number is
                            // non-empty. The host activity must be a CJMLPermissionsActivity and
                            // an OrderHistoryActivity, and any exception from callPhone is
                            // ignored.
                            if(PermissionUtils.requestPermissions(((CJMLPermissionsActivity)getActivity()).getActivity(), 10002, Manifest.permission.CALL_PHONE)&& phone != null && phone.length() > 0) {
                                try {
                                    ActivityNavigator.callPhone(getActivity(),phone,((OrderHistoryActivity)getActivity()).mPermissionTool);
                                }catch (Exception e){}
                            }
                        }
                    });
                }
                break;
            case 4614: // 拨打电话
                if(msg.obj==null){
                    return;
                }
                OrderBean item = (OrderBean) msg.obj;
                if (item == null||getActivity() == null || !PermissionUtils.requestPermissions(((CJMLPermissionsActivity)getActivity()).getActivity(), 10002, Manifest.permission.CALL_PHONE)) {
                    return;
                }
                // The number is kept in a field so onRequestPermissionsResult can dial it after
                // the user answers prompt 10002.
                mobile = item.getMobile();
                if (mobile != null && mobile.length() > 0) {
                    synchronized (mobile) {
                        try {
                            ActivityNavigator.callPhone(getActivity(),mobile,((OrderHistoryActivity)getActivity()).mPermissionTool);
                        }catch (Exception e){}
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10002 is the request code passed to requestPermissions in both call paths above. The
        // stored mobile is dialled without checking grantResults.
        if (requestCode == 10002) {
            if (mobile != null && mobile.length() > 0) {
                synchronized (mobile) {
                    ActivityNavigator.callPhone(getActivity(), mobile,((OrderHistoryActivity)getActivity()).mPermissionTool);
                }
            } else {
                ToastHelper.show(getActivity(), "号码为空");
            }
        }
    }
}
