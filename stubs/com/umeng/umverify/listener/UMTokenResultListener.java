/* Stand-in for the Umeng one-key verify SDK's UMTokenResultListener; ret is a UMTokenRet as JSON. */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
