/*
 * Shows a guide of four full-screen images for scanning, one image per pager page. The pager is
 * rotated 90 degrees so the pages appear sideways while the activity's own layout is unchanged.
 * Tapping any page finishes the screen without animation, and the back key is swallowed. On
 * destroy it requests sensor-driven portrait orientation, and on create it logs the size value
 * that MachineKeyHelper reports.
 */
package com.tormenia.app.ui.activitys.vin;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tormenia.app.R;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;

import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityNavigator;

import app.util3.MachineKeyHelper;
import app.util3.Logger;

public class ScanGuideActivity extends CJMLCommonActivity {
    private List<String> list = new ArrayList<>();
    private ViewPager view_pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setExtendsCJMLCommonActivity(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_guide);
        view_pager = findViewById(R.id.view_pager);

        //翻转90度(由竖变横)
        view_pager.setRotation(90);

        list.add("assets://images/img_scan_guide1_min.png");
        list.add("assets://images/img_scan_guide2_min.png");
        list.add("assets://images/img_scan_guide3_min.png");
        list.add("assets://images/img_scan_guide4_min.png");
        view_pager.setAdapter(mPagerAdapter);
        // The offscreen limit equals the page count (4), so once laid out every page's ImageView
        // is kept alive instead of being destroyed and rebuilt while swiping.
        view_pager.setOffscreenPageLimit(list.size());

        setOnDrawerBackEnabled(false);

        Logger.logInfo("ScanGuideActivity", "尺寸---" + MachineKeyHelper.getSize(this));
    }

    public PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the ImageView itself, which instantiateItem returns and
            // destroyItem removes from the container.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final ImageView iv = new ImageView(ScanGuideActivity.this);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LoadImageView(list.get(position), iv, 0);
            // Passing -1 for width and height is MATCH_PARENT, so each image fills the pager page
            // and FIT_CENTER scales it inside.
            container.addView(iv, -1, -1);


            // Every page gets the same listener, so a tap on any page closes the guide.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.finishActivityNoAnim(ScanGuideActivity.this);
                }
            });
            return iv;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        //恢复为随重力方向的竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
