/*
 * Stand-in for the Tencent IM SDK's V2TIMManager. There is no IM server: users' login state,
 * groups, conversations and messages live in memory in this process, so what the app sends lands in
 * the senders' and receivers' conversations and histories and reaches listeners while the receiver
 * is the logged-in user. Callbacks and listener events run on the main thread, as in the real SDK.
 * A group that is not known yet is created (Public, anyone may join) when someone first joins it,
 * since group IDs come from the app's own server here.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.common.IMContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";
    public static final String GROUP_TYPE_COMMUNITY = "Community";

    /** Error codes, same values as the real SDK. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
    public static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_SVR_GROUP_ALLREADY_MEMBER = 10013;
    public static final int ERR_SVR_GROUP_INVALID_GROUPID = 10015;
    public static final int ERR_SVR_GROUP_GROUPID_IN_USED = 10025;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    /** A group of this process: its profile, members (user ID to join time in seconds). */
    static final class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final LinkedHashMap<String, Long> members = new LinkedHashMap<>();
    }

    /** One conversation of one user, with that user's own copies of its messages (oldest first). */
    static final class Conv {
        String id;
        int type;
        String peerID;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        V2TIMMessage lastMessage;
        String draftText;
        long draftTimestamp;
        boolean pinned;
        long activeTime;
    }

    final Object lock = new Object();
    final Map<String, Group> groups = new HashMap<>();
    /** User ID to that user's conversations by conversation ID. */
    final Map<String, LinkedHashMap<String, Conv>> convs = new HashMap<>();
    long seqCounter;

    private boolean initialized;
    private String loginUser;
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> convListeners = new CopyOnWriteArrayList<>();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    /**
     * Ignores context, sdkAppID and config and always returns true, then reports onConnectSuccess
     * to each listener with no onConnecting first; the real SDK can fail initialization and
     * reports connection progress as the network changes.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        synchronized (lock) {
            initialized = true;
        }
        for (final V2TIMSDKListener listener : sdkListeners) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }

    public void unInitSDK() {
        synchronized (lock) {
            initialized = false;
            loginUser = null;
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Logs userID in (any non-empty user signature is accepted; there is no server to check it). */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (lock) {
            if (!initialized) {
                code = ERR_SDK_NOT_INITIALIZED;
                desc = "sdk not init";
            } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                code = ERR_INVALID_PARAMETERS;
                desc = "userID or userSig is empty";
            } else {
                loginUser = userID;
                userConvs(userID);
            }
        }
        finish(callback, code, desc);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (lock) {
            loginUser = null;
        }
        finish(callback, 0, null);
    }

    public String getLoginUser() {
        synchronized (lock) {
            return loginUser;
        }
    }

    /**
     * Never gives V2TIM_STATUS_LOGINING, since login here completes inside the call; the real SDK
     * reports that status while a login is still in progress.
     */
    public int getLoginStatus() {
        return getLoginUser() == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /** Creates a group owned by the logged-in user; an empty groupID gets a generated one. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        int code = 0;
        String desc = null;
        String id = groupID;
        synchronized (lock) {
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (TextUtils.isEmpty(groupType)) {
                code = ERR_INVALID_PARAMETERS;
                desc = "groupType is empty";
            } else {
                if (TextUtils.isEmpty(id)) {
                    id = "@TGS#" + Long.toString(System.nanoTime(), 36).toUpperCase();
                }
                if (groups.containsKey(id)) {
                    code = ERR_SVR_GROUP_GROUPID_IN_USED;
                    desc = "group id has been used";
                } else {
                    Group group = newGroup(id, groupType, groupName, loginUser);
                    group.info.setGroupAddOpt(GROUP_TYPE_WORK.equals(groupType)
                            ? V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID : V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY);
                    group.members.put(loginUser, now());
                }
            }
        }
        finish(callback, code, desc, id);
    }

    /**
     * Joins a group. Already a member: error 10013. Groups that need approval only take the request
     * (success, no membership, as nobody approves here); Work groups and closed groups refuse (10007).
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (lock) {
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (TextUtils.isEmpty(groupID)) {
                code = ERR_INVALID_PARAMETERS;
                desc = "groupID is empty";
            } else {
                Group group = groups.get(groupID);
                if (group == null) {
                    group = newGroup(groupID, GROUP_TYPE_PUBLIC, groupID, null);
                }
                if (group.members.containsKey(loginUser)) {
                    code = ERR_SVR_GROUP_ALLREADY_MEMBER;
                    desc = "already group member";
                } else if (GROUP_TYPE_WORK.equals(group.info.getGroupType())
                        || group.info.getGroupAddOpt() == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) {
                    code = ERR_SVR_GROUP_PERMISSION_DENY;
                    desc = "group forbids joining";
                } else if (group.info.getGroupAddOpt() == V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY) {
                    group.members.put(loginUser, now());
                }
            }
        }
        finish(callback, code, desc);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (lock) {
            Group group = groups.get(groupID);
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (group == null) {
                code = ERR_SVR_GROUP_NOT_FOUND;
                desc = "group not found";
            } else if (group.members.remove(loginUser) == null) {
                code = ERR_SVR_GROUP_PERMISSION_DENY;
                desc = "not a group member";
            }
        }
        finish(callback, code, desc);
    }

    // ---- shared internals of the managers (call with lock held where they touch state) ----

    Group newGroup(String id, String type, String name, String owner) {
        Group group = new Group();
        group.info.setGroupID(id);
        group.info.setGroupType(type);
        group.info.setGroupName(name);
        group.info.setOwner(owner);
        group.info.setCreateTime(now());
        groups.put(id, group);
        return group;
    }

    /** The group's info as the logged-in user sees it. */
    V2TIMGroupInfo groupView(Group group) {
        V2TIMGroupInfo info = group.info.copy();
        info.setMemberCount(group.members.size());
        Long joinTime = loginUser == null ? null : group.members.get(loginUser);
        if (joinTime != null) {
            info.setJoinTime(joinTime);
            info.setRole(loginUser.equals(group.info.getOwner())
                    ? V2TIMGroupInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER : V2TIMGroupInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        }
        return info;
    }

    LinkedHashMap<String, Conv> userConvs(String userID) {
        LinkedHashMap<String, Conv> map = convs.get(userID);
        if (map == null) {
            map = new LinkedHashMap<>();
            convs.put(userID, map);
        }
        return map;
    }

    /** The user's conversation with peerID (user or group), created when absent; created[0] tells. */
    Conv conv(String userID, int type, String peerID, boolean[] created) {
        String id = (type == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_") + peerID;
        LinkedHashMap<String, Conv> map = userConvs(userID);
        Conv conv = map.get(id);
        if (conv == null) {
            conv = new Conv();
            conv.id = id;
            conv.type = type;
            conv.peerID = peerID;
            map.put(id, conv);
            created[0] = true;
        }
        return conv;
    }

    V2TIMConversation convView(Conv conv) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conv.id;
        c.type = conv.type;
        c.unreadCount = conv.unread;
        c.lastMessage = conv.lastMessage;
        c.draftText = conv.draftText;
        c.draftTimestamp = conv.draftTimestamp;
        c.pinned = conv.pinned;
        if (conv.type == V2TIMConversation.V2TIM_GROUP) {
            c.groupID = conv.peerID;
            Group group = groups.get(conv.peerID);
            c.groupType = group == null ? null : group.info.getGroupType();
            c.showName = group == null || TextUtils.isEmpty(group.info.getGroupName()) ? conv.peerID : group.info.getGroupName();
            c.faceUrl = group == null ? null : group.info.getFaceUrl();
        } else {
            // A one-to-one conversation always shows the peer's user ID here; the real SDK prefers
            // the friend remark or the peer's nickname and falls back to the ID.
            c.userID = conv.peerID;
            c.showName = conv.peerID;
        }
        return c;
    }

    int totalUnread(String userID) {
        int total = 0;
        for (Conv conv : userConvs(userID).values()) {
            total += conv.unread;
        }
        return total;
    }

    /** Tells conversation listeners about a change to the logged-in user's conversation. */
    void notifyConv(final Conv conv, final boolean created) {
        if (convListeners.isEmpty()) {
            return;
        }
        final List<V2TIMConversation> list = new ArrayList<>();
        list.add(convView(conv));
        final long total = totalUnread(loginUser);
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : convListeners) {
                    if (created) {
                        listener.onNewConversation(list);
                    } else {
                        listener.onConversationChanged(list);
                    }
                    listener.onTotalUnreadMessageCountChanged(total);
                }
            }
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static void post(Runnable runnable) {
        IMContext.getInstance().runOnMainThread(runnable);
    }

    static void finish(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            }
        });
    }

    static <T> void finish(final V2TIMValueCallback<T> callback, final int code, final String desc, final T value) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess(value);
                } else {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
