/*
 * Group member screen for the group id passed as "group_id" (or "chatId"): shows the group's
 * title and how many members it has, read from the IM SDK the way GroupInfoActivity reads it.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import com.tencent.imsdk.v2.V2TIMGroupInfo;

public class GroupMemberActivity extends GroupInfoActivity {

    @Override
    protected String describe(V2TIMGroupInfo info) {
        return info.getIntroduction() + " (" + info.getMemberCount() + ")";
    }
}
