/*
 * Chooses camera sizes whose height-to-width ratio best matches the screen, widest first. Each
 * method scales the screen ratio to at most 1 and makes one pass over the sizes to find the
 * smallest ratio error among those tall enough. A second pass keeps every tall-enough size within
 * a small margin of that error. Pictures need a height of at least 1000 and a margin of 0.01;
 * previews need at least 600 and a margin of 0.001.
 */
package com.telnero.camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdapterSizeUtil {

    /**
     * 最佳照片尺寸的自动匹配
     */
    public List<Camera.Size> getAdapterPictureSize(List<Camera.Size> cameraSize
            , final int deviceWidth, final int deviceHeight) {
        //按宽度降序的集合
        List<Camera.Size> sortList = new ArrayList<>();
        final double deviceRatio = (double) deviceWidth / deviceHeight;
        // Sizes are compared as height over width, so a landscape screen is flipped first:
        // 1920x1080 gives 1080/1920 = 0.5625, the same as a 1080x1920 portrait screen.
        double infoRatio = deviceRatio > 1 ? (double) deviceHeight / deviceWidth : deviceRatio;
        //取一个大概的值
        double centerRatio = 1.0;
        // With a target of 0.5625, a 1920x1080 size has error 0 and a 1280x960 size has error
        // 0.1875, so centerRatio ends at 0. If no size has a height of 1000 or more, the second
        // pass keeps nothing and an empty list is returned.
        for (Camera.Size size : cameraSize) {
            final double h = (double) size.height / size.width;
            double tempError = Math.abs(h - infoRatio);
            if (size.height >= 1000 && tempError < centerRatio) {
                centerRatio = tempError;
            }
        }
        for (Camera.Size size : cameraSize) {
            final double h = (double) size.height / size.width;
            double tempError = Math.abs(h - infoRatio);
            // The added 0.01 also keeps sizes that are nearly as close as the best one, so several
            // resolutions of the same shape can be offered.
            if (size.height >= 1000 && tempError < (centerRatio + 0.01)) {
                sortList.add(size);
            }
        }
        // Widest first, so index 0 is the largest matching size; CommonCameraView picks its high,
        // medium and low sizes by this order.
        Collections.sort(sortList, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                return (o1).width < (o2).width ? 1 : -1;
            }
        });
        return sortList;
    }

    /**
     * 最佳预览尺寸的自动匹配
     */
    public List<Camera.Size> getAdapterPreviewSize(List<Camera.Size> cameraSize
            , final int deviceWidth, final int deviceHeight) {
        List<Camera.Size> sortList = new ArrayList<>();
        final double displayRatio = (double) deviceWidth / deviceHeight;
        double infoRatio = displayRatio > 1 ? (double) deviceHeight / deviceWidth : displayRatio;
        double centerRatio = 1.0;
        for (Camera.Size size : cameraSize) {
            final double h = (double) size.height / size.width;
            double tempError = Math.abs(h - infoRatio);
            if (size.height >= 600 && tempError < centerRatio) {
                centerRatio = tempError;
            }
        }
        for (Camera.Size size : cameraSize) {
            final double h = (double) size.height / size.width;
            double tempError = Math.abs(h - infoRatio);
            // This margin is ten times tighter than the one for pictures, so only sizes almost
            // exactly as close as the best one are kept.
            if (size.height >= 600 && tempError < (centerRatio + 0.001)) {
                sortList.add(size);
            }
        }
        Collections.sort(sortList, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                return (o1).width < (o2).width ? 1 : -1;
            }
        });
        return sortList;
    }
}
