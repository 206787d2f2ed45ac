/*
 * A compound view that wraps a ZXing camera scanner with refresh and flashlight buttons, and
 * passes decoded text to a registered ScanCallback. The host calls startScan to open the camera
 * and begin recognition, stopScan to halt it, and release when done. The scanning and scanSuccess
 * flags back getScanStatus and getScanSucess. scanSuccess turns true when a result reaches a
 * callback, and turns false again when spotHandler receives message code 17 and restarts
 * recognition. Both constructors run the same setup.
 */
package com.tormenia.app.ui.activitys.main;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.tormenia.app.R;
import com.telnero.utils.ToastUtil;

import app.crash.CrashHandler;
import app.util2.DensityUtil;

public class ScanView extends LinearLayout implements QRCodeView.Delegate, View.OnClickListener {
    private ZXingView zxingView;
    /**
     * 刷新二维码框
     */
    private TextView refreshText;
    /**
     * 闪光灯
     */
    private TextView flashlightText;
    /**
     * 闪光灯状态
     */
    private boolean flashlightOn = false;

    /**
     * The message code spotHandler matches before it restarts spotting.
     */
    private int spotMessageWhat = 17;
    private boolean scanning = false; //扫码是否正在进行
    private boolean scanSuccess = false;// 扫码是否成功

    private Handler spotHandler;

    /**
     * Inflates scan_view into this layout and sets the scan box width to the screen width minus
     * the pixel size of 33dp. For example, if dp2px returns 99 on a 1080px-wide screen, the box is
     * 981px wide.
     */
    public ScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //加载布局文件
        View view = LinearLayout.inflate(getContext(), R.layout.scan_view, this);
        zxingView = (ZXingView) view.findViewById(R.id.zxingview);
        refreshText = (TextView) view.findViewById(R.id.tv_refresh);
        flashlightText = (TextView) view.findViewById(R.id.tv_flashlight);
        zxingView.getScanBoxView().setRectWidth(DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 33.0F));
        zxingView.setDelegate(this);
        refreshText.setOnClickListener(this);
        flashlightText.setOnClickListener(this);
        // The callback returns false, so the message is not marked as consumed and the Handler's
        // own handleMessage still runs after it.
        spotHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == spotMessageWhat) {
                    zxingView.startSpot();
                    scanSuccess = false;
                }
                return false;
            }
        });
    }

    /**
     * Repeats the setup of the two-argument constructor line for line, so any change to one must
     * be made in the other.
     */
    public ScanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载布局文件
        View view = LinearLayout.inflate(getContext(), R.layout.scan_view, this);
        zxingView = (ZXingView) view.findViewById(R.id.zxingview);
        refreshText = (TextView) view.findViewById(R.id.tv_refresh);
        flashlightText = (TextView) view.findViewById(R.id.tv_flashlight);
        zxingView.getScanBoxView().setRectWidth(DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 33.0F));
        zxingView.setDelegate(this);
        refreshText.setOnClickListener(this);
        flashlightText.setOnClickListener(this);
        spotHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == spotMessageWhat) {
                    zxingView.startSpot();
                    scanSuccess = false;
                }
                return false;
            }
        });
    }


    /**
     * 关闭闪光灯
     */
    public void turnOffFlashlight() {
        // Clears the flag as well, so the next tap on the flashlight button turns the light on
        // again.
        zxingView.closeFlashlight();
        flashlightOn = false;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Stops recognition and destroys the ZXing view. Any exception thrown along the way is
        // ignored.
        try {
            scanning = false;
            zxingView.stopSpot();
            zxingView.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * 开启扫描
     */
    public void startScan() {
        try {
            // Opens the camera, shows the scan frame and then starts recognition. scanning becomes
            // true only if all three steps succeed, and a failure is reported to CrashHandler at
            // level 1.
            zxingView.startCamera();
            zxingView.showScanRect();
            zxingView.startSpot();
            scanning = true;
        } catch (Exception e) {
            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
        }
    }

    /**
     * 关闭扫描
     */
    public void stopScan() {
        try {
            zxingView.stopSpot();
            zxingView.stopCamera();
            // Stopping the camera also turns off the light, so the flag is reset to keep the
            // toggle state in step.
            flashlightOn = false;
            scanning = false;
        } catch (Exception e) {
            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
        }
    }


    public boolean getScanStatus() {
        return scanning;
    }

    public boolean getScanSucess() {
        return scanSuccess;
    }

    /***
     * 扫码返回的信息
     */
    public interface ScanCallback {
        void onCallBackSuccess(String message);
    }

    /***
     * 设置扫码信息的监听
     *
     * @param callback
     */
    public void setCallBackListener(ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * 结果回调
     */
    private ScanCallback callback;

    @Override
    public void onScanQRCodeSuccess(String result) {
        // With no callback registered, the result is dropped and scanSuccess stays false.
        if (callback != null) {
            scanSuccess = true;
            callback.onCallBackSuccess(result);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                // Restarts the camera. The toast appears even if startScan fails, because
                // startScan catches its own exceptions.
                stopScan();
                startScan();
                ToastUtil.show(getContext(), "刷新成功");
                break;
            case R.id.tv_flashlight:
                // flashlightOn decides whether this tap opens or closes the light, then flips to
                // match.
                if (!flashlightOn) {
                    //打开闪光灯
                    zxingView.openFlashlight();
                    flashlightOn = true;
                } else {
                    zxingView.closeFlashlight();
                    flashlightOn = false;
                }
                break;
        }

    }
}
