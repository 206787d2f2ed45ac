/*
 * Base activity that puts every subclass page under a shared title-bar layout and stacks the
 * subclass content below it, with a top margin that clears the bar and the status bar, then runs
 * the init hook chain. It also provides a centred loading overlay, which back press and
 * runOnBackground hide first. A screenshot watcher queries the newest image on a background thread
 * whenever the media store changes, and posts a watermarked share dialog to the main thread. On
 * resume, a one-off clipboard check offers any 17-character VIN for lookup through
 * ApiRequests.checkVinCode, and falls back to a manual VIN input dialog. Analytics page tracking
 * and push-service start/stop follow the resume, pause and stop lifecycle.
 */
package com.tormenia.app.ui.activitys;

import android.activity.CommonActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stack.ActivityStack;

import com.tormenia.app.R;
import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.dialog.NewCommonDialogFragment;
import com.tormenia.app.dialog.ShareScreenshotDialog;
import com.tormenia.app.modles.im.TechBagModule;
import com.tormenia.app.ui.activitys.im.RobotConversationActivity;
import com.tormenia.app.ui.activitys.loading.LoginActivity;
import com.tormenia.app.widgets.vindialog.VinInputDialog;
import com.luck.picture.lib.tools.ToastUtils;
import com.telnero.utils.StatusBarUtil;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo;
import com.umeng.analytics.MobclickAgent;

import app.api.ApiRequests;
import app.crash.CrashHandler;
import app.im.bridge.TechBagHandler;
import app.permission.PermissionGuide;
import helper.ActivityHelper;
import app.util2.ActivityNavigator;
import app.util2.WatermarkUtils;
import app.util2.WeChatShareHelper;
import statusbar.ImmersionHelper;
import app.util3.ContextUtil;
import app.util3.DimenUtil;
import app.util3.Logger;
import app.util3.PrefsUtil;
import util.TranslucentStatusHelper;
import app.util3.VinValidator;

import callback.DrawerCompleteListener;
import net.NetworkCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import skin.SkinUtil;

import toast.ToastHelper;

import reflect.ReflectPayload;

import org.simple.eventbus.Subscriber;

/**
 * 从此类开始提供试用共通的ACTIVITY界面<br/>
 * 从此类开始应该以集中管理控件（部分控件设置为公有控件）<br/>
 */
public class CJMLCommonActivity extends CommonActivity implements View.OnClickListener, NetworkCallback, DrawerCompleteListener {

    /**
     * Request code matched in onRequestPermissionsResult to pick out the external-storage
     * permission result.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Static, so one value is shared by every page built on this class; it is written to instance
     * state and read back in onRestoreInstanceState, defaulting to true.
     */
    private static boolean onceRequestPermissionReadExternalStorage = true;

    /**
     * Uses the simple name of this base class rather than the subclass, so log lines from every
     * page carry the same tag.
     */
    private final String TAG = CJMLCommonActivity.class.getSimpleName();
    public ImageView imgCommonTopLeft;//------------title左上角按钮
    public ImageView imgCommonTopRight;//-----------title右上角按钮
    public ImageView imgCommonLeft;//---------------左上角按钮
    public TextView txtCommonTopRight;//------------title右部按钮
    public TextView txtCommonTopLeft;//------------title左部按钮
    public TextView txtCommonTopTitle;//------------中部界面标题文字
    /**
     * Clicks are routed to onClick, which finishes the page with an animation; ChangeSkin also
     * tints this view.
     */
    public View linear_back;//返回按钮
    /**
     * 每个页面继承公共页面
     */
    private boolean isExtendsCJMLCommonActivity = true;
    /**
     * Set by either addContentView overload; setTitleBarGone casts its layout params to
     * FrameLayout.LayoutParams, so it must have been added through those overloads first.
     */
    public View commonContentBg;//----------------页面主布局控件
    public RelativeLayout topTitleBarBg;//----------------title主布局控件
    /**
     * Read once in onCreate, so a subclass must call setIsFlagTranslucentStatus before
     * super.onCreate for the status bar to change; setTitleBarGone reads it again later.
     */
    public boolean isFlagTranslucentStatus = true;//根据标题是否上浮属性来判断是否沉浸式

    /**
     * 多个activity页面用此loading布局
     */
    private LinearLayout linearLoading;

    /**
     * Only the String variant of setLoadingViewVisible looks this view up, at the moment it first
     * inflates the overlay.
     */
    private TextView txt_loading_notice;//loading 显示文字布局
    private ContentObserver mExternalObserver;//外部存储变化的监听
    private ContentObserver mInternalObserver;//内存存储变化的监听

    /**
     * Bound to mHandlerThread's looper, so observer callbacks, and the media query and bitmap
     * decoding they start, run off the main thread.
     */
    private Handler mHandler;
    /**
     * Created and started lazily, once, in registerContentObserver; unregistering the observers
     * leaves it running for the next registration.
     */
    private HandlerThread mHandlerThread;

    /**
     * -1 means no share is pending; the share dialog's listener sets it and
     * onWXShareScreenshotResult reads and resets it.
     */
    private int mShareType = -1; //微信分享

    /**
     * Time of the last back press that showed the exit toast; exitApp compares against it with a
     * 2000 ms window.
     */
    private long exitTime = 0;
    /**
     * Time of the last screenshot dialog this instance showed; createBitmapAndShare ignores new
     * screenshots within 3000 ms of it.
     */
    private long tempTime = 0;
    /**
     * Kept so the asynchronous lookup callback in openInputVinBase can dismiss the input dialog
     * once the VIN is accepted.
     */
    private Dialog mInputVinDialog;

    /**
     * Used with Matcher.find, so a 17-character alphanumeric run anywhere in longer text matches;
     * in "VIN LSVNC2187A0123456 ok" the result is LSVNC2187A0123456, and a longer run yields its
     * first 17 characters.
     */
    private static final String VIN_PATTERN = "[a-zA-Z0-9]{17}";
    //VIN的正则表达式

    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap",
            "Screenshots", "Screenshot"
    };

    /**
     * Columns are later read by name through getColumnIndex, so their order here does not matter.
     */
    private static final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
    };

    /**
     * Inner observer that keeps the collection URI it watches, so each change re-queries that same
     * internal or external image collection.
     */
    public class MediaContentObserver extends ContentObserver {
        public final Uri uri;

        public MediaContentObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Runs on the Handler given to the constructor, which registerContentObserver sets to
            // the background handler thread.
            handleMediaContentChange(uri);
        }
    }

    /**
     * Returns true only when the image was taken within the last 15000 ms and its lowercased path
     * contains a keyword. For example, "/Pictures/Screenshots/Screenshot_1.png" taken 5 s ago
     * passes on "screenshot", while the same file taken 20 s ago fails.
     */
    private boolean checkFile(String path, long dateTaken) {
        long now = System.currentTimeMillis();
        // dateTaken is in epoch milliseconds; a missing value read as 0 makes the difference huge,
        // so such rows are rejected here.
        if (now - dateTaken > 15 * 1000) {
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // 转换为小写，方便匹配关键字
        path = path.toLowerCase();
        for (String keyWork : KEYWORDS) {
            if (path.contains(keyWork)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first VIN-shaped run from the primary clip, only when that clip is described as
     * plain text; a missing clip, empty text or no match gives null, and any exception is printed
     * and also gives null.
     */
    @Nullable
    private String getClipboardVin() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(
                Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            try {
                //      剪贴板的数据
                ClipData clipData = null;
                //      判断剪贴板是否有内容
                ClipDescription clipDescription = clipboard.getPrimaryClipDescription();
                if (clipDescription != null && clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    clipData = clipboard.getPrimaryClip();
                    if (clipData == null)
                        return null;
                    //        剪贴板中的数据
                    ClipData.Item item = clipData.getItemAt(0);
                    CharSequence text = item.getText();
                    if (text != null && !"".equals(text.toString())) {
                        String clipboardText = text.toString().trim();
                        //进行VIN匹配
                        Pattern vinPattern = Pattern.compile(VIN_PATTERN);
                        Matcher matcher = vinPattern.matcher(clipboardText);
                        //   vin码
                        if (matcher.find()) {
                            // Returned with the clipboard's original letter case; nothing
                            // upper-cases it.
                            return matcher.group();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs on the observer's background thread: it fetches the single newest image row, decodes
     * its bitmap, and shows the share dialog only if checkFile accepts the path and date.
     */
    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // The sort string carries "limit 1", so at most one row, the most recently added
            // image, comes back.
            cursor = getContentResolver().query(
                    contentUri,
                    MEDIA_PROJECTIONS,
                    null,
                    null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1"
            );
            if (cursor == null) {
                return;
            }
            // An empty result, for example after a deletion triggered the change, ends the method
            // without a dialog.
            if (!cursor.moveToNext()) {
                return;
            }
            // 获取各列的索引
            int idIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);

            // 获取行数据
            long id = cursor.getLong(idIndex);
            String data = cursor.getString(dataIndex);
            long dateTaken = cursor.getLong(dateTakenIndex);
            // 拿到第一行的uri，发送出去
            Uri imageUri = Uri.withAppendedPath(contentUri, String.valueOf(id));
            // The bitmap is decoded before checkFile runs, so a decode failure on any changed
            // image lands in the catch block and nothing is shown.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                    getContentResolver(), imageUri);
            if (checkFile(data, dateTaken)) {
                // Hands off to the main looper because createBitmapAndShare builds and shows a
                // dialog, which must happen on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        createBitmapAndShare(bitmap);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every exit path, including the early returns
            // and exceptions above.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Creates the handler thread and both observers only on first use, then registers them. Above
     * API 28 it passes notifyForDescendants true, so changes to item URIs under each collection
     * also fire; on older versions only the collection URI itself notifies.
     */
    private void registerContentObserver() {
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread("Screenshot_Observer");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
        }
        if (mInternalObserver == null) {
            mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mHandler);
        }
        if (mExternalObserver == null) {
            mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mHandler);
        }
        if (Build.VERSION.SDK_INT > 28) {
            getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    true,
                    mInternalObserver
            );
            getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true,
                    mExternalObserver
            );
        } else {
            getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    false,
                    mInternalObserver
            );

            getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    false,
                    mExternalObserver
            );
        }
    }

    /**
     * Unregisters only; the observers and handler thread are kept so a later
     * registerContentObserver reuses them.
     */
    private void unRegisterContentObserver() {
        if (mInternalObserver != null) {
            getContentResolver().unregisterContentObserver(mInternalObserver);
        }

        if (mExternalObserver != null) {
            getContentResolver().unregisterContentObserver(mExternalObserver);
        }
    }

    @Override
    public void ChangeSkin(int type) {
        // Skins are applied only when the page uses the common title layout, because otherwise
        // these view fields were never looked up.
        if (isExtendsCJMLCommonActivity) {
            SkinUtil.applyImageSkin(this, 2131820978, type, imgCommonTopLeft);
            SkinUtil.applyTintSkin(this, 2131820982, type, linear_back, imgCommonTopRight, txtCommonTopRight);
            SkinUtil.applyTextColorSkin(this, 2131820955, type, txtCommonTopTitle, txtCommonTopRight);
            SkinUtil.applyBackgroundSkin(this, 2131820959, type, topTitleBarBg);
        }
    }

    /**
     * 页面主布局，代替原来的setContentView方法
     */
    public void addContentView(int layoutResId) {
        // Inflates with a null parent, so the layout's own root params are dropped and replaced
        // below. The bar height is dp2px(42) plus the status bar height, or plus 36 px when that
        // height reads 0. At density 3 with a 72 px status bar, the bar is 126 + 72 = 198 px and
        // the content's top margin is also 198.
        if (isExtendsCJMLCommonActivity) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            commonContentBg = inflater.inflate(layoutResId, null);
            FrameLayout.LayoutParams fram_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);//创建页面主布局的布局参数
            fram_params.gravity = Gravity.LEFT | Gravity.TOP;//页面主布局靠左上
            if (topTitleBarBg != null) {
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
                int topDefault = 36;//状态栏高度默认为36
                if (statusBarHeight > 0) {
                    topDefault = statusBarHeight;
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) DimenUtil.dpToPxGlobal(42) + topDefault);
                topTitleBarBg.setLayoutParams(layoutParams);
                // Padding uses the raw status bar height, so when it reads 0 the extra 36 px of
                // bar height stays as plain space at the bottom of the bar.
                topTitleBarBg.setPadding(0, statusBarHeight, 0, 0);
                fram_params.topMargin = (int) DimenUtil.dpToPxGlobal(42) + topDefault;
            } else {
                fram_params.topMargin = (int) DimenUtil.dpToPxGlobal(42);
            }
            // This calls the framework's addContentView(View, LayoutParams) overload, not this
            // method, adding the page over the common layout; init() then runs so subclass hooks
            // can find views in it.
            addContentView(commonContentBg, fram_params);
            init();
        }
    }

    /**
     * Guards run in order: the activity must be valid, the watermark must succeed, 3000 ms must
     * have passed since this instance last showed a dialog, and this page's class must match
     * CJMLApplication.currentActivity. Only the foreground page reacts, even if pages below it in
     * the stack also receive the change.
     */
    public void createBitmapAndShare(Bitmap bitmap) {
        if (ContextUtil.isActivityDead(this)) {
            return;
        }
        Bitmap watermarkedBitmap = WatermarkUtils.addWatermark(this, bitmap, R.drawable.logo);
        if (watermarkedBitmap == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - tempTime < 3000) {
            Logger.logInfo(TAG, "createBitmapAndShare-tempTime=" + tempTime + "----currentTime - tempTime==" + (currentTime - tempTime) + "---name==" + getClass().getName() + "------" + CJMLApplication.currentActivity.getClass().getSimpleName());
            return;
        }
        if (!TextUtils.equals(this.getClass().getSimpleName(), CJMLApplication.currentActivity.getClass().getSimpleName())) {
            return;
        }
        Logger.logInfo(TAG, "createBitmapAndShare-2222222tempTime==" + tempTime + "----currentTime - tempTime==" + (currentTime - tempTime) + "---name==" + getClass().getName());
        // The throttle timestamp is updated only after every guard passes, so rejected screenshots
        // do not extend the 3-second window.
        tempTime = currentTime;
        MobclickAgent.onEvent(this, "100030", "截屏功能");
        ShareScreenshotDialog dialog = new ShareScreenshotDialog(this, R.style.CJMLDialogStyle);
        // A freshly constructed dialog is not yet showing, so this gate in practice rests on
        // isFinishing; repeat popups are held back by the 3-second throttle above.
        if (!dialog.isShowing() && !isFinishing()) //确保dialog不会重复弹出
        {
            Logger.logInfo(TAG, "createBitmapAndShare 弹出来了" + "---name==" + getClass().getName());
            dialog.setBitmap(watermarkedBitmap);
            dialog.setOnShareTypeSelectListener(new ShareScreenshotDialog.OnShareTypeSelectListener() {
                @Override
                public void onShareTypeSelected(int shareType) {
                    // Remembered so the later share-result event can decide whether to log this
                    // share.
                    mShareType = shareType;
                    WeChatShareHelper.getInstance().shareImage(CJMLCommonActivity.this, shareType, watermarkedBitmap);
                }
            });
            dialog.show();
        }
    }

    /**
     * Double-press exit. A press at t=10000 shows the toast and stores 10000; a press at 11500
     * differs by 1500 and finishes every activity on the stack; a press at 12500 differs by 2500
     * and only shows the toast again.
     */
    public void exitApp() {
        //判断当前时间与点击时间的差值
        if (System.currentTimeMillis() - exitTime > 2000) {
            //如果大于两秒就提示用退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
            //将当前时间赋值给exitTime
            exitTime = System.currentTimeMillis();
        } else {
            ActivityStack.getInstance().finishAll();
        }
    }

    /**
     * Hooks run in this fixed order. An exception in any hook skips the rest, is reported to
     * CrashHandler at level 1 and logged, and is not rethrown, so the page stays open partly
     * initialised.
     */
    public void init() {
        try {
            initView();
            initControl();
            initDefaultString();
            initValue();
            bindEvent();
        } catch (Exception e) {
            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
            Logger.logError(TAG, "init()-->" + e, e);
        }
    }

    /**
     * 返回键优先隐藏loading
     */
    @Override
    public void onBackPressed() {
        // A visible loading overlay absorbs the back press; the page stays open and only the
        // overlay is hidden.
        if (linearLoading != null && linearLoading.getVisibility() == View.VISIBLE) {
            linearLoading.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            // Runs after the default back handling so the page leaves through ActivityNavigator's
            // exit animation.
            ActivityNavigator.finishActivityWithAnim(CJMLCommonActivity.this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here. The top-right image and text are also wired to
        // this listener in onCreate but fall to default, so subclasses that handle them override
        // onClick and call super to keep back working.
        switch (v.getId()) {
            case R.id.linear_back:
                ActivityNavigator.finishActivityWithAnim(CJMLCommonActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so whatever it sets up is in place before the base activity
        // is created.
        ActivityHelper.beforeCreate(this);
        super.onCreate(savedInstanceState);
        // When the drawer gesture completes, onOpenDrawerComplete finishes this page without
        // animation.
        setOnOpenDrawerCompleteListener(this);
        if (isFlagTranslucentStatus) {
            TranslucentStatusHelper.setTranslucent(this, null);//设置状态栏透明
        }
        if (isExtendsCJMLCommonActivity) {
            // The shared title-bar layout becomes the content view here; subclass pages are then
            // stacked over it through addContentView, and calling setContentView again would
            // replace this layout and its title bar.
            setContentView(R.layout.cjml_common_activity);
            txtCommonTopTitle = findViewById(R.id.txt_common_top_title);
            txtCommonTopRight = findViewById(R.id.txt_common_top_right);
            txtCommonTopLeft = findViewById(R.id.txt_common_top_left);
            linear_back = findViewById(R.id.linear_back);
            imgCommonTopLeft = findViewById(R.id.img_common_top_left);
            imgCommonTopRight = findViewById(R.id.img_common_top_right);
            topTitleBarBg = findViewById(R.id.top_title_bar_bg);
            imgCommonLeft = findViewById(R.id.img_common_left);
            RelativeLayout linear_title = findViewById(R.id.linear_title);


            //--------------以下为固定代码
            linear_back.setOnClickListener(this);
            imgCommonTopRight.setOnClickListener(this);
            txtCommonTopRight.setOnClickListener(this);
        }
    }

    @Override
    public void onPause() {
        // The screenshot observers are dropped before the page pauses, so a backgrounded page
        // never reacts to new images; subclasses control this through
        // isRegisterScreenshotObserver.
        if (isRegisterScreenshotObserver()) {
            unRegisterContentObserver();
        }
        super.onPause();
        // Analytics failures are caught and ignored so they cannot break the lifecycle call.
        try {
            MobclickAgent.onPageEnd(this.getClass().getCanonicalName());
            MobclickAgent.onPause(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (REQUEST_EXTERNAL_STORAGE == requestCode) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0) {
                int grantResult = grantResults[0];
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the shared static flag from the key written in onSaveInstanceState, defaulting
        // to true when the key is absent.
        onceRequestPermissionReadExternalStorage = savedInstanceState.getBoolean("onceRequestPermissionReadExternalStorage", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MobclickAgent.onPageStart(this.getClass().getCanonicalName());
            MobclickAgent.onResume(this);
        } catch (Exception e) {
        }
        // While the robot chat state is 1 and a RobotConversationActivity is on the stack, resume
        // stops here, skipping both the clipboard check and the push-service stop below.
        RobotConversationActivity roomActivity = ActivityStack.getInstance().getActivity(RobotConversationActivity.class);
        if (CJMLApplication.sessionFlagA == 1 && roomActivity != null) {
            return;
        }
        // freshStart is process-wide and cleared at once, so only the first page that resumes with
        // it set, and that allows the check, shows the prompt. A page whose isCheckClipboard
        // returns false leaves the flag set for the next page.
        if (CJMLApplication.freshStart && isCheckClipboard()) {
            CJMLApplication.freshStart = false;
            // The clipboard is read 500 ms later on the main thread; the activity's validity is
            // checked again inside because the page may have gone by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String vinParsedFromClipboard = getClipboardVin();
                    if (!TextUtils.isEmpty(vinParsedFromClipboard) && !ContextUtil.isActivityDead(CJMLCommonActivity.this)) {
                        // A VIN equal to the one saved under "copy"/"vinCode" (saved when the user
                        // cancelled this prompt) is not offered again.
                        if (TextUtils.equals(vinParsedFromClipboard,
                                PrefsUtil.getStringPref(CJMLCommonActivity.this,
                                        "copy", "vinCode", ""))) {
                            return;
                        }
                        NewCommonDialogFragment dialog = new NewCommonDialogFragment();
                        // showNow shows the fragment synchronously, and the content, title and
                        // listener are set afterwards on the shown dialog.
                        dialog.showNow(getSupportFragmentManager(), "commonDialogFragment");
                        final String vin = vinParsedFromClipboard;
                        dialog.setContentColor(R.color.ColorMainPrimary600);
                        dialog.setContent(vinParsedFromClipboard);
                        dialog.setTitle("你可能要识别的车架号");
                        dialog.setDownLoadClickListener(new NewCommonDialogFragment.CommonClickListener() {
                            @Override
                            public void onCancelClick() {
                                // Cancel saves the VIN so the same clipboard value is skipped on
                                // later checks.
                                PrefsUtil.putStringPref(CJMLCommonActivity.this,
                                        "copy", "vinCode", vin);
                                dialog.dismissAllowingStateLoss();
                            }

                            @Override
                            public void onSureClick() {
                                ClipboardManager clipboard = (ClipboardManager)
                                        getSystemService(Context.CLIPBOARD_SERVICE);
                                // Confirm replaces the clipboard with empty plain text so this VIN
                                // is not offered again, then starts the lookup.
                                ClipData data = ClipData.newPlainText("", "");
                                clipboard.setPrimaryClip(data);

                                checkVinCode(vin);
                                dialog.dismissAllowingStateLoss();
                            }
                        });
                    }
                }
            }, 500);
        }
        // Push service is stopped while the app is in the foreground; onStop starts it again once
        // the app is no longer in the foreground.
        if (isAppOnForeground()) {
            XGPushManager.stopPushService(this);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before calling super so the value is part of the bundle the framework stores.
        outState.putBoolean("onceRequestPermissionReadExternalStorage", onceRequestPermissionReadExternalStorage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (!isAppOnForeground()) {
                XGPushManager.startPushService(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the event-bus share result. Share type 1 is logged whatever the result, and type 2
     * only when result is true, after which the type resets to -1. With type 2 and result false
     * nothing is logged and mShareType stays 2.
     */
    @Subscriber(tag = "ON_GET_WX_SHARE")
    public void onWXShareScreenshotResult(boolean result) {
        if (mShareType == 1
                || (mShareType == 2 && result)) {
            ApiRequests.writeShareBehaviorLog(this, null, mShareType);
            mShareType = -1;
        }
    }

    /**
     * 基础输入车架号弹框
     */
    public void openInputVinBase(String vinCode) {
        // Validates the typed VIN before any request. Empty, null or shorter than 16 characters
        // shows the car_seven_num toast, as does a VIN that VinValidator rejects. For example, a
        // 15-character entry only toasts, while a 17-character entry the validator accepts starts
        // the lookup and leaves the dialog open until the reply.
        VinInputDialog.creat(this)
                .setVin(vinCode)
                .setOnSureListener(new VinInputDialog.OnClickResultListener() {
                    @Override
                    public void OnClickResul(Dialog dialog, String vin) {
                        if (vin != null && vin.length() != 0) {
                            if (vin.length() < 16) {
                                ToastHelper.show(CJMLCommonActivity.this, SkinUtil.getString(CJMLCommonActivity.this, R.string.car_seven_num));
                            } else {
                                if (VinValidator.isInvalidVin(vin)) {
                                    ToastHelper.show(CJMLCommonActivity.this, SkinUtil.getString(CJMLCommonActivity.this, R.string.car_seven_num));
                                } else {
                                    mInputVinDialog = dialog;
                                    ApiRequests.checkVinCode(CJMLCommonActivity.this, new NetworkCallback() {
                                        @Override
                                        public void NetWorkCall(ReflectPayload payload) {
                                            // Only a payload of this kind is handled; any other
                                            // kind, or null data, is ignored, leaving the dialog
                                            // open.
                                            if (payload.kind == 2097168) {
                                                if (payload.data != null) {
                                                    TechBagModule obj = (TechBagModule) payload.data;
                                                    if (obj != null) {
                                                        // On success the input dialog closes and any
                                                        // TechBagInfo body is dispatched. On failure the
                                                        // dialog stays open: error code 408 opens the login
                                                        // page, and any other error shows the server
                                                        // message.
                                                        if (obj.isSucess(CJMLCommonActivity.this)) {
                                                            if (mInputVinDialog != null) {
                                                                mInputVinDialog.dismiss();
                                                            }
                                                            if (obj.getBody() != null) {
                                                                TechBagInfo bagInfo = (TechBagInfo) obj.getBody();
                                                                TechBagHandler.INSTANCE.dispatchTechBag(bagInfo);
                                                            }
                                                        } else {
                                                            if (obj.getErrorCode() == 408) {
                                                                LoginActivity.startLoginActivity(CJMLCommonActivity.this);
                                                            } else {
                                                                ToastUtils.s(CJMLCommonActivity.this, obj.getMessage());
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }, vin, "", "", "");
                                }
                            }
                        } else {
                            ToastHelper.show(CJMLCommonActivity.this, SkinUtil.getString(CJMLCommonActivity.this, R.string.car_seven_num));
                        }
                    }
                }).show();
    }

    /**
     * loading显示时隐藏loading，否则回到桌面，使程序进入后台
     */
    public void runOnBackground() {
        // Hides a visible loading overlay first; otherwise it launches the home screen, sending
        // the task to the background without finishing any activity.
        if (linearLoading != null && linearLoading.getVisibility() == View.VISIBLE) {
            setLoadingViewGone();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    public void setActivityTitle(String title) {
        if (txtCommonTopTitle != null) {
            txtCommonTopTitle.setText(title);
        }
    }

    /**
     * Inflates the overlay once and adds it centred at wrap-content size as extra window content;
     * later calls reuse it. bringToFront keeps it above content added after it, and the notice
     * text is hidden in this variant.
     */
    public void setLoadingViewVisible() {
        if (linearLoading == null) {
            LayoutInflater inflater = LayoutInflater.from(CJMLCommonActivity.this);
            View inflate = inflater.inflate(R.layout.cjml_activity_loading_fragment, null);
            linearLoading = inflate.findViewById(R.id.loading_layout_bg);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            addContentView(inflate, layoutParams);
        }

        if (txt_loading_notice != null) {
            txt_loading_notice.setVisibility(View.GONE);
        }
        linearLoading.setVisibility(View.VISIBLE);
        linearLoading.bringToFront();
    }

    /**
     * Does nothing until page content has been added. In translucent mode the bar stays visible
     * but the content's top margin shrinks to the status bar height, so the content covers the bar
     * below the status bar; otherwise the margin becomes 0 and the bar is removed.
     */
    public void setTitleBarGone() {
        if (commonContentBg != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) commonContentBg.getLayoutParams();
            if (isFlagTranslucentStatus) {
                int statusBarHeight = DimenUtil.getStatusBarHeight(this);
                topTitleBarBg.setPadding(0, statusBarHeight, 0, 0);
                layoutParams.topMargin = statusBarHeight;
            } else {
                layoutParams.topMargin = 0;
                topTitleBarBg.setVisibility(View.GONE);
            }
            commonContentBg.setLayoutParams(layoutParams);
        }
    }

    public void setTopLeftTextVisibility(int visibility) {
        if (txtCommonTopLeft != null) {
            txtCommonTopLeft.setVisibility(visibility);
        }
    }

    public void setTopLeftVisibility(int visibility) {
        if (linear_back != null) {
            linear_back.setVisibility(visibility);
        }
    }

    /**
     * Setting text also makes the right-hand text visible, so callers need no separate visibility
     * call.
     */
    public void setTopRightText(String msg) {
        if (txtCommonTopRight != null) {
            txtCommonTopRight.setText(msg);
            txtCommonTopRight.setVisibility(View.VISIBLE);
        }
    }

    public void setTopRightVisibility(int visibility) {
        if (imgCommonTopRight != null) {
            imgCommonTopRight.setVisibility(visibility);
        }
    }

    /**
     * Same lazy overlay as the no-argument variant, but on first inflation it also keeps the
     * notice text view so the message can be set on this and later calls.
     */
    public void setLoadingViewVisible(String msg) {
        if (linearLoading == null) {
            LayoutInflater inflater = LayoutInflater.from(CJMLCommonActivity.this);
            View inflate = inflater.inflate(R.layout.cjml_activity_loading_fragment, null);
            linearLoading = inflate.findViewById(R.id.loading_layout_bg);
            txt_loading_notice = inflate.findViewById(R.id.txt_loading_notice);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            addContentView(inflate, layoutParams);
        }

        if (txt_loading_notice != null) {
            txt_loading_notice.setText(msg);
        }

        linearLoading.setVisibility(View.VISIBLE);
        linearLoading.bringToFront();
    }

    /**
     * 页面主布局，代替原来的setContentView方法
     */
    public void addContentView(View v) {
        // Same sizing and stacking as the layout-id overload, but it takes an already built view;
        // any layout params that view had are replaced by fram_params.
        if (isExtendsCJMLCommonActivity) {
            commonContentBg = v;
            FrameLayout.LayoutParams fram_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);//创建页面主布局的布局参数
            fram_params.gravity = Gravity.LEFT | Gravity.TOP;//页面主布局靠左上
            if (topTitleBarBg != null) {
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(CJMLCommonActivity.this);
                int topDefault = 36;//状态栏高度默认为36
                if (statusBarHeight > 0) {
                    topDefault = statusBarHeight;
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) DimenUtil.dpToPxGlobal(42) + topDefault);
                topTitleBarBg.setLayoutParams(layoutParams);
                topTitleBarBg.setPadding(0, statusBarHeight, 0, 0);
                fram_params.topMargin = (int) DimenUtil.dpToPxGlobal(42) + topDefault;
            } else {
                fram_params.topMargin = (int) DimenUtil.dpToPxGlobal(42);
            }
            addContentView(commonContentBg, fram_params);
            init();
        }
    }

    /**
     * Lookup for a VIN confirmed from the clipboard. The method returns early only after
     * dispatching a non-null body or opening login on error code 408; every other outcome, such as
     * a wrong kind, null data, a success without a body or any other error, ends in the manual
     * input dialog prefilled with this VIN.
     */
    private void checkVinCode(String vin) {
        ApiRequests.checkVinCode(this, new NetworkCallback() {
            @Override
            public void NetWorkCall(ReflectPayload payload) {
                // The reply can arrive after the page has started finishing; stopping here avoids
                // touching its views or opening dialogs on it.
                if (isFinishing()) {
                    return;
                }
                // Hides any loading overlay a caller showed before starting the lookup.
                setLoadingViewGone();
                if (payload.kind == 2097168) {
                    if (payload.data != null) {
                        TechBagModule obj = (TechBagModule) payload.data;
                        if (obj != null) {
                            if (obj.isSucess(CJMLCommonActivity.this)) {
                                if (obj.getBody() != null) {
                                    TechBagInfo bagInfo = (TechBagInfo) obj.getBody();
                                    TechBagHandler.INSTANCE.dispatchTechBag(bagInfo);
                                    return;
                                }
                            } else {
                                if (obj.getErrorCode() == 408) {
                                    LoginActivity.startLoginActivity(CJMLCommonActivity.this);
                                    return;
                                }
                            }
                            android.widget.a_2.j(obj.getMessage());
                        }

                    }
                }
                // 没有获取到vin码，跳转输入vin
                openInputVinBase(vin);
                // Recorded only on the fallback path, right after the manual input dialog is
                // opened.
                MobclickAgent.onEvent(CJMLCommonActivity.this, "100003", "手动输入");
            }
        }, vin, "", "", "");
    }

    @Override
    public void NetWorkCall(ReflectPayload reflectPayload) {
        // Default handling when this activity itself is the network callback: it only hides the
        // loading overlay, and subclasses override it to read the payload.
        setLoadingViewGone();
    }

    /**
     * 绑定控件的监听事件(方法为空，子类继承后若不调用，调用将没有任何用处)
     */
    @Deprecated
    public void bindEvent() {
    }

    /**
     * Shows the permission guide dialog built for this activity.
     */
    public void confirmPermissionDialog() {
        PermissionGuide.create(this)
                .showManufacturerGuide();
    }

    /**
     * 初始化所有控件(方法为空，子类继承后若不调用，调用将没有任何用处)
     */
    @Deprecated
    public void initControl() {

    }

    /**
     * Empty hook that init() calls between initControl and initValue; subclasses override it to
     * set default texts.
     */
    public void initDefaultString() {

    }

    /**
     * 加载数据(方法为空，子类继承后若不调用，调用将没有任何用处)
     */
    @Deprecated
    public void initValue() {

    }

    /**
     * 查找所有控件(方法为空，子类继承后若不调用，调用将没有任何用处)
     */
    public void initView() {

    }

    /**
     * Override to return false to keep the clipboard VIN prompt off a page; this does not clear
     * CJMLApplication.freshStart.
     */
    public boolean isCheckClipboard() {
        return true;
    }

    /**
     * Checked in onPause; returning false makes that page skip unregistering the screenshot
     * observers.
     */
    public boolean isRegisterScreenshotObserver() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onMoveRight() {
        return false;
    }

    /**
     * Turns the drawer (swipe-back) gesture on or off for this page: with false the drawer
     * listener set in onCreate is removed, so a completed drag no longer finishes the page.
     */
    public void setOnDrawerBackEnabled(boolean enabled) {
        setOnOpenDrawerCompleteListener(enabled ? this : null);
    }

    @Override
    public void onOpenDrawerComplete() {
        // Called through the drawer listener set in onCreate; finishes without animation,
        // presumably because the drawer gesture has already moved the page away.
        ActivityNavigator.finishActivityNoAnim(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Must be called before super.onCreate to take effect there. When false, the common layout is
     * not set, both addContentView overloads do nothing (so init() never runs), and ChangeSkin is
     * skipped.
     */
    public void setExtendsCJMLCommonActivity(boolean isExtendsCJMLCommonActivity) {
        this.isExtendsCJMLCommonActivity = isExtendsCJMLCommonActivity;
    }

    /**
     * Applies immersive status-bar styling to the given activity, using the given view as its
     * title bar.
     */
    public void setImmersionBar(Activity this_, View topTitleBarBg) {
        ImmersionHelper.with(this_)
                .titleBar(topTitleBarBg)
                .init();
    }

    /**
     * Affects the translucent status bar only if called before super.onCreate, but setTitleBarGone
     * reads the value whenever it runs.
     */
    public void setIsFlagTranslucentStatus(boolean isFlagTranslucentStatus) {
        this.isFlagTranslucentStatus = isFlagTranslucentStatus;
    }

    /**
     * Can be called from network callbacks on any thread: runOnUiThread runs the body at once on
     * the UI thread or posts it otherwise. It does nothing if no overlay was ever created.
     */
    public void setLoadingViewGone() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (linearLoading != null) {
                    linearLoading.setVisibility(View.GONE);
                }
            }
        });
    }
}
