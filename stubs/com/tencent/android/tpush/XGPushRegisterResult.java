/* Stand-in for the Tencent push (TPNS/XG) SDK's XGPushRegisterResult: the outcome of a registration. */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    public String token = "";

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
