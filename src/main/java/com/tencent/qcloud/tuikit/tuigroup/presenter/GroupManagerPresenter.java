/*
 * Group-management requests for the tuigroup screens. modifyGroupName changes the group's
 * introduction (type 1, the field the app shows as the title) or its name (any other type)
 * through the IM SDK and reports the new value or the SDK error to the callback.
 */
package com.tencent.qcloud.tuikit.tuigroup.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

public class GroupManagerPresenter {
    private static final String MODULE = "TUIGroup";

    public void modifyGroupName(GroupInfo groupInfo, final String name, int type, final IUIKitCallback callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupInfo.getId());
        if (type == 1) {
            info.setIntroduction(name);
        } else {
            info.setGroupName(name);
        }
        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(name);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(MODULE, code, desc);
            }
        });
    }
}
