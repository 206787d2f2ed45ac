/*
 * Receives the compressed output File, or the Throwable if compression failed.
 */
package com.tencent.qcloud.tuicore.interfaces;

import java.io.File;

public interface TUICompressListener {
    void onSuccess(File file);
    void onError(Throwable e);
}
