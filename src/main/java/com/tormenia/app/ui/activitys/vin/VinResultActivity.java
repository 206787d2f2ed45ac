/*
 * Shows a recognised VIN beside its source image and lets the user correct each of its 17
 * characters with an on-screen keyboard before sending the code to the server.
 * startVinResultActivity packs the inputs into extras. initControl finds the views and builds the
 * keyboard, and initValue then reads the extras, builds the character cells and picks an advert
 * banner, so initControl must have run first. mSelectedTextView is shared by the cell click
 * listener, the keyboard callbacks and the highlight painter, and marks the cell that receives the
 * next key. The submit button sends the joined cells through ApiRequests.checkVinCode, and
 * NetWorkCall handles the reply: it dispatches the result and closes, sends the user to login, or
 * shows an error tip.
 */
package com.tormenia.app.ui.activitys.vin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.tormenia.app.R;
import com.tormenia.app.global.AdvertContains;
import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.advert.AdvertInfo;
import com.tormenia.app.modles.im.TechBagModule;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;
import com.tormenia.app.ui.activitys.loading.LoginActivity;
import com.tormenia.app.ui.activitys.main.HomeActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.tormenia.app.widgets.vindialog.VinInputAdapter;
import com.tormenia.app.widgets.vindialog.VinInputItemEntity;
import com.tormenia.app.widgets.vindialog.VinInputModel;
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo;
import com.umeng.analytics.MobclickAgent;

import app.api.ApiRequests;
import stack.ActivityStack;
import app.im.bridge.TechBagHandler;
import reflect.ReflectPayload;
import app.util2.ActivityNavigator;
import app.util2.FileUtils;
import app.util2.ImageCacheConfig;
import app.util2.MediaStoreUtils;
import app.util3.Logger;
import app.permission.PermissionUtils;
import toast.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Each VIN character lives in one child TextView of ll_vin_code, and the order of those children
 * is the order in which the characters are submitted.
 */
public class VinResultActivity extends CJMLCommonActivity implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    /**
     * 来自图片导入方式
     */
    public static final int TIPE_FROM_PIC = 1;
    /**
     * 来自扫描方式
     */
    public static final int TIPE_FROM_SCAN = 2;
    private String TAG = VinResultActivity.class.getSimpleName();
    /**
     * Extra keys written by startVinResultActivity and read back in initValue; both sides must use
     * these constants, and VIN_OSSPIC_KEY's string value differs from its constant name.
     */
    private static final String VIN_FROM_KEY = "VIN_FROM_KEY";
    private static final String VIN_PIC_KEY = "VIN_PIC_KEY";
    private static final String VIN_CODE_KEY = "VIN_CODE_KEY";
    private static final String VIN_URL_KEY = "VIN_URL_KEY";
    private static final String VIN_OSSPIC_KEY = "VIN_OSS_KEY";
    private static final String VIN_ERROR_MESSAGE_KEY = "VIN_ERROR_MESSAGE_KEY";
    private static final String VIN_ERROR_KEY = "VIN_ERROR_KEY";
    /**
     * First entry of the error-VIN advert list. It is shown for scans and after a failed check
     * with error code 10014, and stays null when no advert is configured.
     */
    private AdvertInfo mAdvert;
    /**
     * First entry of the VIN-scan advert list, shown only when the picture came from an import.
     */
    private AdvertInfo mFristAdvert;
    private TextView tv_dec_1;
    private TextView tv_dec_2;
    private TextView tv_dec_3;
    private TextView tv_dec_4;
    private TextView tv_sub;
    private ImageView iv_vin_pic;
    private ImageView iv_advert, iv_close;
    private FrameLayout fl_banner;
    private LinearLayout ll_vin_code;
    private RecyclerView rv_vin_keyboard;
    /**
     * The four keyboard rows filled by initData; they must exist before the adapter is built in
     * initControl.
     */
    private List<VinInputItemEntity> list = new ArrayList<>();
    /**
     * The highlighted cell that takes keyboard input; setVinCode sets it to the first cell.
     */
    private TextView mSelectedTextView = null;
    private String vin_pic;
    private String vin_code;
    private String vin_url;
    private String vin_err_msg;
    private String ossPicPath;
    /**
     * URL opened when the banner is tapped; it is set each time a banner is shown and otherwise
     * stays empty.
     */
    private String advertUrl = "";
    /**
     * Compared with TIPE_FROM_PIC and TIPE_FROM_SCAN; any other value, such as the default 0,
     * takes the scan branches in initValue and onClick and gets no banner.
     */
    private int vin_from;
    private TextView tv_result_tip;
    private View scan_again;
    private View lly_error_tip;


    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tapping the cell that is already selected does nothing; tapping any other cell
            // selects it and repaints the row.
            if (mSelectedTextView != view) {
                mSelectedTextView = (TextView) view;
                changeSelectedTextView(view);
            }
        }
    };

    /**
     * 高亮下一个输入框
     */
    private void changeNextInputText(int indexOfChild) {
        // indexOfChild returns -1 when the selection is null or is not a cell, and then the
        // selection stays where it is.
        if (indexOfChild < 0) {
            return;
        }
        int next = indexOfChild + 1;
        // On the last cell (index 16) next is 17, so the selection stays put and later keys keep
        // overwriting that cell.
        if (next >= ll_vin_code.getChildCount()) {
            return;
        }
        mSelectedTextView = (TextView) ll_vin_code.getChildAt(next);
        changeSelectedTextView(mSelectedTextView);
    }

    /**
     * 高亮上一个输入框
     */
    private void changePreviousInputText(int indexOfChild) {
        if (indexOfChild < 0) {
            return;
        }
        int pre = indexOfChild - 1;
        // On the first cell pre is -1, so moving back stops there.
        if (pre < 0 || pre >= ll_vin_code.getChildCount()) {
            return;
        }
        mSelectedTextView = (TextView) ll_vin_code.getChildAt(pre);
        changeSelectedTextView(mSelectedTextView);
    }

    /**
     * 高亮显示选中和未选中的输入框
     */
    private void changeSelectedTextView(View selectedTextView) {
        // Repaints every cell: the selected one grey, the rest white, so exactly one cell looks
        // highlighted.
        for (int i = 0; i < ll_vin_code.getChildCount(); i++) {
            TextView textView = (TextView) ll_vin_code.getChildAt(i);
            textView.setBackgroundColor(Color.parseColor(selectedTextView == textView ? "#999999" : "#FFFFFF"));
        }
    }

    /**
     * 生成TextView
     */
    private TextView generateTextView(String value) {
        TextView textView = new TextView(this);
        // Zero width with weight 1 gives each of the 17 cells an equal share of the row, and the
        // half-dp right margin separates neighbouring cells.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        layoutParams.setMargins(0, 0, dp2px(this, 0.5f), 0);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setText(value);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    private int dp2px(Context context, float dpValue) {
        // Multiplies by the density and adds 0.5 before truncating, so the result rounds to the
        // nearest pixel: 0.5dp at density 3.0 gives 0.5*3+0.5 = 2.0, so 2px, and at density 2.0
        // gives 1.5, so 1px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void imagecode() {
        // The import screen opens only when requestPermissions returns true; request code 10003
        // tags the permission request.
        if (PermissionUtils.requestPermissions(VinResultActivity.this, 10003
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            importPicture(false);
        }
    }

    private void importPicture(boolean isCamera) {
        Intent intent = new Intent(this, VinRecogActivity.class);
        // The camera flag tells VinRecogActivity which source to use; imagecode always passes
        // false.
        intent.putExtra("camera", isCamera);
        startActivity(intent);
    }


    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {

    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException e) {

    }

    /**
     * Builds four rows: the digits, then the letters in QWERTY order. Each row is wrapped with its
     * row number 1 to 4, and a second call would append duplicate rows to list.
     */
    private void initData() {
        List<VinInputModel> first = new ArrayList<>();
        first.add(new VinInputModel("1"));
        first.add(new VinInputModel("2"));
        first.add(new VinInputModel("3"));
        first.add(new VinInputModel("4"));
        first.add(new VinInputModel("5"));
        first.add(new VinInputModel("6"));
        first.add(new VinInputModel("7"));
        first.add(new VinInputModel("8"));
        first.add(new VinInputModel("9"));
        first.add(new VinInputModel("0"));

        List<VinInputModel> second = new ArrayList<>();
        second.add(new VinInputModel("Q"));
        second.add(new VinInputModel("W"));
        second.add(new VinInputModel("E"));
        second.add(new VinInputModel("R"));
        second.add(new VinInputModel("T"));
        second.add(new VinInputModel("Y"));
        second.add(new VinInputModel("U"));
        second.add(new VinInputModel("I"));
        second.add(new VinInputModel("O"));
        second.add(new VinInputModel("P"));

        List<VinInputModel> third = new ArrayList<>();
        third.add(new VinInputModel("A"));
        third.add(new VinInputModel("S"));
        third.add(new VinInputModel("D"));
        third.add(new VinInputModel("F"));
        third.add(new VinInputModel("G"));
        third.add(new VinInputModel("H"));
        third.add(new VinInputModel("J"));
        third.add(new VinInputModel("K"));
        third.add(new VinInputModel("L"));


        List<VinInputModel> fourth = new ArrayList<>();
        fourth.add(new VinInputModel("Z"));
        fourth.add(new VinInputModel("X"));
        fourth.add(new VinInputModel("C"));
        fourth.add(new VinInputModel("V"));
        fourth.add(new VinInputModel("B"));
        fourth.add(new VinInputModel("N"));
        fourth.add(new VinInputModel("M"));
        list.add(new VinInputItemEntity(1, first));
        list.add(new VinInputItemEntity(2, second));
        list.add(new VinInputItemEntity(3, third));
        list.add(new VinInputItemEntity(4, fourth));
    }

    /**
     * The code is checked before the message. Code 104 shows fixed text with the scan-again link,
     * and 10014 shows fixed text without the link, so a message passed with those codes is
     * ignored. Any other code shows vin_err_msg when it is non-empty and hides the tip box
     * otherwise; for example, code 0 with message "x" shows "x".
     */
    private void refreshTip(String vin_err_msg, int code) {
        if (code == 104) {
            lly_error_tip.setVisibility(View.VISIBLE);
            tv_result_tip.setText("当前车型是非乘用车，请");
            scan_again.setVisibility(View.VISIBLE);
        } else if (code == 10014) {
            lly_error_tip.setVisibility(View.VISIBLE);
            tv_result_tip.setText("VIN码解析失败，请仔细核对Vin码是否正确");
            scan_again.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(vin_err_msg)) {
            lly_error_tip.setVisibility(View.VISIBLE);
            tv_result_tip.setText(vin_err_msg);
            scan_again.setVisibility(View.GONE);

        } else {
            lly_error_tip.setVisibility(View.GONE);
        }

    }


    /**
     * Puts every argument into an extra that initValue reads back, and launches through the
     * debounced navigator so that repeated taps do not stack copies of the screen.
     */
    public static void startVinResultActivity(Context context, int vin_from, String vin_pic, String vin_code
            , String vin_url, String vin_err_msg, String ossPicPath, int code) {
        Intent intent = new Intent(context, VinResultActivity.class);
        intent.putExtra(VIN_FROM_KEY, vin_from);
        intent.putExtra(VIN_PIC_KEY, vin_pic);
        intent.putExtra(VIN_CODE_KEY, vin_code);
        intent.putExtra(VIN_URL_KEY, vin_url);
        intent.putExtra(VIN_ERROR_MESSAGE_KEY, vin_err_msg);
        intent.putExtra(VIN_OSSPIC_KEY, ossPicPath);
        intent.putExtra(VIN_ERROR_KEY, code);
        ActivityNavigator.startActivityDebounced(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_vin_result);
    }

    /**
     * Only payloads of kind 2097168 are handled, and their data is cast to TechBagModule. On
     * success with a body, the TechBagInfo goes to TechBagHandler and the screen closes. Error 408
     * opens login and finishes. Any other failure shows the message as a toast and as the tip.
     */
    @Override
    public void NetWorkCall(ReflectPayload payload) {
        super.NetWorkCall(payload);
        if (payload.kind == 2097168) {
            Object data = payload.data;
            if (data != null) {
                CJMLCommonResult module = (TechBagModule) data;
                if (module != null) {
                    if (module.isSucess(this)) {
                        lly_error_tip.setVisibility(View.GONE);
                        if (module.getBody() != null && module.getBody() != null) {
                            TechBagInfo bagInfo = (TechBagInfo) module.getBody();
                            TechBagHandler.INSTANCE.dispatchTechBag(bagInfo);
                            finish();
                        }

                    } else if (module.getErrorCode() == 408) {
                        LoginActivity.startLoginActivity(this);
                        finish();
                    } else {
                        ToastHelper.showToast(VinResultActivity.this, module.getMessage());
                        tv_result_tip.setText(module.getMessage());
                        lly_error_tip.setVisibility(View.VISIBLE);
                        // A failed check with error code 10014 brings back the error advert
                        // banner, if one was loaded.
                        if (module.getErrorCode() == 10014 && mAdvert != null) {
                            fl_banner.setVisibility(View.VISIBLE);
                            advertUrl = mAdvert.getAdvertUrl();
                            LoadImageView(mAdvert.getAdvertLogo(), iv_advert, 0);
                        }
                        // refreshTip runs after the message was set, so it can replace that text:
                        // header code 104, for example, swaps in the fixed text and the scan-again
                        // link.
                        if (module.getHeader() != null) {
                            int code = module.getHeader().getErrorCode();
                            refreshTip(module.getMessage(), code);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initControl() {
        super.initControl();
        tv_dec_1 = findViewById(R.id.tv_vin_dec_1);
        tv_dec_2 = findViewById(R.id.tv_vin_dec_2);
        tv_dec_3 = findViewById(R.id.tv_vin_dec_3);
        tv_dec_4 = findViewById(R.id.tv_vin_dec_4);
        tv_sub = findViewById(R.id.tv_submit);
        iv_vin_pic = findViewById(R.id.iv_vin_pic);
        iv_advert = findViewById(R.id.iv_advert);
        iv_close = findViewById(R.id.iv_close);
        fl_banner = findViewById(R.id.fl_banner);
        // initData must run before the VinInputAdapter below receives list.
        initData();
        ll_vin_code = findViewById(R.id.ll_vin_code);
        rv_vin_keyboard = findViewById(R.id.rv_vin_keyboard);
        LinearLayoutManager manager = new LinearLayoutManager(VinResultActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_vin_keyboard.setLayoutManager(manager);
        VinInputAdapter adapter = new VinInputAdapter(list);
        // A key press writes into the selected cell and then moves on to the next one; previous
        // and next only move the selection without editing.
        adapter.setOnKeyboardAction(new VinInputAdapter.OnKeyboardAction() {
            @Override
            public void onKeyboardClick(String value) {
                // With no selection the key is dropped, and indexOfChild(null) gives -1, so the
                // selection does not move either.
                if (mSelectedTextView != null) {
                    mSelectedTextView.setText(value);
                }
                changeNextInputText(ll_vin_code.indexOfChild(mSelectedTextView));
            }

            @Override
            public void onPrevious() {
                changePreviousInputText(ll_vin_code.indexOfChild(mSelectedTextView));
            }

            @Override
            public void onNext() {
                changeNextInputText(ll_vin_code.indexOfChild(mSelectedTextView));
            }
        });
        rv_vin_keyboard.setAdapter(adapter);
        tv_result_tip = findViewById(R.id.tv_result_tip);
        scan_again = findViewById(R.id.vin_scan_again);
        lly_error_tip = findViewById(R.id.error_tip_box);
    }

    /**
     * Reads the extras with defaults of 0 for vin_from and code. A null vin_code becomes "" so
     * that setVinCode's length checks work.
     */
    @Override
    public void initValue() {
        super.initValue();
        setActivityTitle("扫码识别");
        vin_from = getIntent().getIntExtra(VIN_FROM_KEY, 0);
        vin_code = getIntent().getStringExtra(VIN_CODE_KEY);
        if (vin_code == null) {
            vin_code = "";
        }
        vin_pic = getIntent().getStringExtra(VIN_PIC_KEY);
        vin_url = getIntent().getStringExtra(VIN_URL_KEY);
        vin_err_msg = getIntent().getStringExtra(VIN_ERROR_MESSAGE_KEY);
        ossPicPath = getIntent().getStringExtra(VIN_OSSPIC_KEY);
        int code = getIntent().getIntExtra(VIN_ERROR_KEY, 0);
        refreshTip(vin_err_msg, code);
        // For picture imports the top-right button re-uploads, the two hints describe photo
        // quality, and the third and fourth hints are hidden but still take up their space.
        if (vin_from == TIPE_FROM_PIC) {
            setTopRightText("重新上传");
            tv_dec_1.setText("• 请上传清晰车辆识别代码（车架号）；");
            tv_dec_2.setText("• 请上传清晰的照片，如有模糊、太暗、有遮挡，则会影响解析结果。");
            tv_dec_3.setVisibility(View.INVISIBLE);
            tv_dec_4.setVisibility(View.INVISIBLE);
        } else {
            setTopRightText("重新扫描");
        }
        setVinCode();
        setAdvert();
    }

    /**
     * Takes the first entry of each advert list from the AdvertContains singleton. Picture imports
     * show the VIN-scan advert and scans show the error-VIN advert. Any exception is only logged,
     * which leaves the banner as it was.
     */
    private void setAdvert() {
        try {
            if (AdvertContains.getInstance().getErrorVinAdvert() != null && AdvertContains.getInstance().getErrorVinAdvert().getAdvertInfo() != null && AdvertContains.getInstance().getErrorVinAdvert().getAdvertInfo().size() > 0) {
                mAdvert = AdvertContains.getInstance().getErrorVinAdvert().getAdvertInfo().get(0);
            }
            if (AdvertContains.getInstance().getVinSacnAdvert() != null && AdvertContains.getInstance().getVinSacnAdvert().getAdvertInfo() != null && AdvertContains.getInstance().getVinSacnAdvert().getAdvertInfo().size() > 0) {
                mFristAdvert = AdvertContains.getInstance().getVinSacnAdvert().getAdvertInfo().get(0);
            }
            if (TIPE_FROM_PIC == vin_from && mFristAdvert != null) {
                fl_banner.setVisibility(View.VISIBLE);
                advertUrl = mFristAdvert.getAdvertUrl();
                LoadImageView(mFristAdvert.getAdvertLogo(), iv_advert, 0);
            } else if (TIPE_FROM_SCAN == vin_from && mAdvert != null) {
                fl_banner.setVisibility(View.VISIBLE);
                advertUrl = mAdvert.getAdvertUrl();
                LoadImageView(mAdvert.getAdvertLogo(), iv_advert, 0);
            }
        } catch (Exception e) {
            Logger.logDebug(TAG, "setAdvert--->" + e);
        }
    }

    private void setVinCode() {
        if (!TextUtils.isEmpty(vin_pic) && vin_pic.startsWith("http")) {
            Glide.with(VinResultActivity.this).load(vin_pic).into(iv_vin_pic);
        } else {
            LoadImageView("file://" + vin_pic, iv_vin_pic, 0);
        }
        // VIN 码固定 17 位
        for (int i = 0; i < 17; i++) {
            String value;
            // Characters beyond the 17th are dropped and missing ones become blank cells; "LSV12"
            // fills cells 0 to 4 and leaves cells 5 to 16 blank.
            if (vin_code.length() > i) {
                value = String.valueOf(vin_code.charAt(i));
            } else {
                value = "";
            }
            TextView textView = generateTextView(value);
            textView.setOnClickListener(mOnClickListener);
            if (i == 0) {
                mSelectedTextView = textView;
            }
            ll_vin_code.addView(textView);
        }
        // Paints the first cell as selected once the whole row exists.
        if (ll_vin_code.getChildCount() > 0) {
            changeSelectedTextView(mSelectedTextView);
        }
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Each of these views is routed to this activity's onClick.
        tv_sub.setOnClickListener(this);
        iv_advert.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        scan_again.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                // Joins the trimmed text of the cells in order, and blank cells add nothing, so
                // five filled cells send a five-character string.
                String vin_input = "";
                for (int i = 0; i < ll_vin_code.getChildCount(); i++) {
                    TextView textView = (TextView) ll_vin_code.getChildAt(i);
                    vin_input = vin_input + textView.getText().toString().trim();
                }
                // The server reply comes back through NetWorkCall.
                ApiRequests.checkVinCode(this, this, vin_input, vin_url, ossPicPath, "");
                MobclickAgent.onEvent(this, "100004", "确认识别");
                break;
            case R.id.iv_close:
                fl_banner.setVisibility(View.GONE);
                break;
            case R.id.tv_right_btn:
                // A picture import asks HomeActivity to re-import if it is on the activity stack,
                // and otherwise re-imports from here; every other mode reopens HomeActivity's
                // scanner.
                if (vin_from == TIPE_FROM_PIC) {
                    if (ActivityStack.getInstance().getActivity(HomeActivity.class) != null) {
                        ActivityStack.getInstance().getActivity(HomeActivity.class).imagecode();
                    } else {
                        imagecode();
                    }
                } else {
                    ActivityStack.getInstance().getActivity(HomeActivity.class).openScan();
                }
                // Closes without an animation, so the next screen replaces this one directly.
                ActivityNavigator.finishActivityNoAnim(this);
                break;
            case R.id.vin_scan_again:
                ActivityStack.getInstance().getActivity(HomeActivity.class).openScan();
                ActivityNavigator.finishActivityNoAnim(this);
                break;
            case R.id.iv_advert:
                WebViewActivity.startWebViewActivity(this, advertUrl);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // When a picture path is set and image caching is off, the photo file is deleted.
        // Otherwise, while the activity is not yet destroyed, a non-empty path is saved to the
        // media store. Both happen before super.onDestroy.
        if (!TextUtils.isEmpty(vin_pic) && !ImageCacheConfig.isImageCacheEnabled(this)) {
            FileUtils.deleteFile2(vin_pic);//删除识别上传的照片
        } else if (!isDestroyed()) {
            if (!TextUtils.isEmpty(vin_pic)) {
                MediaStoreUtils.saveImageToMedia(this, new File(vin_pic));
            }
        }
        super.onDestroy();
    }
}
