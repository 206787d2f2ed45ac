/*
 * Home screen for VIN recognition. Buttons start camera scanning, photo import, manual VIN entry
 * and QR scanning, each behind a runtime permission request; a grant that comes after the prompt
 * is routed back through onPermisstionRequestSuccess by the same request code. On every resume and
 * on the ON_FLOATING_SHOW event it fetches homepage settings to fill a demo-VIN or daily-article
 * card, a capsule banner and a draggable two-frame animated icon. It also asks the media store for
 * a photo taken in the last minute to offer as a preview. Server replies for VIN checks and
 * home-page settings arrive in NetWorkCall, which dismisses the shared dialogs. VIN kernel setup
 * and EventBus registration happen in onCreate and are undone in onDestroy.
 */
package com.tormenia.app.ui.activitys.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tormenia.app.R;
import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.modles.GetHomepageDialog;
import com.tormenia.app.modles.im.FloatInfo;
import com.tormenia.app.modles.im.PermissionReContent;
import com.tormenia.app.modles.im.TechBagModule;
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity;
import com.tormenia.app.ui.activitys.TtsTestActivity;
import com.tormenia.app.ui.activitys.ffmpeg.SyntheticVideoActivity;
import com.tormenia.app.ui.activitys.im.SanViewActivity;
import com.tormenia.app.ui.activitys.loading.LoginActivity;
import com.tormenia.app.ui.activitys.vin.OcrRecognizeTest2Activity;
import com.tormenia.app.ui.activitys.vin.OcrRecognizeTest3Activity;
import com.tormenia.app.ui.activitys.vin.OcrRecognizeTestActivity;
import com.tormenia.app.ui.activitys.vin.VinRecogActivity;
import com.tormenia.app.ui.activitys.web.activity.SingleWebViewActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.tormenia.app.widgets.vindialog.VinInputDialog;
import com.google.gson.Gson;
import com.telnero.utils.VinConfig;
import com.tencent.qcloud.tuicore.bean.HlscCapsuleInfo;
import com.tencent.qcloud.tuicore.bean.HlscIconInfo;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo;
import com.umeng.analytics.MobclickAgent;

import app.api.ApiRequests;
import app.im.bridge.ImChatBridge;
import app.im.bridge.TechBagHandler;
import app.crash.CrashHandler;
import executor.BackgroundExecutor;
import app.core.VinKernelManager;
import dialog.LoadingDialog;
import stack.ActivityStack;
import net.NetworkCallback;
import app.permission.PermissionUtils;
import app.popup.ActionPopup;
import app.popup.GridMenuPopup;
import app.popup.ImagePreviewPopup;
import reflect.ReflectPayload;
import session.UserSession;
import skin.SkinUtil;
import toast.ToastHelper;
import app.util3.TrackerUtils;
import app.util3.VinValidator;
import app.util2.DensityUtil;
import app.util2.FloatCache;
import app.util2.ImageLoader;
import app.util2.RepeatRequestGuard;
import app.util2.TtsUtil;
import app.util2.VinActivityLauncher;
import app.util2.WeChatShareHelper;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@SuppressWarnings("unused")
public class HomeActivity extends CJMLPermissionsActivity {
    private String TAG = HomeActivity.class.getSimpleName();
    /**
     * Reused loading dialog shown by openInputVin; NetWorkCall dismisses it on every reply when it
     * exists.
     */
    private LoadingDialog progressDialog;
    /**
     * Request code for the QR scanner; onActivityResult only reads the scan text when it sees this
     * code.
     */
    private static final int REQ_CODE = 10001;
    /**
     * The VIN input dialog from the last valid submission, kept so NetWorkCall can close it once a
     * successful result arrives.
     */
    private Dialog mDialog;

    /**
     * Read from the "position" extra, defaulting to -1. A value of 1 allows the sweep-code button,
     * and 0 makes back exit the app.
     */
    private int position;
    private ImageView img_scan, iv_content, mIvSweepCode;
    private TextView tv_scan, tv_photo_scan, tv_more_scan, mTvStudyContent, tv_vin, tv_content, mTvHlscTitle, mTvHlscDescription, mTvHlscButton;
    private LinearLayout ll_more_scan;
    private RelativeLayout rly_experience_vin;
    private View iv_cancel, lly_experience_vin, rly_home_study, tv_experience_now;
    private TextView mTvTest;
    FrameLayout mFlMachineEnter;
    ImageView mIvMachineEnter;
    private ImageView mIvHlscImage;
    private TextView mTvMachineBadge;
    private RelativeLayout mRlyHomeHlscCapsule;
    private ViewFlipper mViewFlipper;
    private ImageView mIvOne, mIvTwo;
    /**
     * Package-visible so the icon load callbacks can add frames to it and start it; renderHlscIcon
     * replaces it on each render.
     */
    AnimationDrawable mAnimationDrawable;
    /**
     * Last daily-tech article shown, used to skip re-showing the same article on refresh and to
     * mark it read on cancel.
     */
    private GetHomepageDialog.DailyTech mDailyTech;
    /**
     * Icon settings from the last successful homepage reply; a tap on the draggable icon runs its
     * command.
     */
    private HlscIconInfo mHlscIconInfo;
    /**
     * Capsule banner settings whose command runs when the capsule is clicked; cleared when the
     * homepage request fails.
     */
    private HlscCapsuleInfo mHlscCapsuleInfo;
    private TtsUtil mTtsUtil;

    private ActionPopup mMorePopupWindow;

    /**
     * Demo VIN from a type-1 homepage reply, sent for checking when "experience now" is tapped.
     */
    private String mExperienceVin;


    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate so the flag is already in place while the base class runs its
        // own onCreate.
        setExtendsCJMLCommonActivity(false);
        super.onCreate(bundle);
        setContentView(2131492915);
        // Paired with releaseVinKernel in onDestroy.
        VinKernelManager.initVinKernel(this);
        // Same read as in onNewIntent; the default -1 means neither the sweep-code case nor the
        // exit-on-back case applies.
        position = getIntent().getIntExtra("position", -1);
        init();
        TrackerUtils.initTracker(this);
        // Registration lets albumChange receive ON_FLOATING_SHOW events; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        TransferMessageAgent.setTransferMessageAble(new ImChatBridge());
    }

    @Override
    public void initControl() {
        img_scan = findViewById(R.id.img_scan);
        tv_scan = findViewById(R.id.tv_scan);
        tv_photo_scan = findViewById(R.id.tv_photo_scan);
        tv_more_scan = findViewById(R.id.tv_more_scan);
        ll_more_scan = findViewById(R.id.ll_more_scan);
        rly_experience_vin = findViewById(R.id.rly_experience_vin);
        lly_experience_vin = findViewById(R.id.lly_experience_vin);
        rly_home_study = findViewById(R.id.rly_home_study);
        mTvStudyContent = findViewById(R.id.tv_study_content);
        iv_cancel = findViewById(R.id.iv_cancel);
        tv_content = findViewById(R.id.tv_content);
        iv_content = findViewById(R.id.iv_content);
        tv_vin = findViewById(R.id.tv_vin);
        tv_experience_now = findViewById(R.id.tv_experience_now);
        mIvSweepCode = findViewById(R.id.iv_sweep_code);
        mTvTest = findViewById(R.id.tv_test);
        mFlMachineEnter = findViewById(R.id.fl_machine_enter);
        mIvMachineEnter = findViewById(R.id.iv_machine_icon);
        mTvMachineBadge = findViewById(R.id.tv_machine_badge);

        mRlyHomeHlscCapsule = findViewById(R.id.rly_home_hlsc_capsule);
        mIvHlscImage = findViewById(R.id.iv_hlsc_image);
        mTvHlscTitle = findViewById(R.id.tv_hlsc_title);
        mTvHlscDescription = findViewById(R.id.tv_hlsc_description);
        mTvHlscButton = findViewById(R.id.tv_hlsc_button);
        mViewFlipper = findViewById(R.id.tech_zone_viewflipper);
        mIvOne = findViewById(R.id.iv_one);
        mIvTwo = findViewById(R.id.iv_two);
        // The frame, not the icon inside it, is what gets dragged; the same listener also treats a
        // short press as a tap.
        mFlMachineEnter.setOnTouchListener(smallPreviewTouchListener);
        if (TextUtils.equals("local", "production")) {
            mTvTest.setVisibility(View.VISIBLE);
        } else {
            mTvTest.setVisibility(View.GONE);
        }

    }


    @Override
    public void initDefaultString() {
        super.initDefaultString();
        SkinUtil.setText(this, 2131820577, tv_scan);
        SkinUtil.setText(this, 2131820573, tv_photo_scan);
        SkinUtil.setText(this, 2131820545, tv_more_scan);
    }

    @Override
    public boolean isCheckClipboard() {
        return false;
    }


    /**
     * Columns are later looked up by name with getColumnIndex, so their order here does not
     * matter.
     */
    private final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN
    };

    /**
     * Accepts a newest-image candidate only if it is recent and not already handled. It rejects
     * anything whose DATE_TAKEN is more than 60,000 ms old; for example, a photo taken 90 s ago
     * gives 90,000 > 60,000 and returns false. It also rejects an empty path. Finally it rejects
     * the path stored in the FloatCache JSON when that record's second component is true and its
     * first component equals the path.
     */
    private boolean checkImage(String path, long dateTaken) {
        long nowDateTaken = System.currentTimeMillis();
        if (nowDateTaken - dateTaken > 1000 * 60) {
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // An empty cache string skips the JSON parse, so every recent image with a path passes.
        String targetPath = FloatCache.INSTANCE.getCachePath();
        if (!TextUtils.isEmpty(targetPath)) {
            Gson gson = new Gson();
            FloatInfo floatInfo = gson.fromJson(targetPath, FloatInfo.class);
            if (floatInfo.component2() && TextUtils.equals(path, floatInfo.component1())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs only while the window's decor view is VISIBLE. The content query is pushed to a
     * background thread so the main thread never waits on the media store.
     */
    private void getMediaContent() {
        View decorView = getWindow().getDecorView();
        int visibility = decorView.getVisibility();
        if (visibility != View.VISIBLE) {
            return;
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getNewImage();
            }
        });
    }

    /**
     * Queries only the single most recently added external image, sorted by DATE_ADDED descending
     * with limit 1. If it passes checkImage, the popup is posted back to the main looper, because
     * views may only be touched there.
     */
    private void getNewImage() {
        Cursor cursor = null;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String order = MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1";
        try {
            cursor = getContentResolver().query(uri, MEDIA_PROJECTIONS, null,
                    null, order);
            // An empty result or a null cursor simply does nothing.
            if (cursor != null && cursor.moveToNext()) {
                // 获取图片ID
                int idIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                int pathIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int dateIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);

                long id = cursor.getLong(idIndex);
                String path = cursor.getString(pathIndex);
                long dateTaken = cursor.getLong(dateIndex);
                Uri contentUri = Uri.withAppendedPath(uri, String.valueOf(id));
                if (checkImage(path, dateTaken)) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            createImagePopup(path);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Created once with the first path and reused; later paths are passed to show.
     */
    private ImagePreviewPopup mNewOneImagePopupWindow;

    /**
     * Shows the preview anchored under the scan button and replaces its selection listener on each
     * call. A chosen path opens VinRecogActivity in camera mode with that image, but only when
     * VinConfig.isImportCrop is set and the path is not empty.
     */
    private void createImagePopup(final String path) {
        if (mNewOneImagePopupWindow == null) {
            mNewOneImagePopupWindow = new ImagePreviewPopup(getActivity(), path);
        }
        // Dismissing first lets a second screenshot replace a popup that is still open.
        if (mNewOneImagePopupWindow.isShowing()) {
            mNewOneImagePopupWindow.dismiss();
        }
        if (getActivity() == null) {
            return;
        }
        mNewOneImagePopupWindow.show(tv_scan, path);
        mNewOneImagePopupWindow.setListener(new ImagePreviewPopup.OnPathSelectedListener() {
            @Override
            public void onPathSelected(String path) {
                if (VinConfig.isImportCrop && !TextUtils.isEmpty(path)) {
                    Intent intent = new Intent(HomeActivity.this, VinRecogActivity.class);
                    intent.putExtra("camera", true);
                    intent.putExtra("imgpath", path);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initValue() {
        // Disables the base class drawer-back behaviour for this screen.
        setOnDrawerBackEnabled(false);
    }

    @Override
    public void bindEvent() {
        img_scan.setOnClickListener(this);
        tv_scan.setOnClickListener(this);
        tv_photo_scan.setOnClickListener(this);
        ll_more_scan.setOnClickListener(this);
        tv_experience_now.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
        rly_home_study.setOnClickListener(this);
        mRlyHomeHlscCapsule.setOnClickListener(this);
        mIvSweepCode.setOnClickListener(this);
        mTvTest.setOnClickListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch, so later reads see this extra
        // and not the first one.
        setIntent(intent);
        position = intent.getIntExtra("position", -1);
        // Same visibility rule as onResume: the sweep-code button shows only when position is 1
        // and the user session allows it.
        if (position == 1) {
            if (UserSession.getInstance().isSweepCodeVisible()) {
                mIvSweepCode.setVisibility(View.VISIBLE);
            } else {
                mIvSweepCode.setVisibility(View.GONE);
            }
        } else {
            mIvSweepCode.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isRegisterScreenshotObserver() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The VIN kernel is released before super.onDestroy tears down the base class.
        VinKernelManager.releaseVinKernel();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The icon animation loops, so it is stopped here; a null check covers the case where no
        // icon was ever rendered.
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();

        }

    }

    @Override
    public void onClick(View v) {
        // Each guarded button uses its own RepeatRequestGuard key, so the throttle only stops
        // quick repeats of the same button.
        switch (v.getId()) {
            case R.id.img_scan:
                if (!RepeatRequestGuard.isRepeatRequest("HomeActivity_img_scan")) {
                    openScan();
                    MobclickAgent.onEvent(HomeActivity.this, "100001", "扫描识别");
                }
                break;
            // 图片识别
            case R.id.tv_scan:
                if (!RepeatRequestGuard.isRepeatRequest("HomeActivity_tv_scan")) {

                    // A true return means the permissions are already held and the import starts
                    // at once. Otherwise a reason panel is added and, after a grant, request code
                    // 10003 reaches onPermisstionRequestSuccess, which makes the same
                    // importPicture(false) call.
                    if (PermissionUtils.requestPermissions(getActivity(),
                            10003,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        importPicture(false);
                    } else {
                        PermissionReContent reContent = new PermissionReContent();
                        reContent.setReasonTitle("存储权限说明");
                        reContent.setReason("\"示例商店\"请求存储权限，用户车架号识别");
                        addView(reContent);
                    }
                    // The analytics event fires on every unthrottled tap, whether or not
                    // permission was already granted.
                    MobclickAgent.onEvent(HomeActivity.this, "100002", "图片识别");
                }
                break;
            // 拍摄识别
            case R.id.tv_photo_scan:
                if (!RepeatRequestGuard.isRepeatRequest("HomeActivity_tv_photo_scan")) {
                    // Request code 10012 is mapped to importPicture(true) in
                    // onPermisstionRequestSuccess, matching this branch.
                    if (PermissionUtils.requestPermissions(getActivity(),
                            10012,
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        importPicture(true);
                    } else {
                        PermissionReContent reContent = new PermissionReContent();
                        reContent.setReasonTitle("摄像头、存储权限说明");
                        reContent.setReason("\"示例商店\"请求摄像头权限、存储权限，用户车架号识别");
                        addView(reContent);
                    }
                    MobclickAgent.onEvent(HomeActivity.this, "100002", "拍摄识别");

                }
                break;
            case R.id.ll_more_scan:
                moreScan();
                break;
            case R.id.tv_experience_now:
                // mExperienceVin is only set by a type-1 homepage reply that carries a demo VIN;
                // that same reply is what makes this card visible.
                ApiRequests.checkVinCode(this, this, mExperienceVin, "", "", "");
                break;
            case R.id.iv_cancel:
                // The card fades out first; the article is then reported as read only when one is
                // being shown.
                hideHomeSubscribe();
                if (mDailyTech != null) {
                    ApiRequests.readTechZoneArticle(this, null, mDailyTech.getTechZonePushSettingId());
                }
                break;
            case R.id.rly_home_hlsc_capsule:
                if (mHlscCapsuleInfo != null) {
                    // The command, user name, path, program type and URL come from the last
                    // capsule that renderHlscCapsule accepted.
                    executeHlscCommand(mHlscCapsuleInfo.command, mHlscCapsuleInfo.userName
                            , mHlscCapsuleInfo.path, mHlscCapsuleInfo.programType, mHlscCapsuleInfo.url);
                }
                break;
            case R.id.rly_home_study:
                if (mDailyTech != null) {
                    WebViewActivity.startWebViewActivity(this, mDailyTech.getUrl());
                }
                break;
            case R.id.iv_sweep_code:
                // The reply to this request is handled in NetWorkCall.
                ApiRequests.setHomePage("ocr", this);
                break;
            case R.id.tv_test:
                testCommand();
            default:
                break;
        }

    }


    /**
     * Opens a grid of test entries. Item positions 666 to 671 open test screens, with 671 also
     * needing camera and storage permission. Any other position is sent to the server as a test
     * command through requst.
     */
    private void testCommand() {

        try {
            GridMenuPopup gridMenuPopup = new GridMenuPopup(this);
            gridMenuPopup.setItemClickListener(new GridMenuPopup.OnItemClickListener2() {
                @Override
                public void onItemClick(int position) {
                    if (position == 666) {
                        startActivity(new Intent(HomeActivity.this, SanViewActivity.class));
                    } else if (position == 667) {
                        startActivity(new Intent(HomeActivity.this, OcrRecognizeTestActivity.class));
                    } else if (position == 668) {
                        startActivity(new Intent(HomeActivity.this, OcrRecognizeTest2Activity.class));
                    } else if (position == 670) {
                        startActivity(new Intent(HomeActivity.this, OcrRecognizeTest3Activity.class));
                    } else if (position == 669) {
                        startActivity(new Intent(HomeActivity.this, TtsTestActivity.class));
                    } else if (position == 671) {
                        if (PermissionUtils.requestPermissions(getActivity(),
                                1000007,
                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                            startActivity(new Intent(HomeActivity.this, SyntheticVideoActivity.class));
                        }

                    } else {
                        requst(String.valueOf(position));
                    }

                }
            });
            gridMenuPopup.show(mTvTest);
        } catch (Exception e) {

        }


    }


    /**
     * Shows a loading dialog and sends the test command index. Only when the callback payload kind
     * is 2097250 is its body dispatched as a tech bag and the dialog dismissed.
     */
    private void requst(String index) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiRequests.testCommand(index, new NetworkCallback() {
            @Override
            public void NetWorkCall(ReflectPayload reflectPayload) {
                if (reflectPayload.kind == 2097250) {
                    TechBagInfo module = ((TechBagModule) reflectPayload.data).getBody();
                    TechBagHandler.INSTANCE.dispatchTechBag(module);
                    loadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * 更多扫描
     */
    private void moreScan() {
        // The popup is built once and reused, but its item listener is replaced on every open.
        if (mMorePopupWindow == null) {
            mMorePopupWindow = new ActionPopup(this);
        }
        mMorePopupWindow.setItemClickListener(new ActionPopup.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    if (!RepeatRequestGuard.isRepeatRequest("HomeActivity_tv_vin_input")) {
                        openInputVin();
                        MobclickAgent.onEvent(HomeActivity.this, "100003", "手动输入");
                    }
                } else if (position == 1) {
                    // Item 1 needs a logged-in session; without one it opens LoginActivity and
                    // stops there.
                    if (!UserSession.getInstance().isLogin()) {
                        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                        return;
                    } else {
                        // The web page open is throttled under its own guard key, separate from
                        // the item-0 key.
                        if (!RepeatRequestGuard.isRepeatRequest("ll_more_scan")) {
                            WebViewActivity.startWebViewActivity(HomeActivity.this, "https://app.vendor.example//carSelection.html?cf=1");
                        }
                    }
                }
            }
        });
        mMorePopupWindow.show(ll_more_scan);
    }

    /**
     * 打开输入vin弹框
     */
    public void openInputVin() {
        // Validates the entered VIN before calling the server, and every rejection shows the same
        // toast. The checks run in order: null or empty, then shorter than 16 characters, then
        // VinValidator. For example, a 15-character entry stops at the length check, while a
        // 17-character entry goes on to VinValidator.
        VinInputDialog.creat(this).setOnSureListener(new VinInputDialog.OnClickResultListener() {
            @Override
            public void OnClickResul(Dialog dialog, String vinCode) {
                if (vinCode == null || vinCode.length() == 0) {
                    ToastHelper.show(HomeActivity.this, SkinUtil.getString(HomeActivity.this, 2131820581));
                } else if (vinCode.length() < 16) {
                    ToastHelper.show(HomeActivity.this, SkinUtil.getString(HomeActivity.this, 2131820581));

                } else if (VinValidator.isInvalid(vinCode)) {
                    ToastHelper.show(HomeActivity.this, SkinUtil.getString(HomeActivity.this, 2131820581));
                } else {
                    // Saves the dialog so NetWorkCall can close it on success; the loading dialog
                    // is created lazily and reused.
                    mDialog = dialog;
                    if (progressDialog == null) {
                        progressDialog = new LoadingDialog(HomeActivity.this);
                    }
                    progressDialog.show();
                    ApiRequests.checkVinCode(HomeActivity.this, HomeActivity.this, vinCode, "", "", "");
                }
            }
        }).show();

    }

    /**
     * 扫描二维码功能
     */
    public void openQrcodeScan() {
        // Request code 10009 is routed to the same ZXing launch in onPermisstionRequestSuccess
        // when permission is granted later.
        if (PermissionUtils.requestPermissions(getActivity(),
                10009,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        )) {
            // Started for a result with REQ_CODE so onActivityResult can pick up the decoded text.
            getActivity().startActivityForResult(new Intent(this, ZXingActivity.class), REQ_CODE);
        }
    }

    /**
     * 车架号扫描
     */

    public void openScan() {
        // Request code 10008 maps to the same openScanVin call in onPermisstionRequestSuccess; if
        // permission is missing now, a reason panel is shown instead.
        if (PermissionUtils.requestPermissions(getActivity(),
                10008,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )) {
            VinActivityLauncher.openScanVin(this, "");

        } else {
            PermissionReContent reContent = new PermissionReContent();
            reContent.setReasonTitle("摄像头、存储权限说明");
            reContent.setReason("\"示例商店\"请求摄像头权限、存储权限，用户车架号识别");
            addView(reContent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001001 with REQ_CODE is read; every other result is ignored.
        if (resultCode == 1001001) {
            if (requestCode == REQ_CODE) {
                try {
                    String content = data.getStringExtra("qr_code");
                    // Only http or https text opens a web view; other QR content is dropped. A
                    // null intent or missing extra throws inside the try and is ignored.
                    if (content.startsWith("http://") || content.startsWith("https://")) {
                        WebViewActivity.startWebViewActivity(this, content);
                    }
                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * 直接调用相册的方法
     */
    public void imagecode() {
        // Asks only for write storage, but shares request code 10003 with the image button, so a
        // later grant also runs importPicture(false).
        if (PermissionUtils.requestPermissions(getActivity(),
                10003,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            importPicture(false);
        }
    }

    /**
     * 直接调用相机ocr
     */
    private void importPicture(boolean camera) {
        // The "camera" extra picks between shooting a new photo (true) and importing one (false)
        // in VinRecogActivity.
        Intent intent = new Intent(this, VinRecogActivity.class);
        intent.putExtra("camera", camera);
        startActivity(intent);

    }

    /**
     * Raw screen position at ACTION_DOWN; move and tap distances are measured from here, not from
     * the previous move.
     */
    private int lastX;
    private int lastY;

    /**
     * Margins kept clear while dragging, in pixels: 10 dp left, right and bottom, and 20 dp top.
     * It is created on the first real drag.
     */
    private Rect paddingRect;
    /**
     * Finger offset inside the icon at ACTION_DOWN, subtracted on each move so the icon does not
     * jump to put its corner under the finger.
     */
    private int inX;
    private int inY;

    /**
     * Drags the icon frame by rewriting its FrameLayout margins and treats a near-stationary press
     * as a tap. It returns true for every event, so all touches on the frame are consumed here.
     */
    private View.OnTouchListener smallPreviewTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = rawX;
                    lastY = rawY;
                    int[] ints = new int[2];
                    mIvMachineEnter.getLocationOnScreen(ints);
                    inX = rawX - ints[0];
                    inY = rawY - ints[1];
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveX = lastX - rawX;// 移动的距离。
                    int moveY = lastY - rawY;// 移动的距离。
                    int distance = Math.max(Math.abs(moveX), Math.abs(moveY));// 判断移动的距离是否达到TOUCH_SLOP，来区分点击还是移动。
                    // Dragging starts only after the finger has moved 10 px on either axis from
                    // the down point. A press that ends between 6 and 9 px away neither moves the
                    // icon nor counts as a tap.
                    if (distance >= TOUCH_SLOP) {
                        if (paddingRect == null) {
                            paddingRect = new Rect(ScreenUtil.dip2px(10), ScreenUtil.dip2px(20), ScreenUtil.dip2px(10), ScreenUtil.dip2px(10));
                        }
                        int w = ScreenUtil.getScreenWidth(HomeActivity.this);
                        int h = ScreenUtil.getScreenHeight(HomeActivity.this);
                        int left = rawX - inX;
                        int top = rawY - inY;

                        // Clamps left into [padding.left, w - width - padding.right]. Example: w =
                        // 1080, width 150, right padding 30 px; left 950 gives 950 + 150 = 1100 >=
                        // 1050, so left becomes 1080 - 150 - 30 = 900.
                        if (left - paddingRect.left <= 0) {
                            left = paddingRect.left;
                        } else if (left + v.getWidth() >= w - paddingRect.right) {

                            left = w - v.getWidth() - paddingRect.right;
                        }
                        // The same clamp applies vertically, using the larger top padding and the
                        // full screen height.
                        if (top - paddingRect.top <= 0) {
                            top = paddingRect.top;
                        } else if (top + v.getHeight() >= h - paddingRect.bottom) {

                            top = h - v.getHeight() - paddingRect.bottom;
                        }
                        FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) v.getLayoutParams();
                        // Clearing gravity makes the margins act as an absolute offset from the
                        // parent's top-left corner.
                        layoutParam.gravity = Gravity.NO_GRAVITY;
                        layoutParam.leftMargin = left;
                        layoutParam.topMargin = top;
                        v.setLayoutParams(layoutParam);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    int moveXUp = lastX - rawX;// 移动的距离。
                    int moveYUp = lastY - rawY;// 移动的距离。
                    int distanceUp = Math.max(Math.abs(moveXUp), Math.abs(moveYUp));// 移动的距离不超过5时视为点击。
                    // Movement of at most 5 px counts as a tap and runs the icon command; failures
                    // go to CrashHandler so a bad command cannot crash the touch handler.
                    if (distanceUp <= 5) {
                        if (mHlscIconInfo != null) {
                            try {
                                executeHlscCommand(mHlscIconInfo.command, mHlscIconInfo.userName
                                        , mHlscIconInfo.path, mHlscIconInfo.programType, mHlscIconInfo.url);
                            } catch (Exception e) {
                                CrashHandler.getInstance().handleException(e);
                            }
                        }
                        return true;
                    }
                    break;
            }
            return true;
        }
    };

    private static final int TOUCH_SLOP = 10;


    /**
     * Same validation as openInputVin(), but the dialog and toasts use the given activity, no
     * loading dialog is shown, and the check request still reports to this activity.
     */
    public void openInputVin(Activity context) {
        VinInputDialog.creat(context).setOnSureListener(new VinInputDialog.OnClickResultListener() {
            @Override
            public void OnClickResul(Dialog dialog, String vinCode) {
                if (vinCode == null || vinCode.length() == 0) {
                    ToastHelper.show(context, SkinUtil.getString(context, 2131820581));
                } else if (vinCode.length() < 16) {
                    ToastHelper.show(context, SkinUtil.getString(context, 2131820581));

                } else if (VinValidator.isInvalid(vinCode)) {
                    ToastHelper.show(context, SkinUtil.getString(context, 2131820581));
                } else {
                    mDialog = dialog;
                    ApiRequests.checkVinCode(HomeActivity.this, HomeActivity.this, vinCode, "", "", "");
                }
            }
        }).show();

    }

    /**
     * The String payload is not used; the event only triggers a fresh newest-image check and a
     * homepage reload.
     */
    @Subscriber(tag = "ON_FLOATING_SHOW")
    public void albumChange(String data) {
        getMediaContent();
        gethomepage();
    }

    /**
     * Fetches the homepage settings and updates the icon, the demo-VIN or daily-article card and
     * the capsule. A failed reply, an empty one, or a payload of another kind clears mDailyTech
     * and mHlscCapsuleInfo and hides the card container and the capsule.
     */
    private void gethomepage() {
        ApiRequests.getHomepageDialog(this, new NetworkCallback() {
            @Override
            public void NetWorkCall(ReflectPayload reflectPayload) {
                // The reply can arrive after the activity started finishing, so the views are left
                // alone in that case.
                if (isFinishing()) {
                    return;
                }
                if (reflectPayload.kind == 2097207) {
                    GetHomepageDialog getHomepageDialog = (GetHomepageDialog) reflectPayload.data;
                    if (getHomepageDialog != null) {
                        if (getHomepageDialog.isSucess()) {
                            GetHomepageDialog.Body body = (GetHomepageDialog.Body) getHomepageDialog.getBody();
                            mHlscIconInfo = body.getHlsc_icon();

                            // The icon is rendered from every successful reply, before the card
                            // type is looked at.
                            renderHlscIcon(mHlscIconInfo);
                            // Type 1 with a non-empty demo VIN shows the experience card and
                            // returns early. Type 1 without a VIN, type 2 without an article and
                            // any other type fall through to the plain capsule update below.
                            if (body.getType() == 1) {
                                // The article reference is cleared so a later type-2 reply shows
                                // its card again, even for the same article id.
                                mDailyTech = null;
                                mExperienceVin = body.getDemoVin() != null ? body.getDemoVin().getDemoVin() : null;
                                if (!TextUtils.isEmpty(mExperienceVin)) {
                                    lly_experience_vin.setVisibility(View.VISIBLE);
                                    rly_home_study.setVisibility(View.GONE);
                                    // The translation is reset in case the card was last left
                                    // partway through the slide-in.
                                    lly_experience_vin.setTranslationY(0);
                                    rly_experience_vin.setVisibility(View.VISIBLE);
                                    tv_vin.setText(mExperienceVin);
                                    renderHlscCapsule(body.getHlsc_capsule());
                                    return;
                                }
                            } else if (body.getType() == 2) {
                                GetHomepageDialog.DailyTech curDailyTech = body.getDailyTech();
                                if (curDailyTech != null) {
                                    // If the article id matches the one already shown, only the
                                    // capsule is refreshed, so the slide-in does not replay on
                                    // every resume.
                                    if (mDailyTech != null && mDailyTech.getTechZonePushSettingId() == curDailyTech.getTechZonePushSettingId()) {
                                        renderHlscCapsule(body.getHlsc_capsule());
                                        return;
                                    }
                                    mDailyTech = curDailyTech;
                                    lly_experience_vin.setVisibility(View.GONE);
                                    rly_home_study.setVisibility(View.VISIBLE);
                                    mTvStudyContent.setText(mDailyTech.getTitle());
                                    tv_content.setText(mDailyTech.getDescription());
                                    if (!TextUtils.isEmpty(mDailyTech.getImage())) {
                                        iv_content.setVisibility(View.VISIBLE);
                                        ImageLoader.INSTANCE.displayRoundedImage(iv_content, mDailyTech.getImage(), DensityUtil.dip2px(getActivity(), 5));
                                    } else {
                                        iv_content.setVisibility(View.GONE);
                                    }
                                    showHomeSubscribe();
                                    renderHlscCapsule(body.getHlsc_capsule());
                                    return;
                                }
                            }
                            // In the fall-through case the capsule info is stored even when it is
                            // null or closed; renderHlscCapsule then hides the banner.
                            mHlscCapsuleInfo = body.getHlsc_capsule();
                            renderHlscCapsule(body.getHlsc_capsule());
                        } else {
                            mDailyTech = null;
                            mHlscCapsuleInfo = null;
                            rly_experience_vin.setVisibility(View.GONE);
                            mRlyHomeHlscCapsule.setVisibility(View.GONE);
                        }
                    } else {
                        mDailyTech = null;
                        mHlscCapsuleInfo = null;
                        rly_experience_vin.setVisibility(View.GONE);
                        mRlyHomeHlscCapsule.setVisibility(View.GONE);
                    }
                } else {
                    mDailyTech = null;
                    mHlscCapsuleInfo = null;
                    rly_experience_vin.setVisibility(View.GONE);
                    mRlyHomeHlscCapsule.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Starts hidden each time, so a null or closed icon config leaves the icon off. When the icon
     * is open, it creates a fresh AnimationDrawable and loads icon1 at 30 dp. HlscIconLoadCallback
     * adds that frame and loads icon2, and HlscIconFrameCallback adds the second frame, then shows
     * and starts the loop.
     */
    private void renderHlscIcon(HlscIconInfo hlscIconInfo) {

        mFlMachineEnter.setVisibility(View.GONE);
        mTvMachineBadge.setVisibility(View.GONE);
        mIvMachineEnter.setVisibility(View.GONE);
        if (hlscIconInfo != null && hlscIconInfo.isOpen) {
            mAnimationDrawable = new AnimationDrawable();
            ImageLoader.INSTANCE.loadImage(hlscIconInfo.icon1, DensityUtil.dip2px(this, 30), new HlscIconLoadCallback(this, hlscIconInfo));
        }
    }

    /**
     * A positive count is shown as text; zero or a negative count hides the badge. Package-visible
     * so HlscIconFrameCallback can call it.
     */
    final void showHlscBadge(int badge) {
        if (badge > 0) {
            mTvMachineBadge.setText(String.valueOf(badge));
            mTvMachineBadge.setVisibility(View.VISIBLE);
        } else {
            mTvMachineBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the capsule first and shows it again only when its config is present and open. When
     * shown, it also makes the outer container visible, stores the info for clicks, and loads a
     * rounded 8 dp image if one is given, otherwise hiding the image view.
     */
    private void renderHlscCapsule(HlscCapsuleInfo hlscCapsuleInfo) {

        mRlyHomeHlscCapsule.setVisibility(View.GONE);
        if (hlscCapsuleInfo != null && hlscCapsuleInfo.isOpen) {
            mHlscCapsuleInfo = hlscCapsuleInfo;
            rly_experience_vin.setVisibility(View.VISIBLE);
            mRlyHomeHlscCapsule.setVisibility(View.VISIBLE);
            mTvHlscTitle.setText(hlscCapsuleInfo.title);
            mTvHlscDescription.setText(hlscCapsuleInfo.description);
            mTvHlscButton.setText(hlscCapsuleInfo.button);
            if (!TextUtils.isEmpty(hlscCapsuleInfo.image)) {
                mIvHlscImage.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.displayRoundedImage(mIvHlscImage, hlscCapsuleInfo.image, DensityUtil.dip2px(getActivity(), 8));
            } else {
                mIvHlscImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the command string to an action: a mini program, a web view, or a single web page. Any
     * other command does nothing. The web pages are started from CJMLApplication.currentActivity.
     */
    private void executeHlscCommand(String command, String userName, String path, int programType, String url) {
        if (TextUtils.equals("gotominiprogram", command)) {
            WeChatShareHelper.getInstance().openMiniProgram(this, userName, path, programType);
        } else if (TextUtils.equals("gotowebview", command)) {
            WebViewActivity.startWebViewActivity(CJMLApplication.currentActivity, url);
        } else if (TextUtils.equals("gotosingletonpage", command)) {
            SingleWebViewActivity.startWebViewActivity(CJMLApplication.currentActivity, url);
        }
    }

    private void showHomeSubscribe() {

        // The card starts 50 dp plus its measured height below its resting place and slides to 0
        // over 500 ms while fading in. Example: at 3x density with a 200 px card it starts 150 +
        // 200 = 350 px down.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rly_experience_vin, "translationY", (float) DensityUtil.dip2px(this, 50) + rly_experience_vin.getMeasuredHeight(), 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(rly_experience_vin, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(animator, animator2);
        set.start();
        rly_experience_vin.setVisibility(View.VISIBLE);

    }

    private void hideHomeSubscribe() {
        // Fades to alpha 0 over 300 ms and only then sets GONE, so the card leaves view without
        // jumping. showHomeSubscribe later fades it back from 0 to 1.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(rly_experience_vin, "alpha", 1, 0);
        animator2.setDuration(300L);
        animator2.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                rly_experience_vin.setVisibility(View.GONE);
            }
        });
        animator2.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the homepage settings and the newest-image check are refreshed on every return to
        // this screen.
        gethomepage();
        getMediaContent();
        if (position == 1) {
            if (UserSession.getInstance().isSweepCodeVisible()) {
                mIvSweepCode.setVisibility(View.VISIBLE);
            } else {
                mIvSweepCode.setVisibility(View.GONE);
            }
        } else {
            mIvSweepCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void NetWorkCall(ReflectPayload reflectPayload) {
        super.NetWorkCall(reflectPayload);
        // Any reply dismisses the loading dialog, whatever its kind.
        if (progressDialog != null) progressDialog.dismiss();
        switch (reflectPayload.kind) {
            case 2097233:
                // The menu reload, toast and event run only when the reply has data and a
                // MainTabActivity is found on the activity stack.
                if (reflectPayload.data != null && ActivityStack.getInstance().findActivity(MainTabActivity.class) != null) {
                    ActivityStack.getInstance().findActivity(MainTabActivity.class).reloadMenu();
                    ToastUtil.toastLongMessage("扫码识别已设为首页");
                    // Posts 0 under the ON_CURRENT_POSITION tag.
                    EventBus.getDefault().post(0, "ON_CURRENT_POSITION");
                }
                break;
            case 2097168:
                if (reflectPayload.data != null) {
                    TechBagModule result = (TechBagModule) reflectPayload.data;
                    if (result != null) {
                        // On success the input dialog is closed and the tech bag body is
                        // dispatched. Otherwise error code 408 sends the user to login, and any
                        // other error shows the server message.
                        if (result.isSucess(this)) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (result.getBody() != null && result.getBody() != null) {
                                TechBagInfo techBagInfo = result.getBody();
                                TechBagHandler.INSTANCE.dispatchTechBag(techBagInfo);

                            }
                        } else {
                            if (result.getErrorCode() == 408) {
                                LoginActivity.startLoginActivity(HomeActivity.this);
                            } else {
                                android.widget.a_2.j(result.getMessage());
                            }
                        }
                    }
                }
                break;
        }

    }


    @Override
    public void onBackPressed() {
        // Position 0 exits the app; any other value, including the default -1, runs
        // runOnBackground instead.
        if (position == 0) {
            exitApp();
        } else {
            runOnBackground();
        }
    }

    @Override
    public void ChangeSkin(int type) {
        super.ChangeSkin(type);
        // Re-applies the skin resources to the root view, the scan image and the three scan
        // buttons for the given skin type.
        SkinUtil.setBackground(this, 2131820983, type, findViewById(R.id.llRoot));
        SkinUtil.setImage(this, 2131820984, type, img_scan);
        SkinUtil.setTextColor(this, 2131820967,
                type, tv_scan, tv_photo_scan, tv_more_scan);
        SkinUtil.setBackground(this, 2131820985, type, tv_scan, tv_photo_scan, ll_more_scan);
    }

    @Override
    public void onPermisstionRequestSuccess(int requstCode) {
        super.onPermisstionRequestSuccess(requstCode);
        switch (requstCode) {
            case 10012:
                importPicture(true);
                break;
            case 10003:
                importPicture(false);
                break;
            case 10008:
                VinActivityLauncher.openScanVin(HomeActivity.this, "");
                break;
            case 10009:
                getActivity().startActivityForResult(new Intent(HomeActivity.this, ZXingActivity.class),
                        REQ_CODE);
                break;
            default:
                break;
        }
    }
}
