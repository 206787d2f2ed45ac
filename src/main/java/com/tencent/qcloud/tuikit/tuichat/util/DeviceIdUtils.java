/*
 * Keeps a device identifier in two places, a SharedPreferences entry and a DEVICES file on
 * external storage or in the app's files directory, and builds a user-agent string from it plus
 * the package version. getDeviceId reads both copies and reconciles them. A non-empty file copy
 * always wins and is written into preferences. A preference-only value is copied to the file. When
 * both are empty, a new ID from ANDROID_ID, or from a random UUID plus epoch seconds, is stored in
 * both. getUserAgent combines getDeviceId with the version name and code read from TUILogin's
 * application context.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.SharedPreferenceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public final class DeviceIdUtils {
    private static final String DEVICE_FILE = "key_device_file";
    private static final String KEY_ID = "key_id";
    private static final String DEVICES_FILE_NAME = "DEVICES";
    // 子目录下的路径结构
    private static final String DEVICES_DIR = "aray/cache/devices";
    /**
     * getUserAgent places this value after DEVICE_TYPE, so every agent starts with " 1/0/".
     */
    private static final String PLATFORM = "0";
    private static final String DEVICE_TYPE = "1";

    /*设备唯一标识*/
    @NonNull
    public static String getDeviceId(Context context) {
        String deviceID = SharedPreferenceUtil.getString(DEVICE_FILE, KEY_ID, "");
        // On any read failure this is null rather than empty; TextUtils.isEmpty treats both the
        // same.
        String sDDeviceID = readDeviceID(context);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("wsk===deviceID=").append(deviceID).append("---sDDeviceID=").append(sDDeviceID);
        if (TextUtils.isEmpty(deviceID)) {//自身获取deviceID为空，从存储设备获取
            if (TextUtils.isEmpty(sDDeviceID)) {//二者都为空，重新生成deviceID
                deviceID = getAndroidId(context);
                if (TextUtils.isEmpty(deviceID)) {
                    // The result is 32 hex digits from the UUID with its dashes removed, then '@'
                    // and the current Unix time in seconds.
                    deviceID = UUID.randomUUID().toString().replace("-", "") + "@" + System.currentTimeMillis() / 1000;
                }
                SharedPreferenceUtil.putString(DEVICE_FILE, KEY_ID, deviceID);
                saveDeviceID(deviceID, context);
            } else {//存储设备获取到，使用存储设备的id
                SharedPreferenceUtil.putString(DEVICE_FILE, KEY_ID, sDDeviceID);
                deviceID = sDDeviceID;
            }
        } else {//自身获取deviceID不为空
            if (TextUtils.isEmpty(sDDeviceID)) {//存储设备，为空，写入的相应设备
                saveDeviceID(deviceID, context);
            } else {//存储设备不为空
                // When both copies are equal, nothing is written.
                if (TextUtils.equals(deviceID, sDDeviceID)) {

                } else {//存储设备不为空，但与自身deviceID相比较，不一致，使用存储设备的id
                    SharedPreferenceUtil.putString(DEVICE_FILE, KEY_ID, sDDeviceID);
                    deviceID = sDDeviceID;
                }
            }
        }
        return deviceID;
    }

    /**
     * Returns an empty string for a null context or when the lookup throws; the setting itself may
     * come back null, which getDeviceId tests with isEmpty.
     */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return androidId;
    }

    public static String getPackageName() {
        return TUILogin.getAppContext().getPackageName();
    }

    /**
     * Returns null when the package name is not found. getVersionCode and getVersionName
     * dereference the result directly, so that case surfaces as an exception, which getUserAgent
     * catches and turns into an empty string.
     */
    public static synchronized PackageInfo getPackageInfo() {
        try {
            return TUILogin.getAppContext().getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized String getVersionCode() {
        return String.valueOf(getPackageInfo().versionCode);
    }

    public static synchronized String getVersionName() {
        return getPackageInfo().versionName;
    }

    public static String getUserAgent(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The resulting layout is " 1/0/<deviceId>/celiang/<versionName>/<versionCode>", with
            // the leading space included.
            stringBuilder.append(" ").append(DEVICE_TYPE).append("/").append(PLATFORM).append("/")
                    .append(getDeviceId(context))
                    .append("/")
                    .append("celiang").append("/")
                    .append(getVersionName()).append("/")
                    .append(getVersionCode());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return stringBuilder.toString();
    }


    //从存储设备获取
    public static String readDeviceID(Context context) {
        // Despite its name, getDevicesDir returns the DEVICES file itself, not its folder.
        File dir = getDevicesDir(context);
        StringBuffer stringBuffer = new StringBuffer();
        try {
            FileInputStream fileInputStream = new FileInputStream(dir);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            int line;
            // Reads character by character until -1, so the whole file content is returned,
            // including any trailing newline.
            while ((line = bufferedReader.read()) > -1) {
                stringBuffer.append((char)line);
            }
            bufferedReader.close();
            return  stringBuffer.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when the file is missing or unreadable, which getDeviceId handles the same
        // as an empty ID.
        return null;
    }
    //存储设备存储id
    public static void saveDeviceID(String deviceID, Context context){
        OutputStream outputStream = null;
        File dir = getDevicesDir(context);
        try {
            // FileOutputStream truncates the file, so it holds only the latest ID.
            outputStream = new FileOutputStream(dir);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
            outputStreamWriter.write(deviceID);
            outputStreamWriter.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File getDevicesDir(Context context) {
        File dir;
        // External storage is used only while mounted; otherwise the same aray/cache/devices
        // subpath is placed under the internal files directory. If the folders cannot be made,
        // opening the file later throws FileNotFoundException, which both callers catch.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            dir = new File(sdCardDir, DEVICES_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            dir = new File(dir, DEVICES_FILE_NAME);
        } else {
            dir = context.getFilesDir();
            dir = new File(dir, DEVICES_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            dir = new File(dir, DEVICES_FILE_NAME);
        }
        return dir;
    }

    private DeviceIdUtils() {
    }

}
