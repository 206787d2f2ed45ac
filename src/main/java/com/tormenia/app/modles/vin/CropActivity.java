/*
 * Shows a photo, given by path in the "imgpath" extra, inside a touchable crop view and lets the
 * user rotate it a quarter turn either way before saving the cropped result. The photo is first
 * decoded at a sample size fitted to the screen, retrying with a lower colour depth if decoding
 * throws. A hint panel with a checkbox appears only when not forced and the session holds no
 * recognition mode. If the box is checked on save, mode 1 is requested and stored in the session
 * when the call returns. Each exit that returns data sets RESULT_OK with "imgpath" and
 * "originalImg" extras.
 */
package com.tormenia.app.modles.vin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telnero.utils.StreamUtil;
import com.telnero.utils.ToastUtil;
import com.telnero.utils.VinConfig;
import com.telnero.view.TouchImageView;
import com.telnero.vinlibrary.R;

import app.api.ApiRequests;
import media.MediaPicker;
import app.util3.CrashReporter;

import session.UserSession;

import net.NetworkCallback;

import toast.ToastHelper;

import reflect.ReflectPayload;

public class CropActivity extends Activity implements View.OnClickListener {

    /**
     * 包含剪裁框的底部图片
     */
    private TouchImageView      mImageView;
    /**
     * Returned as "originalImg" on every result, and also as "imgpath" when cropping is skipped.
     */
    private String              originalImg     = "";    //拍摄后的原始照片
    /**
     * Set from the "isForce" extra; when true the mode hint panel is hidden whatever mode is
     * stored.
     */
    private boolean             mIsForce;
    /**
     * Its state is read on save: when checked, the new recognition mode is requested.
     */
    private CheckBox            mCheckbox;
    /**
     * Hint image that is hidden when the close icon is tapped.
     */
    private ImageView           mIvHint;
    // 新模式为1，没选则为-1
    private int                 mPictureRecognitionModeNew;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        MediaPicker.init(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        initView();
    }

    private void initView() {
        // The screen size in pixels is the sampling target, so the photo is decoded at roughly the
        // size needed to fill the display.
        int screenW = getWindowManager().getDefaultDisplay().getWidth();
        int screenH = getWindowManager().getDefaultDisplay().getHeight();
        originalImg = getIntent().getStringExtra("imgpath");
        mIsForce = getIntent().getBooleanExtra("isForce", false);
        Bitmap bitmap = getSmallBitmap(originalImg, screenW, screenH);
        // Null means neither decode attempt gave a bitmap, including a missing or unreadable file,
        // since decodeFile returns null there rather than throwing; the activity then closes
        // without a result.
        if (bitmap == null) {
            ToastUtil.show(this, "图片文件不存在");
            this.finish();
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.vin_crop_image);
            // The container and the image view both take the full display size, so the crop view
            // covers the screen.
            relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(dm.widthPixels, dm.heightPixels));
            FrameLayout.LayoutParams imageparams = new FrameLayout.LayoutParams(dm.widthPixels, dm.heightPixels);
            mImageView = new TouchImageView(this, bitmap);
            relativeLayout.addView(mImageView, imageparams);
            //保存
            TextView tv_crop_save = (TextView) findViewById(R.id.cri_crop_save);
            //向左旋转
            TextView tv_crop_left = (TextView) findViewById(R.id.vin_crop_left);
            //向右旋转
            TextView tv_crop_right = (TextView) findViewById(R.id.vin_crop_right);
            //提示，可左右旋转图片
            TextView tvTip = (TextView) findViewById(R.id.vin_crop_tip_tv);
            //包含旋转工具的layout
            RelativeLayout rationLayout = (RelativeLayout) findViewById(R.id.vin_crop_ration_layout);
            //返回图标
            TextView tvBack = (TextView) findViewById(R.id.vin_crop_title_ib_left);

            RelativeLayout rlNoHint = (RelativeLayout) findViewById(2131297287);
            LinearLayout llButton = (LinearLayout) findViewById(2131296988);
            mCheckbox = (CheckBox) findViewById(androidx.appcompat.R.id.checkbox);
            ImageView ivClose = (ImageView) findViewById(2131296863);
            mIvHint = (ImageView) findViewById(2131296878);

            tv_crop_save.setOnClickListener(this);
            tv_crop_left.setOnClickListener(this);
            tv_crop_right.setOnClickListener(this);
            tvBack.setOnClickListener(this);
            ivClose.setOnClickListener(this);
            llButton.setOnClickListener(this);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTip.getLayoutParams();
            // The tip and rotation controls sit 51% of the way down the screen; e.g. a
            // 1920-pixel-high screen gives (int) 979.2 = 979 pixels of top margin.
            int ration = (int) (screenH * 0.51);
            params.topMargin = ration;
            tvTip.setLayoutParams(params);
            tvTip.setRotation(0);

            RelativeLayout.LayoutParams rationLayoutparams = (RelativeLayout.LayoutParams) rationLayout.getLayoutParams();
            rationLayoutparams.topMargin = ration;
            rationLayout.setLayoutParams(rationLayoutparams);

            mPictureRecognitionModeNew = UserSession.getInstance().getPictureRecognitionMode();
            // Forced mode always hides the hint; otherwise -1, meaning no choice yet, is the only
            // value that shows it.
            if (mIsForce) {
                rlNoHint.setVisibility(View.GONE);
            }else {
                if (mPictureRecognitionModeNew == -1) {
                    // 还没选择新模式
                    rlNoHint.setVisibility(View.VISIBLE);
                }else {
                    // 已选择过不再提示
                    rlNoHint.setVisibility(View.GONE);
                }
            }

            // Tapping anywhere on the panel flips the checkbox, so the whole row acts as its
            // toggle.
            rlNoHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 勾选状态
                    if (mCheckbox.isChecked()) {
                        mCheckbox.setChecked(false);
                    }else {
                        mCheckbox.setChecked(true);
                    }
                }
            });
        }
    }

    /**
     * 根据一定的宽，一定的高，算出新的 inSampleSize 值
     * 采样率
     * 作用  将图片加载到内存的时候,缩小一定比率,防止OOM的异常
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // These sizes come from a bounds-only decode, so the options must already have been filled
        // by a decode with inJustDecodeBounds set.
        final int outHeight = options.outHeight;
        final int outWidth  = options.outWidth;
        int inSampleSize    = 1;

        // Scaling happens only when the image is larger than the target in some dimension; e.g. a
        // 3000x4000 (w x h) photo on a 1080x1920 screen gives heightRatio round(2.08) = 2 and
        // widthRatio round(2.78) = 3, so 2 is used.
        if (outHeight > reqHeight || outWidth > reqWidth) {

            final int heightRatio = Math.round((float) outHeight / (float) reqHeight);
            final int widthRatio  = Math.round((float) outWidth / (float) reqWidth);

            //求出高宽 与图片高宽 的比值
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // An image no larger than the target in both dimensions keeps 1, meaning full resolution.
        return inSampleSize;
    }

    /**
     * 捕获非内存溢出异常，加载图片（先采用色彩深度高的，失败再采用色彩深度低的）
     * 两次都失败时提示并返回null
     */
    @Nullable
    public Bitmap getSmallBitmap(String pathName, int screenW, int screenH) {
        try {
            // ARGB_8888 is tried first; an exception retries with RGB_565, which uses half the
            // bytes per pixel.
            return getSmallBitmap(pathName, screenW, screenH, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            try {
                return getSmallBitmap(pathName, screenW, screenH, Bitmap.Config.RGB_565);
            } catch (Exception e1) {
                e1.printStackTrace();
                ToastUtil.show(this, "识别出错");
                return null;
            }
        }
    }

    /**
     * Decodes twice: first with inJustDecodeBounds to read only the size, then with the computed
     * sample size and the requested config to read the pixels.
     */
    private Bitmap getSmallBitmap(String filePath, int screenW, int screenH, Bitmap.Config config) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int                         inSampleSize  = calculateInSampleSize(options, screenW, screenH);
        // Decode bitmap with inSampleSize set
        options.inSampleSize = inSampleSize;
        // This must be reset, or the second decode would again read only bounds and return no
        // bitmap.
        options.inJustDecodeBounds = false;

        options.inPreferredConfig = config;
        options.inDither = true;

        return BitmapFactory.decodeFile(filePath, options);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cri_crop_save) {
            try {
                // The mode request runs asynchronously; the session value becomes 1 only when its
                // callback runs, and saving does not wait for it.
                if (mCheckbox.isChecked()) {
                    ApiRequests.setPictureRecognitionMode(1, new NetworkCallback() {
                        @Override
                        public void NetWorkCall(ReflectPayload reflectPayload) {
                            // 设置成功--新模式
                            UserSession.getInstance().setPictureRecognitionMode(1);
                        }
                    });
                }

                // Takes the image as currently rotated and cropped in the touch view, writes it
                // under the configured save path with the "VIN_Y" name argument, and returns that
                // path as "imgpath".
                Bitmap newBit = mImageView.CreatNewPhoto();
                StreamUtil streamUtil = new StreamUtil();
                String path = streamUtil.saveBitmapFile(newBit, VinConfig.saveImgPath, "VIN_Y");
                Intent intent = new Intent();
                intent.putExtra("imgpath", path);
                intent.putExtra("originalImg", originalImg);
                setResult(RESULT_OK, intent);
                this.finish();
            } catch (OutOfMemoryError outOfMemoryError) {
                CrashReporter.reportCaughtException(outOfMemoryError, "CropActivity");
                ToastHelper.show(this, "图片过大请重新上传");
                this.finish();
            } catch (Exception e) {
                CrashReporter.reportCaughtException(e, "CropActivity");
                ToastHelper.show(this, "未知异常");
                this.finish();
            }
        } else if (id == R.id.vin_crop_left) {
            // Negative degrees rotate left and positive rotate right, one quarter turn per tap.
            mImageView.drawRotation(-90);
        } else if (id == R.id.vin_crop_right) {
            mImageView.drawRotation(90);
        } else if (id == R.id.vin_crop_title_ib_left) {
            // Back closes without setting a result.
            this.finish();
        } else if (id == 2131296863) {
            mIvHint.setVisibility(View.GONE);
        } else if (id == 2131296988) {
            Intent intent = new Intent();
            intent.putExtra("imgpath", originalImg);
            intent.putExtra("originalImg", originalImg);
            setResult(RESULT_OK, intent);
            this.finish();
        }
    }
}
