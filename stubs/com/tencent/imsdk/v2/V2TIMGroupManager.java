/* Stand-in for the Tencent IM SDK's V2TIMGroupManager: group lookups and profile edits over the groups of this process (see V2TIMManager). */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    private final V2TIMManager im;

    V2TIMGroupManager(V2TIMManager im) {
        this.im = im;
    }

    /** One result per ID, in order; unknown IDs get code 10015 and an info holding only the ID. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        int code = 0;
        String desc = null;
        synchronized (im.lock) {
            if (im.getLoginUser() == null) {
                code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (groupIDList == null || groupIDList.isEmpty()) {
                code = V2TIMManager.ERR_INVALID_PARAMETERS;
                desc = "groupIDList is empty";
            } else {
                for (String id : groupIDList) {
                    V2TIMManager.Group group = im.groups.get(id);
                    if (group != null) {
                        results.add(new V2TIMGroupInfoResult(0, "", im.groupView(group)));
                    } else {
                        V2TIMGroupInfo info = new V2TIMGroupInfo();
                        info.setGroupID(id);
                        results.add(new V2TIMGroupInfoResult(V2TIMManager.ERR_SVR_GROUP_INVALID_GROUPID,
                                "group id invalid", info));
                    }
                }
            }
        }
        V2TIMManager.finish(callback, code, desc, results);
    }

    /** The groups the logged-in user is a member of. */
    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        List<V2TIMGroupInfo> joined = new ArrayList<>();
        int code = 0;
        String desc = null;
        synchronized (im.lock) {
            String me = im.getLoginUser();
            if (me == null) {
                code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else {
                // Every group that lists the user as a member is returned here, whatever its type;
                // the real SDK leaves AVChatRoom (live broadcast) groups out of the joined group
                // list.
                for (V2TIMManager.Group group : im.groups.values()) {
                    if (group.members.containsKey(me)) {
                        joined.add(im.groupView(group));
                    }
                }
            }
        }
        V2TIMManager.finish(callback, code, desc, joined);
    }

    /** Changes name, notification, introduction, face URL and join option (fields left null stay). Owner only, or any member of a Work group. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (im.lock) {
            String me = im.getLoginUser();
            V2TIMManager.Group group = info == null ? null : im.groups.get(info.getGroupID());
            if (me == null) {
                code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (info == null || TextUtils.isEmpty(info.getGroupID())) {
                code = V2TIMManager.ERR_INVALID_PARAMETERS;
                desc = "groupID is empty";
            } else if (group == null) {
                code = V2TIMManager.ERR_SVR_GROUP_NOT_FOUND;
                desc = "group not found";
            } else if (!me.equals(group.info.getOwner()) && !(group.members.containsKey(me)
                    && V2TIMManager.GROUP_TYPE_WORK.equals(group.info.getGroupType()))) {
                // Only the owner, or any member of a Work group, may edit here, so group admins
                // are refused; the real service also lets admins edit the profile of Public,
                // Meeting and AVChatRoom groups.
                code = V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY;
                desc = "no permission";
            } else {
                if (info.getGroupName() != null) group.info.setGroupName(info.getGroupName());
                if (info.getNotification() != null) group.info.setNotification(info.getNotification());
                if (info.getIntroduction() != null) group.info.setIntroduction(info.getIntroduction());
                if (info.getFaceUrl() != null) group.info.setFaceUrl(info.getFaceUrl());
                if (info.isGroupAddOptSet()) group.info.setGroupAddOpt(info.getGroupAddOpt());
            }
        }
        V2TIMManager.finish(callback, code, desc);
    }
}
