/*
 * Shows the user's paged history of VIN scan records, with keyword search, a search-type spinner,
 * a date filter, pull-to-refresh and load-more, plus a draggable animated entry icon. Each filter
 * action writes the shared fields pageNum, keyWord, keyType and createTime and then calls request,
 * which passes them to ApiRequests.getVinSearchLog. The reply reaches NetWorkCall, which replaces
 * or appends rows in list, the same list instance that backs mVinHistoryAdapter. That reply also
 * carries the entry-icon settings: renderHlscIcon draws the icon, and the touch listener runs its
 * command on a tap. EventBus subscribers, registered in onCreate and removed in onDestroy, set
 * mIsRefresh so that onResume reloads the first page.
 */
package com.tormenia.app.ui.activitys.main;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequests;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormenia.app.R;
import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.bean.VinHistoryMultipleItem;
import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.im.TechBagModule;
import com.tormenia.app.modles.main.FilterMoudle;
import com.tormenia.app.modles.main.ScanHistoryBean;
import com.tormenia.app.modles.main.ScanHistoryModle;
import com.tormenia.app.ui.activitys.RefreshRecyclerViewActivity;
import com.tormenia.app.ui.activitys.loading.LoginActivity;
import com.tormenia.app.ui.activitys.web.activity.SingleWebViewActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.tormenia.app.ui.adapters.VinHistoryAdapter;
import com.tormenia.app.widgets.LoadingView;
import com.tencent.qcloud.tuicore.bean.HlscIconInfo;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo;

import app.crash.CrashHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import listener.DownloadListener;
import net.NetworkCallback;

import org.angmarch.views.NiceSpinner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.popup.ContactEditPopup;

import refresh.RefreshLayout;

import reflect.ReflectPayload;

import session.UserSession;

import app.im.bridge.TechBagHandler;

import app.util3.DateUtils;

import toast.ToastHelper;

import app.util2.ClickThrottle;
import app.util2.DensityUtil;
import app.util2.ImageLoader;
import app.util2.WeChatShareHelper;

/**
 * The activity is itself the listener for text changes, editor actions, spinner selection, date
 * picks and the adapter's item and item-child clicks, so all filter state lives in fields of this
 * one instance.
 */
public class ScanHistoryActivity extends RefreshRecyclerViewActivity implements
        TextWatcher, EditText.OnEditorActionListener,
        AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener,
        DownloadListener, com.chad.library.adapter.base.listener.OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    ImageView mIvMachineEnter;
    FrameLayout mFlMachineEnter;
    private TextView tvCancel;
    private EditText edtFilter;
    private TextView tvFilter;
    private LinearLayout llFilter;
    private ImageView ivSearch;
    private ImageView ivClear;
    private ImageView ivDataFilter;
    private NiceSpinner mSpinner;
    private LoadingView wgt_loading;
    AnimationDrawable mAnimationDrawable;
    private TextView mTvMachineBadge;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The adapter is built on this same list object at field initialisation, so the code changes
     * the list in place and calls notifyDataSetChanged rather than replacing it.
     */
    private List<VinHistoryMultipleItem> list = new ArrayList<>();

    private VinHistoryAdapter mVinHistoryAdapter = new VinHistoryAdapter(list);
    private List<FilterMoudle> keyTypeList = new ArrayList<>();
    /**
     * Holds whether the search field was non-empty just before the current edit; afterTextChanged
     * compares it with the new length so the toolbar changes only when the field crosses between
     * empty and non-empty.
     */
    public boolean beforeState = false;
    /**
     * The page to request next; every new search, date pick, refresh or remark save resets it to
     * 1.
     */
    private int pageNum = 1;
    /**
     * The last page that actually returned rows. Load-more builds on it, so an empty page does not
     * advance paging: after pages 1 and 2 load, tempPageNum is 2 and load-more asks for 3; if page
     * 3 is empty, tempPageNum stays 2 and the next load-more asks for 3 again.
     */
    private int tempPageNum = 1;
    /**
     * 0 means no date filter; otherwise it holds the value DateUtils.parseTime returns for the
     * picked day's midnight, divided by 1000.
     */
    private long createTime = 0;
    private String keyWord = "";
    private int keyType = 1;
    private int pageSize = 10;
    /**
     * Stays true until the first network reply arrives; the "scanningRecord" subscriber and
     * onResume skip reloading while it is true.
     */
    private boolean isFirst = true;
    /**
     * Set by the EventBus subscribers and by item-click replies; onResume reloads page 1 when it
     * is true.
     */
    private boolean mIsRefresh = false;
    private CardView mIvBackTop;

    private final RecyclerView.OnScrollListener rvPhotoListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // The check runs only once the list comes to rest, so visibility is not toggled on
            // every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // If the view for adapter position 0 is laid out, the list is at or near the top,
                // so the back-to-top card is hidden; otherwise it is shown.
                if (recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                    if (mIvBackTop.getVisibility() == View.VISIBLE) {
                        mIvBackTop.setVisibility(View.GONE);
                    }
                } else {
                    if (mIvBackTop.getVisibility() == View.GONE) {
                        mIvBackTop.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };
    private HlscIconInfo mHlscIconInfo;
    /**
     * Created lazily on the first drag; it keeps the icon 40dp away from the top and bottom screen
     * edges and 0dp from the sides.
     */
    private Rect paddingRect;
    private int lastY;
    /**
     * Offset of the finger inside the icon at ACTION_DOWN, so the icon moves without jumping to
     * put its corner under the finger.
     */
    private int inX;
    private int inY;
    /**
     * Distance in pixels, on either axis, that the finger must move away from the down point
     * before the icon starts to follow it.
     */
    private static final int TOUCH_SLOP = 10;
    private int lastX;

    // Drags the floating entry icon around the screen; a tap runs its command.
    private View.OnTouchListener smallPreviewTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw coordinates are screen-relative, which matches getLocationOnScreen below.
            int curX = (int) event.getRawX();
            int curY = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = curX;
                    lastY = curY;
                    int[] location = new int[2];
                    mIvMachineEnter.getLocationOnScreen(location);
                    // Example: the icon's left edge is at screen x 300 and the finger lands at
                    // 320, so inX is 20; if the finger then moves to 500, the new left is 480.
                    inX = curX - location[0];
                    inY = curY - location[1];
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = Math.abs(lastX - curX);
                    int dy = Math.abs(lastY - curY);
                    // Distance is measured from the down point, not from the previous move, so
                    // once the finger is past the slop every later move repositions the icon.
                    if (Math.max(dx, dy) >= TOUCH_SLOP) {
                        if (paddingRect == null) {
                            paddingRect = new Rect(ScreenUtil.dip2px(0), ScreenUtil.dip2px(40),
                                    ScreenUtil.dip2px(0), ScreenUtil.dip2px(40));
                        }
                        int screenWidth = ScreenUtil.getScreenWidth(getActivity());
                        int screenHeight = ScreenUtil.getScreenHeight(getActivity());
                        // Clamps horizontally. Example: with screenWidth 1080, view width 100 and
                        // curX - inX at 1000, 1000 + 100 >= 1080 gives left 980; any value at or
                        // below 0 gives 0.
                        int left = curX - inX <= paddingRect.left ? paddingRect.left
                                : (curX - inX + v.getWidth() >= screenWidth - paddingRect.right
                                ? screenWidth - v.getWidth() - paddingRect.right : curX - inX);
                        // Clamps vertically in the same way, using the 40dp top and bottom insets.
                        int top = curY - inY <= paddingRect.top ? paddingRect.top
                                : (curY - inY + v.getHeight() >= screenHeight - paddingRect.bottom
                                ? screenHeight - v.getHeight() - paddingRect.bottom : curY - inY);
                        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) v.getLayoutParams();
                        // NO_GRAVITY makes the margins count from the parent's top-left corner
                        // instead of a gravity anchor.
                        param.gravity = Gravity.NO_GRAVITY;
                        param.leftMargin = left;
                        // top is in screen coordinates; 48dp is subtracted from it before it is
                        // used as the margin inside the parent.
                        param.topMargin = top - ScreenUtil.dip2px(48);
                        v.setLayoutParams(param);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    dx = Math.abs(lastX - curX);
                    dy = Math.abs(lastY - curY);
                    // Counts as a tap only if the finger is released within 5px of the down point;
                    // a movement of 6 to 9px is neither a drag nor a tap.
                    if (Math.max(dx, dy) <= 5) {
                        if (mHlscIconInfo != null) {
                            try {
                                // A failure to launch the target is passed to CrashHandler and not
                                // thrown out of touch handling.
                                executeHlscCommand(mHlscIconInfo.command, mHlscIconInfo.userName, mHlscIconInfo.path,
                                        mHlscIconInfo.programType, mHlscIconInfo.url);
                            } catch (Exception e) {
                                CrashHandler.getInstance().handleException(e);
                            }
                        }
                        return true;
                    }
                    break;
                default:
                    break;
            }
            // Returning true for every action keeps the whole gesture, including the following
            // MOVE and UP events, delivered to this listener.
            return true;
        }
    };


    /**
     * Clearing the text fires afterTextChanged, which reloads page 1 with an empty keyword if the
     * field had text.
     */
    private void clearSearch() {
        keyWord = "";
        edtFilter.setText("");
    }

    /**
     * Chooses the target by comparing command with three fixed strings; any other command, or
     * null, does nothing. Each target is opened from CJMLApplication.currentActivity.
     */
    private void executeHlscCommand(String command, String userName, String path, int programType, String url) {
        if (TextUtils.equals("gotominiprogram", command)) {
            WeChatShareHelper.getInstance().openMiniProgram(CJMLApplication.currentActivity, userName, path, programType);
        } else if (TextUtils.equals("gotowebview", command)) {
            WebViewActivity.startWebViewActivity(CJMLApplication.currentActivity, url);
        } else if (TextUtils.equals("gotosingletonpage", command)) {
            SingleWebViewActivity.startWebViewActivity(CJMLApplication.currentActivity, url);
        }
    }

    /**
     * Wraps each bean as an item of type 1; type 2 is used elsewhere, with a null bean, for the
     * logged-out placeholder row. A null input gives an empty list.
     */
    private List<VinHistoryMultipleItem> getVinHistoryMultipleList(List<ScanHistoryBean> data) {
        List<VinHistoryMultipleItem> itemdatas = new ArrayList<>();
        if (data == null)
            return itemdatas;
        for (ScanHistoryBean scanHistotyBean : data) {
            VinHistoryMultipleItem item = new VinHistoryMultipleItem(1, scanHistotyBean);
            itemdatas.add(item);
        }
        return itemdatas;
    }

    /**
     * Resets the date picker's starting date to today; Calendar.MONTH is zero-based, which matches
     * what DatePickerDialog expects.
     */
    private void initTime() {
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void NetWorkCall(ReflectPayload payload) {
        // Any reply of either kind clears isFirst, whether or not it succeeded.
        super.NetWorkCall(payload);
        isFirst = false;
        switch (payload.kind) {
            case 2097170:
                if (payload.data != null) {
                    ScanHistoryModle data = (ScanHistoryModle) payload.data;
                    if (data != null) {
                        if (data.isSucess(this)) {
                            if (data.getBody() != null) {
                                if (mVinHistoryAdapter != null) {
                                    // The adapter flags are copied from the body before any rows
                                    // are added or redrawn.
                                    mVinHistoryAdapter.setIsCarSet(data.getBody().getIsCarSet()).setIsHistory(data.getBody().getIsHistory()).setIsSubmit(data.getBody().getIsSubmit());
                                }
                                // A non-empty page replaces the list when it is page 1 and is
                                // appended otherwise; only here does tempPageNum move forward.
                                if (data.getBody().getLogs() != null && data.getBody().getLogs().size() > 0) {
                                    wgt_loading.showDataView();
                                    tempPageNum = pageNum;
                                    if (pageNum == 1)
                                        list.clear();
                                    list.addAll(getVinHistoryMultipleList(data.getBody().getLogs()));
                                    if (mVinHistoryAdapter != null)
                                        mVinHistoryAdapter.notifyDataSetChanged();
                                    if (pageNum == 1) {
                                        // After a fresh search or refresh the view returns to the
                                        // top, so stale scroll depth is not kept.
                                        recyclerview.scrollToPosition(0);
                                    }
                                } else {
                                    // An empty first page shows the empty state only for a
                                    // logged-in user; an empty later page shows a toast and leaves
                                    // the rows unchanged.
                                    if (pageNum == 1) {
                                        if (UserSession.getInstance().isLoggedIn())
                                            wgt_loading.showEmptyView();
                                    } else
                                        ToastHelper.show(this, "抱歉，没有更多数据了");
                                }
                                // The icon is re-rendered after every successful reply with a
                                // body, even when the page had no rows.
                                mHlscIconInfo = data.getBody().getHlsc_icon();
                                renderHlscIcon(mHlscIconInfo);
                            }
                        } else {
                            ToastHelper.show(this, data.getMessage());
                        }
                    }
                }
                // For a logged-out user whose first page left the list empty, one placeholder row
                // is added in place of the empty state; this also runs when the reply failed or
                // had no data. Its tv_login child opens LoginActivity in onItemChildClick.
                if (pageNum == 1 && !UserSession.getInstance().isLoggedIn()) {
                    if (list.size() == 0) {
                        VinHistoryMultipleItem item = new VinHistoryMultipleItem(2, null);
                        list.add(item);
                        if (mVinHistoryAdapter != null)
                            mVinHistoryAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Reply to submitVehicleRemark: on success the first page is reloaded so the edited
            // remark shows up.
            case 2097173:
                if (payload.data != null) {
                    CJMLCommonResult data = (CJMLCommonResult) payload.data;
                    if (data != null) {
                        if (data.isSucess(this)) {
                            ToastHelper.show(this, "备注成功");
                            pageNum = 1;
                            request();
                        } else {
                            ToastHelper.show(this, data.getMessage());
                        }
                    }
                }
                break;
        }
    }

    private void closeSearch() {
        clearSearch();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        beforeState = (s.length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing the first character gives beforeState false and length 1, so search and
        // clear become active and the date filter is hidden; deleting the last character gives
        // beforeState true and length 0, so the toolbar is restored and page 1 reloads without a
        // keyword.
        if (!beforeState && s.length() > 0) {
            ivSearch.setImageResource(R.mipmap.obd_icons_sousuoys2);
            ivSearch.setClickable(true);
            ivClear.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            ivDataFilter.setVisibility(View.GONE);
        } else if (beforeState && s.length() <= 0) {
            ivSearch.setImageResource(R.mipmap.obd_icons_sousuohd);
            ivSearch.setClickable(false);
            ivClear.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            ivDataFilter.setVisibility(View.VISIBLE);
            if (s.length() == 0) {
                keyWord = "";
                pageNum = 1;
                request();
            }
        }
    }

    @Override
    public void request() {
        // Every search, refresh and load-more goes through this one call with the current field
        // values as strings; the ScanHistoryModle reply is handled in NetWorkCall's first case.
        ApiRequests.getVinSearchLog(this, this, Integer.toString(pageNum), Long.toString(createTime), keyWord, Integer.toString(keyType), Integer.toString(pageSize));
    }

    @Override
    public boolean isCheckClipboard() {
        return false;
    }

    @Override
    public boolean isRegisterScreenshotObserver() {
        return true;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        edtFilter.addTextChangedListener(this);
        edtFilter.setOnEditorActionListener(this);
        this.ivSearch.setOnClickListener(this);
        this.ivClear.setOnClickListener(this);
        this.ivDataFilter.setOnClickListener(this);
        this.tvCancel.setOnClickListener(this);
        this.llFilter.setOnClickListener(this);
        this.mSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void initControl() {
        super.initControl();
        setTopLeftVisibility(View.GONE);
        // A local variable, so that the back-to-top click listener below can capture it.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        setRefreshRecyclerUI(refreshLayout, recyclerView, null);
        setLayoutManager(new LinearLayoutManager(this));
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        edtFilter = (EditText) findViewById(R.id.edt_filter);
        tvFilter = (TextView) findViewById(R.id.tv_filter);
        llFilter = (LinearLayout) findViewById(R.id.ll_filter);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        ivDataFilter = (ImageView) findViewById(R.id.iv_date_filter);
        mSpinner = (NiceSpinner) findViewById(R.id.nice_spinner);
        wgt_loading = (LoadingView) findViewById(R.id.wgt_loading);
        mFlMachineEnter = findViewById(R.id.fl_machine_enter);
        mIvMachineEnter = findViewById(R.id.iv_machine_enter);
        mTvMachineBadge = findViewById(R.id.tv_machine_badge);
        mIvBackTop = findViewById(R.id.ib_backTop);
        // Lets wgt_loading switch between the refresh layout and its own loading and empty states.
        wgt_loading.setDataView(findViewById(R.id.refreshLayout));
        mVinHistoryAdapter.setOnItemClickListener(this);
        mVinHistoryAdapter.setOnItemChildClickListener(this);
        recyclerView.addOnScrollListener(rvPhotoListScrollListener);
        mIvBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                mIvBackTop.setVisibility(View.GONE);
            }
        });
        // The listener is attached to the frame, so the frame is the view v that gets moved; the
        // grab offset is measured from the image inside it.
        mFlMachineEnter.setOnTouchListener(smallPreviewTouchListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_date_filter:
                // Opens at the last picked date, or today after initTime; setMaxDate blocks future
                // days.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK, this, mYear, mMonth, mDay);
                DatePicker picker = datePickerDialog.getDatePicker();
                picker.setMaxDate(System.currentTimeMillis());
                // The negative button is relabelled to clear the date filter: createTime goes back
                // to 0, the picker resets to today and page 1 reloads.
                datePickerDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        createTime = 0;
                        pageNum = 1;
                        initTime();
                        setLoadingViewVisible();
                        request();
                    }
                });
                datePickerDialog.show();
                break;
            // Both only empty the field; any reload comes from afterTextChanged.
            case R.id.tv_cancel:
            case R.id.iv_clear:
                clearSearch();
                break;
            case R.id.iv_search:
                setLoadingViewVisible();
                pageNum = 1;
                // The keyword is trimmed here before it is sent.
                keyWord = edtFilter.getText().toString().trim();
                request();
                mIvBackTop.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initValue() {
        super.initValue();
        setActivityTitle("扫描记录");
        setAdapter(mVinHistoryAdapter);
        setOnDrawerBackEnabled(false);
        // The remark option is added only for user type "2" and is then first in the list and the
        // default; for other users keyType keeps its initial 1, the value passed for the VIN
        // option, which then comes first.
        FilterMoudle fmcVin = new FilterMoudle("按备注", "请输入车牌号", 3);
        FilterMoudle fmcCar = new FilterMoudle("按VIN码", "请输入VIN码", 1);
        FilterMoudle fmcVehicle = new FilterMoudle("按车型", "请输入车型", 2);
        if ("2".equals(UserSession.getInstance().getUserType())) {
            keyTypeList.add(fmcVin);
            keyType = fmcVin.getselectValue();
            edtFilter.setHint(fmcVin.getplaceHolder());
        }
        keyTypeList.add(fmcCar);
        keyTypeList.add(fmcVehicle);
        mSpinner.attachDataSource(keyTypeList);
        mSpinner.setSelectedIndex(0);
        // Shows the loading state, then starts the base class's automatic refresh, which leads to
        // the first request.
        wgt_loading.showLoading();
        autoRefresh();
        initTime();
    }

    @Override
    public void onHandlerData(Message msg) {
        switch (msg.what) {
            case 4613:
                if (msg.obj != null) {
                    ScanHistoryBean carBeans = (ScanHistoryBean) msg.obj;
                    if (carBeans != null) {
                        ContactEditPopup contactEditPopup = new ContactEditPopup(this, carBeans.getCarUser(), carBeans.getCarNo(), carBeans.getCarMobile(), carBeans.getCarMemo());
                        contactEditPopup.setListener(new ContactEditPopup.ConfirmListener() {
                            @Override
                            public void onConfirm(String carUser, String carNo, String carMobile, String carMemo) {
                                ApiRequests.submitVehicleRemark(ScanHistoryActivity.this, ScanHistoryActivity.this, carBeans.getVinCode(), carUser, carNo, carMobile, carMemo);
                            }
                        });
                        contactEditPopup.showAtBottom(commonContentBg);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called; back is handled only by runOnBackground.
        runOnBackground();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes keyTypeList in the order it was attached to the spinner. Changing the
        // type updates only the hint and keyType and does not reload; the new type applies from
        // the next search.
        keyType = keyTypeList.get(position).getselectValue();
        edtFilter.setHint(keyTypeList.get(position).getplaceHolder());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled: it hides the keyboard, searches from page 1 and
        // consumes the event; other actions return false so default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) edtFilter.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            keyWord = edtFilter.getText().toString().toString();
            pageNum = 1;
            request();
            return true;
        }
        return false;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mYear = year;
        mMonth = monthOfYear;
        mDay = dayOfMonth;
        // Month is converted back to one-based for the string: for example, monthOfYear 2 and day
        // 5 become "-3-5 00:00:00" after the year.
        String comDate = mYear + "-" + (mMonth + 1) + "-" + mDay + " " + "00:00:00";
        createTime = DateUtils.parseTime(comDate) / 1000;
        pageNum = 1;
        setLoadingViewVisible();
        request();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Builds on the last page that had rows rather than pageNum, which may point at an empty
        // page.
        pageNum = tempPageNum + 1;
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull refresh also drops the date filter but keeps the keyword and search type.
        pageNum = 1;
        tempPageNum = 1;
        createTime = 0;
        request();
    }

    /**
     * Also called directly with the result of an item click, so a non-null TechBagInfo marks the
     * list for reload on the next resume and null clears the mark.
     */
    @Subscriber(tag = "techBagInfo")
    public void isRefresh(TechBagInfo info) {
        if (info != null) {
            mIsRefresh = true;
        } else {
            mIsRefresh = false;
        }
    }

    @Subscriber(tag = "updateScanHistory")
    public void isSayRefresh(String showHide) {
        mIsRefresh = true;
    }

    /**
     * An untagged TechBagInfo post sets the mark only for command 4 or 5 and clears it otherwise;
     * this and the tagged subscriber write the same flag, so the last event wins.
     */
    @Subscriber
    public void isClickRefresh(TechBagInfo info) {
        if (info != null && (info.command == 4 || info.command == 5)) {
            mIsRefresh = true;
        } else {
            mIsRefresh = false;
        }
    }

    @Subscriber(tag = "scanningRecord")
    public void isSayRefresh(boolean showHide) {
        if (!isFirst)
            request();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload goes through onRefresh, so it starts from page 1 and clears the date filter.
        if (!isFirst && mIsRefresh) {
            onRefresh(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setExtendsRefreshRecyclerViewActivityLayout(false);
        super.onCreate(savedInstanceState);
        addContentView(R.layout.layout_scan_history);
        // Paired with the unregister call in onDestroy, so the subscribers receive events only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the icon's frame animation if renderHlscIcon ever built one.
        if (mAnimationDrawable != null) mAnimationDrawable.stop();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Clicked from the placeholder row added for logged-out users.
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows with a null bean, such as the login placeholder, are ignored, and rapid repeat taps
        // are dropped by ClickThrottle before any request is sent.
        if (list != null && list.size() > 0 && list.size() > position) {
            ScanHistoryBean data = list.get(position).getScanHistoryBean();
            if (data != null) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Reports the click; on success the returned TechBagInfo both marks the list for
                // reload via isRefresh and is passed on to TechBagHandler.
                ApiRequests.clickVinSearchLog(data.getVinCode(), "main", data.getVehicleId(), new NetworkCallback() {
                    @Override
                    public void NetWorkCall(ReflectPayload payload) {
                        switch (payload.kind) {
                            case 2097248:
                                if (payload.data instanceof TechBagModule) {
                                    TechBagModule techBagModule = (TechBagModule) payload.data;
                                    if (techBagModule.isSucess()) {
                                        TechBagInfo techBagInfo = (TechBagInfo) techBagModule.getBody();
                                        isRefresh(techBagInfo);
                                        TechBagHandler.INSTANCE.dispatchTechBag(techBagInfo);
                                    } else {
                                        android.widget.a_2.l(techBagModule.getMessage(), 17, 300);
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        }
    }

    // Loads both icon frames one after the other, then shows the animated entry icon.
    private void renderHlscIcon(HlscIconInfo hlscIconInfo) {
        // Everything is hidden first, so a missing or closed icon setting leaves nothing on
        // screen.
        mFlMachineEnter.setVisibility(View.GONE);
        mTvMachineBadge.setVisibility(View.GONE);
        mIvMachineEnter.setVisibility(View.GONE);
        if (hlscIconInfo == null || !hlscIconInfo.isOpen) {
            return;
        }
        // A new drawable is built on each call. Each frame lasts 500ms, so one icon1-then-icon2
        // cycle takes one second; if either image never calls back, the icon stays hidden.
        mAnimationDrawable = new AnimationDrawable();
        ImageLoader.INSTANCE.loadImage(hlscIconInfo.icon1, DensityUtil.dipToPx(this, 30.0F), new ImageLoader.ImageLoadListener() {
            @Override
            public void onImageReady(@NonNull Drawable drawable) {
                mAnimationDrawable.addFrame(drawable, 500);
                ImageLoader.INSTANCE.loadImage(hlscIconInfo.icon2, DensityUtil.dipToPx(ScanHistoryActivity.this, 30.0F), new ImageLoader.ImageLoadListener() {
                    @Override
                    public void onImageReady(@NonNull Drawable drawable) {
                        mAnimationDrawable.addFrame(drawable, 500);
                        mIvMachineEnter.setImageDrawable(mAnimationDrawable);
                        mIvMachineEnter.setVisibility(View.VISIBLE);
                        mFlMachineEnter.setVisibility(View.VISIBLE);
                        mAnimationDrawable.start();
                        showHlscBadge(hlscIconInfo.badge);
                    }
                });
            }
        });
    }

    /**
     * A positive count is shown as text; zero or a negative count hides the badge.
     */
    final void showHlscBadge(int badge) {
        if (badge > 0) {
            mTvMachineBadge.setText(String.valueOf(badge));
            mTvMachineBadge.setVisibility(View.VISIBLE);
        } else {
            mTvMachineBadge.setVisibility(View.GONE);
        }
    }
}
