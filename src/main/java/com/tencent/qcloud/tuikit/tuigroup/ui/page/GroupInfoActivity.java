/*
 * Shows a group's details (title from the introduction, name, type, member count) for the group
 * id passed as "group_id" (or "chatId"), read from the IM SDK.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

public class GroupInfoActivity extends AppCompatActivity {
    private TextView infoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        infoView = new TextView(this);
        root.addView(infoView);
        setContentView(root);

        String groupId = getIntent().getStringExtra("group_id");
        if (TextUtils.isEmpty(groupId)) groupId = getIntent().getStringExtra("chatId");
        if (TextUtils.isEmpty(groupId)) return;
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        if (results == null || results.isEmpty() || results.get(0).getGroupInfo() == null) return;
                        String text = describe(results.get(0).getGroupInfo());
                        runOnUiThread(() -> infoView.setText(text));
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /** The text shown for the group: title (introduction), name, type and member count, a line each. */
    protected String describe(V2TIMGroupInfo info) {
        return info.getIntroduction() + "\n" + info.getGroupName() + "\n"
                + info.getGroupType() + "\n" + info.getMemberCount();
    }
}
