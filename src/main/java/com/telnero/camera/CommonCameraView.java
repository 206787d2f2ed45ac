/*
 * A SurfaceView that owns an android.hardware.Camera for its surface's lifetime. When the surface
 * is created it opens the camera, and initCameraParam picks preview and picture sizes through
 * AdapterSizeUtil, sets focus, orientation and exposure, then starts the preview. Frames go to
 * PreviewFrameListener, and the chosen sizes, or null if opening failed, go to CameraSizeListener.
 * A shared Timer runs the periodic and throttled autofocus. Listeners and the starting exposure
 * must be set before the surface exists to affect the first setup. Destroying the surface releases
 * the camera and clears mCamera, which turns the other methods into no-ops.
 */
package com.telnero.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 最佳比例宽度顺序适配
 */
public class CommonCameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * HIGH makes initCameraParam look for a preview height between 900 and 1300; any other grade
     * uses 600 to 900. The grade also chooses which of high, medium and low sets the picture size.
     */
    public static final int HIGH = 111;
    public static final int MEDIUM = 222;
    public static final int LOW = 333;
    private final String TAG = "CommonCameraView";
    public CameraSizeListener cameraSizeListener;
    public PreviewFrameListener listener;
    private Activity activity;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private int surfaceWidth, surfaceHeight, cameraSizeGrade;
    private Camera.Parameters parameters;
    private int preWidth, preHeight, pictureWidth, pictureHeight;
    /**
     * alterFlash takes an index into this array, so a mode outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] flashModels = new String[]{"auto", "on", "off", "torch"};
    private Camera.Size high, medium, low;
    private boolean isOnShutter = false;
    /**
     * Zero means no exposure change is applied in initCameraParam.
     */
    private int mExposureCompensationLevel = 0;
    private int cameraId = 0;
    /**
     * Set only when continuous-picture focus is unsupported but auto focus is, and it starts the
     * 2500 ms autofocus timer; setCameraAutoFocus returns early while it is set.
     */
    private boolean mAutoFocus = false;
    private Timer mTimer = new Timer();
    /**
     * Gate for setCameraAutoFocus: cleared on each manual focus and set again by the timer 2000 ms
     * later.
     */
    private boolean isAutoFocus = true;

    /**
     * @param width           手机屏幕的宽度，相机尺寸的适配将根据此宽度进行
     * @param height          手机屏幕的高度，相机尺寸的适配将根据此高度进行
     * @param cameraSizeGrade 照片尺寸的选择调整，参见：HIGH, MEDIUM, LOW
     * @param cameraId        Camera.CameraInfo.CAMERA_FACING_BACK CAMERA_FACING_FRONT
     */
    public CommonCameraView(Context context, int width, int height, int cameraSizeGrade, int cameraId) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException; the window
        // manager is needed for the display rotation.
        activity = (Activity) context;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        this.cameraSizeGrade = cameraSizeGrade;
        this.cameraId = cameraId;
        mHolder = getHolder();
        // Registering the callback is what later opens the camera in surfaceCreated.
        mHolder.addCallback(this);
    }

    /**
     * 计算预览画面需要旋转的角度
     *
     * @return 相机方向
     */
    private int getPreviewRotateDegree() {
        int rotateDegree = 0;
        int orientation = activity.getWindowManager().getDefaultDisplay().getOrientation();
        switch (orientation) {
            case Surface.ROTATION_0:
                rotateDegree = 0;
                break;
            case Surface.ROTATION_90:
                rotateDegree = 90;
                break;
            case Surface.ROTATION_180:
                rotateDegree = 180;
                break;
            case Surface.ROTATION_270:
                rotateDegree = 270;
                break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info);
            // For the front camera the sum is mirrored: a sensor orientation of 270 with rotation
            // 0 gives 270, and (360 - 270) % 360 = 90.
            int resultRotated = (info.orientation + rotateDegree) % 360;
            int result = (360 - resultRotated) % 360;
            return result;
        } else {
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
            // For the back camera the display rotation is subtracted: a sensor orientation of 90
            // with display rotation 90 gives 0, and the +360 keeps the result from going negative.
            return (info.orientation - rotateDegree + 360) % 360;
        }
    }

    /**
     * 更改闪光灯模式
     * mode 为 flashModels 的下标：0 auto, 1 on, 2 off, 3 torch
     */
    public boolean alterFlash(int mode) {
        if (mCamera == null) return false;
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) return false;
        // Without a flash unit the mode is left alone and false is returned.
        if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            parameters.setFlashMode(flashModels[mode]);
            mCamera.setParameters(parameters);
            return true;
        }
        return false;
    }

    /**
     * Must run only after mCamera is open and bound to the surface; surfaceCreated and
     * setPreviewCamera call it at that point. It sets the preview size, picture size, focus and
     * display orientation, starts the preview and then reports the sizes.
     */
    public void initCameraParam() {
        // 初始化相机参数
        Camera.Parameters parameters = mCamera.getParameters();
        List<Camera.Size> sizePres = parameters.getSupportedPreviewSizes();//获取到手机支持的预览尺寸
        List<Camera.Size> sizePics = parameters.getSupportedPictureSizes();//获取到手机支持的图片尺寸
        AdapterSizeUtil adapterSizeUtil = new AdapterSizeUtil();
        List<Camera.Size> sortPreList = adapterSizeUtil.getAdapterPreviewSize(sizePres, surfaceWidth, surfaceHeight);
        if (sortPreList != null && sortPreList.size() > 0) {
            if (sortPreList.size() > 1) {
                // The list runs widest first, so the first size in the grade's height band wins;
                // if none fits, the loop ends holding the last, narrowest size.
                for (Camera.Size size : sortPreList) {
                    preHeight = size.height;
                    preWidth = size.width;
                    if (cameraSizeGrade == HIGH) {
                        if (preHeight > 900 && preHeight < 1300) {
                            break;
                        }
                    } else {
                        if (preHeight > 600 && preHeight < 900) {
                            break;
                        }
                    }
                }
            } else {
                preWidth = sortPreList.get(0).width;
                preHeight = sortPreList.get(0).height;
            }
        }
        List<Camera.Size> sortPicList = adapterSizeUtil.getAdapterPictureSize(sizePics, surfaceWidth, surfaceHeight);
        if (sortPicList != null && sortPicList.size() > 0) {
            if (sortPicList.size() == 1) {
                high = sortPicList.get(0);
                medium = sortPicList.get(0);
                low = sortPicList.get(0);
            } else if (sortPicList.size() == 2) {
                high = sortPicList.get(0);
                medium = sortPicList.get(1);
                low = sortPicList.get(1);
            } else if (sortPicList.size() == 3) {
                high = sortPicList.get(0);
                medium = sortPicList.get(1);
                low = sortPicList.get(2);
            } else if (sortPicList.size() > 3) {
                for (Camera.Size size : sortPicList) {
                    int h = size.height;
                    if (h > 3000 && h < 4000) {
                        if (high == null) {
                            high = size;
                        }
                    } else if (h > 2000 && h < 3000) {
                        if (medium == null) {
                            medium = size;
                        }
                    } else if (h > 1000 && h < 2000) {
                        if (low == null) {
                            low = size;
                        }
                    }
                }
                // With no high-band size, the two widest sizes become high and medium, replacing
                // any medium found in its band.
                if (high == null) {
                    high = sortPicList.get(0);
                    medium = sortPicList.get(1);
                }
                if (medium == null) {
                    // Middle of the list: with 5 sizes (5 + 1) * 0.5 = 3, with 4 sizes it is 2.
                    medium = sortPicList.get((int) ((sortPicList.size() + 1) * 0.5));
                }
                if (low == null) {
                    low = sortPicList.get(sortPicList.size() - 1);
                }
            }
            switch (cameraSizeGrade) { //设置分辨率
                case HIGH:
                    pictureWidth = high.width;
                    pictureHeight = high.height;
                    break;
                case MEDIUM:
                    pictureWidth = medium.width;
                    pictureHeight = medium.height;
                    break;
                case LOW:
                    pictureWidth = low.width;
                    pictureHeight = low.height;
                    break;
            }
            parameters.setPreviewSize(preWidth, preHeight);// 预览大小
            parameters.setPictureSize(pictureWidth, pictureHeight);// 图片大小
        }
        // 256 is the value of ImageFormat.JPEG, so pictures are delivered as JPEG data.
        parameters.setPictureFormat(256);
        //设置聚焦模式
        List<String> FocusModels = parameters.getSupportedFocusModes();
        // Continuous-picture focus is preferred because the driver keeps refocusing by itself;
        // plain auto focus needs the repeated autoFocus calls set up below.
        if (FocusModels.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);// 对焦模式
        } else if (FocusModels.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            mAutoFocus = true;
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        int rotateDegree = getPreviewRotateDegree();
        mCamera.setDisplayOrientation(rotateDegree);//设置 显示预览的方向
        // 相机曝光度
        if (mExposureCompensationLevel != 0) {
            setExposureCompensationLevel(mExposureCompensationLevel);
        }
        // The preview callback is attached before startPreview so the first frames already reach
        // onPreviewFrame.
        mCamera.setPreviewCallback(this);
        mCamera.setParameters(parameters);
        mCamera.startPreview();

        if (cameraSizeListener != null) {
            // The array order is preview width, preview height, picture width, picture height.
            cameraSizeListener.setCameraSize(new int[]{preWidth, preHeight, pictureWidth, pictureHeight});
        }

        if (mAutoFocus) {
            // Starts at once and repeats every 2500 ms, cancelling and restarting a focus pass; a
            // RuntimeException, such as one from a camera that has been released, is swallowed so
            // the timer thread keeps running.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mCamera != null) {
                        try {
                            mCamera.cancelAutoFocus();
                            mCamera.autoFocus(null);
                        } catch (RuntimeException re) {

                        }
                    }
                }
            }, 0, 2500);
        }
        // This reads the local parameters, so it sees the mode set above; cancelAutoFocus lets
        // continuous focus carry on without a pending autoFocus call.
        if (parameters.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            mCamera.cancelAutoFocus();
        }

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        // The frame buffer is handed on directly, and frames are dropped while no listener is set.
        if (listener != null) {
            listener.setPreviewFrame(data);
        }
    }

    public void setCameraAutoFocus() {
        // Calls made within 2000 ms of the last accepted one are ignored, and so are all calls
        // while the periodic timer is running.
        if (!isAutoFocus || mAutoFocus) return;
        isAutoFocus = false;
        if (mCamera != null) {
            //自动聚焦
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters != null) {
                String mode = parameters.getFlashMode();
                if (mode != null) {
                    // The focus mode switches to auto only when the flash mode is not auto, or
                    // when the camera reports no flash mode, and only if auto focus is supported.
                    if (!mode.equals(Camera.Parameters.FLASH_MODE_AUTO)
                            && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        mCamera.setParameters(parameters);
                    }
                } else {
                    if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        mCamera.setParameters(parameters);
                    }
                }
            }
            try {
                mCamera.cancelAutoFocus();
                mCamera.autoFocus(null);
            } catch (RuntimeException re) {

            }
        }
        //设置时间限定聚焦次数
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                isAutoFocus = true;
            }
        }, 2000);
    }

    /**
     * 设置曝光度
     */
    public void setExposureCompensationLevel(final int level) {
        try {
            if (mCamera != null) {
                parameters = mCamera.getParameters();
                int index = (int) parameters.getExposureCompensation();
                int min = parameters.getMinExposureCompensation();
                int max = parameters.getMaxExposureCompensation();
                float step = parameters.getExposureCompensationStep();
                // Maps level to whole steps: with max 12 and step 0.5, max_v is 24 and level_v is
                // 6, so level 2 gives 6, while level 5 gives 15, which is clamped to 12.
                int max_v = (int) (max / step); //最小步长的N倍
                int level_v = (max_v / 4);//每个等级对应的最小步长数
                int value = (int) (level * step * level_v);
                if (value < min) {
                    value = min;
                } else if (value > max) {
                    value = max;
                }
                parameters.setExposureCompensation(value);
                mCamera.setParameters(parameters);
            }

        } catch (RuntimeException re) {

        }
    }

    /**
     * With an open camera it restarts the preview, restores continuous focus when supported and
     * reattaches the frame callback. Camera.open() with no id opens the first back-facing camera,
     * and on failure sizes are reported as null and no setup is done.
     */
    public void setPreviewCamera() {
        if (mCamera != null) {
            mCamera.startPreview();
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> FocusModels = parameters.getSupportedFocusModes();
            if (FocusModels.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);// 对焦模式
            }
            mCamera.setParameters(parameters);
            mCamera.setPreviewCallback(this);
        } else {
            try {
                mHolder = getHolder();
                mHolder.addCallback(this);
                mCamera = Camera.open();
                mCamera.setPreviewDisplay(mHolder);
            } catch (Exception e) {
                e.printStackTrace();
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                if (cameraSizeListener != null) {
                    cameraSizeListener.setCameraSize(null);
                }
                return;
            }
            initCameraParam();
        }

    }

    public void setSeekNumber(final int number) {
        try {
            if (mCamera != null) {
                parameters = mCamera.getParameters();
                int max = parameters.getMaxZoom();
                // Integer maths maps number onto 0 to max in twentieths: with a max zoom of 30,
                // number 10 gives 300 / 20 = 15.
                int s = (int) (max * number / 20);
                parameters.setZoom(s);
                mCamera.setParameters(parameters);
            }
        } catch (RuntimeException re) {

        }
    }

    public void setTakePicture(Camera.PictureCallback callback) {
        if (mCamera != null) {
            // The beep callback is passed only when setOnShutter(true) was called; no raw callback
            // is passed, so the result comes only through the JPEG callback.
            mCamera.takePicture(isOnShutter ? shutterCallback : null, null, callback);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera == null) {
            try {
                // A failure to open or bind the camera releases whatever was opened, tells the
                // listener null and skips initCameraParam.
                mCamera = Camera.open(cameraId);
                mCamera.setPreviewDisplay(holder);
            } catch (Exception e) {
                e.printStackTrace();
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                if (cameraSizeListener != null) {
                    cameraSizeListener.setCameraSize(null);
                }
                return;
            }
        }
        initCameraParam();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            // The frame callback is cleared before stopPreview and release, so no frame is
            // delivered for a released camera; setting mCamera to null lets the next
            // surfaceCreated open it again.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public int getVersion() {
        return 2;
    }

    /**
     * 初始化相机性能默认曝光值
     *
     * @param exposureCompensationLevel 设置曝光度
     */
    public void setInitExposureCompensationLevel(int exposureCompensationLevel) {
        //相机曝光度
        mExposureCompensationLevel = exposureCompensationLevel;
    }

    public void setOnCameraSizeListener(CameraSizeListener listener) {
        cameraSizeListener = listener;
    }


    /**
     * 相机预览回调监听
     */
    public void setOnPreviewFrameListener(PreviewFrameListener listener) {
        this.listener = listener;
    }

    /**
     * A new ToneGenerator on the system stream plays one short beep for each shutter event.
     */
    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MIN_VOLUME);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
    };

    public void setOnShutter(boolean isOnShutter) {
        this.isOnShutter = isOnShutter;
    }

    public interface CameraSizeListener {
        /**
         * 预览尺寸与图片尺寸
         *
         * @param cameraSize[0] preWidth
         * @param cameraSize[1] preHeight
         * @param cameraSize[2] pictureWidth
         * @param cameraSize[3] pictureHeight
         */
        void setCameraSize(int[] cameraSize);
    }

    public interface PreviewFrameListener {
        /**
         * 相机相应时间帧数据回调
         */
        void setPreviewFrame(byte[] data);
    }
}
