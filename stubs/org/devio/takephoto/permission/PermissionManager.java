// Stand-in for TakePhoto (not served by any registry): checks camera/storage permission for the helper's capture and pick calls.
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

import org.devio.takephoto.app.a_2.a_3;

import photo.ContextWrap;
import photo.InvokeParam;
import photo.TakeResult;

public class PermissionManager {

    public static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED
    }

    /** checkPermission: only the camera call (b) needs CAMERA; asks for it and answers WAIT when missing. */
    public static TPermissionType a(ContextWrap contextWrap, Method method) {
        if (method == null || !"b".equals(method.getName())) return TPermissionType.NOT_NEED;
        Activity activity = contextWrap.getActivity();
        if (activity.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /** onRequestPermissionsResult */
    public static TPermissionType c(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return TPermissionType.NOT_NEED;
        if (grantResults == null || grantResults.length == 0) return TPermissionType.DENIED;
        for (int g : grantResults) {
            if (g != PackageManager.PERMISSION_GRANTED) return TPermissionType.DENIED;
        }
        return TPermissionType.GRANTED;
    }

    /** handlePermissionsResult: re-runs the pending call when granted, reports a failure when denied. */
    public static void b(Activity activity, TPermissionType type, InvokeParam invokeParam, a_3 listener) {
        if (TPermissionType.GRANTED.equals(type)) {
            if (invokeParam != null) {
                try {
                    invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                } catch (Exception e) {
                    if (listener != null) listener.takeFail(TakeResult.of(null), e.toString());
                }
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            if (listener != null) listener.takeFail(TakeResult.of(null), "permission denied");
        }
    }
}
