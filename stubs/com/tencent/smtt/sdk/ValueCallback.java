/* Stand-in for the Tencent X5 web SDK's ValueCallback: the system one, so it can be handed to a plain WebView. */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
