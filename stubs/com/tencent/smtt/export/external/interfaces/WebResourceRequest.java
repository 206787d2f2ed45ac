/* Stand-in for the Tencent X5 web SDK's WebResourceRequest: the request a WebViewClient may intercept. */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
