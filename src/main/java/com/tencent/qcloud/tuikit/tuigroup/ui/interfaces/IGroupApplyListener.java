/*
 * Callback that hands a list of GroupApplyInfo entries to its listener.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.interfaces;

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo;

import java.util.List;

public interface IGroupApplyListener {
    void onDataApply(List<GroupApplyInfo> groupApplyInfoList);
}
