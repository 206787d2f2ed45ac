/*
 * Entry to the VIN recognition kernel. The native kernel and its licence are not part of this
 * build, so the licence check in initVinKernal always fails with its licence error code and the
 * kernel stays uninitialised; the licence queries answer empty.
 */
package com.telnero.vin;

import android.content.Context;

public class VINAPI {

    /** Licence error returned by initVinKernal: no valid licence could be verified. */
    public static final int ERROR_LICENSE = -1;

    public final String VERSION_CODE = "1.0";

    private static VINAPI instance;

    public static synchronized VINAPI getVinInstance() {
        if (instance == null) {
            instance = new VINAPI();
        }
        return instance;
    }

    /** Checks the licence and starts the kernel; returns 0 on success, else the error code. */
    public int initVinKernal(Context context) {
        return ERROR_LICENSE;
    }

    public void VinSetRecogParam(int param) {
    }

    public void releaseKernal() {
    }

    public String VinGetVersionInfo() {
        return VERSION_CODE;
    }

    public String VinGetEndTime() {
        return "";
    }

    public String VinGetLicType() {
        return "";
    }

    public String VinGetPlatFrom() {
        return "";
    }

    public int VinGetLicProductCount() {
        return 0;
    }

    public String VinGetLicVersion() {
        return "";
    }

    public String VinGetLicProduct(int index) {
        return "";
    }
}
