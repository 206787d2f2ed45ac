/*
 * Shows a swipeable image gallery. A Banner shows one image at a time, and when there is more than
 * one image, a horizontal RecyclerView of thumbnails beneath it acts as an index. The two stay in
 * step both ways: selecting a banner page scrolls the strip to that thumbnail, and tapping a
 * thumbnail moves the banner to its page. setBannerData sizes the view, gives the banner a new
 * ImageAdapter and refills the thumbnail list. Clicks and long presses on banner images go to the
 * listener set with setOnClickBannerListener.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SlideImageView extends LinearLayout {
    /**
     * This is the same list object passed to LittleImageAdapter, and setBannerData refills it in
     * place instead of replacing it.
     */
    private List<String> imageInfoList;
    private Banner mBanner;
    private RecyclerView mRecyclerView;
    private LittleImageAdapter mLittleImageAdapter;
    /**
     * The root returned by inflate, which is this view itself; setBannerData resizes it through
     * its layout params.
     */
    private View mView;

    public SlideImageView(Context context) {
        super(context);
        mView = LinearLayout.inflate(getContext(), R.layout.view_slide_image, this);
        mBanner = mView.findViewById(R.id.banner);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        // Auto-looping is off, so the banner moves only when swiped or when setCurrentItem is
        // called from a thumbnail tap.
        mBanner.isAutoLoop(false);
        mBanner.setIntercept(false);
        imageInfoList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mLittleImageAdapter = new LittleImageAdapter(imageInfoList);
        mRecyclerView.setAdapter(mLittleImageAdapter);
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Brings the thumbnail for the newly selected page into view in the strip.
                mRecyclerView.scrollToPosition(pos);
            }
        });
        mLittleImageAdapter.setOnItemClickListener(new LittleImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mBanner.setCurrentItem(position);
            }
        });
    }

    public void setBannerData(List<String> list, boolean isForwardMode) {
        try {
            // The base frame is 162 by 216 dp, a 3:4 portrait shape, and is used as is outside
            // forward mode.
            int bannerWidth = SelectTextHelper.dp2px(162);
            int bannerHeight = SelectTextHelper.dp2px(216);
            if (isForwardMode) {
                // In forward mode the width is the display width minus 100 dp, and the height
                // keeps the 162:216 ratio. Multiplying before dividing keeps integer precision. On
                // a 1080-pixel display at density 3, the width is 1080 - 300 = 780 and the height
                // is 780 * 648 / 486 = 1040.
                int forwardWidth = SelectTextHelper.getDisplayWidth() - SelectTextHelper.dp2px(100);
                // getLayoutParams returns null until the view has a parent. The exception that
                // follows is caught below, and the rest of the update is skipped.
                ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
                layoutParams.width = forwardWidth;
                mView.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams bannerParams = mBanner.getLayoutParams();
                bannerParams.width = forwardWidth;
                bannerParams.height = forwardWidth * bannerHeight / bannerWidth;
                mBanner.setLayoutParams(bannerParams);
            } else {
                ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
                layoutParams.width = bannerWidth;
                mView.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams bannerParams = mBanner.getLayoutParams();
                bannerParams.width = bannerWidth;
                bannerParams.height = bannerHeight;
                mBanner.setLayoutParams(bannerParams);
            }

            // A fresh ImageAdapter on each call replaces all of the banner's previous pages.
            ImageAdapter adapter = new ImageAdapter(list);
            mBanner.setAdapter(adapter);
            imageInfoList.clear();
            imageInfoList.addAll(list);
            // A single image or an empty list hides the thumbnail strip. The forward-mode flag
            // reaches the thumbnail adapter only when the strip is shown.
            if (imageInfoList.size() <= 1) {
                mRecyclerView.setVisibility(GONE);
            } else {
                mRecyclerView.setVisibility(VISIBLE);
                mLittleImageAdapter.setForwardMode(isForwardMode);
            }

            // mOnClickListener is read at click time, so a listener set after this call still
            // receives events.
            adapter.setBannerLongClickListener(new ImageAdapter.BannerOnLongClickListener() {
                @Override
                public void onLongClick(int position, String url) {
                    if (mOnClickListener != null) mOnClickListener.onLongClickBanner(url, position);
                }
            });
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int pos) {
                    // The banner data is cast to String to match the String items given to
                    // setBannerData.
                    if (mOnClickListener != null) mOnClickListener.onClickBanner((String) data, pos);
                }
            });
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the view can be left partly updated, for
            // example resized but still showing the old images.
            e.printStackTrace();
        }
    }

    /**
     * Same setup as the one-argument constructor, used for XML inflation.
     */
    public SlideImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mView = LinearLayout.inflate(getContext(), R.layout.view_slide_image, this);
        mBanner = mView.findViewById(R.id.banner);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        mBanner.isAutoLoop(false);
        mBanner.setIntercept(false);
        imageInfoList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mLittleImageAdapter = new LittleImageAdapter(imageInfoList);
        mRecyclerView.setAdapter(mLittleImageAdapter);
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                mRecyclerView.scrollToPosition(pos);
            }
        });
        mLittleImageAdapter.setOnItemClickListener(new LittleImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mBanner.setCurrentItem(position);
            }
        });
    }

    /**
     * Same setup again, so changes to the banner and thumbnail wiring must be repeated in all
     * three constructors.
     */
    public SlideImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mView = LinearLayout.inflate(getContext(), R.layout.view_slide_image, this);
        mBanner = mView.findViewById(R.id.banner);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        mBanner.isAutoLoop(false);
        mBanner.setIntercept(false);
        imageInfoList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mLittleImageAdapter = new LittleImageAdapter(imageInfoList);
        mRecyclerView.setAdapter(mLittleImageAdapter);
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                mRecyclerView.scrollToPosition(pos);
            }
        });
        mLittleImageAdapter.setOnItemClickListener(new LittleImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mBanner.setCurrentItem(position);
            }
        });
    }

    /**
     * Null until setOnClickBannerListener runs; both banner callbacks check it before calling.
     */
    private SlideImageView.OnClickListener mOnClickListener;

    public void setOnClickBannerListener(SlideImageView.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Receives the image string and page position for both taps and long presses on the banner.
     */
    public interface OnClickListener {
        void onClickBanner(String url, int pos);

        void onLongClickBanner(String url, int pos);
    }
}
