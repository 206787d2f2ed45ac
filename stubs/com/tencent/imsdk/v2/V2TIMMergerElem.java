/* Stand-in for the Tencent IM SDK's V2TIMMergerElem: a merged-forward message carrying copies of the forwarded messages. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.common.IMContext;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMergerElem extends V2TIMElem {
    private final String title;
    private final List<String> abstractList;
    private final ArrayList<V2TIMMessage> messages;

    V2TIMMergerElem(String title, List<String> abstractList, List<V2TIMMessage> messages) {
        this.title = title;
        this.abstractList = abstractList == null ? new ArrayList<String>() : new ArrayList<>(abstractList);
        this.messages = new ArrayList<>(messages);
    }

    public String getTitle() { return title; }

    public List<String> getAbstractList() { return abstractList; }

    /**
     * Fixed false here; the real SDK returns true when the forwarded messages are nested too
     * deeply to be shown.
     */
    public boolean isLayersOverLimit() { return false; }

    public void downloadMergerMessage(final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (callback == null) {
            return;
        }
        IMContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new ArrayList<>(messages));
            }
        });
    }
}
