/*
 * Copies the recognition license and model files, then starts the VIN kernel. A static flag
 * records success, so later init calls return 0 without repeating the work, and release clears the
 * flag so the next init runs again. Errors are reported through CrashReporter and never thrown to
 * the caller.
 */
package app.core;

import android.content.Context;

import com.telnero.utils.StreamUtil;
import com.telnero.utils.VinConfig;
import com.telnero.vin.VINAPI;

import app.util3.CrashReporter;
import app.util3.Logger;

/**
 * Central place for initializing the vin kernel and license files.
 */
public class VinKernelManager {
    /**
     * Set only after the kernel returns 0, and cleared by releaseVinKernel.
     */
    public static boolean initialized = false;

    /**
     * Prepares the VIN license and model files.
     */
    public static void initLicenseFiles(Context ctx) {
        // Files are prepared in order, and the first failure skips the rest. The failure is
        // reported and logged under "InitScanValue", and kernel init still goes on.
        try {
            StreamUtil.initLicenseFile(ctx, "24DF0276DFBD9FDC05CE.lic");
            StreamUtil.initLicenseFile(ctx, "vin_recog_moblie.bin");
            StreamUtil.initLicenseFile(ctx, "vin_recog_moblie.dic");
            StreamUtil.initLicenseFile(ctx, "vin_recog_moblie.param");
            StreamUtil.initLicenseFile(ctx, "vin_line_moblie.bin");
            StreamUtil.initLicenseFile(ctx, "vin_line_moblie.param");
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "InitScanValue");
            Logger.logThrowable("InitScanValue", e);
        }
    }

    /**
     * Initialize the VIN kernel. Returns 0 on success, otherwise the error code.
     */
    public static int initVinKernel(Context ctx) {
        // -10 is returned when an exception is thrown before the kernel returns its own code.
        int flag = -10;
        try {
            if (initialized) return 0; // already initialized

            initLicenseFiles(ctx);

            VINAPI api = VINAPI.getVinInstance();
            flag = api.initVinKernal(ctx);
            // A non-zero code is reported together with VinConfig's error info. The flag stays
            // false, so a later call tries again.
            if (flag != 0) {
                CrashReporter.reportCaughtException(
                        new RuntimeException("初始化核心失败,错误码:" + flag + VinConfig.getErrorInfo(flag)),
                        "initVinKernal");
            } else {
                // The recognition parameter is 1 only when isVinRuleCode equals 1, and 0 for every
                // other value.
                if (VinConfig.isVinRuleCode == 1) {
                    api.VinSetRecogParam(1);
                } else {
                    api.VinSetRecogParam(0);
                }
                initialized = true;
            }
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "initVinKernal");
        }
        return flag;
    }

    /**
     * Release kernel resources.
     */
    public static void releaseVinKernel() {
        try {
            // The flag is cleared before releasing, so it reads false even if the release call
            // throws.
            initialized = false;
            VINAPI api = VINAPI.getVinInstance();
            api.releaseKernal();
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "releaseVinKernal");
        }
    }
}
