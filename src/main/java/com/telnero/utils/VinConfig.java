/*
 * Settings of the VIN recognition screens: where pictures are saved, whether imported pictures go
 * through the crop screen, the recognition rule switch, and texts for kernel error codes.
 */
package com.telnero.utils;

import android.os.Environment;

public class VinConfig {

    /** Imported or photographed pictures are cropped in CropActivity first. */
    public static boolean isImportCrop = true;

    /** 1 switches the kernel to the VIN check-digit rule, any other value leaves it off. */
    public static int isVinRuleCode = 0;

    /** Folder for pictures taken or cropped for recognition (ends with a separator). */
    public static String saveImgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/telnero/vin/";

    /** Folder of the debug scan sets used by the recognition test screens (ends with a separator). */
    public static String saveDebugScansPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/telnero/debug/";

    /** Text for a kernel init error code, prefixed with a comma so it reads after the number. */
    public static String getErrorInfo(int code) {
        String info;
        switch (code) {
            case -10:
                info = "初始化异常";
                break;
            case -1:
            case -2:
            case -3:
                info = "授权文件无效";
                break;
            case -4:
                info = "授权已过期";
                break;
            case -5:
                info = "模型文件缺失";
                break;
            default:
                info = "未知错误";
                break;
        }
        return "," + info;
    }
}
