/*
 * Shows the current user's order list, picking a sales-order view or a purchase-order view from
 * the organisation type stored in the user session. onCreate stores the "come" extra, and
 * initValue and onBackPressed read it to decide whether the back arrow is shown and whether back
 * finishes the activity or calls runOnBackground. The two fragment fields are created only when
 * first needed. They are shared by initValue, the title tab clicks, skin changes, the refresh
 * method and the permission callback, so each of those checks them for null. The lifecycle
 * callbacks switch the permission guide's shown flag on and off.
 */
package com.tormenia.app.ui.activitys.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormenia.app.R;
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity;
import com.tormenia.app.ui.fragments.CommonTabFragment;
import com.tormenia.app.ui.fragments.order.PurchaseOrderFragment;
import com.tormenia.app.ui.fragments.order.SaleOrderFragment;
import com.tormenia.app.ui.fragments.order.SaleOrderTabFragment;

import session.UserSession;
import app.permission.PermissionGuide;
import app.skin.SkinUtil;

public class OrderHistoryActivity extends CJMLPermissionsActivity {
    private TextView tv_order_title_left, tv_order_title_right, tv_title;
    private ImageView mImgCommonBack;
    private PurchaseOrderFragment mPurchaseOrderFragment;
    private SaleOrderTabFragment mSaleOrderTabFragment;
    private LinearLayout ll_tab;
    private String mCome;
    /**
     * Created with this activity when the object is built. onPause marks the guide as shown, while
     * onStart, onRestart and onResume clear that mark. onDestroy drops the reference, which is why
     * every lifecycle callback checks it for null.
     */
    public PermissionGuide mPermissionTool = PermissionGuide.create(this);

    @Override
    public boolean isRegisterScreenshotObserver() {
        return true;
    }

    @Override
    public void ChangeSkin(int index) {
        // Styles the title bar first, then passes the same skin index to whichever fragments
        // already exist. A fragment that has not been created yet is skipped.
        SkinUtil.setSkin(this, R.style.TopTitleBarStyle, index, topTitleBarBg);
        if (mSaleOrderTabFragment != null) {
            mSaleOrderTabFragment.ChangeSkin(index);
        }
        if (mPurchaseOrderFragment != null) {
            mPurchaseOrderFragment.ChangeSkin(index);
        }
    }

    @Override
    public boolean isCheckClipboard() {
        return false;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Both title tabs are handled by onClick below, which tells them apart by view id.
        tv_order_title_left.setOnClickListener(this);
        tv_order_title_right.setOnClickListener(this);
    }

    @Override
    public void initControl() {
        super.initControl();
        setTopLeftVisibility(View.GONE);
        // topTitleBarBg is read by ChangeSkin and by setImmersionBar at the end of this method, so
        // this lookup has to come before that call.
        topTitleBarBg = (RelativeLayout) findViewById(R.id.top_title_bar_bg);
        ll_tab = (LinearLayout) findViewById(R.id.ll_pop);
        // The title view id comes from a library's R class rather than the app's own.
        tv_title = (TextView) findViewById(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_title);
        mImgCommonBack = findViewById(R.id.img_common_back);
        tv_order_title_left = (TextView) findViewById(R.id.tv_order_title_left);
        tv_order_title_right = (TextView) findViewById(R.id.tv_order_title_right);
        setImmersionBar(this, topTitleBarBg);
    }

    @Override
    public void initValue() {
        setOnDrawerBackEnabled(false);
        // Only the exact value "meActivity" shows the back arrow. TextUtils.equals treats a null
        // mCome as unequal, so a missing extra hides the arrow.
        if (TextUtils.equals("meActivity", mCome)) {
            mImgCommonBack.setVisibility(View.VISIBLE);
            mImgCommonBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            mImgCommonBack.setVisibility(View.GONE);
        }
        // Org type "1" selects the sales tab fragment and "2" selects the purchase fragment. Any
        // other value puts no fragment in the container and leaves the tab row as the layout
        // defines it.
        String userOrgType = UserSession.getInstance().getOrgType();
        boolean isbusiness = userOrgType.equals("1");
        boolean ismg = userOrgType.equals("2");
        if (isbusiness) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("销售订单");
            ll_tab.setVisibility(View.GONE);
            if (mSaleOrderTabFragment == null) {
                mSaleOrderTabFragment = new SaleOrderTabFragment();
            }
            // A null "from" fragment means only the target fragment is shown in
            // frame_container_order.
            switchFragment(R.id.frame_container_order, null, mSaleOrderTabFragment);
        } else {
            if (ismg) {
                tv_title.setText("采购订单");
                tv_title.setVisibility(View.VISIBLE);
                ll_tab.setVisibility(View.GONE);
                if (mPurchaseOrderFragment == null) {
                    mPurchaseOrderFragment = new PurchaseOrderFragment();
                }
                switchFragment(R.id.frame_container_order, null, mPurchaseOrderFragment);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // When the activity was not opened from "meActivity", back calls runOnBackground instead
        // of finishing.
        if (!TextUtils.equals("meActivity", mCome)) {
            runOnBackground();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_order_title_left:
                // setTabAttr(0) highlights the left tab and creates the sales tab fragment when
                // needed, then the purchase fragment is swapped for it.
                setTabAttr(0);
                switchFragment(R.id.frame_container_order, mPurchaseOrderFragment, mSaleOrderTabFragment);
                break;
            case R.id.tv_order_title_right:
                // The purchase fragment may not exist yet, for example when the org type was "1",
                // so it is created here before the swap.
                if (mPurchaseOrderFragment == null) {
                    mPurchaseOrderFragment = new PurchaseOrderFragment();
                }
                switchFragment(R.id.frame_container_order, mSaleOrderTabFragment, mPurchaseOrderFragment);
                setTabAttr(1);
                break;
        }
    }

    /**
     * Type 0 highlights the left tab and type 1 the right one. The highlighted tab gets a drawable
     * background and blue text, and the other gets a transparent background and white text. Any
     * other value changes nothing.
     */
    private void setTabAttr(int type) {
        switch (type) {
            case 0:
                tv_order_title_left.setBackgroundResource(R.drawable.corner_bg1_indexcustomer_lt);
                tv_order_title_left.setTextColor(getResources().getColor(R.color.NewMainBlueColor));
                tv_order_title_right.setBackgroundResource(R.color.transparent);
                tv_order_title_right.setTextColor(getResources().getColor(com.tencent.qcloud.tuicore.R.color.white));
                if (mSaleOrderTabFragment == null) {
                    mSaleOrderTabFragment = new SaleOrderTabFragment();
                }
                break;
            case 1:
                tv_order_title_right.setBackgroundResource(R.drawable.corner_bg_blue_order);
                tv_order_title_right.setTextColor(getResources().getColor(R.color.NewMainBlueColor));
                tv_order_title_left.setBackgroundResource(R.color.transparent);
                tv_order_title_left.setTextColor(getResources().getColor(com.tencent.qcloud.tuicore.R.color.white));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Stored before any setup so that initValue and onBackPressed can read where the screen
        // was opened from.
        mCome = intent.getStringExtra("come");
        setExtendsCJMLCommonActivity(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPermissionTool != null) {
            mPermissionTool = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPermissionTool != null) {
            mPermissionTool.setGuideShown(true);
        }
    }

    @Override
    public void onPermisstionRequestSuccess(int requestCode) {
        // Only the purchase fragment is told about a granted permission. It receives the request
        // code with null permission and result arrays.
        if (mPurchaseOrderFragment != null) {
            mPurchaseOrderFragment.onRequestPermissionsResult(requestCode, null, null);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (mPermissionTool != null) {
            mPermissionTool.setGuideShown(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPermissionTool != null) {
            mPermissionTool.setGuideShown(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPermissionTool != null) {
            mPermissionTool.setGuideShown(false);
        }
    }

    /**
     * 销售订单刷新当前页面
     */
    public void setRefreshCurrentSaleOrderFragment() {
        try {
            // Refreshes the SaleOrderFragment at the tab fragment's current pager position by
            // calling onRefresh(null). A missing or empty fragment list is skipped, and any
            // exception, such as a failed cast or a bad index, is caught and ignored.
            if (mSaleOrderTabFragment != null && mSaleOrderTabFragment.getFragmentList() != null
                    && mSaleOrderTabFragment.getFragmentList().size() > 0) {
                ((SaleOrderFragment) mSaleOrderTabFragment.getFragmentList().get(mSaleOrderTabFragment.getCurrentItem()))
                        .onRefresh(null);
            }

        } catch (Exception e) {
        }
    }

    public SaleOrderTabFragment getSaleOrderTabFragment() {
        return mSaleOrderTabFragment;
    }


    /**
     * Behaves exactly like a tap on the right tab: it creates the purchase fragment if needed,
     * swaps it in and highlights the right tab.
     */
    public void switchPurchaseOrderFragment() {
        onClick(tv_order_title_right);
    }
}
