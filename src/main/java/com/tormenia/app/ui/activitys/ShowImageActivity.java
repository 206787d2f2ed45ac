/*
 * Shows a list of images (addresses or file paths) full screen in a swipeable pager, starting at
 * the given position. Tapping an image closes the screen.
 */
package com.tormenia.app.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.tormenia.app.databinding.ActivityShowImgBinding;

import java.util.ArrayList;

import app.util2.ActivityNavigator;

public class ShowImageActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_POSITION = "position";

    /**
     * Starts empty so that the adapter reports zero pages when the intent carries no image list;
     * onCreate replaces it with the intent's list when one is present.
     */
    private ArrayList<String> images = new ArrayList<>();

    public static void startShowImage(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        ActivityNavigator.startFromAnyContext(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShowImgBinding binding = ActivityShowImgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when the extra is absent, in which case the empty list is kept.
        ArrayList<String> list = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (list != null) {
            images = list;
        }
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object of each page is the ImageView that instantiateItem returns, so an
                // identity comparison is enough to match a view to its page.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide.with(this activity) ties the load to the activity's lifecycle, so a
                // request still pending when the screen closes is dropped with it.
                Glide.with(ShowImageActivity.this).load(images.get(position)).into(imageView);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the ImageView created for this position, so removing it undoes the
                // addView in instantiateItem.
                container.removeView((View) object);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Runs after setAdapter so the pager knows the page count. An out-of-range position is
        // ignored and the pager stays on page 0: with 3 images, position 5 or -1 shows the first
        // image.
        if (position >= 0 && position < images.size()) {
            binding.viewPager.setCurrentItem(position);
        }
    }
}
