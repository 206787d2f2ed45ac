/*
 * Pages through a list of image strings. Each page is a zoomable PhotoView that the hosting
 * CommonActivity fills through LoadImageView, with defaultImg passed along.
 */
package com.tormenia.app.ui.adapters;

import android.activity.CommonActivity;
import android.adapter.CommonPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ScanPagerAdapter extends CommonPagerAdapter<String> {
    private int defaultImg;

    public ScanPagerAdapter(List<String> list,int defaultImg) {
        super(list);
        this.defaultImg = defaultImg;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // The view is created even for an empty list, but in that case it is returned without
        // being added to the container.
        PhotoView photoView = new PhotoView(container.getContext());
        if (getList() != null && getList().size() > 0) {
            // Lets the user zoom out to a fifth of the fitted size.
            photoView.setMinimumScale((float) 0.2);

            String config = getList().get(position);
            ((CommonActivity) container.getContext()).LoadImageView(config, photoView,defaultImg);

            // -1 for both width and height is MATCH_PARENT.
            container.addView(photoView, -1, -1);
        }
        return photoView;
    }
}
