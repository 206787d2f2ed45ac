/*
 * Shows the user's purchase orders as a paged, pull-to-refresh list, filtered by search keyword,
 * by one day (sent in seconds) and by one shop, all passed to ApiRequests.getCustomerOrders by
 * request(). Server replies come back through NetWorkCall by payload kind: order pages fill the
 * shared list behind OrderAdapter, and other kinds reload page 1 or mark one row read. Row actions
 * from the adapter arrive as Messages in onHandlerData, which dials the keeper, sends requests or
 * opens a status popup. Most filter changes reset pageNum to 1 before requesting, and onResume
 * after the first load clears every filter and reloads.
 */
package com.tormenia.app.ui.fragments.order;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tormenia.app.R;
import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.dialog.CuiDanMoudle;
import com.tormenia.app.modles.order.OrderBean;
import com.tormenia.app.modles.order.OrderMoudle;
import com.tormenia.app.modles.order.ShopModle;
import com.tormenia.app.modles.redpacket.RedPacketMoudle;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity;
import com.tormenia.app.ui.activitys.main.MainTabActivity;
import com.tormenia.app.ui.activitys.main.OrderHistoryActivity;
import com.tormenia.app.ui.fragments.RefreshListViewFragment;
import com.tormenia.app.widgets.LoadingView;

import ui.adapter.OrderAdapter;

import app.api.ApiRequests;

import app.crash.CrashHandler;

import dialog2.ImageResultDialog;
import dialog2.ListPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import listener.DownloadListener;

import app.util2.ActivityNavigator;

import app.permission.PermissionUtils;

import app.popup.OrderStatusPopup;

import redpacket.RedPacketDialogHelper;

import reflect.NetManager;
import reflect.ReflectPayload;

import refresh.RefreshLayout;

import skin.SkinUtil;

import stack.ActivityStack;

import toast.ToastHelper;

import app.util3.DateUtils;
import app.util3.StringUtil;
import app.util3.TimeFormatUtils;

public class PurchaseOrderFragment extends RefreshListViewFragment implements TextWatcher,View.OnClickListener,DatePickerDialog.OnDateSetListener,DownloadListener {
    /**
     * Given to the adapter at construction; NetWorkCall clears or appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<OrderBean> list = new ArrayList<>();
    private OrderAdapter mPurchaseOrderAdapter = new OrderAdapter(list);
    /**
     * pageNum is the page being asked for; tempPageNum is the last page that returned rows.
     * Example: with pages 1 to 3 loaded, tempPageNum is 3 and load-more asks for 4; if page 4 is
     * empty, tempPageNum stays 3, so the next load-more asks for 4 again.
     */
    private int pageNum=1;//当前页码
    private int tempPageNum = 1;
    private ImageView iv_clear;
    private ImageView iv_search;
    private ImageView iv_shop_filter;
    private ImageView iv_data_filter;
    private EditText edt_filter;
    /**
     * Starting date for the picker; month is zero-based like Calendar.MONTH. Set by initTime and
     * by onDateSet.
     */
    private int mYear,mMonth,mDay;
    /**
     * Seconds since the epoch at 00:00:00 of the chosen day; 0 means no date filter and is sent as
     * "0".
     */
    private long createTime = 0;//搜索时间筛选
    private String keyWord= "";//输入的关键词搜索
    /**
     * Moves together with shopIndex; an empty id and index -1 mean no shop filter.
     */
    private String cloudShopId = "";//选择的店铺id
    private int shopIndex = -1;//选中的店铺下标
    /**
     * Whether the search box had text before the latest edit, so afterTextChanged reacts only when
     * the text goes from empty to non-empty or back.
     */
    private boolean beforeState = false;
    private List<ShopModle> listShop = new ArrayList<>();//商铺列表

    private TextView tvShopFilter,tvTimeFilter;
    private View vFilterParent;
    private ImageView ivCloseShopTilter,ivCloseTimFilter;
    private String mobile="";
    /**
     * Cleared by onFirstInit; after that, onResume resets filters and reloads.
     */
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_purchase_order, container, false);
            // Passes the refresh layout, list view and loading widget to the base class;
            // wgt_loading and listView used below are inherited fields.
            setRefreshRecyclerUI((RefreshLayout)rootView.findViewById(R.id.refresh_view), (ListView)rootView.findViewById(R.id.mlv_content), (LoadingView)rootView.findViewById(R.id.wgt_loading));
            edt_filter = rootView.findViewById(R.id.edt_filter);
            iv_clear = rootView.findViewById(R.id.iv_clear);
            iv_search = rootView.findViewById(R.id.iv_search);
            iv_shop_filter = rootView.findViewById(R.id.iv_shop_filter);
            iv_data_filter = rootView.findViewById(R.id.iv_data_filter);
            ivCloseShopTilter = rootView.findViewById(R.id.iv_close_shop);
            ivCloseTimFilter = rootView.findViewById(R.id.iv_close_time);
            tvShopFilter = rootView.findViewById(R.id.tv_shop);
            tvTimeFilter = rootView.findViewById(R.id.tv_time);
            vFilterParent = rootView.findViewById(R.id.lay_filter);
            // Makes the refresh layout the view that wgt_loading swaps with its loading, empty and
            // error states.
            wgt_loading.setDataView(rootView.findViewById(R.id.refresh_view));
        } else {
            // A reused view must be detached from its old parent, because Android throws
            // IllegalStateException when a view that still has a parent is added again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment becomes the adapter's handler listener; onHandlerData handles the Messages
        // whose obj is an OrderBean.
        setAdapter(mPurchaseOrderAdapter);
        mPurchaseOrderAdapter.setHandlerListener(this);
        iv_clear.setOnClickListener(this);//清空
        iv_search.setOnClickListener(this);//搜索
        iv_shop_filter.setOnClickListener(this);//店铺筛选
        iv_data_filter.setOnClickListener(this);//时间筛选
        ivCloseShopTilter.setOnClickListener(this);//清除商铺筛选
        ivCloseTimFilter.setOnClickListener(this);//清除时间筛选
        // The watcher only toggles the search button and reloads when the box becomes empty; typed
        // text is searched only when the search icon is tapped.
        edt_filter.addTextChangedListener(this);
    }

    @Override
    public void ChangeSkin(int ResNumber) {
        super.ChangeSkin(ResNumber);
        // Reapplies the skin background to the search box after the base class updates the rest of
        // the skin.
        SkinUtil.applyBackground(getActivity(),2131820973,ResNumber,edt_filter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear://删除
                // Makes no request here. Clearing a non-empty box fires afterTextChanged, which
                // reloads page 1 without a keyword.
                keyWord="";
                if(edt_filter!=null){
                    edt_filter.setText("");
                }
                break;
            case R.id.iv_search://搜索
                // The keyword is trimmed, so "  abc " is sent as "abc".
                keyWord=edt_filter.getText().toString().trim();
                pageNum = 1;
                request();
                break;
            case R.id.iv_shop_filter://店铺筛选
                selectShop();
                break;
            case R.id.iv_data_filter://时间筛选
                // Opens at the last chosen date, or at today after initTime has run.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_DEVICE_DEFAULT_DARK, this, mYear, mMonth, mDay);
                // The negative button clears the date filter and reloads, instead of only closing
                // the dialog.
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        clearTimeFilter();
                    }
                });
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());//只能选择今天或者以前日期
                datePickerDialog.show();
                break;
            case R.id.iv_close_shop://店铺筛选
                clearShopFilter();
                break;
            case R.id.iv_close_time://时间筛选
                clearTimeFilter();
                break;
            default:
                break;
        }
    }

    //清除店铺筛选，请求刷新
    public void clearShopFilter(){
        // Index -1 and an empty id together mean no shop filter.
        shopIndex = -1;
        cloudShopId = "";
        ((View)tvShopFilter.getParent()).setVisibility(View.GONE);
        // The filter bar stays visible while the date filter is still set.
        if (createTime ==0){
            vFilterParent.setVisibility(View.GONE);
        }
        pageNum = 1;
        request();
    }

    private void clearTimeFilter(){
        // initTime puts the picker back on today, so the next time it opens it starts there.
        createTime = 0;
        initTime();
        ((View)tvTimeFilter.getParent()).setVisibility(View.GONE);
        // The bar is hidden only when no shop is selected either.
        if (shopIndex<0){
            vFilterParent.setVisibility(View.GONE);
        }
        pageNum = 1;
        request();
    }

    /**
     * 初始化当前时间
     */
    private void initTime(){
        Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
    }

    //重置所有筛选条件，清空筛选内容，不刷新请求（用于返回）
    private void reClearAll(){
        // Resets keyword, date, shop and page without calling request(); onResume calls it
        // afterwards. If the box held text, setText("") also fires afterTextChanged, which sends
        // its own page-1 request.
        keyWord="";
        if(edt_filter!=null){
            edt_filter.setText("");
        }
        createTime = 0;
        initTime();
        ((View)tvTimeFilter.getParent()).setVisibility(View.GONE);
        if (shopIndex < 0){
            vFilterParent.setVisibility(View.GONE);
        }
        pageNum = 1;

        //店铺筛选清空
        shopIndex = -1;
        cloudShopId = "";
        ((View)tvShopFilter.getParent()).setVisibility(View.GONE);
        // createTime was zeroed above, so this always hides the filter bar when it runs.
        if (createTime ==0){
            vFilterParent.setVisibility(View.GONE);
        }
        pageNum = 1;
    }


    @Override
    public void onRefresh(RefreshLayout page) {
        // Both counters go back to 1, so a load-more after a refresh asks for page 2 even before
        // the reply arrives.
        pageNum = 1;
        tempPageNum = pageNum;
        request();
    }

    @Override
    public void onLoadMore(RefreshLayout page) {
        // Built from tempPageNum rather than pageNum, so a failed or empty page is asked for again
        // instead of skipped.
        pageNum = tempPageNum+1;
        request();
    }

    @Override
    public void NetWorkCall(ReflectPayload callPayload) {
        // The base class handles the payload first; the cases below handle only the kinds this
        // fragment uses.
        super.NetWorkCall(callPayload);
        switch (callPayload.kind) {
            case 2097172:
                if (callPayload.data != null) {
                    // Reply to the order-list request: it carries one page of orders, the unread
                    // order count and the user's shops.
                    OrderMoudle saleOrderMoudle = (OrderMoudle) callPayload.data;
                    if (saleOrderMoudle != null) {
                        if (saleOrderMoudle.isSucess(getActivity())) {
                            if (saleOrderMoudle.getBody() != null){
                                // The unread count reaches MainTabActivity only when that activity
                                // is still in the stack.
                                if(ActivityStack.getInstance().findActivity(MainTabActivity.class) != null){
                                    ActivityStack.getInstance().findActivity(MainTabActivity.class).setOrderReadCount(saleOrderMoudle.getBody().getOrderReadCount());
                                }
                                // Page 1 replaces the list; both the local list and the adapter's
                                // own list are cleared before new rows are added.
                                if(pageNum == 1){
                                    list.clear();
                                    mPurchaseOrderAdapter.cleanList();
                                }
                                if(saleOrderMoudle.getBody().getOrder() != null && saleOrderMoudle.getBody().getOrder().size()>0) {
                                    wgt_loading.showDataView();
                                    // tempPageNum moves forward only when this page returned rows.
                                    tempPageNum = pageNum;
                                    list.addAll(saleOrderMoudle.getBody().getOrder());
                                    mPurchaseOrderAdapter.notifyDataSetChanged();
                                    if(pageNum==1){
                                        // After a reload, the list scrolls back to the first row.
                                        listView.setSelection(0);
                                    }
                                }else {
                                    if(pageNum == 1){//空布局显示筛选条件
                                        // An empty first page shows the error view when any filter
                                        // is set and the plain empty view when none is, so a user
                                        // who filtered sees a different state from one who has no
                                        // orders.
                                        if(createTime!=0||!StringUtil.isEmpty(keyWord)||!StringUtil.isEmpty(cloudShopId)){
                                            wgt_loading.showErrorView();
                                        }else{
                                            wgt_loading.showEmptyView();
                                        }
                                    }else{
                                        ToastHelper.showToast(getActivity(), "没有更多数据了");
                                    }
                                }
                                // The shop list is refreshed from every successful reply,
                                // including empty pages.
                                setShopData(saleOrderMoudle.getBody().getMyShop());
                            }
                            break;
                        } else {
                            // When the loading view is on screen, the failure message goes into it
                            // with a tap-to-retry that reloads page 1; otherwise it is shown as a
                            // toast.
                            if (wgt_loading.getVisibility() == View.VISIBLE){
                                wgt_loading.showMessage(saleOrderMoudle.getMessage()+"，请点击重试", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pageNum = 1;
                                        wgt_loading.showLoading();
                                        request();
                                    }
                                }) ;
                            }else{
                                ToastHelper.showToast(getActivity(), saleOrderMoudle.getMessage());
                            }
                        }
                    }
                }
                break;
            case 2097174:
                if (callPayload.data != null) {
                    // After a success the list reloads page 1, and a result dialog opens with the
                    // order status taken from the reply body.
                    CuiDanMoudle moudle = (CuiDanMoudle) callPayload.data;
                    if (moudle != null) {
                        if (moudle.isSucess(getActivity())) {
                            pageNum = 1;
                            request();
                            ImageResultDialog imageResultDialog = new ImageResultDialog(getActivity(),moudle.getBody().getOrderStatus());
                            imageResultDialog.show();
                        } else {
                            ToastHelper.showToast(getActivity(), moudle.getMessage());
                        }
                    }
                }
                break;
            case 2097188://确认收货，可能带红包数据
                if (callPayload.data!=null){
                    RedPacketMoudle mRedPacketMoudle = (RedPacketMoudle) callPayload.data;
                    if (mRedPacketMoudle!=null){
                        if (mRedPacketMoudle.isSucess(getActivity())){
                            ToastHelper.showToast(getActivity(), "您已收货");
                            // The red packet is shown only when the body says "1"; the constant is
                            // on the left of equals, so a null flag does not throw.
                            if (mRedPacketMoudle.getBody()!=null && "1".equals(mRedPacketMoudle.getBody().getIsRedPacket())){//显示红包
                                RedPacketDialogHelper.getInstance(getActivity()).showRedPacket(mRedPacketMoudle.getBody());
                            }
                            // The list reloads page 1 so the order shows its new status.
                            pageNum = 1;
                            request();
                        }else {
                            ToastHelper.showToast(getActivity(), mRedPacketMoudle.getMessage());
                        }
                    }
                }
                break;
            case 2097192:
                if(callPayload.data != null){
                    CJMLCommonResult response =  (CJMLCommonResult )callPayload.data;
                    if(response != null && response.isSucess()) {
                        if(list != null && list.size() > 0){
                            // callPayload.low gives the row to mark as read; onHandlerData passes
                            // msg.arg1 as the position when it asks for the read update.
                            list.get(callPayload.low).setIsRead(1);
                            if(mPurchaseOrderAdapter != null){
                                mPurchaseOrderAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mYear = year;
        mMonth = monthOfYear;
        mDay = dayOfMonth;
        // monthOfYear is zero-based, so +1 gives the calendar month; parts are not zero-padded, so
        // month index 2 and day 5 give "-3-5".
        String timeStr = year + "-" + (monthOfYear+1) + "-" + mDay + " 00:00:00";
        long createTimeTemp = DateUtils.parseTime(timeStr);
        // parseTime gives milliseconds and the server takes seconds; the millisecond value is
        // still used below for the label.
        createTime = createTimeTemp/1000;//转换为秒
        pageNum = 1;
        request();
        // The date label and the filter bar are shown after the request has been sent.
        vFilterParent.setVisibility(View.VISIBLE);
        ((View)tvTimeFilter.getParent()).setVisibility(View.VISIBLE);
        tvTimeFilter.setText(TimeFormatUtils.formatDateMillis(createTimeTemp,"yyyy-MM-dd"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Records emptiness before the edit, for the check in afterTextChanged.
        beforeState = s.length() > 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Going from empty to non-empty turns on the search button and the clear icon.
        if(!beforeState && s.length() > 0){
            iv_search.setImageResource(R.mipmap.jksso_search_p);
            iv_search.setClickable(true);
            iv_clear.setVisibility(View.VISIBLE);
        }else if(beforeState && s.length() <= 0){
            iv_search.setImageResource(R.mipmap.jksso_search_n);
            iv_search.setClickable(false);
            iv_clear.setVisibility(View.GONE);
            if(s.length()==0){
                keyWord = "";
                pageNum = 1;
                request();
            }
        }

    }

    @Override
    public void onFirstInit() {
        // Starts the first load through the base class; clearing isFirst makes later onResume
        // calls reset and reload.
        autoRefresh();
        isFirst = false;
    }

    @Override
    public void request() {
        // Every filter is sent as a string: page number, createTime in seconds ("0" when unset),
        // keyword and shop id, which may be empty, and an empty final argument.
        ApiRequests.getCustomerOrders(getActivity(),this,Integer.toString(pageNum),Long.toString(createTime),keyWord,cloudShopId,"");
    }

    //查询店铺
    public void selectShop() {
        // listShop is filled only by setShopData, so it stays empty until an order reply has
        // carried shops.
        if(listShop == null || listShop.size() == 0){
            android.widget.a_2.l("暂无任何店铺", Gravity.CENTER, 0);
            return;
        }
        // Names are added in listShop order, so the picked index is also the index into listShop.
        List<String> names = new ArrayList<>();
        for (ShopModle shopModle : listShop){
            names.add(shopModle.getShopName());
        }
        ListPickerDialog picker = new ListPickerDialog(getActivity(), names);
        picker.setCancelText("清除");
        // Marks the current shop when a shop filter is already active.
        if(shopIndex >= 0){
            picker.setSelectedIndex(shopIndex);
        }
        picker.setOnOptionPickListener(new cn.qqtheme.framework.picker.b_2.a_2() {
            @Override
            public void c(int index, String item) {
                // Any exception while looking up the id, such as an index outside listShop, leaves
                // the shop id empty, which means no shop filter, while the label is still set.
                shopIndex = index;
                try {
                    cloudShopId = Integer.toString(listShop.get(index).getShopId());
                }catch (Exception e){
                    cloudShopId = "";
                }
                // The list reloads page 1, then the filter bar and shop label are shown.
                pageNum = 1;
                request();
                vFilterParent.setVisibility(View.VISIBLE);
                ((View)tvShopFilter.getParent()).setVisibility(View.VISIBLE);
                tvShopFilter.setText(item);
            }
        });
        picker.setOnPickerDismissListener(new ListPickerDialog.OnPickerDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the picker runs clearShopFilter, which drops the shop filter and
                // reloads page 1.
                clearShopFilter();
            }
        });
        picker.show();
    }

    private void setShopData(final List<ShopModle> data){
        // The copy runs on NetManager's executor. A null or empty shop list leaves the previous
        // shops in place, and the lock keeps clear and addAll together.
        NetManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(data != null && data.size() > 0){
                    synchronized(listShop){
                        listShop.clear();
                        listShop.addAll(data);
                    }
                }
            }
        });
    }

    @Override
    public void onHandlerData(Message msg) {
        switch (msg.what) {
            // Dial request for the order's keeper. Nothing happens once the fragment has no
            // activity, and the casts below need the host to be both a CJMLPermissionsActivity and
            // an OrderHistoryActivity.
            case 4614:
                if (msg.obj != null) {
                    OrderBean bean = (OrderBean) msg.obj;
                    if (bean != null) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (PermissionUtils.requestPermissions(((CJMLPermissionsActivity)getActivity()).getActivity(), 10002, Manifest.permission.CALL_PHONE)) {
                            // The number is kept in a field, because onRequestPermissionsResult
                            // reads it for request code 10002.
                            mobile = bean.getKeeperMobile();
                            if(mobile != null && mobile.length() > 0) {
                                synchronized(mobile) {
                                    try {
                                        ActivityNavigator.callPhone(getActivity(), mobile,((OrderHistoryActivity) getActivity()).mPermissionTool);
                                    } catch (Exception e) {
                                        // A dialing failure is reported to CrashHandler at level 1
                                        // instead of being thrown.
                                        CrashHandler.getInstance().handleExceptionWithLevel(e,1);
                                    }
                                }
                            } else {
                                ToastHelper.showToast(getActivity(), "号码为空");
                            }
                        }
                    }
                }
                break;
            case 4613:
                if (msg.obj != null) {
                    OrderBean bean = (OrderBean) msg.obj;
                    if (bean != null) {
                        // Order and shop ids are sent as strings.
                        ApiRequests.sendReminder(getActivity(),this,Integer.toString(bean.getOrderId()),Integer.toString(bean.getShopId()));
                    }
                }
                break;
            case 4615:
                if (msg.obj != null) {//确认收货
                    OrderBean bean = (OrderBean) msg.obj;
                    if (bean != null) {
                        // Order id is sent as a string along with the fixed arguments "complete"
                        // and "2".
                        ApiRequests.confirmOrder(getActivity(),this,Integer.toString(bean.getOrderId()),"complete","2");
                    }
                }
                break;
            case 4616:
                if (msg.obj != null) {
                    OrderBean bean = (OrderBean) msg.obj;
                    if (bean != null) {
                        // A read update is sent only for unread rows (isRead 0), with msg.arg1 as
                        // the row position that comes back in the reply.
                        if(bean.getIsRead() == 0){
                            ApiRequests.updateOrderRead(getActivity(),this,msg.arg1,bean.getOrderId()+"",bean.getShopId()+"");
                        }
                        OrderStatusPopup popup = new OrderStatusPopup((CJMLCommonActivity)getActivity(),bean);
                        popup.showAtBottom(rootView);
                        // The popup's call button goes through the same permission check and dial,
                        // but uses the number the popup supplies and does not store it in the
                        // mobile field.
                        popup.setListener(new OrderStatusPopup.CallListener() {
                            @Override
                            public void onPhoneCall(String mobile) {
                                if (getActivity() == null) {
                                    return;
                                }
                                if (PermissionUtils.requestPermissions(((CJMLPermissionsActivity)getActivity()).getActivity(), 10002, Manifest.permission.CALL_PHONE)) {
                                    if(mobile != null && mobile.length() > 0) {
                                        try {
                                            ActivityNavigator.callPhone(getActivity(), mobile,((OrderHistoryActivity)getActivity()).mPermissionTool);
                                        } catch (Exception e) {
                                            CrashHandler.getInstance().handleExceptionWithLevel(e,1);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10002:
                // Dials the number stored by onHandlerData when it is non-empty.
                if(mobile != null && mobile.length() > 0) {
                    synchronized(mobile) {
                        ActivityNavigator.callPhone(getActivity(), mobile,((OrderHistoryActivity) getActivity()).mPermissionTool);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume after the first load clears every filter and reloads page 1; the first
        // resume is covered by onFirstInit.
        if(!isFirst){
            reClearAll();
            request();
        }
    }

}
