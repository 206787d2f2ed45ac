/* Stand-in for the Tencent IM SDK's internal IMCallback: wraps a V2TIMValueCallback or V2TIMCallback and relays success/fail to it on the main thread. */
package com.tencent.imsdk.common;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

public class IMCallback<T> {
    protected Object callback;

    public IMCallback(Object callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void success(final T data) {
        final Object cb = callback;
        IMContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (cb instanceof V2TIMValueCallback) {
                    ((V2TIMValueCallback<T>) cb).onSuccess(data);
                } else if (cb instanceof V2TIMCallback) {
                    ((V2TIMCallback) cb).onSuccess();
                }
            }
        });
    }

    public void fail(final int code, final String msg) {
        final Object cb = callback;
        IMContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (cb instanceof V2TIMValueCallback) {
                    ((V2TIMValueCallback<?>) cb).onError(code, msg);
                } else if (cb instanceof V2TIMCallback) {
                    ((V2TIMCallback) cb).onError(code, msg);
                }
            }
        });
    }
}
