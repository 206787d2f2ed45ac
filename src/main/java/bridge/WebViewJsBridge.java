/*
 * Carries messages in both directions between Java and page JavaScript in a WebView, using the
 * WebViewJavascriptBridge protocol. Outgoing sends become BridgeMessage objects, which are queued
 * in startupMessages until onPageFinished injects the bridge script and are then serialised and
 * passed to _handleMessageFromObjC. The page signals pending messages by navigating to a
 * wvjbscheme URL. shouldOverrideUrlLoading then fetches the queue, and processQueueMessage either
 * completes a stored callback by responseId or routes the request to a registered or default
 * handler. Replies to page requests travel back through the same dispatch path.
 */
package bridge;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.crash.CrashHandler;
import app.util2.DeepLinkRouter;
import app.util3.CrashReporter;
import app.util3.Logger;
import app.util3.StringUtils2;
import data.PrefsHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class WebViewJsBridge extends WebViewClient {

    // Only gates logMessage; when false, logMessage returns at once.
    public static boolean debugEnabled;

    public String tag = WebViewJsBridge.class.getSimpleName();

    public WebView webView;

    // Non-null until the first onPageFinished; while it is non-null, dispatchOrQueue buffers
    // messages here instead of evaluating them.
    public ArrayList<BridgeMessage> startupMessages = null;

    // Maps callback ids of the form objc_cb_N to callbacks waiting for a reply from the page; each
    // entry is removed when its reply arrives.
    public Map<String, ResponseCallback> responseCallbacks = null;
    // Handlers for page requests, keyed by handlerName and filled through registerHandler.
    public Map<String, MessageHandler2> messageHandlers = null;
    // Used only for page requests that carry no handlerName.
    public MessageHandler2 defaultHandler;

    public NativeHandler nativeHandler = new NativeHandler();
    // Pre-incremented before use, so the first callback id is objc_cb_1.
    public long uniqueId = 0;

    // Overwritten in the constructor with a value read from PrefsHelper, or left empty when none
    // is stored.
    public String offlineFilePath = "";

    public WebViewJsBridge(WebView webView) {
        this(webView, null);
    }

    public WebViewJsBridge(WebView wv, MessageHandler2 handler) {
        this.webView = wv;
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        // Exposes nativeHandler to page scripts under the global name WVJBInterface.
        this.webView.addJavascriptInterface(nativeHandler, "WVJBInterface");
        this.responseCallbacks = new HashMap<String, ResponseCallback>();
        this.messageHandlers = new HashMap<String, MessageHandler2>();
        this.startupMessages = new ArrayList<BridgeMessage>();
        this.defaultHandler = handler;


        //离线包文件路径
        offlineFilePath = PrefsHelper.getInstance().getString("OFFINE_FILE_PATH_KEY","");
    }

    public void send(String data) {
        sendWithCallback(data, null, null);
    }

    public void sendWithCallback(String handlerName, Object data, ResponseCallback callback) {
        sendData(data, callback, handlerName);
    }

    // Null or empty names and null handlers are ignored; registering a name again replaces the
    // earlier handler.
    public void registerHandler(String handlerName, MessageHandler2 handler) {
        if (handlerName == null || handlerName.length() == 0 || handler == null) {
            return;
        }
        messageHandlers.put(handlerName, handler);
    }

    public final void fetchQueue() {
        String script = "WebViewJavascriptBridge._fetchQueue()";
        evaluateJavascript(script, new JsCallback() {
            public void onReceiveValue(String result) {
                // Empty output and the text null both mean the page queue held nothing to process.
                if (result != null && result.length() != 0 && !result.equalsIgnoreCase("null")) {
                    processQueueMessage(result);
                }
            }
        });
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // The bridge script is injected on every finished page load. It is injected before the
            // startup queue is flushed, so that _handleMessageFromObjC exists when those messages
            // run.
            InputStream is = webView.getContext().getAssets().open("WebViewJavascriptBridge.js.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String js = new String(buffer);
            evaluateJs(js);
        } catch (IOException e) {
            CrashHandler.getInstance().handleException(e);
            e.printStackTrace();
        }

        if (startupMessages != null) {
            for (int i = 0; i < startupMessages.size(); i++) {
                dispatchMessage(startupMessages.get(i));
            }
            // Nulling the list switches dispatchOrQueue to immediate dispatch for all later
            // messages, so the startup queue is flushed only once.
            startupMessages = null;
        }
        super.onPageFinished(view, url);
    }

    public final void sendData(Object data, ResponseCallback callback, String handlerName) {
        // A message with neither data nor a handler name is dropped.
        if (data == null && (handlerName == null || handlerName.length() == 0)) {
            return;
        }

        BridgeMessage m = new BridgeMessage();
        if (data != null) {
            m.data = data;
        }
        if (callback != null) {
            // The callback is stored before dispatch so that a reply can be matched by this id
            // whenever it arrives.
            String callbackString = "objc_cb_" + (++uniqueId);
            responseCallbacks.put(callbackString, callback);
            m.callbackId = callbackString;
        }
        if (handlerName != null) {
            m.handlerName = handlerName;
        }
        dispatchOrQueue(m);
    }

    public final void dispatchOrQueue(BridgeMessage msg) {
        if (this.startupMessages != null) {
            startupMessages.add(msg);
        } else {
            dispatchMessage(msg);
        }
    }

    public final void processQueueMessage(String messageQueueString) {
        try {
            JSONArray messages = new JSONArray(messageQueueString);

            for (int i = 0; i < messages.length(); i++) {
                JSONObject jsonMessage = messages.getJSONObject(i);
                logMessage("RCVD", jsonMessage);
                BridgeMessage m = parseMessage(jsonMessage);
                ResponseCallback responseCallback = null;
                // A responseId marks the page's reply to an earlier native send. Removing the
                // entry fires each callback at most once, and unknown ids are ignored.
                if (m.responseId != null) {
                    responseCallback = responseCallbacks.remove(m.responseId);
                    if (responseCallback != null) {
                        responseCallback.callback(m.responseData);
                    }
                } else {
                    if (m.callbackId != null) {
                        final String callbackId = m.callbackId;
                        final String name = m.handlerName;
                        // The page expects a reply, so this responder sends a message whose
                        // responseId echoes the page's callbackId; it is queued if the page has
                        // not finished loading.
                        responseCallback = new ResponseCallback() {
                            public void callback(Object responseData) {
                                BridgeMessage msg = new BridgeMessage();
                                msg.responseId = callbackId;
                                msg.responseData = responseData;
                                dispatchOrQueue(msg);
                                Logger.logInfo(tag, "jsbrige_callback(" + name + "|" + callbackId + "):"+responseData);
                            }
                        };
                    }

                    MessageHandler2 handler = null;
                    // A named message whose name is not registered is dropped; it does not fall
                    // back to defaultHandler.
                    if (m.handlerName != null) {
                        handler = messageHandlers.get(m.handlerName);
                    } else {
                        handler = defaultHandler;
                    }
                    if (handler != null) {
                        if (m.callbackId != null) {
                            Logger.logInfo(tag, "jsbrige(" + m.handlerName + "|" + m.callbackId + "):"+m.data);
                        } else {
                            Logger.logInfo(tag, "jsbrige(" + m.handlerName + "):"+m.data);
                        }

                        // Handler failures are reported and swallowed, so the remaining messages
                        // in the same batch still run.
                        try {
                            handler.handle(m.data, responseCallback);
                        } catch (Exception e) {
                            String errTag = "jsbrige.request(" + m.handlerName + ")";
                            CrashReporter.reportCaughtException(e, errTag);
                            CrashHandler.getInstance().reportException(e, 1, false);
                            Logger.logDebug(tag, "jsbridge-->" + e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Reached on malformed queue JSON. The raw queue text is attached to the report, and
            // messages after the failing one are not processed.
            CrashReporter.reportCaughtException(new RuntimeException(messageQueueString, e), "processQueueMessage");
            CrashHandler.getInstance().reportException(e, 1, false);
            e.printStackTrace();
        }
    }

    public final void dispatchMessage(BridgeMessage m) {
        String messageJSON = messageToJson(m).toString();
        //下面对消息进行了编码，否则js可能会出错
        messageJSON = messageJSON.replaceAll("\\\\", "\\\\\\\\");
        messageJSON = messageJSON.replaceAll("\"", "\\\\\"");
        messageJSON = messageJSON.replaceAll("'", "\\\\'");
        messageJSON = messageJSON.replaceAll("\n", "\\\\\n");
        messageJSON = messageJSON.replaceAll("\r", "\\\\\r");
        messageJSON = messageJSON.replaceAll("\f", "\\\\\f");
        logMessage("SEND", messageJSON);
        // The escaped JSON sits inside a single-quoted JavaScript string, which is why double and
        // single quotes were escaped above.
        String javascriptCommand = "WebViewJavascriptBridge._handleMessageFromObjC('" + messageJSON + "');";
        evaluateJs(javascriptCommand);
    }

    public final JSONObject messageToJson(BridgeMessage m) {
        // Only non-null fields become keys, so a request omits responseId and a reply omits
        // handlerName unless they are set.
        JSONObject jsonData = new JSONObject();
        try {
            if (m.callbackId != null) {
                jsonData.put("callbackId", m.callbackId);
            }

            if (m.data != null) {
                jsonData.put("data", m.data);
            }
            if (m.handlerName != null) {
                jsonData.put("handlerName", m.handlerName);
            }
            if (m.responseId != null) {
                jsonData.put("responseId", m.responseId);
            }
            if (m.responseData != null) {
                jsonData.put("responseData", m.responseData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CrashHandler.getInstance().handleException(e);
        }

        return jsonData;
    }

    public final BridgeMessage parseMessage(JSONObject jsonData) {
        // Keys absent from the JSON leave the matching field null; on a JSONException the fields
        // read so far are kept and the partial message is returned.
        BridgeMessage _return = new BridgeMessage();
        try {
            if (jsonData.has("callbackId")) {
                _return.callbackId = jsonData.getString("callbackId");
            }
            if (jsonData.has("data")) {
                _return.data = jsonData.get("data");
            }

            if (jsonData.has("handlerName")) {
                _return.handlerName = jsonData.getString("handlerName");
            }
            if (jsonData.has("responseId")) {
                _return.responseId = jsonData.getString("responseId");
            }
            if (jsonData.has("responseData")) {
                _return.responseData = jsonData.get("responseData");
            }
        } catch (JSONException e) {
            CrashHandler.getInstance().handleException(e);
            e.printStackTrace();
        }

        return _return;
    }

    public void logMessage(String prefix, Object message) {
        if (!debugEnabled) {
            return;
        }
        String text = String.valueOf(message);

        if (text.length() > 500) {
            new StringBuilder().append(prefix).append(": ").append(text.substring(0, 500)).append(" [...]");
        } else {
            new StringBuilder().append(prefix).append(": ").append(text);
        }
    }

    public void evaluateJs(String script) {
        evaluateJavascript(script, null);
    }

    public void evaluateJavascript(String script, final JsCallback callback) {
            this.webView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    // Non-empty results pass through StringUtils2.unescapeUnicode; if that throws,
                    // the raw result is kept.
                    if (result != null) {
                        if (result.length() > 0) {
                            try {
                                result = StringUtils2.unescapeUnicode(result);
                            } catch (Exception e) {
                                CrashHandler.getInstance().handleException(e);
                                e.printStackTrace();
                            }
                        }
                    }
                    // With no callback, as from evaluateJs, the result is discarded.
                    if (callback != null) {
                        String tmp = result;
                        //result字串有可能被引号引起来，去掉引号
                        if (tmp != null && tmp.startsWith("\"")
                                && tmp.endsWith("\"")) {
                            // Example: a result "[{\"a\":1}]", including its outer quotes, becomes
                            // [{"a":1}] once the quotes are trimmed and every backslash is
                            // removed.
                            tmp = tmp.substring(1, tmp.length() - 1);
                            tmp = tmp.replaceAll("\\\\", "");
                            result = tmp;
                        }
                        callback.onReceiveValue(result);
                    }
                }
            });
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Bridge URLs are always consumed and never loaded; only those containing the queue marker
        // trigger a fetch.
        if (url.startsWith("wvjbscheme")) {
            if (url.indexOf("__WVJB_QUEUE_MESSAGE__") > 0) {
                fetchQueue();
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String path = uri.getPath();
        String authority = uri.getAuthority();
        String host = uri.getHost();
        String query = uri.getQuery();
        String ssp = uri.getSchemeSpecificPart();
        List<String> pathSegments = uri.getPathSegments();
        // Requests in the cjmlapp scheme are routed to DeepLinkRouter with their host; returning
        // null lets the WebView load the request itself.
        if (TextUtils.equals("cjmlapp", uri.getScheme())) {
            DeepLinkRouter.handleAction(uri, host);
            return null;
        }
        return super.shouldInterceptRequest(view, request);
    }

    // A request fills handlerName, data and an optional callbackId; a reply fills responseId and
    // responseData.
    public class BridgeMessage {
        public Object data = null;
        public String callbackId = null;
        public String handlerName = null;

        public String responseId = null;
        public Object responseData = null;
    }

    public interface ResponseCallback {
        public void callback(Object responseData);
    }

    // handle may throw, and processQueueMessage catches and reports the exception. The
    // ResponseCallback is null when the page sent no callbackId.
    public interface MessageHandler2 {
        public void handle(Object data, ResponseCallback jsCallback) throws Exception;
    }

    public interface JsCallback {
        public void onReceiveValue(String result);
    }

    // Receives calls from page JavaScript through the WVJBInterface object.
    public class NativeHandler {
        public Map<String, JsCallback> handlers = new HashMap<String, JsCallback>();

        @JavascriptInterface
        public void onResultForScript(String callbackId, String result) {
            new StringBuilder().append("onResultForScript: ").append(result);
            // Removing the entry means each callback id is answered at most once; unknown ids are
            // ignored.
            JsCallback callback = handlers.remove(callbackId);
            if (callback != null) {
                callback.onReceiveValue(result);
            }
        }
    }
}
