/* Stand-in for the Tencent push (TPNS/XG) SDK's XGIOperateCallback: the result callback of a push operation. */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    /** data is the operation's result, e.g. the device token for registerPush; flag is the result code. */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
