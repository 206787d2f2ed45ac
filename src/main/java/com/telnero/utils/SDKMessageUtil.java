/*
 * Writes the recognition engine's licence details to the log (VinOcrUtils.getOcrInfo calls it
 * with the licence info, the product type, the licence file name and the SDK version).
 */
package com.telnero.utils;

import android.content.Context;
import android.util.Log;

import com.telnero.model.LicInfo;

public class SDKMessageUtil {
    private static final String TAG = "SDKMessage";

    public static void logSDKMassage(Context context, LicInfo licInfo, int type, String licFileName, String versionCode) {
        Log.d(TAG, "type=" + type + ", lic=" + licFileName + ", sdk=" + versionCode + ", " + licInfo);
    }
}
