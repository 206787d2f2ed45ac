/* Stand-in for the Tencent X5 web SDK's IX5WebViewExtension: X5-only WebView features (never present here). */
package com.tencent.smtt.export.external.extension.interfaces;

import android.graphics.Canvas;

public interface IX5WebViewExtension {
    void snapshotWholePage(Canvas canvas, boolean invalidateContent, boolean scrollToTop);
}
