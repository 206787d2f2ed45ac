/*
 * Loads a web page in a WebView that is set up at construction with JavaScript, DOM storage, no
 * cache and a JSON user-agent string, and can save what it shows as a JPEG. startLoad records a
 * result listener and loads the URL, and page script can trigger a capture through
 * native_PageScreenshot. captureWebViewLollipop draws the view into a bitmap and
 * screenshotAndUpLoad writes it to disk. The listener is called only when that capture fails, and
 * it receives an empty string. Detaching the view from its window destroys it.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.FileOutputStream;

import org.json.JSONObject;

public class ScreenshotWebView extends WebView {

    /**
     * The bitmap covers the full page height in pixels, not just the visible part. The height is
     * the content height times the current scale, rounded by adding 0.5 before the int cast. For
     * example, 333 * 2.75 = 915.75, plus 0.5 is 916.25, which truncates to 916. The width stays
     * the view's own width.
     */
    private Bitmap captureWebViewLollipop(WebView webView){
        float scale = webView.getScale();
        int height = (int) (webView.getContentHeight() * scale + 0.5);
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        return bitmap;
    }

    //截图并保存
    private void screenshotAndUpLoad(WebView webView){
        Bitmap bitmap = null;
        try{
            bitmap = captureWebViewLollipop(webView);
            // The file name is fixed, so each capture overwrites the last one. The external cache
            // directory is used first, and the external storage root is used when that directory
            // is null.
            String fileName = "/webview_jietu.jpg";
            if(getContext().getExternalCacheDir()!=null){
                fileName = getContext().getExternalCacheDir().getPath().toString()+fileName;
            }else {
                fileName = Environment.getExternalStorageDirectory().getPath().toString()+fileName;
            }
            FileOutputStream out = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            bitmap.recycle();
            out.close();
        }catch (Exception e) {
            // A failure in drawing, path lookup or writing sends an empty string to the listener
            // when one is set. With no listener set, the failure goes unreported.
            if (getResultListener != null) {
                getResultListener.callBack("");
            }
            e.getMessage();
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    public interface GetResultListener {
        void callBack(String result);
    }

    /**
     * Set by either setResultListener or startLoad, and the most recent call wins; it may be null.
     */
    private GetResultListener getResultListener;

    public ScreenshotWebView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ScreenshotWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScreenshotWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //页面截图
    @JavascriptInterface
    public void native_PageScreenshot(String result) {
        // The @JavascriptInterface annotation lets page JavaScript call this method once the
        // object is added as a JavaScript interface. Such calls arrive on a WebView background
        // thread. The result argument is only logged.
        screenshotAndUpLoad(this);
        TUIChatLog.d("result", "name==result==" + result);
    }

    private void initView(){
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        //设置WebView属性，能够执行Javascript脚本
        getSettings().setPluginState(WebSettings.PluginState.ON);    //设置是否支持多媒体
        // The user agent is replaced wholesale by this JSON object, which holds the system
        // http.agent value and a sourceType of 2. Servers therefore receive JSON in place of the
        // usual browser user-agent text.
        JSONObject obj = new JSONObject();
        try {
            obj.put("httpagent", System.getProperty("http.agent"));
            obj.put("sourceType", 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //允许使用数据库
        getSettings().setDatabaseEnabled(true);
        //允许使用Dom存储
        getSettings().setDomStorageEnabled(true);
        //不使用缓存
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        //默认语言设置utf-8
        getSettings().setDefaultTextEncodingName("utf-8");
        getSettings().setUserAgentString(obj.toString());
        getSettings().setAllowFileAccess(true);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        //js子窗口打开
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setSupportMultipleWindows(true);
    }
    private String mUrl;
    private String mKey;

    /**
     * After detach the WebView is destroyed, so this instance must not be loaded or shown again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearHistory();
        stopLoading();
        destroy();
    }


    public void setResultListener(GetResultListener getResultListener) {
        this.getResultListener = getResultListener;
    }
    public void startLoad(String key, String url,GetResultListener listener) {
        this.getResultListener = listener;
        this.mUrl = url;
        this.mKey = key;
        loadUrl(mUrl);
    }
    /**
     * A handler receives request data and a callback for sending its response, and it may throw.
     */
    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback) throws Exception;
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }



}
