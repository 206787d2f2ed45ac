/* Stand-in for the Umeng crash SDK's UMCrash: reports go nowhere, generateCustomLog is a no-op. */
package com.umeng.umcrash;

public class UMCrash {
    public static void generateCustomLog(Throwable e, String type) {
    }
}
