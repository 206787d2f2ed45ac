/*
 * Base activity that turns runtime-permission results into two overridable callbacks and can also
 * drive an image-file flow through a lazily built helper. The final onRequestPermissionsResult
 * checks grantResults per request code, may show a PermissionGuide screen on denial, and then
 * calls onPermisstionRequestSuccess or onPermisstionRequestFail. The defaults of both callbacks
 * remove the reason overlay that addView placed on the decor view. When hasTakePhoto is set, the
 * helper from getTakePhoto also receives saved state, activity results and permission results, and
 * invoke keeps the pending InvokeParam for it. Setting isExtendsCJMLPermissionsActivity to false
 * turns off the result handling and the helper's lifecycle forwarding.
 */
package com.tormenia.app.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormenia.app.modles.im.PermissionReContent;
import com.tencent.qcloud.tuikit.tuichat.R;

import app.crash.CrashHandler;
import app.permission.PermissionGuide;

import java.io.File;

import app.util3.Logger;

import org.devio.takephoto.app.a_2;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.permission.PermissionManager;

import photo.ContextWrap;
import photo.InvokeParam;
import photo.TakeResult;

/**
 * 权限请求调用父类
 * 使用方法与普通Activity相同
 * requestPermissions() 请求权限
 */
public class CJMLPermissionsActivity extends CJMLCommonActivity implements a_2.a_3, org.devio.takephoto.permission.a_2 {

    /**
     * Request codes that onRequestPermissionsResult switches on, each expecting its own
     * grantResults layout; 10006 has no case there, so a result carrying it calls neither the
     * success nor the fail callback.
     */
    public static final int PERMISSION_CALL_PHONE_REQUEST_CODE = 10002;

    public static final int PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 10003;

    public static final int PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE = 10004;

    public static final int PERMISSION_ACCESS_FINE_LOCATION_ACCESS_COARSE_LOCATION_REQUEST_CODE = 10005;

    public static final int PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_REQUEST_CODE = 10006;

    public static final int PERMISSION_CAMERA_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 10007;

    public static final int PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 10008;

    /**
     * 10009, 10012 to 10016 and 10019 share one case with 10008, so all of them need three granted
     * entries and differ only for subclasses that compare requestCode.
     */
    public static final int PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_ZXING = 10009;

    public static final int PERMISSION_RECORD_AUDIO_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 10010;

    public static final int PERMISSION_READ_CONTACTS_REQUEST_CODE = 10011;

    public static final int PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_2 = 10012;

    public static final int PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_3 = 10013;

    public static final int PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_4 = 10014;

    public static final int PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_5 = 10015;

    public static final int PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_TAKEPHOTO = 10016;

    /**
     * Its case decides success from the first four entries and looks at a fifth only when choosing
     * a guide on failure.
     */
    public static final int PERMISSION_RECORD_AUDIO_ACCESS_NETWORK_STATE_INTERNET_READ_PHONE_STATE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 10017;

    public static final int PERMISSION_RECOGNIZE_RECORD_AUDIO_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 10018;

    //相机+写存储权限
    public static final int PERMISSION_CAMERA_WRITE_STORAGE_REQUEST_CODE = 10019;

    /**
     * Built on the first getTakePhoto call while hasTakePhoto is true and reused afterwards; stays
     * null otherwise.
     */
    private a_2 takePhoto;
    /**
     * Same lazy rule as takePhoto: created by its getter at most once, and only while hasTakePhoto
     * is true.
     */
    private CompressConfig compressConfig;
    private CropOptions cropOptions;

    /**
     * Gates the getters, the onCreate restore, state saving and result forwarding. It is false by
     * default, so it must be set before super.onCreate runs for savedInstanceState to reach the
     * helper.
     */
    private boolean hasTakePhoto;

    /**
     * Log tag used by the catch blocks of takePhoto and selectPhoto.
     */
    private String TAG = CJMLPermissionsActivity.class.getSimpleName();

    /**
     * Inflated once by getView and kept between requests; removeView only detaches it.
     */
    private View mHintView;

    /**
     * Last InvokeParam for which invoke got WAIT; passed back with the next permission result
     * while hasTakePhoto is set.
     */
    private InvokeParam invokeParam;

    /**
     * Checked right after super in onRequestPermissionsResult; when false, no success or fail
     * callback runs and PermissionManager is skipped.
     */
    public boolean isExtendsCJMLPermissionsActivity = true;

    public void setExtendsCJMLPermissionsActivity(boolean isExtendsCJMLPermissionsActivity) {
        this.isExtendsCJMLPermissionsActivity = isExtendsCJMLPermissionsActivity;
    }

    /**
     * getView fills the shared hint view from reContent, and the view is stretched to match-parent
     * and added to the window's decor view. Any exception, for example a null reContent, is only
     * printed, and no overlay appears.
     */
    public void addView(PermissionReContent reContent) {
        try {

            View reContentView = getView(reContent);
            reContentView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ViewGroup decorView = ((ViewGroup) getWindow().getDecorView());

            // the hint view is reused, so detach it from its old parent first
            if (reContentView.getParent() != null) {
                ((ViewGroup) reContentView.getParent()).removeView(reContentView);
            }
            // Added last to the decor view, so it is drawn above the rest of the window until
            // removeView takes it out.
            decorView.addView(reContentView);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Does nothing before getView has inflated the hint view; exceptions are only printed.
     */
    public void removeView() {
        try {
            if (mHintView != null) {
                ((ViewGroup) getWindow().getDecorView()).removeView(mHintView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates the layout on the first call only. On every call it makes the rl_bg container
     * visible again and overwrites both texts from reContent, then returns the same instance.
     */
    public View getView(PermissionReContent reContent) {
        if (mHintView == null) {
            mHintView = LayoutInflater.from(this).inflate(R.layout.permission_activity_layout, null);
        }

        RelativeLayout relativeLayout = (RelativeLayout) mHintView.findViewById(R.id.rl_bg);
        relativeLayout.setVisibility(View.VISIBLE);

        TextView reasonTitle = (TextView) mHintView.findViewById(R.id.permission_reason_title);
        TextView reasonContent = (TextView) mHintView.findViewById(R.id.permission_reason);
        reasonTitle.setText(reContent.getReasonTitle());
        reasonContent.setText(reContent.getReason());

        return mHintView;
    }

    /**
     * 获取TakePhoto实例
     */
    public a_2 getTakePhoto() {
        // With hasTakePhoto false this returns null, or the object built earlier. takePhoto and
        // selectPhoto then throw inside their own catch blocks.
        if (hasTakePhoto && takePhoto == null) {
            takePhoto = (a_2) org.devio.takephoto.permission.b_2.b(CJMLPermissionsActivity.this).a(new org.devio.takephoto.app.b_2(getActivity(), this));

        }
        return takePhoto;
    }

    /**
     * 设置压缩参数
     */
    public CompressConfig getCompressConfig() {
        if (hasTakePhoto && compressConfig == null) {
            // Builder arguments are 50 * 1024 (51200) and 1024; returns null while hasTakePhoto is
            // false and nothing was built yet.
            compressConfig = new CompressConfig.b_2().c(50 * 1024).b(1024).a();
        }
        return compressConfig;
    }

    /**
     * 获取CopOptions
     */
    public CropOptions getCropOptions() {

        if (hasTakePhoto && cropOptions == null) {
            // Built once with false passed to the builder; returns null under the same condition
            // as the compression config.
            cropOptions = new CropOptions.b_2().b(false).a();
        }
        return cropOptions;
    }

    /**
     * Final, so subclasses get outcomes only through onPermisstionRequestSuccess and
     * onPermisstionRequestFail. Each case reads grantResults positions in the order the
     * permissions were requested.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if(!isExtendsCJMLPermissionsActivity) return;

        PermissionReContent reContent = new PermissionReContent();

        if (isExtendsCJMLPermissionsActivity && hasTakePhoto) {
            // Runs before the switch, so the raw result and the saved invokeParam reach
            // PermissionManager for every request code, including ones with no case below.
            PermissionManager.b(this, PermissionManager.c(requestCode, permissions, grantResults), invokeParam, this);
        }

        switch (requestCode) {
            case PERMISSION_CALL_PHONE_REQUEST_CODE:
                // An empty grantResults counts as a denial: the manufacturer guide is shown and
                // then the fail callback runs.
                if (grantResults.length > 0) {

                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onPermisstionRequestSuccess(requestCode);
                    } else {
                        PermissionGuide.create(this).showManufacturerGuide();
                        onPermisstionRequestFail(requestCode);
                    }

                } else {
                    PermissionGuide.create(this).showManufacturerGuide();
                    onPermisstionRequestFail(requestCode);
                }

                break;

            case PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE: {

                reContent.setReasonTitle("存储权限说明");
                reContent.setReason("\"示例应用\"请求存储权限，用户车架号识别");

                // Length is tested first, so an empty array takes the fail branch instead of
                // throwing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    onPermisstionRequestSuccess(requestCode);

                } else {

                    PermissionGuide.create(this).showBatteryGuide();
                    onPermisstionRequestFail(requestCode);

                }
                break;
            }

            case PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    onPermisstionRequestSuccess(requestCode);

                } else {

                    PermissionGuide.create(this).showBatteryGuide();
                    onPermisstionRequestFail(requestCode);
                }
                break;
            }

            case PERMISSION_ACCESS_FINE_LOCATION_ACCESS_COARSE_LOCATION_REQUEST_CODE: {

                // Needs exactly two entries, both granted. [GRANTED, DENIED], or any array of
                // another length, shows the location guide and fails.
                if (grantResults != null && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    onPermisstionRequestSuccess(requestCode);

                } else {

                    PermissionGuide.create(this).showLocationGuide();
                    onPermisstionRequestFail(requestCode);
                }
                break;
            }

            case PERMISSION_CAMERA_WRITE_EXTERNAL_STORAGE_REQUEST_CODE: {

                // [GRANTED, GRANTED] succeeds. A shorter array or a denial shows the auto-start
                // guide and fails.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    onPermisstionRequestSuccess(requestCode);

                } else {

                    PermissionGuide.create(this).showAutoStartGuide();
                    onPermisstionRequestFail(requestCode);

                }
                break;
            }

            case PERMISSION_CAMERA_WRITE_STORAGE_REQUEST_CODE:
            case PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
            case PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_ZXING:
            case PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_TAKEPHOTO:
            case PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_2:
            case PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_3:
            case PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_4:
            case PERMISSION_CAMERA_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE_5:

                reContent.setReasonTitle("摄像头、存储权限说明");
                reContent.setReason("\"示例应用\"请求摄像头权限、存储权限，用户车架号识别");

                // Success needs at least three entries with the first three granted; any entries
                // past the third are ignored.
                if ((grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults.length > 2 && grantResults[1] == PackageManager.PERMISSION_GRANTED) && (grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED) ) {
                    onPermisstionRequestSuccess(requestCode);
                } else {

                    // [GRANTED, DENIED, GRANTED] shows the battery guide. A denied first entry or
                    // fewer than three entries, such as [GRANTED, GRANTED], gives the auto-start
                    // guide.
                    if ((grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                        PermissionGuide.create(this).showBatteryGuide();

                    } else {
                        PermissionGuide.create(this).showAutoStartGuide();
                    }

                    onPermisstionRequestFail(requestCode);
                }
                break;

            case PERMISSION_RECORD_AUDIO_WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
            case PERMISSION_RECOGNIZE_RECORD_AUDIO_WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    onPermisstionRequestSuccess(requestCode);

                } else {

                    // Unlike the other cases, fail runs before the guides, and each denied entry
                    // adds its own guide. [DENIED, GRANTED] shows the battery guide, [GRANTED,
                    // DENIED] the notification guide, and [DENIED, DENIED] both in that order.
                    onPermisstionRequestFail(requestCode);
                    if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
                        PermissionGuide.create(this).showBatteryGuide();

                    if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED)
                        PermissionGuide.create(this).showNotificationGuide();
                }
                break;

            case PERMISSION_READ_CONTACTS_REQUEST_CODE: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermisstionRequestSuccess(requestCode);
                } else {
                    PermissionGuide.create(this).showPopupGuide();
                    onPermisstionRequestFail(requestCode);
                }
                break;
            }

            case PERMISSION_RECORD_AUDIO_ACCESS_NETWORK_STATE_INTERNET_READ_PHONE_STATE_WRITE_EXTERNAL_STORAGE_REQUEST_CODE:

                // Only the first four entries decide, so [GRANTED, GRANTED, GRANTED, GRANTED,
                // DENIED] still succeeds.
                if (grantResults.length > 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) {

                    onPermisstionRequestSuccess(requestCode);

                } else {

                    onPermisstionRequestFail(requestCode);

                    // Index 4 is read only here. With four entries, as in [GRANTED, GRANTED,
                    // DENIED, GRANTED], the result fails with no guide at all.
                    if (grantResults.length > 4 && grantResults[4] != PackageManager.PERMISSION_GRANTED)
                        PermissionGuide.create(this).showBatteryGuide();

                    if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
                        PermissionGuide.create(this).showNotificationGuide();
                }

                break;


        }


    }

    /**
     * Returns the embedding parent activity when there is one, otherwise this activity;
     * getTakePhoto and invoke use it as their context.
     */
    public Activity getActivity() {
        Activity activity = getParent();
        if (activity == null) return this;
        return activity;
    }

    /**
     * 权限请求失败后回调
     */
    public void onPermisstionRequestFail(int requestCode) {
        // Overriding without calling super leaves the reason overlay on screen.
        removeView();
    }

    /**
     * 权限请求成功后回调
     */
    public void onPermisstionRequestSuccess(int requestCode) {
        // Same default as the fail callback, so the overlay is gone whichever way the request
        // ends.
        removeView();
    }


    /**
     * Names a .png after the current millisecond time in a temp folder under external storage,
     * creating the folder if missing. After passing the compression config and true to the helper,
     * it hands over the file Uri and the crop options. Any exception, including the
     * NullPointerException when getTakePhoto() returns null, is reported to CrashHandler at level
     * 1 and logged.
     */
    public void takePhoto() {

        try {

            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".png");
            if (file.getParentFile().exists()) {

            } else {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            getTakePhoto().c(getCompressConfig(), true);
            getTakePhoto().b(imageUri, getCropOptions());
        } catch (Exception e) {
            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
            Logger.logDebug(TAG, "takePthto--->" + e);
        }
    }

    /**
     * Same file and compression setup as takePhoto; the only difference is that the Uri and crop
     * options go to the helper's d instead of b.
     */
    public void selectPhoto() {
        try {

            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".png");
            if (file.getParentFile().exists()) {

            } else {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            getTakePhoto().c(getCompressConfig(), true);
            getTakePhoto().d(imageUri, getCropOptions());
        } catch (Exception e) {

            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
            Logger.logDebug(TAG, "selectPthto--->" + e);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Forwards only when both flags are set and the helper exists; any exception is
            // reported at level 1 instead of propagating.
            if (isExtendsCJMLPermissionsActivity && hasTakePhoto && null != getTakePhoto()) {


                getTakePhoto().onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs after super.onCreate. The helper gets savedInstanceState only if hasTakePhoto was
        // already set at this point.
        super.onCreate(savedInstanceState);
        if (isExtendsCJMLPermissionsActivity && hasTakePhoto) {
            getTakePhoto().f(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The helper receives outState before the superclass saves it.
        if (isExtendsCJMLPermissionsActivity && hasTakePhoto) {
            getTakePhoto().a(outState);

        }
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

        // Same handling for the persistable overload, so the helper gets outState whichever
        // overload the platform calls.
        if (isExtendsCJMLPermissionsActivity && hasTakePhoto) {
            getTakePhoto().a(outState);

        }
        super.onSaveInstanceState(outState, outPersistentState);
    }



    /**
     * Listener callbacks with empty bodies; a subclass overrides them to receive the helper's
     * results.
     */
    @Override
    public void takeSuccess(TakeResult result) {
    }



    @Override
    public void takeFail(TakeResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks PermissionManager for a type from the activity context and the invoked method. Only
        // WAIT stores invokeParam; other types leave the previous value in place.
        PermissionManager.TPermissionType type = PermissionManager.a(ContextWrap.of(getActivity()), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    /**
     * Turning it off later stops new lazy builds and all the forwarding. The getters still return
     * any objects built earlier.
     */
    public void setHasTakePhoto(boolean hasTakePhoto) {
        this.hasTakePhoto = hasTakePhoto;
    }
}
