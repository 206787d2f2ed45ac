/* Stand-in for TUIKit core's IUIKitCallback: result of a TUIKit UI-layer call (data or module/code/message). */
package com.tencent.qcloud.tuicore.component.interfaces;

public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }
}
