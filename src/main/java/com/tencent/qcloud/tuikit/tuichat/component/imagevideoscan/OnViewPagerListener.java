/*
 * Page events of ViewPagerLayoutManager: the first layout finished, a page left the screen
 * (isNext tells the direction) and a page settled as the current one.
 */
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom, boolean isTop);
}
