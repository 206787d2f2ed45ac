/*
 * Shows a message's TechInfo entries as a three-column grid that starts collapsed to at most six
 * items. One bar expands the grid to the full list and another folds it back, and the two bars
 * swap visibility so only one shows at a time. setData stores the CustomTextInfo and fills mList,
 * which is the list given to the adapter; every change refills mList in place and then calls
 * notifyDataSetChanged. Tapping a grid item passes that item's kind and showloading, plus the
 * stored vin and groupCode, to TransferMessageAgent.watchTechBag. setData has to run before any
 * tap, because the click handlers read mCustomTextInfo directly.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.transfer.ICallBack;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuicore.util.AntiShake;
import com.tencent.qcloud.tuicore.util.GridSpacingItemDecoration;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomTextInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.TechInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TechnicalPackageView extends LinearLayout implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private LinearLayout mLlBottom;
    private LinearLayout mLlFolding;
    private TechnicalPackageAdapter mTechnicalPackageAdapter;
    /**
     * Backing list handed to the adapter; it is never reassigned, only cleared and refilled, so
     * the adapter keeps the same instance.
     */
    private List<TechInfo> mList = new ArrayList<>();
    /**
     * Set by setData; supplies techs for expanding and folding, and vin and groupCode for item
     * taps.
     */
    private CustomTextInfo mCustomTextInfo;

    /**
     * Inflates the layout into this view and sets up a three-column grid with 0.7dp spacing
     * converted to pixels. It binds the adapter to mList and wires the expand, fold and item-tap
     * listeners; the other two constructors repeat these steps.
     */
    public TechnicalPackageView(Context context) {
        super(context);
        View view = inflate(getContext(), R.layout.view_technical_package, this);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mLlBottom = view.findViewById(R.id.ll_bottom);
        mLlFolding = view.findViewById(R.id.ll_folding);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SelectTextHelper.dp2px(0.7f), true));
        mTechnicalPackageAdapter = new TechnicalPackageAdapter(mList);
        mRecyclerView.setAdapter(mTechnicalPackageAdapter);
        mLlBottom.setOnClickListener(this);
        mLlFolding.setOnClickListener(this);
        mTechnicalPackageAdapter.setOnItemClickListener(new TechnicalPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap is ignored whenever AntiShake.check() returns true.
                if (AntiShake.check()) return;
                // The tapped item view carries its TechInfo as its tag; the position argument is
                // not used.
                TechInfo techInfo = (TechInfo) view.getTag();
                TransferMessageAgent.watchTechBag(techInfo.kind, mCustomTextInfo.vin,mCustomTextInfo.groupCode,techInfo.showloading,new ICallBack() {
                    @Override
                    public void callBackData(Map data) {
                        super.callBackData(data);
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Expanding copies every entry of techs into mList, then hides the expand bar and shows
        // the fold bar. For example, 10 entries fill four grid rows instead of the collapsed two.
        if (view == mLlBottom) {
            // 展开
            mList.clear();
            List<TechInfo> techs = mCustomTextInfo.techs;
            mList.addAll(techs);
            mTechnicalPackageAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(GONE);
            mLlFolding.setVisibility(VISIBLE);
        } else if (view == mLlFolding) {
            // 折叠
            List<TechInfo> techs = mCustomTextInfo.techs;
            // Folding only acts when there are entries; with a null or empty techs nothing
            // changes.
            if (techs != null && techs.size() > 0) {
                mList.clear();
                // Same six-item cap as setData: with 10 entries only indexes 0 to 5 are kept.
                if (techs.size() > 6) {
                    mList.addAll(techs.subList(0, 6));
                } else {
                    mList.addAll(techs);
                }
                mTechnicalPackageAdapter.notifyDataSetChanged();
                mLlBottom.setVisibility(VISIBLE);
                mLlFolding.setVisibility(GONE);
            }
        }
    }

    public void setData(CustomTextInfo customTextInfo) {
        // Clearing first means entries from a previous call never remain in the grid.
        mList.clear();//清除多余数据
        this.mCustomTextInfo = customTextInfo;
        List<TechInfo> techs = mCustomTextInfo.techs;
        if (techs != null) {
            // Starts collapsed: more than six entries are cut to the first six (8 become 6), while
            // six or fewer are shown whole. The expand bar is shown either way.
            if (techs.size() > 6) {
                mList.addAll(techs.subList(0, 6));
            } else {
                mList.addAll(techs);
            }
            mTechnicalPackageAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(VISIBLE);
            mLlFolding.setVisibility(GONE);
        }
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML
     * attributes.
     */
    public TechnicalPackageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(getContext(), R.layout.view_technical_package, this);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mLlBottom = view.findViewById(R.id.ll_bottom);
        mLlFolding = view.findViewById(R.id.ll_folding);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SelectTextHelper.dp2px(0.7f), true));
        mTechnicalPackageAdapter = new TechnicalPackageAdapter(mList);
        mRecyclerView.setAdapter(mTechnicalPackageAdapter);
        mLlBottom.setOnClickListener(this);
        mLlFolding.setOnClickListener(this);
        mTechnicalPackageAdapter.setOnItemClickListener(new TechnicalPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (AntiShake.check()) return;
                TechInfo techInfo = (TechInfo) view.getTag();
                TransferMessageAgent.watchTechBag(techInfo.kind, mCustomTextInfo.vin,mCustomTextInfo.groupCode,techInfo.showloading,new ICallBack() {
                    @Override
                    public void callBackData(Map data) {
                        super.callBackData(data);
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Same setup again, also accepting a default style attribute.
     */
    public TechnicalPackageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(getContext(), R.layout.view_technical_package, this);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mLlBottom = view.findViewById(R.id.ll_bottom);
        mLlFolding = view.findViewById(R.id.ll_folding);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SelectTextHelper.dp2px(0.7f), true));
        mTechnicalPackageAdapter = new TechnicalPackageAdapter(mList);
        mRecyclerView.setAdapter(mTechnicalPackageAdapter);
        mLlBottom.setOnClickListener(this);
        mLlFolding.setOnClickListener(this);
        mTechnicalPackageAdapter.setOnItemClickListener(new TechnicalPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (AntiShake.check()) return;
                TechInfo techInfo = (TechInfo) view.getTag();
                TransferMessageAgent.watchTechBag(techInfo.kind, mCustomTextInfo.vin,mCustomTextInfo.groupCode,techInfo.showloading,new ICallBack() {
                    @Override
                    public void callBackData(Map data) {
                        super.callBackData(data);
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }
}
