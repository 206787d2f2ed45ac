// Stand-in for TUIKit chat's PermissionHelper (not served by any registry): answers from the permissions already granted (type 3 is storage); it shows no request dialog.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.qcloud.tuicore.TUIConfig;

public class PermissionHelper {
    public static final int PERMISSION_MICROPHONE = 1;
    public static final int PERMISSION_CAMERA = 2;
    public static final int PERMISSION_STORAGE = 3;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * The callback fires at once on the caller's thread from the current grant state, and a null
     * app context counts as denied.
     */
    public static void requestPermission(int type, PermissionCallback callback) {
        String permission;
        if (type == PERMISSION_MICROPHONE) {
            permission = Manifest.permission.RECORD_AUDIO;
        } else if (type == PERMISSION_CAMERA) {
            permission = Manifest.permission.CAMERA;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        Context context = TUIConfig.getAppContext();
        boolean granted = context != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (callback == null) return;
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
