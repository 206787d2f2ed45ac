/*
 * Gets an image for VIN checking from the camera, from a path passed in the intent, or from the
 * gallery. Users of type 1 skip cropping and upload one image; other users go through
 * CropActivity, which returns both the cropped and the original path, and both are uploaded.
 * Uploads run on worker threads. Their OSS callbacks write object names into ossCropPicPath and
 * ossOriginalPicPath, while a watcher thread polls those fields until they are set or mOutTime
 * runs out. A CyclicBarrier then either sends checkVinImage with the uploaded URLs or gives up.
 * The server reply arrives in NetWorkCall, which dismisses the progress dialog and hands the
 * result to TechBagHandler, VinResultActivity or the login screen.
 */
package com.tormenia.app.ui.activitys.vin;

import app.api.ApiRequests;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.tormenia.app.modles.im.TechBagModule;
import com.tormenia.app.modles.main.OssTokenModule;
import com.tormenia.app.modles.vin.CropActivity;
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity;
import com.tormenia.app.ui.activitys.loading.LoginActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.telnero.utils.StreamUtil;
import com.telnero.utils.ToastUtil;
import com.telnero.utils.VinConfig;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo;
import com.tencent.qcloud.tuikit.tuichat.util.GlideEnginePs;

import session.UserSession;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CyclicBarrier;

import app.callback.OssTokenCallback;
import app.im.bridge.TechBagHandler;
import app.oss.OssUploader;
import app.util2.ActivityNavigator;
import app.util2.FileUtils;
import app.util2.FloatCache;
import app.util2.ImageCacheConfig;
import app.util2.MediaStoreUtils;
import reflect.ReflectPayload;

/**
 * vin识别主界面类
 *
 */
public class VinRecogActivity extends CJMLPermissionsActivity {
    /**
     * Request codes that onActivityResult dispatches on: the picker's camera result, the gallery
     * result, and the CropActivity round trip.
     */
    private static final int REQUEST_CAMERA = 104;
    private static final int REQUEST_PHOTO = 105;
    public static final int CROP_PHOTO = 106;

    /**
     * Path handed to the result handlers: the cropped image in the crop flow, and reset to an
     * empty string by startOcrImage in the direct flow.
     */
    private String imageFilePath;
    /**
     * NetWorkCall compares the original path from CropActivity with imageFilePath to decide
     * whether a separate cropped file exists to delete.
     */
    private String mOriginalImg;
    /**
     * Milliseconds the watcher thread keeps polling for upload results (15 s) before it releases
     * the barrier anyway.
     */
    private int mOutTime = 15000;

    /**
     * This value is not reassigned anywhere in this class, so every handler call receives this
     * fixed text.
     */
    private String vinResult="识别失败";
    private String vinThumbPath = "";
    private ProgressDialog progress;
    private int screenWidth;
    private int screenHeight;

    /**
     * Runs after a successful reply and on the 408 error. With image caching enabled it copies
     * imageFilePath into the media store; otherwise it deletes the file.
     */
    private void checkAndDeleteFile(){
        if (ImageCacheConfig.isImageCacheEnabled(this)){
            MediaStoreUtils.saveImageToMedia(this,new File(imageFilePath));
        }else {
            FileUtils.deleteFile2(imageFilePath);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setExtendsCJMLCommonActivity(false);
        super.onCreate(savedInstanceState);
        //初始化两个常用的常量值
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();

        File path = new File(VinConfig.saveImgPath);
        //如果图片保存路径不存在则新建
        if (!path.exists() && !path.isDirectory()) {
            path.mkdirs();
        }

        // The boolean "camera" extra chooses between the camera or direct-path flow and the
        // gallery flow.
        if (getIntent().getBooleanExtra("camera", false)) {
            //调用相机拍照
            String cameraPath = getIntent().getStringExtra("imgpath");
            // With no imgpath extra the picker opens the camera, and the result comes back as
            // REQUEST_CAMERA; with a path the image is used straight away.
            if (TextUtils.isEmpty(cameraPath)) {
                PictureSelector.create(VinRecogActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEnginePs.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isCamera(true)
                        .enableCrop(false)
                        .isUseCustomCamera(false)
                        .compress(true)
                        .compressQuality(80)
                        .synOrAsy(true)
                        .minimumCompressSize(200)
                        .forResult(REQUEST_CAMERA);
            } else {
                // Users not of type 1 reach CropActivity only when VinConfig.isImportCrop is true;
                // otherwise this branch starts nothing and no dialog is shown.
                if(UserSession.getInstance().getUserType()!=1) {
                    if (VinConfig.isImportCrop && !TextUtils.isEmpty(cameraPath)) {
                        Intent intent = new Intent(this, CropActivity.class);
                        intent.putExtra("imgpath", cameraPath);
                        startActivityForResult(intent, CROP_PHOTO);
                    }
                }else {
                    // Users of type 1 skip cropping and go straight to uploading and checking.
                    startOcrImage(cameraPath);
                }

            }
        } else {
            //打开相册
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .theme(com.luck.picture.lib.R.style.picture_WeChat_style)
                    .imageEngine(GlideEnginePs.createGlideEngine())
                    .isWeChatStyle(true)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .previewImage(false)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .setOutputCameraPath("/vtmarkets/images")
                    .isDisplayOriginalSize(true)
                    .compress(true)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .minimumCompressSize(200)//小于200kb的图片不压缩
                    .forResult(REQUEST_PHOTO);
        }
        // Calls the uploader singleton once at start-up; each upload below gets it again and
        // releases it in its callback.
        OssUploader.getInstance();
    }

    /**
     * Shared between upload callbacks, watcher threads and the barrier action. Empty means the
     * upload has not finished, an object name means success, and the literal "null" means failure.
     */
    private volatile String ossCropPicPath;
    private volatile String ossOriginalPicPath;

    /**
     * Copies the file into a vintemp folder in the external cache and uploads that copy. The
     * object name is appvin/vin_android_<millis>_<uuid without dashes>_<userId><extension>; for
     * example, with user id 42 and a .jpg path it ends in _42.jpg. Results arrive only through the
     * callbacks, which write the field chosen by type.
     */
    private void uploadPic(final String path,final String type){
        String bakPath = getExternalCacheDir() + "/vintemp/" + FileUtils.getFileName(path);
        FileUtils.copyFile2(path, bakPath);
        //组装oss文件路径
        String newPath =bakPath;
        String picName = "vin_android_" + System.currentTimeMillis() + "_"+ UUID.randomUUID().toString().replace("-","") +"_"+ UserSession.getInstance().getUserId()
                + OssUploader.getFileExtension(newPath);
        String objectName = "appvin/" + picName;
        OssUploader.getInstance().fetchTokenAndUpload(objectName, newPath,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {//上传成功回调
                        // The type "crop" fills ossCropPicPath; any other type fills
                        // ossOriginalPicPath.
                        if(TextUtils.equals("crop",type)){
                            ossCropPicPath = objectName;
                        }else {
                            ossOriginalPicPath = objectName;
                        }
                        // Each successful upload sets 60%, so in the two-image flow it is set
                        // twice.
                        setProgressMessage("60%");

                        // After success both the picker's image cache and the backup copy are
                        // removed; after failure only the backup copy is removed.
                        PictureFileUtils.deleteCacheDirFile(VinRecogActivity.this, PictureMimeType.ofImage());
                        FileUtils.deleteFile2(bakPath);
                        OssUploader.release();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {//上传失败回调
                        if(TextUtils.equals("crop",type)){
                            // The non-empty "null" marker ends the watcher's wait at once, and the
                            // barrier action treats it as a failed upload.
                            ossCropPicPath = "null";
                        }else {
                            ossOriginalPicPath = "null";
                        }

                        FileUtils.deleteFile2(bakPath);


                        OssUploader.release();
                    }
                },new OssTokenCallback() {
                    @Override
                    public void onTokenReady(@Nullable OssTokenModule.OssTokenInfo info) {
                        //获取token回调
                        if (info != null) {
                            // Progress moves to 40% only when a token arrived; a null token leaves
                            // the message as it was.
                            setProgressMessage("40%");
                        }
                    }
                });
    }

    /**
     * 设置进度框的Message
     */
    private void setProgressMessage(final String percentage) {
            // Callers include worker threads, so the update is posted to the UI thread. Progress
            // is checked again there because onDestroy may have cleared it in the meantime.
            if (progress != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progress.setMessage("正在识别中，请稍后(" + percentage + ")");
                        }
                    }
                });
            }
    }

    @Override
    public void NetWorkCall(ReflectPayload backInfo) {
        super.NetWorkCall(backInfo);
        // Every reply closes the dialog before its kind is checked, including kinds not handled
        // below.
        setProgressMessage("100%");
        if (progress != null) {
            progress.dismiss();
        }
        switch (backInfo.kind) {

            case 2097201:

                // Null data returns without finishing, leaving the screen open.
                if (backInfo.data == null)
                    return;
                TechBagModule techBagModuleCJMLCommonResult = (TechBagModule) backInfo.data;
                if (techBagModuleCJMLCommonResult.isSucess(this) && techBagModuleCJMLCommonResult.getBody() != null) {//验证通过
                    TechBagInfo result  = (TechBagInfo) techBagModuleCJMLCommonResult.getBody();

                    // In the direct flow ossCropPicPath is never set, so it is turned into an
                    // empty string before reaching the handler.
                    if(TextUtils.isEmpty(ossCropPicPath)){
                        ossCropPicPath = "";
                    }

                    TechBagHandler.INSTANCE.dispatchCommand(result,  1,  imageFilePath, vinResult,  "",  techBagModuleCJMLCommonResult.getMessage(),  ossCropPicPath,  techBagModuleCJMLCommonResult.getHeader()==null?0:techBagModuleCJMLCommonResult.getHeader().getErrorCode());
                    // In the crop flow the cropped file is separate from the original and is
                    // deleted once handled; the original is left alone.
                    if(!TextUtils.equals(imageFilePath,mOriginalImg)){//路径不同删除截切图
                        FileUtils.deleteFile2(imageFilePath);
                    }
                } else {//验证未通过

                    com.tencent.qcloud.tuicore.util.ToastUtil.toastShortMessage(techBagModuleCJMLCommonResult.getMessage());

                    // On a rejected reply the image is saved to the media store if caching is
                    // enabled, but it is not deleted, and the screen closes.
                    if (ImageCacheConfig.isImageCacheEnabled(this)){
                        MediaStoreUtils.saveImageToMedia(this,new File(imageFilePath));
                    }

                    ActivityNavigator.finishActivityNoAnim(this);
                }
                break;
            case 2097168:
                if (backInfo.data == null)
                    return;
                TechBagModule techBagModuleCJMLCommonResult1 = (TechBagModule) backInfo.data;
                if (techBagModuleCJMLCommonResult1 != null) {
                    if (techBagModuleCJMLCommonResult1.isSucess(this)) {//验证通过
                        if(techBagModuleCJMLCommonResult1.getBody()!=null) {
                            TechBagInfo result = (TechBagInfo) techBagModuleCJMLCommonResult1.getBody();
                            TechBagHandler.INSTANCE.dispatchCommand(result, 1,  imageFilePath, vinResult
                                    ,  "", techBagModuleCJMLCommonResult1.getMessage(), ossCropPicPath
                                    ,  techBagModuleCJMLCommonResult1.getHeader()==null?0:techBagModuleCJMLCommonResult1.getHeader().getErrorCode());
                        }

                        // Runs after any passing reply, with or without a body; this branch does
                        // not finish the screen.
                        checkAndDeleteFile();
                    } else {//验证未通过
                        // Error code 408 saves or deletes the image, opens the login screen and
                        // closes this one. Any other failure opens VinResultActivity with the same
                        // arguments the handler would get.
                        if(techBagModuleCJMLCommonResult1.getErrorCode()==408){
                            checkAndDeleteFile();
                            LoginActivity.startLoginActivity(this);
                            ActivityNavigator.finishActivityNoAnim(this);
                        }else {
                            VinResultActivity.startVinResultActivity(this, 1, imageFilePath, vinResult,
                                    "", techBagModuleCJMLCommonResult1.getMessage(), ossCropPicPath
                                    , techBagModuleCJMLCommonResult1.getHeader() == null ? 0 : techBagModuleCJMLCommonResult1.getHeader().getErrorCode());
                            ActivityNavigator.finishActivityNoAnim(this);
                        }
                    }
                }
                break;
        }

    }

    /**
     * 对图片进行压缩处理
     *
     * @param imageSrcPath
     * @param dw
     * @param dh
     * @return
     */
    public Bitmap getSmallBitmap(String imageSrcPath, int dw, int dh) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills the size fields of options and allocates no pixels. The
        // second decodes the real bitmap at the computed sample size, in ARGB_8888 at 4 bytes per
        // pixel.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageSrcPath, options);
        options.inSampleSize = StreamUtil.computeSize(dw, dh);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = true;
        return BitmapFactory.decodeFile(imageSrcPath, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果返回码为0，则返回
        if (resultCode == RESULT_CANCELED) {
            finish();
            return;
        }

        //通过文件裁剪或直接通过文件选中返回图片处理逻辑
        if (data != null && (requestCode == CROP_PHOTO)) {
            //图片剪切过(截图返回的函数)
            final String imgPath = data.getStringExtra("imgpath");//CropActivity页面保存 裁剪后的图片地址
            final String originalImg = data.getStringExtra("originalImg");//CropActivity页面传过去的图片地址
            // An empty crop path returns with no dialog and without finishing.
            if (TextUtils.isEmpty(imgPath))
                return;
            imageFilePath = imgPath;
            mOriginalImg =originalImg;
            progress = ProgressDialog.show(this, "", "正在识别...");
            setProgressMessage("20%");
            // Three parties must arrive: the two upload threads and the watcher. The action runs
            // on the last thread to arrive, so it is off the UI thread, which is why its UI work
            // is posted with runOnUiThread.
            final CyclicBarrier barrier = new CyclicBarrier(3, new Runnable() {
                @Override
                public void run() {
                    // Each URL is the fixed base followed by the object name, so an unset field
                    // gives just the base or the text "null" appended.
                    String cropUrl = "https://ossimg.cloud.example/" + ossCropPicPath;
                    String originalUrl = "https://ossimg.cloud.example/" + ossOriginalPicPath;
                    // The check is sent only when both names are real object names. A failure
                    // marker, or a field still empty after the timeout, closes the dialog, shows a
                    // retry toast and finishes.
                    if (!TextUtils.isEmpty(ossCropPicPath) && !TextUtils.equals("null", ossCropPicPath)
                    &&!TextUtils.isEmpty(ossOriginalPicPath) && !TextUtils.equals("null", ossOriginalPicPath)) {
                        setProgressMessage("80%");
                        ApiRequests.checkVinImage(VinRecogActivity.this, VinRecogActivity.this,cropUrl,originalUrl, "", UserSession.getInstance().getUserType());
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progress != null) {
                                    progress.dismiss();
                                }
                                ToastUtil.show(VinRecogActivity.this, "图片上传失败,请重新上传");

                                finish();
                            }
                        });
                    }
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadPic(imgPath,"crop");
                    try {
                        // If await is interrupted or the barrier breaks, the exception is printed
                        // and the thread ends without running the action.
                        barrier.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadPic(originalImg,"original");
                    try {
                        barrier.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    // Loops without sleeping until both fields are non-empty, which includes the
                    // "null" failure marker, or until more than mOutTime has passed since start.
                    while (TextUtils.isEmpty(ossCropPicPath) || TextUtils.isEmpty(ossOriginalPicPath)) {
                        if (System.currentTimeMillis() - start > mOutTime) {
                            break;
                        }

                    }
                    try {
                        barrier.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        } else if (requestCode == REQUEST_PHOTO && data != null) {//从相册获取文件
            // Takes the first selected item and prefers the compressed path, then the real path,
            // then the original path.
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            String realPath = mediaList.get(0).getCompressPath();
            if (TextUtils.isEmpty(realPath)) {
                realPath = mediaList.get(0).getRealPath();
            }
            if (TextUtils.isEmpty(realPath)) {
                realPath = mediaList.get(0).getOriginalPath();
            }
            if (UserSession.getInstance().getUserType() != 1) {
                // With import crop disabled, users not of type 1 get a return here that starts
                // nothing and leaves the screen open.
                if (!VinConfig.isImportCrop) {
                    return;//判断是否允许导入文件截切
                }
                if (!TextUtils.isEmpty(realPath)) {
                    Intent intent = new Intent(this, CropActivity.class);
                    intent.putExtra("imgpath", realPath);
                    startActivityForResult(intent, CROP_PHOTO);
                }
            } else {
                //直接识别
                if (!TextUtils.isEmpty(realPath)) {
                    startOcrImage(realPath);
                }
            }

        } else if (requestCode == REQUEST_CAMERA&& data != null) {//启动系统相机并获取文件
            try {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                // Camera results use the real path, or the Android Q copy path when the real path
                // is empty.
                String realPath = mediaList.get(0).getRealPath();
                if (TextUtils.isEmpty(realPath)) {
                    realPath = mediaList.get(0).getAndroidQToPath();
                }
                if (UserSession.getInstance().getUserType() != 1) {
                    // Unlike gallery results, camera results go to CropActivity for users not of
                    // type 1 without checking VinConfig.isImportCrop.
                    Intent intent1 = new Intent(this, CropActivity.class);
                    intent1.putExtra("imgpath", realPath);
                    startActivityForResult(intent1, CROP_PHOTO);
                } else {
                    //直接识别
                    startOcrImage(realPath);
                }
                // The path is cached after crop or recognition has been started. An empty result
                // list throws here; it is caught below and the screen stays open.
                FloatCache.INSTANCE.setCachePath(realPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            // Any other request code, or a known code with null data, closes the screen.
            finish();
        }
    }

    /**
     * Single-image flow: uploads realPath as the original and uses a two-party barrier made of the
     * upload thread and the watcher. An empty path does nothing.
     */
    private void startOcrImage(String realPath) {
        if (!TextUtils.isEmpty(realPath)) {
            // Cleared so that NetWorkCall passes an empty image path to the handlers in this flow.
            imageFilePath = "";
            progress = ProgressDialog.show(this, "", "正在识别...");
            setProgressMessage("20%");
            final CyclicBarrier barrier = new CyclicBarrier(2, new Runnable() {
                @Override
                public void run() {
                    String cropUrl = "https://ossimg.cloud.example/" + ossCropPicPath;
                    String originalUrl = "https://ossimg.cloud.example/" + ossOriginalPicPath;
                    // Only the original upload is checked, because this flow never uploads a crop.
                    if (!TextUtils.isEmpty(ossOriginalPicPath) && !TextUtils.equals("null",ossOriginalPicPath)) {

                        setProgressMessage("80%");
                        // The original URL fills both URL arguments because no cropped image
                        // exists here.
                        ApiRequests.checkVinImage(VinRecogActivity.this, VinRecogActivity.this,originalUrl,originalUrl,"",UserSession.getInstance().getUserType());
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progress != null) {
                                    progress.dismiss();
                                }
                                ToastUtil.show(VinRecogActivity.this, "图片上传失败,请重新上传");
                                finish();
                            }
                        });
                    }
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadPic(realPath,"original");
                    try {
                        barrier.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    // Polls only for the original object name, stopping at the "null" marker or
                    // after mOutTime.
                    while (TextUtils.isEmpty(ossOriginalPicPath)) {
                        if (System.currentTimeMillis() - start > mOutTime) {
                            break;
                        }

                    }
                    try {
                        barrier.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and cleared before destruction so that updates still posted by
        // worker threads find null and skip it.
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
        super.onDestroy();
    }
}
