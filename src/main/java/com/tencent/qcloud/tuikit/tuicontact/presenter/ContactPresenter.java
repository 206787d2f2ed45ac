/*
 * Feeds a ContactListView: loads the joined groups (data source 3) or nothing else from the IM
 * SDK and turns each into a ContactItemBean marked as a group.
 */
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;

import java.util.ArrayList;
import java.util.List;

public class ContactPresenter {
    public static final int DATA_SOURCE_GROUP_LIST = 3;

    private ContactListView contactListView;

    public void setContactListView(ContactListView contactListView) {
        this.contactListView = contactListView;
    }

    /** Kept for callers that register for friend-list changes; the list is reloaded on demand. */
    public void setFriendListListener() {
    }

    /** Loads the list for dataSource and hands it to the view; only the group list has data. */
    public void loadDataSource(int dataSource) {
        if (dataSource != DATA_SOURCE_GROUP_LIST) {
            deliver(new ArrayList<>());
            return;
        }
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groups) {
                List<ContactItemBean> list = new ArrayList<>();
                if (groups != null) {
                    for (V2TIMGroupInfo info : groups) {
                        ContactItemBean bean = new ContactItemBean(info.getGroupID());
                        bean.setGroup(true);
                        bean.setNickName(info.getGroupName());
                        bean.setAvatarUrl(info.getFaceUrl());
                        bean.setGroupType(info.getGroupType());
                        list.add(bean);
                    }
                }
                deliver(list);
            }

            @Override
            public void onError(int code, String desc) {
                deliver(new ArrayList<>());
            }
        });
    }

    private void deliver(List<ContactItemBean> list) {
        if (contactListView != null) {
            contactListView.onDataSourceChanged(list);
        }
    }
}
