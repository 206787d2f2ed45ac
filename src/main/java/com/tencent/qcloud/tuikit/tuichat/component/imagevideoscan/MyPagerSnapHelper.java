/*
 * Snaps a RecyclerView one page per fling, but declines flings that are mostly vertical and slower
 * than 1000, such as (0, 800).
 */
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import androidx.recyclerview.widget.PagerSnapHelper;

public class MyPagerSnapHelper  extends PagerSnapHelper {

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (Math.abs(velocityY) > Math.abs(velocityX) && Math.abs(velocityY) < 1000) { //滑动
            return false;
        }
        return super.onFling(velocityX, velocityY);
    }
}
