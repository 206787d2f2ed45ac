/*
 * Shows a QR scanning view and hands the decoded text back to the caller. The camera is opened and
 * recognition started in onStart, and stopped in onStop. A successful scan puts the text under
 * QR_CODE, sets result code BACK_CODE and finishes. A camera open error closes the screen and asks
 * the current activity to show its permission dialog.
 */
package com.tormenia.app.ui.activitys.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.tormenia.app.ui.activitys.CJMLCommonActivity;
import com.tencent.qcloud.tuikit.tuigroup.R;

import app.util2.ActivityNavigator;

import app.crash.CrashHandler;
import stack.ActivityStack;

public class ZXingActivity extends CJMLCommonActivity implements QRCodeView.Delegate{

    /**
     * Passed to setResult as the result code in place of RESULT_OK, so callers compare resultCode
     * with this value.
     */
    public static final int BACK_CODE = 1001001;
    public static final String QR_CODE = "qr_code";

    /**
     * 扫描二维码的视图
     */
    private QRCodeView mQRCodeView;
    /**
     * Counts camera-open errors so the close and dialog step below runs at most once per instance.
     */
    private int count = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492945);
        mQRCodeView = findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);
        ImageView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void onDestroy() {
        try {
            mQRCodeView.onDestroy(); // 销毁二维码扫描控件
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        if (count == 0) {
            count++;
            ActivityNavigator.finishActivityNoAnim(this);
            try {
                // The activity the stack reports as current is asked for the dialog only if it is
                // a CJMLCommonActivity; any exception here is ignored.
                if (ActivityStack.getInstance().currentActivity() != null && ActivityStack.getInstance().currentActivity() instanceof CJMLCommonActivity) {
                    ((CJMLCommonActivity) ActivityStack.getInstance().currentActivity()).confirmPermissionDialog();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        mQRCodeView.startSpot();               // 开始识别(为了下一次)
        Intent i = new Intent();
        i.putExtra(QR_CODE, result);
        // The scan result travels back in the extra under QR_CODE.
        setResult(BACK_CODE, i);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        //防止启动闪退
        try {
            // Camera, scan frame and recognition start in this order; a failure goes to
            // CrashHandler with code 1 instead of crashing the screen.
            mQRCodeView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
            mQRCodeView.showScanRect();// 显示扫描框
            mQRCodeView.startSpot();   // 开始识别
        } catch (Exception e) {
            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
        }

    }

    @Override
    public void onStop() {
        try {
            // Errors here are also routed to CrashHandler, and super.onStop still runs afterwards.
            mQRCodeView.stopCamera();  // 关闭摄像头预览，并且隐藏扫描框
        } catch (Exception e) {
            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
        }
        super.onStop();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }
}
