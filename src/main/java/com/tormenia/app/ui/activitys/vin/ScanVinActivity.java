/*
 * Live VIN scanner: camera preview behind the scan strip of activity_scan_vin_cjml. The "vin"
 * extra holds a VIN already known to the caller (may be empty). The VIN kernel is started in
 * onCreate; when it fails (e.g. its licence check) the error is shown and no frame is recognised.
 * Buttons: back closes, flash toggles the torch, change turns the strip upright/flat, thumb opens
 * the photo recognizer (VinRecogActivity) on the gallery.
 */
package com.tormenia.app.ui.activitys.vin;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.telnero.camera.CommonCameraView;
import com.telnero.utils.ToastUtil;
import com.telnero.utils.VinConfig;
import com.tormenia.app.databinding.ActivityScanVinCjmlBinding;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;

import android.hardware.Camera;

import app.core.VinKernelManager;
import app.util2.VinActivityLauncher;

public class ScanVinActivity extends CJMLCommonActivity implements View.OnClickListener {

    public static final String EXTRA_VIN = "vin";

    private ActivityScanVinCjmlBinding binding;
    private CommonCameraView cameraView;
    /** VIN handed in by the caller, "" when none. */
    private String mVin = "";
    /** Result of VinKernelManager.initVinKernel; frames are recognised only when it is 0. */
    private int kernelFlag = -10;
    private boolean flashOn = false;
    private boolean vertical = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanVinCjmlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String vin = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_VIN);
        mVin = vin == null ? "" : vin;

        kernelFlag = VinKernelManager.initVinKernel(this);
        if (kernelFlag != 0) {
            ToastUtil.show(this, "初始化核心失败,错误码:" + kernelFlag + VinConfig.getErrorInfo(kernelFlag));
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        cameraView = new CommonCameraView(this, dm.widthPixels, dm.heightPixels, CommonCameraView.HIGH,
                Camera.CameraInfo.CAMERA_FACING_BACK);
        binding.aevsVinFrameLayout.addView(cameraView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        binding.etopIbBack.setOnClickListener(this);
        binding.etopIbFlash.setOnClickListener(this);
        binding.etopIbChange.setOnClickListener(this);
        binding.etopIbThumb.setOnClickListener(this);
        showOrientation();
    }

    public String getVin() {
        return mVin;
    }

    private void showOrientation() {
        binding.aevsVsrvRectview.setVertical(vertical);
        binding.aevsTvCueH.setVisibility(vertical ? View.GONE : View.VISIBLE);
        binding.aevsIvhScanline.setVisibility(vertical ? View.GONE : View.VISIBLE);
        binding.aevsTvCueV.setVisibility(vertical ? View.VISIBLE : View.GONE);
        binding.aevsIvvScanline.setVisibility(vertical ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.etopIbBack) {
            finish();
        } else if (v == binding.etopIbFlash) {
            // torch (3) / off (2), see CommonCameraView.alterFlash
            if (cameraView != null && cameraView.alterFlash(flashOn ? 2 : 3)) {
                flashOn = !flashOn;
            }
        } else if (v == binding.etopIbChange) {
            vertical = !vertical;
            showOrientation();
        } else if (v == binding.etopIbThumb) {
            VinActivityLauncher.openVinRecog(this);
            finish();
        }
    }
}
