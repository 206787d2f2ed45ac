/*
 * Shows result entries as text rows and opens a web page for the tapped entry. Each row's text is
 * built with SpannableStringUtils and gets a drawable when the entry's icon is "image" or "video".
 * A click bundles the entry's url, its vote fields and the adapter-wide command string, then
 * starts one of two activities by name through TUICore. The list is held by reference, so callers
 * change it in place and then notify the adapter.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.MoreInfo;
import com.tencent.qcloud.tuikit.tuichat.util.SpannableStringUtils;

import java.util.List;

public class MoreContentAdapter extends RecyclerView.Adapter<MoreContentAdapter.MoreContentViewHolder> {
    private List<MoreInfo.ResultInfo> mResultInfoList;
    /**
     * Passed unchanged into every row's click bundle under the "command" key.
     */
    private String mCommand;

    public MoreContentAdapter(List<MoreInfo.ResultInfo> list, String command) {
        mResultInfoList = list;
        mCommand = command;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return mResultInfoList != null ? mResultInfoList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MoreContentViewHolder holder, int position) {
        final MoreInfo.ResultInfo resultInfo = mResultInfoList.get(position);
        holder.itemView.setTag(resultInfo);
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(resultInfo.title);
        // Icon strings other than "image" or "video" leave id at 0, so no drawable is set.
        if (!TextUtils.isEmpty(resultInfo.icon)) {
            int id = 0;
            if (TextUtils.equals("image", resultInfo.icon)) {
                id = R.drawable.icon_more_img;
            } else if (TextUtils.equals("video", resultInfo.icon)) {
                id = R.drawable.icon_more_video;
            }
            if (id != 0) {
                builder.append(resultInfo.title);
                builder.setResourceId(id);
            }
        }
        holder.mTvContent.setText(builder.create());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle param = new Bundle();
                param.putString("LINK_URL_KEY", resultInfo == null ? "" : resultInfo.url);
                param.putBoolean("isNeedVote", resultInfo.isNeedVote);
                param.putBoolean("isVoted", resultInfo.isVoted);
                param.putString("voteKey", resultInfo.voteKey);
                param.putString("command", mCommand);
                // isOuterPage picks the target: true opens "Html5Activity" and false opens
                // "WebViewActivity", and both receive the same bundle.
                if (resultInfo.isOuterPage) {
                    TUICore.startActivity("Html5Activity", param);
                } else {
                    TUICore.startActivity("WebViewActivity", param);
                }
            }
        });
    }

    @NonNull
    @Override
    public MoreContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more_content, null, false);
        MoreContentViewHolder holder = new MoreContentViewHolder(view);
        return holder;
    }

    public class MoreContentViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;

        public MoreContentViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
