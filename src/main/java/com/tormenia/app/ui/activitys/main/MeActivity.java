/*
 * Shows the user's profile page. Each onResume asks ApiRequests.getMyInfo for data, and
 * NetWorkCall receives the reply, keeps its body, fills the header, VIP cards and ZhiDou block
 * through initUserInfo, then rebuilds the menu list through addMenu. Menu rows are plain TextViews
 * that carry their SubItem as a tag, and the shared onClick dispatches by view id first and falls
 * back to that tag. Actions that need a login send the user to LoginActivity instead. Scanning and
 * the personal-info link first go through PermissionUtils, and onPermisstionRequestSuccess resumes
 * them by request code once access is granted.
 */
package com.tormenia.app.ui.activitys.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.MyMenuModule;
import com.tormenia.app.modles.im.PermissionReContent;
import com.tormenia.app.modles.main.ScrollCommonInfo;
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity;
import com.tormenia.app.ui.activitys.loading.LoginActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.tormenia.app.ui.adapters.ZhiDouBtnAdapter;
import com.tormenia.app.widgets.VerticalScrollCommonTextView;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiRequests;
import display.DisplayUtils;
import app.util2.ImageLoader;
import app.permission.PermissionUtils;
import reflect.ReflectPayload;
import session.UserSession;

public class MeActivity extends CJMLPermissionsActivity {

    @Override
    public void ChangeSkin(int skinId) {
        super.ChangeSkin(skinId);
    }

    @Override
    public void onBackPressed() {
        // Does not call super; the back press is handed to runOnBackground instead of the default
        // handling.
        runOnBackground();
    }

    /**
     * Used both as the label of the extra row built by addSettings and as the name onClick matches
     * to open SettingActivity, so changing it changes both.
     */
    private final static String ITEM_SETTING = "设置";

    /**
     * Request code for the scanner, which is started through the parent activity, so a result for
     * this code arrives at the parent.
     */
    private final static int REQ_CODE = 10001;

    /**
     * Holds the generated menu rows; NetWorkCall empties it before each rebuild.
     */
    private LinearLayout lly_container;

    private View iv_settings;

    private View iv_scan;

    private ImageView iv_head;

    private TextView tv_name;

    private TextView tv_company;

    private TextView tv_ps_info;
    /**
     * 单个vip卡片
     */
    private View rly_single_store_vip;
    private TextView tv_single_tech_vip_name;
    private TextView tv_single_tech_open;
    private TextView tv_single_expire_date;

    /**
     * 技术包还有商城包
     */
    private RelativeLayout rly_tech_vip;
    private TextView tv_tech_vip_name;
    private TextView tv_expire_date;
    private TextView tv_link;

    private RelativeLayout rly_store_vip;
    private TextView tv_store_vip_name;
    private TextView tv_store_expire_date;
    private TextView tv_store_link;


    private TextView tv_no_login;
    private ViewGroup rl_head;
    /**
     * Last received menu body. onClick reads ZhiDou data from it, and it stays null until the
     * first reply of the handled kind arrives.
     */
    private MyMenuModule.MyMenuBody body;

    private LinearLayout mLlyVipInfo;

    private RelativeLayout mRlZhiDou;

    private TextView mTvZhiDou;

    private TextView mTvZhiDouValue;

    private TextView mTvZhiDouSuffix;

    private ImageView mIvZhiLogo;

    private ImageView mIvZhiArrow;

    private ImageView mIvZhiArrowCenter;

    private TextView mTvGive;

    private RecyclerView mRecyclerView;
    private ZhiDouBtnAdapter mZhiDouBtnAdapter;
    /**
     * Backing list shared with mZhiDouBtnAdapter. initUserInfo replaces its contents in place and
     * then notifies the adapter, so the list object itself must not be reassigned.
     */
    private List<MyMenuModule.ButtonInfo> mList = new ArrayList<>();

    private VerticalScrollCommonTextView mVerticalScroll;
    /**
     * Kept in a field because both the personal-info click handler and onPermisstionRequestSuccess
     * need its URL after initUserInfo has returned.
     */
    private MyMenuModule.PersonalInfo mPersonalInfo;

    @Override
    public void initDefaultString() {
        setOnDrawerBackEnabled(false);
        // All of these views share this activity's onClick, which tells them apart by view id.
        iv_settings.setOnClickListener(this);
        iv_scan.setOnClickListener(this);
        tv_no_login.setOnClickListener(this);
        mTvGive.setOnClickListener(this);
        mTvZhiDou.setOnClickListener(this);
        mTvZhiDouValue.setOnClickListener(this);
        mIvZhiLogo.setOnClickListener(this);
        mTvZhiDouSuffix.setOnClickListener(this);
        mIvZhiArrowCenter.setOnClickListener(this);
        mIvZhiArrow.setOnClickListener(this);
        // The scrolling subtitle gets a listener with an empty body, so taps on it do nothing
        // here.
        mVerticalScroll.setTextOnLester(new VerticalScrollCommonTextView.OnTextClickListener() {
            @Override
            public void onItemClick(View view, ScrollCommonInfo datas) {

            }
        });
    }

    @Override
    public void initView(){
        rl_head = findViewById(R.id.rl_head);
        lly_container = findViewById(R.id.lly_container);
        iv_settings = findViewById(R.id.iv_settings);
        iv_scan = findViewById(R.id.iv_scan);
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_company = findViewById(R.id.tv_company);

        tv_ps_info = findViewById(R.id.tv_ps_info);

        rly_single_store_vip = findViewById(R.id.rly_single_store_vip);
        tv_single_tech_vip_name = findViewById(R.id.tv_single_tech_vip_name);
        tv_single_tech_open = findViewById(R.id.tv_single_tech_open);
        tv_single_expire_date = findViewById(R.id.tv_single_expire_date);


        rly_tech_vip = findViewById(R.id.rly_tech_vip);
        tv_tech_vip_name = findViewById(R.id.tv_tech_vip_name);
        tv_expire_date = findViewById(R.id.tv_expire_date);
        tv_link = findViewById(R.id.tv_link);

        rly_store_vip = findViewById(R.id.rly_store_vip);
        tv_store_vip_name = findViewById(R.id.tv_store_vip_name);
        tv_store_expire_date = findViewById(R.id.tv_store_expire_date);
        tv_store_link = findViewById(R.id.tv_store_link);

        tv_no_login = findViewById(R.id.tv_no_login);


        mLlyVipInfo = findViewById(R.id.lly_vip_info);
        mRlZhiDou = findViewById(R.id.rl_zhi_dou);
        mTvZhiDou = findViewById(R.id.tv_zhi_dou);
        mTvZhiDouValue = findViewById(R.id.tv_zhi_dou_value);
        mTvZhiDouSuffix = findViewById(R.id.tv_zhi_dou_suffix);
        mIvZhiLogo = findViewById(R.id.iv_zhi_dou_logo);
        mIvZhiArrow = findViewById(R.id.iv_zhi_dou_arrow);
        mIvZhiArrowCenter = findViewById(R.id.iv_zhi_dou_arrow_center);
        mTvGive = findViewById(R.id.tv_zhi_dou_give);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mVerticalScroll = findViewById(R.id.mVertical);
        // The adapter is built over mList itself, so later changes to mList show up after
        // notifyDataSetChanged.
        mZhiDouBtnAdapter = new ZhiDouBtnAdapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mZhiDouBtnAdapter);
        mZhiDouBtnAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The ButtonInfo is read from the clicked view's tag rather than looked up by
                // position. A view with no tag is ignored and opens nothing.
                MyMenuModule.ButtonInfo bean = (MyMenuModule.ButtonInfo) view.getTag();
                if (bean == null) {
                    return;
                }
                WebViewActivity.startWebViewActivity(MeActivity.this, bean.url);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate so they are already in place when the base
        // onCreate runs.
        setExtendsCJMLPermissionsActivity(true);
        setExtendsCJMLCommonActivity(false);
        super.onCreate(savedInstanceState);
        setContentView(2131492920);
        init();
        // setImmersionBar receives rl_head, which is only assigned in initView, so this call has
        // to come after the views are looked up.
        setImmersionBar(this, rl_head);
    }

    @Override
    public void NetWorkCall(ReflectPayload reflectPayload) {
        super.NetWorkCall(reflectPayload);
        // Only replies of this kind are handled here; any other payload has already been passed to
        // the base handler and is otherwise ignored.
        if (reflectPayload.kind == 2097206) {
            if (reflectPayload.data != null) {
                // The cast assumes that a reply of this kind always carries a MyMenuModule; any
                // other type would throw ClassCastException.
                CJMLCommonResult result = (MyMenuModule) reflectPayload.data;
                // Stored even when null, because onClick later reads ZhiDou data from this field.
                body = (MyMenuModule.MyMenuBody) result.getBody();
                initUserInfo(body);
                if (result.getBody() != null) {
                    //构建列表
                    lly_container.removeAllViews();
                    // Every onResume fires a new request, so without clearing first, each return
                    // to this screen would append another full copy of the menu rows.
                    addMenu(((MyMenuModule.MyMenuBody) result.getBody()).getSettings());
                }
            }
        }
    }

    /**
     * Maps one menu body onto the header, the personal-info link, the VIP cards and the ZhiDou
     * block, showing or hiding each part from what the body holds. A null body leaves the screen
     * unchanged.
     */
    private void initUserInfo(MyMenuModule.MyMenuBody myMenuBody) {
        if (myMenuBody == null) {
            return;
        }
        MyMenuModule.MyInfo myInfo = myMenuBody.getMyInfo();
        if (myInfo != null) {
            // The placeholder and the error image use the same resource, so a slow load, a failed
            // load and a missing URL all show the same default head.
            Glide.with(this)
                    .load(myInfo.getHeadImgUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(2131231016)
                            .error(2131231016))
                    .into(iv_head);
            // An empty real name, or one equal to this fixed text, counts as logged out. In that
            // case the tappable tv_no_login shows the text and the name and company lines are
            // hidden.
            if (TextUtils.isEmpty(myInfo.getRealName())
                    || "立即登录".equals(myInfo.getRealName())) {
                tv_no_login.setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.GONE);
                tv_company.setVisibility(View.GONE);
                tv_no_login.setText(myInfo.getRealName());
            } else {
                tv_no_login.setVisibility(View.GONE);
                tv_name.setVisibility(View.VISIBLE);
                tv_company.setVisibility(View.VISIBLE);
                tv_name.setText(myInfo.getRealName());
                tv_company.setText(myInfo.getCompanyName());
            }
        }
        mPersonalInfo = myMenuBody.getPersonalInfo();
        if (mPersonalInfo != null) {
            tv_ps_info.setText(mPersonalInfo.getName());
            // Visibility follows the session's login flag, not the body, so the text is set even
            // when it stays hidden.
            if (UserSession.getInstance().isLogin()) {
                //未登录不显示
                tv_ps_info.setVisibility(View.VISIBLE);
            }else{
                tv_ps_info.setVisibility(View.GONE);
            }
            // The listener is attached only when a URL exists. It checks needLogin first, then
            // location permission: it opens the page at once if access is granted, or else shows
            // the reason view, and onPermisstionRequestSuccess opens the page later under request
            // code 10005.
            if (mPersonalInfo.getUrl() != null) {
                tv_ps_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPersonalInfo.isNeedLogin()){
                            goLoginPage();
                            return;
                        }
                        if (getLocationPermission()) {
                            WebViewActivity.startWebViewActivity(MeActivity.this, mPersonalInfo.getUrl());
                        } else {
                            //请求权限
                            PermissionReContent permissionReContent = new PermissionReContent();
                            permissionReContent.setReasonTitle("位置权限说明");
                            permissionReContent.setReason(
                                    "\"示例应用\"需要在使用期间访问你的位置，用于确认收货地址");
                            addView(permissionReContent);
                        }
                    }
                });
            }
        } else {
            tv_ps_info.setVisibility(View.GONE);
        }
        List<MyMenuModule.VipItem> vipItems = myMenuBody.getVipItems();
        // A null or empty list hides all three cards and the whole VIP area.
        if (vipItems == null || vipItems.size() == 0) {
            rly_single_store_vip.setVisibility(View.GONE);
            rly_tech_vip.setVisibility(View.GONE);
            rly_store_vip.setVisibility(View.GONE);
            mLlyVipInfo.setVisibility(View.GONE);
        } else {
            // With exactly one item, only the single card shows. Tapping its button goes to login
            // when signed out; otherwise it opens that item's URL.
            if (vipItems.size() == 1) {
                rly_single_store_vip.setVisibility(View.VISIBLE);
                rly_tech_vip.setVisibility(View.GONE);
                rly_store_vip.setVisibility(View.GONE);
                MyMenuModule.VipItem vipItem = vipItems.get(0);
                tv_single_tech_vip_name.setText(vipItem.getVipName());
                String expireDisplay = vipItem.getExpireDisplay();
                tv_single_expire_date.setText(expireDisplay);
                tv_single_tech_open.setText(vipItem.getButtonText());
                if (vipItem.getOpenVipUrl() != null) {
                    tv_single_tech_open.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserSession.getInstance().isLogin()) {
                                goLoginPage();
                                return;
                            }
                            WebViewActivity.startWebViewActivity(MeActivity.this, vipItem.getOpenVipUrl());
                        }
                    });
                }
            }
            // Exactly two items fill the tech card from index 0 and the store card from index 1.
            // Three or more items match neither branch, so the cards keep whatever visibility they
            // had before.
            if (vipItems.size() == 2) {
                rly_single_store_vip.setVisibility(View.GONE);
                rly_tech_vip.setVisibility(View.VISIBLE);
                rly_store_vip.setVisibility(View.VISIBLE);
                MyMenuModule.VipItem vipItem = vipItems.get(0);
                tv_tech_vip_name.setText(vipItem.getVipName());
                String expireDisplay = vipItem.getExpireDisplay();
                tv_expire_date.setText(expireDisplay);
                tv_link.setText(vipItem.getButtonText());
                // The URL is copied into a local that the click listener captures, so a tap opens
                // the value read during this call.
                String openVipUrl = vipItem.getOpenVipUrl();
                if (openVipUrl != null) {
                    tv_link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserSession.getInstance().isLogin()) {
                                goLoginPage();
                                return;
                            }
                            WebViewActivity.startWebViewActivity(MeActivity.this, openVipUrl);
                        }
                    });
                }

                MyMenuModule.VipItem vipItem2 = vipItems.get(1);
                tv_store_vip_name.setText(vipItem2.getVipName());
                String expireDisplay1 = vipItem2.getExpireDisplay();

                tv_store_expire_date.setText(expireDisplay1);
                tv_store_link.setText(vipItem2.getButtonText());
                String openVipUrl1 = vipItem2.getOpenVipUrl();
                if (openVipUrl1 != null) {
                    tv_store_link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserSession.getInstance().isLogin()) {
                                goLoginPage();
                                return;
                            }
                            WebViewActivity.startWebViewActivity(MeActivity.this, openVipUrl1);
                        }
                    });
                }
            }

            // This block is only reached inside the non-empty VIP branch, so the ZhiDou area is
            // updated only when at least one VIP item exists. A null info or isShowZhidou false
            // hides it.
            MyMenuModule.ZhidouInfoV2 zhidouInfo = myMenuBody.getZhidouInfoV3();
            if (zhidouInfo != null && zhidouInfo.isShowZhidou) {
                mRlZhiDou.setVisibility(View.VISIBLE);
                mTvZhiDou.setText(zhidouInfo.title);
                mTvZhiDouValue.setText(zhidouInfo.value);
                // An empty color string falls back to black. A non-empty value goes straight to
                // Color.parseColor, which throws IllegalArgumentException unless it is a form it
                // accepts, such as #RRGGBB.
                if (TextUtils.isEmpty(zhidouInfo.value_color)) {
                    mTvZhiDouValue.setTextColor(Color.parseColor("#000000"));
                } else {
                    mTvZhiDouValue.setTextColor(Color.parseColor(zhidouInfo.value_color));
                }
                mTvZhiDouSuffix.setText(zhidouInfo.suffix);
                if (TextUtils.isEmpty(zhidouInfo.suffix_color)) {
                    mTvZhiDouSuffix.setTextColor(Color.parseColor("#000000"));
                } else {
                    mTvZhiDouSuffix.setTextColor(Color.parseColor(zhidouInfo.suffix_color));
                }

                // Loaded with a radius of 0, so the logo is drawn without rounded corners.
                ImageLoader.INSTANCE.displayRoundedImage(mIvZhiLogo, zhidouInfo.icon, 0.0F);
                //判断arrow1
                if (!TextUtils.isEmpty(zhidouInfo.arrow)) {
                    mIvZhiArrowCenter.setVisibility(View.VISIBLE);
                    ImageLoader.INSTANCE.displayRoundedImage(mIvZhiArrowCenter, zhidouInfo.arrow,
                            0.0F);
                } else {
                    mIvZhiArrowCenter.setVisibility(View.GONE);
                }
                // The suffix text was already set above; here it is hidden when empty so it takes
                // no space.
                if (TextUtils.isEmpty(zhidouInfo.suffix)) {
                    mTvZhiDouSuffix.setVisibility(View.GONE);
                } else {
                    mTvZhiDouSuffix.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(zhidouInfo.suffix_arrow)) {
                    mIvZhiArrow.setVisibility(View.VISIBLE);
                    ImageLoader.INSTANCE.displayRoundedImage(mIvZhiArrow, zhidouInfo.suffix_arrow,
                            0.0F);
                } else {
                    mIvZhiArrow.setVisibility(View.GONE);
                }
                // A non-empty subtitle becomes a one-entry list for the scrolling view, carrying
                // titleUrl and subtitle_color along with it.
                if (!TextUtils.isEmpty(zhidouInfo.subtitle)) {
                    mVerticalScroll.setVisibility(View.VISIBLE);
                    ScrollCommonInfo scrollCommonInfo = new ScrollCommonInfo();
                    scrollCommonInfo.title = zhidouInfo.subtitle;
                    scrollCommonInfo.url = zhidouInfo.titleUrl;
                    scrollCommonInfo.titleColor = zhidouInfo.subtitle_color;
                    List<ScrollCommonInfo> list = new ArrayList<>();
                    list.add(scrollCommonInfo);
                    mVerticalScroll.setHtmlDataSource(list);
                } else {
                    mVerticalScroll.setVisibility(View.GONE);
                }

                // Clears and refills the shared list, then notifies the adapter. The buttons list
                // must be non-null, because addAll throws on null.
                mList.clear();
                mList.addAll(zhidouInfo.buttons);
                mZhiDouBtnAdapter.notifyDataSetChanged();
            } else {
                mRlZhiDou.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page is refreshed each time the user comes back; the reply
        // arrives in NetWorkCall.
        ApiRequests.getMyInfo(this, this);
    }

    @Override
    public void onClick(View v) {
        // Fixed views are matched by id first; anything else falls through to the tag check for
        // generated menu rows.
        int id = v.getId();
        if (id == R.id.iv_settings) {
            // The settings icon goes to login instead when the user is signed out.
            if (!UserSession.getInstance().isLogin()) {
                goLoginPage();
                return;
            }
            SettingActivity.startSettingActivity(this);
        } else if (id == R.id.iv_scan) {
            // When requestPermissions returns true, the scanner opens right away. Otherwise the
            // reason view is shown, and onPermisstionRequestSuccess opens the scanner under
            // request code 10009 once access is granted.
            if (PermissionUtils.requestPermissions(getActivity(), 10009,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Started through getParent, so the result for REQ_CODE is delivered to the parent
                // activity, not to this one.
                getParent().startActivityForResult(new Intent(this, ZXingActivity.class), REQ_CODE);
            } else {
                //请求权限
                PermissionReContent permissionReContent = new PermissionReContent();
                permissionReContent.setReasonTitle("摄像头、存储权限说明");
                permissionReContent.setReason(
                        "\"示例应用\"请求摄像头权限、存储权限，用于二维码识别");
                addView(permissionReContent);
            }
        } else if (id == R.id.tv_no_login) {
            goLoginPage();
        } else if (id == R.id.tv_zhi_dou || id == R.id.tv_zhi_dou_value || id == R.id.iv_zhi_dou_logo || id == R.id.iv_zhi_dou_arrow_center) {
            //标题跳转
            MyMenuModule.ZhidouInfoV2 zhidou = body.getZhidouInfoV3();
            // These four views all open titleUrl from the V3 ZhiDou info of the last stored body;
            // nothing happens when that info is null.
            if (zhidou != null) {
                WebViewActivity.startWebViewActivity(this, zhidou.titleUrl);
            }
        } else if (id == R.id.tv_zhi_dou_suffix || id == R.id.iv_zhi_dou_arrow) {
            MyMenuModule.ZhidouInfoV2 zhidou = body.getZhidouInfoV3();
            if (zhidou != null) {
                WebViewActivity.startWebViewActivity(this, zhidou.suffixUrl);
            }
        } else if (id == R.id.tv_zhi_dou_give) {
            // The give link reads the separate ZhidouInfo from getZhidouInfo, not the V3 object
            // used above, and opens its pay URL.
            MyMenuModule.ZhidouInfo zhidouInfo = body.getZhidouInfo();
            if (zhidouInfo != null) {
                WebViewActivity.startWebViewActivity(this, zhidouInfo.zhidouPayUrl);
            }
        } else {
            // Generated menu rows carry their SubItem as a tag; views with any other tag, or none,
            // do nothing.
            Object object = v.getTag();
            if (object instanceof MyMenuModule.SubItem) {
                MyMenuModule.SubItem subItem = (MyMenuModule.SubItem) object;
                // needLogin is checked before anything else, so such a row only ever leads to the
                // login page.
                if (subItem.isNeedLogin()){
                    goLoginPage();
                    return;
                }
                if (subItem.getUrl() != null) {
                    // The special value native_order opens the in-app order history, tagged with
                    // its origin, instead of a web page.
                    if(TextUtils.equals("native_order",subItem.getUrl())){
                        Intent historyOrderIntent = new Intent(this, OrderHistoryActivity.class);
                        historyOrderIntent.putExtra("come", "meActivity");
                        startActivity(historyOrderIntent);
                    }else{
                        WebViewActivity.startWebViewActivity(this, subItem.getUrl());
                    }
                }
                // This check runs after the URL step, so a server row with this name and a URL
                // opens both pages. The row built by addSettings has no URL and only opens
                // SettingActivity.
                if (ITEM_SETTING.equals(subItem.getName())) {
                    SettingActivity.startSettingActivity(this);
                }
            }
        }
    }


    /**
     * Builds the menu rows from the settings groups. For example, a group with three sub items
     * followed by an empty group adds one 16dp spacer and three rows, skips the empty group, and
     * then appends the settings row: five children in all. Null or empty settings return early,
     * and then not even the settings row is added.
     */
    private void addMenu(MyMenuModule.Settings settings) {
        if (settings == null || settings.getItem() == null || settings.getItem().size() == 0) {
            return;
        }

        List<MyMenuModule.Item> datas = settings.getItem();
        // One drawable instance is shared as the trailing icon of every row.
        Drawable drawable = ContextCompat.getDrawable(this, 2131230995);
        // setCompoundDrawables draws using the drawable's existing bounds, so they are set here
        // from its minimum size before any row uses it.
        if (drawable != null) {
            // 这一步必须要做,否则不会显示.
            // 设置图片的大小
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // Converted to pixels once and reused as the padding on all four sides of every row.
        int padding = DisplayUtils.dp2px(15);
        for (MyMenuModule.Item item : datas) {
            List<MyMenuModule.SubItem> subItem = item.getSubItem();
            // A group with no sub items adds nothing, not even a spacer.
            if (subItem == null || subItem.size() == 0) {
                continue;
            }
            //添加空布局
            View view = new View(this);
            // A 16dp empty view goes before each non-empty group to separate it from the one
            // above.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(16)));
            lly_container.addView(view);

            for (MyMenuModule.SubItem itemInfo : subItem) {
                TextView textView = generateItemView(drawable, itemInfo, padding);
                lly_container.addView(textView);
            }
        }
        // The settings row always comes last, after every group.
        addSettings(drawable, padding);
    }

    /**
     * 添加额外数据
     */
    private void addSettings(Drawable drawable, int padding) {
        // A synthetic item with no URL. onClick recognises it by its name alone.
        MyMenuModule.SubItem subItem = new MyMenuModule.SubItem();
        subItem.setName(ITEM_SETTING);
        // The login flag is taken when the row is built. Because the menu is rebuilt on every
        // reply, it reflects the login state at the time of the last reply.
        subItem.setNeedLogin(!UserSession.getInstance().isLogin());
        TextView textView = generateItemView(drawable, subItem, padding);
        lly_container.addView(textView);
    }

    /**
     * Builds one full-width row with 15sp text, equal padding and the shared trailing icon. The
     * SubItem is stored as the tag so the shared onClick can find it again.
     */
    private TextView generateItemView(Drawable drawable, MyMenuModule.SubItem itemInfo, int padding) {
        TextView textView = new TextView(this);
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setText(itemInfo.getName());
        textView.setTextColor(ContextCompat.getColor(this, 2131099808));
        textView.setPadding(padding, padding, padding, padding);
        textView.setTag(itemInfo);
        textView.setOnClickListener(this);
        textView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        return textView;
    }

    /**
     * Returns the result of PermissionUtils.requestPermissions for fine and coarse location under
     * request code 10005, the code that onPermisstionRequestSuccess matches to open the
     * personal-info URL.
     */
    private boolean getLocationPermission() {
        return PermissionUtils.requestPermissions(getActivity(), 10005,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }
    /**
     * 未登录状态需要点击去登录，已登录则不需要
     */
    private void goLoginPage() {
        // Opens LoginActivity without finishing this screen, using the same animation resource for
        // both enter and exit.
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        overridePendingTransition(2130771985, 2130771985);

    }
    @Override
    public void onPermisstionRequestSuccess(int reqCode) {
        super.onPermisstionRequestSuccess(reqCode);
        // Routes each granted request back to the action that asked for it: 10005 opens the stored
        // personal-info URL, and 10009 starts the scanner through the parent activity.
        if (reqCode == 10005) {
            WebViewActivity.startWebViewActivity(this, mPersonalInfo.getUrl());
        } else if (reqCode == 10009) {
            getParent().startActivityForResult(new Intent(this, ZXingActivity.class), REQ_CODE);
        }
    }

    /**
     * Fixed answers to the base-class hooks of these names: false for isCheckClipboard and true
     * for isRegisterScreenshotObserver.
     */
    @Override
    public boolean isCheckClipboard() {
        return false;
    }

    @Override
    public boolean isRegisterScreenshotObserver() {
        return true;
    }
}
