/*
 * Loads a queue of web page parameters one at a time in a shared CustomWebView and passes each
 * page's result, keyed by bySearch, to TransferMessageAgent.submitOutsideSearchResult.
 * getWebPageData copies the list into a LinkedList and starts the chain. loadUrlParam arms a
 * 5-second Handler timeout and then starts the load. The result callback and the timeout runnable
 * both remove the head and recurse on the new head. The handler, runnable and web view are
 * instance fields used by the whole chain, and a second getWebPageData call on the same instance
 * replaces them.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.os.Handler;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.WebInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom.CustomWebView;

import java.util.LinkedList;
import java.util.List;

public class CJMLWebUtil {
    private Handler mHandler;
    private Runnable mRunnable;
    private CustomWebView customWebView;

    /**
     * A null urlParam ends the chain; peek returns null once the timeout runnable or the callback
     * has polled the last entry.
     */
    private void loadUrlParam(LinkedList<WebInfo.UrlParam> linkedList, String bySearch, WebInfo.UrlParam urlParam) {
        if (urlParam == null) return;
        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder1.append("linkedList的list===").append(linkedList.size());
        // When mHandler exists, the timeout is re-armed for 5 * 1000 = 5000 ms, after which
        // mRunnable drops the head and loads the next entry. When it is null, a handler and
        // runnable are built but not posted.
        if (mHandler != null) {
            mHandler.postDelayed(mRunnable, 5 * 1000);
        } else {
            mHandler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    linkedList.poll();
                    WebInfo.UrlParam urlParam1 = linkedList.peek();
                    loadUrlParam(linkedList, bySearch, urlParam1);
                }
            };
        }
        // The view is reused across entries and recreated only when the field is null.
        if (customWebView == null)
            customWebView = new CustomWebView(TUILogin.getAppContext());
        customWebView.startLoad(urlParam, new CustomWebView.GetResultListener() {
            @Override
            public void callBack(String result) {
                // Cancels the pending timeout so that the entry just answered does not also
                // trigger a skip of the next one.
                if (mHandler != null) mHandler.removeCallbacks(mRunnable);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("linkedList的执行完了list===").append(linkedList.size()).append("---bySearch==").append(bySearch).append("----").append(result);
                TransferMessageAgent.submitOutsideSearchResult(bySearch, result);
                // The head is the entry that just finished, so polling it makes the next entry the
                // head that peek returns.
                linkedList.poll();
                if (linkedList.size() > 0) {//数组里面还有数据，直接执行下一条数据
                    WebInfo.UrlParam urlParam1 = linkedList.peek();
                    loadUrlParam(linkedList, bySearch, urlParam1);
                } else {//数组没有数据了就把handler清除
                    // With the queue empty, the view is destroyed and the handler and runnable
                    // fields are cleared.
                    if (customWebView != null) customWebView.destroy();
                    StringBuilder stringBuilder1 = new StringBuilder();
                    stringBuilder1.append("linkedList的执行完了list===").append(linkedList.size());
                    if (mHandler != null) {
                        mHandler = null;
                        mRunnable = null;
                    }
                }
            }
        });
    }

    /**
     * Copies the list so that polling never changes the caller's list; any exception, such as a
     * null list at addAll, is printed and swallowed.
     */
    public void getWebPageData(List<WebInfo.UrlParam> list, String bySearch) {
        try {
            LinkedList<WebInfo.UrlParam> linkedList = new LinkedList<WebInfo.UrlParam>();
            linkedList.addAll(list);
            customWebView = new CustomWebView(TUILogin.getAppContext());
            WebInfo.UrlParam urlParam = linkedList.peek();
            mHandler = new Handler();
            // On timeout, skip the current page and load the next one
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    linkedList.poll();
                    WebInfo.UrlParam urlParam1 = linkedList.peek();
                    loadUrlParam(linkedList, bySearch, urlParam1);
                }
            };
            // The handler and runnable are set before this first call, so it takes the postDelayed
            // branch and arms the first timeout.
            loadUrlParam(linkedList, bySearch, urlParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
