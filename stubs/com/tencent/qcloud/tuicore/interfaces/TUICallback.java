/* Stand-in for TUIKit core's TUICallback: outcome of a TUIKit operation that returns no value. */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
