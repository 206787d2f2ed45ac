/*
 * Opens the PictureSelector library from either a Fragment or an Activity. createSelector picks
 * the matching factory, and openCamera2 and openGallery2 each build a fixed configuration on top
 * of it. Both end with forResult, so the chosen media comes back to the caller under the given
 * requestCode. The camera path captures one image, while the gallery path allows several picks and
 * adds video limits according to pictureType.
 */
package com.tormenia.app.media;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.util.GlideEnginePs;

public final class PictureSelectHelper {

    /**
     * Any obj that is not a Fragment is cast to Activity, so passing a value of any other type
     * throws ClassCastException.
     */
    public static PictureSelector createSelector(Object obj) {
        if(obj instanceof Fragment) {
            return PictureSelector.create((Fragment) obj);
        } else {
            return PictureSelector.create((Activity) obj);
        }
    }

    /**
     * obj must be a Fragment or an Activity, as createSelector requires; with maxSelectNum 1 and
     * single selection, at most one captured photo comes back under requestCode.
     */
    public static void openCamera2(final Object obj, final int requestCode) {

        createSelector(obj)
                .openCamera(PictureMimeType.ofImage())// 单独调用相机
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEnginePs.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .compress(true)// 是否压缩
                .cropCompressQuality(60)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .forResult(requestCode);//结果回调
    }

    public static void openGallery2(final Object obj, final int requestCode, int selectionMediaMode, int maxCount, String pictureType) {

        PictureSelectionModel selectModel = createSelector(obj)
                .openGallery(selectionMediaMode)
                .theme(R.style.picture_default_style)//主题风格
                .imageEngine(GlideEnginePs.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(maxCount)// 最大图片选择数量
                .isReturnEmpty(true)//当未选择数据时，是否可直接点击按钮
                .imageSpanCount(4)//图片列数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .cropCompressQuality(60)
                .synOrAsy(true)//同步false或异步true压缩图片
                .minimumCompressSize(200);// 小于200kb的图片不压缩
        // For example, pictureType "mix" with maxCount 9 allows 9 images and 9 videos in one mixed
        // pick; "video" sets only the video cap; any other value, including null, matches neither
        // branch and adds neither.
        if("video".equals(pictureType) || "mix".equals(pictureType)) {
            selectModel.maxVideoSelectNum(maxCount);//视频最大选择数量，
        }
        if("mix".equals(pictureType)) {
            selectModel.isWithVideoImage(true);//视频可以选择图片
        }
        selectModel.forResult(requestCode);//结果回调

    }

}
