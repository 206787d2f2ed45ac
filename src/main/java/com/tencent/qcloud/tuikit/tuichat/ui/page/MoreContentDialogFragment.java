/*
 * A bottom dialog that lists the results carried by a serialized MoreInfo argument. onCreateView
 * inflates the layout and wires it up: the title is fixed, and the adapter is built over an empty
 * list plus MoreInfo's command. setdata then copies MoreInfo's results into that same list.
 * onResume sizes the window to full display width and 80% of the display height, anchors it to the
 * bottom and applies a bottom animation style.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.MoreInfo;

import java.util.ArrayList;
import java.util.List;

public class MoreContentDialogFragment extends DialogFragment {
    private MoreContentAdapter mMoreContentAdapter;
    private MoreInfo mMoreInfo;
    private List<MoreInfo.ResultInfo> mList;

    /**
     * Without arguments the dialog closes and returns before touching any view; otherwise the
     * "moreInfo" key must hold a MoreInfo for the rest to run.
     */
    private void initview(View view) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismissAllowingStateLoss();
            return;
        }
        mMoreInfo = (MoreInfo) bundle.getSerializable("moreInfo");
        TextView mTvChatName = (TextView) view.findViewById(R.id.tv_title_name);
        ImageView mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mTvChatName.setText("相关资料");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        // The adapter keeps this exact list object, which is why setdata fills mList in place
        // instead of replacing it.
        recyclerView.setAdapter(mMoreContentAdapter = new MoreContentAdapter(mList, mMoreInfo.command));
        setdata();
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreContentDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Integer division runs first, so for 2340 pixels the result is 2340 / 10 = 234, times 9 =
     * 2106, and any remainder below 10 is dropped.
     */
    public int getPeekHeight() {
        return getResources().getDisplayMetrics().heightPixels / 10 * 9; // 90%;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TUIKit_AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_content, container, false);
        initview(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // need to dynamically set their height
        Display d = getDialog().getWindow().getWindowManager().getDefaultDisplay(); // get screen width height
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The size is reapplied on every resume; for a 2000-pixel display height the window
        // becomes 1600 pixels tall.
        params.height = (int) (d.getHeight() * 0.8);
        params.width = d.getWidth();
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setWindowAnimations(R.style.BottomAnimation);
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Requires initview to have run, since mList, mMoreInfo and the adapter are set there; it
     * replaces all rows with MoreInfo's results and redraws them.
     */
    public void setdata() {
        mList.clear();
        mList.addAll(mMoreInfo.results);
        mMoreContentAdapter.notifyDataSetChanged();
    }
}
