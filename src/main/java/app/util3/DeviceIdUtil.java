/*
 * Produces a per-install device identifier and two client descriptor strings built on it.
 * getDeviceId returns empty until the consent flag show_protocol in prefs file key_device_protocol
 * is true. After that it keeps the ID in prefs file key_device_file and, when read-storage
 * permission is granted, mirrors it in a DEVICES file on external or internal storage.
 * getUserAgent joins app fields with '|' and AES-encrypts the result with a key derived from the
 * session's device token secret; getStatInfo joins similar fields with '/' in plain text.
 */
package app.util3;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.UUID;

import session.UserSession;

public final class DeviceIdUtil {

    /**
     * Name of the SharedPreferences file holding the consent flag that getAndroidId and
     * getDeviceId check first.
     */
    public static String protocolPrefsName = "key_device_protocol";


    public static String showProtocolKey = "show_protocol";

    public static String getAndroidId(Context context) {
        String tempDeviceId = "";
        try {
            if(null==context){
                return "";
            }
            // Without the consent flag the Android ID is never read and an empty string is
            // returned.
            if (!PrefsUtil.getBooleanPref(context, protocolPrefsName, showProtocolKey, false)) {
                return "";
            }
            // Any exception here leaves the empty string in place.
            tempDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return tempDeviceId;
    }

    public static String getUserAgent(Context context) {
        try {
            StringBuilder userAgent = new StringBuilder();
            // The resulting plain text reads 1|0|<deviceId>|celiang|<versionName>|<userId, empty
            // when logged out>|<versionCode>.
            userAgent.append("1");// app类型：安卓=1
            userAgent.append("|").append("0");
            userAgent.append("|").append(getDeviceId(context));
            userAgent.append("|").append("celiang");
            userAgent.append("|").append(AppInfoUtil.getVersionName());
            userAgent.append("|");
            if (UserSession.getSession().isLoggedIn()) {
                userAgent.append(UserSession.getSession().getUserId());
            }

            userAgent.append("|").append(AppInfoUtil.getVersionCode());


            // AES 密钥取 MD5 十六进制串的中间 16 位
            String sHashKey_16;
            String deviceTokenSecret = UserSession.getSession().getDeviceTokenSecret();

            // An empty or null secret falls back to hashing a fixed string, so a key is always
            // produced.
            if(TextUtils.isEmpty(deviceTokenSecret)) {
                String hash = Md5Util.md5Hex("YOUR_DEFAULT_TOKEN_SECRET".getBytes());
                // The 32-character hex digest is cut to characters 8 through 23, giving 16 ASCII
                // characters and therefore a 16-byte AES-128 key.
                sHashKey_16 = hash.substring(8, 24);
            }else {
                String hash = Md5Util.md5Hex(deviceTokenSecret.getBytes());
                sHashKey_16 = hash.substring(8, 24);
            }
            String encrypted = AesUtil.encrypt(userAgent.toString(), sHashKey_16);

            AesUtil.decrypt(encrypted, sHashKey_16);

            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @NonNull
    public static String getDeviceId(Context context) {
        if (!PrefsUtil.getBooleanPref(context, protocolPrefsName, showProtocolKey, false)) {
            return "";
        }
        // Prefs are the first store checked; an empty string means no ID has been saved yet.
        String deviceID = PrefsUtil.getStringPref(context, "key_device_file", "key_id", "");
        // 有读存储权限时，与外部存储文件中的 ID 保持一致
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // readDeviceFile returns null when the file is missing or unreadable, and
            // TextUtils.isEmpty treats that as empty.
            String sDDeviceID = readDeviceFile(context);
            if (TextUtils.isEmpty(deviceID)) {
                if (TextUtils.isEmpty(sDDeviceID)) {
                    deviceID = getAndroidId(context);
                    if (TextUtils.isEmpty(deviceID)) {
                        // A new ID falls back to 32 hex characters from a random UUID with dashes
                        // stripped, then '@' and the current time in whole epoch seconds.
                        deviceID = UUID.randomUUID().toString().replace("-", "") + "@" + System.currentTimeMillis() / 1000;
                    }
                    PrefsUtil.putStringPref(context, "key_device_file", "key_id", deviceID);
                    writeDeviceFile(deviceID, context);
                    return deviceID;

                } else {
                    // An ID found only in the file is copied into prefs, so it is restored after
                    // prefs are cleared.
                    deviceID = sDDeviceID;
                    PrefsUtil.putStringPref(context, "key_device_file", "key_id", deviceID);
                }
            } else {
                if (TextUtils.isEmpty(sDDeviceID)) {
                    writeDeviceFile(deviceID, context);
                    return deviceID;
                } else {
                    // When both stores hold IDs that differ, the file's value wins and overwrites
                    // prefs.
                    if (TextUtils.equals(deviceID, sDDeviceID)) {
                        return deviceID;
                    } else {
                        deviceID = sDDeviceID;
                        PrefsUtil.putStringPref(context, "key_device_file", "key_id", deviceID);
                    }
                }
            }
        } else {
            // Without the permission the file is neither read nor written; only prefs are used.
            if (TextUtils.isEmpty(deviceID)) {
                deviceID = getAndroidId(context);
                if (TextUtils.isEmpty(deviceID)) {
                    deviceID = UUID.randomUUID().toString().replace("-", "") + "@" + System.currentTimeMillis() / 1000;
                }
                PrefsUtil.putStringPref(context, "key_device_file", "key_id", deviceID);
                return deviceID;
            }
        }

        return deviceID;
    }

    public static File getDeviceFile(Context context) {
        String DEVICE_FILE_PATH = "demoapp/cache/devices";
        String DEVICE_FILE_NAME = "DEVICES";
        // "mounted" is the value of Environment.MEDIA_MOUNTED; otherwise the path is built under
        // the app's internal files directory.
        if (Environment.getExternalStorageState().equals("mounted")) {// 判断外部存储是否可用
            File rootPath = new File(Environment.getExternalStorageDirectory(), DEVICE_FILE_PATH);
            if (!rootPath.exists()) {
                // The mkdirs result is ignored, so a failure here shows up later as an IOException
                // on read or write.
                rootPath.mkdirs();
            }
            File file = new File(rootPath, DEVICE_FILE_NAME);
            return file;
        } else {
            File rootPath = new File(context.getFilesDir(), DEVICE_FILE_PATH);
            if (!rootPath.exists()) {
                rootPath.mkdirs();
            }
            File file = new File(rootPath, DEVICE_FILE_NAME);
            return file;
        }
    }

    public static String getStatInfo(Context context) {
        try {
            StringBuilder userAgent = new StringBuilder();
            // Plain text with a leading space, e.g. "
            // 1/0/<deviceId>/celiang/<versionName>/<versionCode>", with no user ID and no
            // encryption.
            userAgent.append(" ").append("1");// app类型：安卓=1
            userAgent.append("/").append("0");
            userAgent.append("/").append(getDeviceId(context));
            userAgent.append("/").append("celiang");
            userAgent.append("/").append(AppInfoUtil.getVersionName());
            userAgent.append("/").append(AppInfoUtil.getVersionCode());

            return userAgent.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String readDeviceFile(Context context) {
        File file = getDeviceFile(context);
        StringBuffer buffer = new StringBuffer();
        try {
            FileInputStream fileStream = new FileInputStream(file);
            InputStreamReader streamReader = new InputStreamReader(fileStream, "UTF-8");
            BufferedReader reader = new BufferedReader(streamReader);
            // Reads one char at a time until read returns -1, so the whole file content, including
            // any trailing newline, becomes the ID.
            for (int i = reader.read(); i > -1; i = reader.read()) {
                buffer.append((char) i);
            }
            reader.close();
            return buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void writeDeviceFile(String deviceId, Context context) {
        File file = getDeviceFile(context);
        try {
            // FileOutputStream truncates the file, so it holds only the latest ID.
            FileOutputStream fileStream = new FileOutputStream(file);
            OutputStreamWriter writer = new OutputStreamWriter(fileStream, "UTF-8");
            writer.write(deviceId);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
