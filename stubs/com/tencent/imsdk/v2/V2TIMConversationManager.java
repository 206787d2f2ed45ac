/* Stand-in for the Tencent IM SDK's V2TIMConversationManager: the logged-in user's conversations in this process (see V2TIMManager). */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class V2TIMConversationManager {
    private final V2TIMManager im;

    V2TIMConversationManager(V2TIMManager im) {
        this.im = im;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !im.convListeners.contains(listener)) {
            im.convListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        im.convListeners.remove(listener);
    }

    /** A page of conversations, pinned first, then most recently active first; nextSeq is the offset. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result = null;
        int code = 0;
        String desc = null;
        synchronized (im.lock) {
            String me = im.getLoginUser();
            if (me == null) {
                code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (count <= 0 || nextSeq < 0) {
                code = V2TIMManager.ERR_INVALID_PARAMETERS;
                desc = "invalid nextSeq or count";
            } else {
                List<V2TIMManager.Conv> all = new ArrayList<>(im.userConvs(me).values());
                Collections.sort(all, new Comparator<V2TIMManager.Conv>() {
                    @Override
                    public int compare(V2TIMManager.Conv a, V2TIMManager.Conv b) {
                        if (a.pinned != b.pinned) {
                            return a.pinned ? -1 : 1;
                        }
                        return Long.compare(Math.max(b.activeTime, b.draftTimestamp), Math.max(a.activeTime, a.draftTimestamp));
                    }
                });
                List<V2TIMConversation> page = new ArrayList<>();
                int end = (int) Math.min(all.size(), nextSeq + count);
                for (int i = (int) nextSeq; i < end; i++) {
                    page.add(im.convView(all.get(i)));
                }
                result = new V2TIMConversationResult(Math.max(end, nextSeq), end >= all.size(), page);
            }
        }
        V2TIMManager.finish(callback, code, desc, result);
    }

    /** conversationID is "c2c_" + user ID or "group_" + group ID; an unknown one is an error. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation result = null;
        int code = 0;
        String desc = null;
        synchronized (im.lock) {
            V2TIMManager.Conv conv = conv(conversationID);
            if (im.getLoginUser() == null) {
                code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (conv == null) {
                code = V2TIMManager.ERR_INVALID_PARAMETERS;
                desc = "conversation not found";
            } else {
                result = im.convView(conv);
            }
        }
        V2TIMManager.finish(callback, code, desc, result);
    }

    /** Removes the conversation and its messages for the logged-in user only. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        int code = 0;
        synchronized (im.lock) {
            String me = im.getLoginUser();
            if (me == null) {
                code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
            } else {
                im.userConvs(me).remove(conversationID);
            }
        }
        V2TIMManager.finish(callback, code, code == 0 ? null : "not logged in");
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        int code = 0;
        synchronized (im.lock) {
            V2TIMManager.Conv conv = conv(conversationID);
            if (conv == null) {
                code = V2TIMManager.ERR_INVALID_PARAMETERS;
            } else {
                conv.draftText = draftText;
                conv.draftTimestamp = draftText == null ? 0 : V2TIMManager.now();
                im.notifyConv(conv, false);
            }
        }
        V2TIMManager.finish(callback, code, code == 0 ? null : "conversation not found");
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        int code = 0;
        synchronized (im.lock) {
            V2TIMManager.Conv conv = conv(conversationID);
            if (conv == null) {
                code = V2TIMManager.ERR_INVALID_PARAMETERS;
            } else {
                conv.pinned = isPinned;
                im.notifyConv(conv, false);
            }
        }
        V2TIMManager.finish(callback, code, code == 0 ? null : "conversation not found");
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String me = im.getLoginUser();
        long total;
        synchronized (im.lock) {
            total = me == null ? 0 : im.totalUnread(me);
        }
        V2TIMManager.finish(callback, me == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : 0, "not logged in", total);
    }

    /** The logged-in user's conversation by ID, or null; call with the lock held. */
    private V2TIMManager.Conv conv(String conversationID) {
        String me = im.getLoginUser();
        return me == null || conversationID == null ? null : im.userConvs(me).get(conversationID);
    }
}
