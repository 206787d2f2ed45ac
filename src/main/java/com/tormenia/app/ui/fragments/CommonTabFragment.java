/*
 * Base fragment for a row of text tabs over a ViewPager of child fragments (layout
 * common_tab_viewpager, whose root view type is T). Subclasses call setTextTab with the tab title
 * strings, add one fragment per tab with addFragmentToList in the same order, then
 * setViewPagerAdapter. Tapping a tab turns to its page; turning a page highlights its tab and moves
 * the indicator line under it. Only the page on screen is resumed. ChangeSkin is passed on to the
 * child pages that take a skin.
 */
package com.tormenia.app.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tormenia.app.R;

import java.util.ArrayList;
import java.util.List;

public class CommonTabFragment<T extends View> extends Fragment implements ViewPager.OnPageChangeListener {

    public T rootView;
    public LinearLayout linear_tab_bar;
    public View view_move;
    public ViewPager view_pager;

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private boolean showMoveLine = true;
    private int currentItem = 0;
    private int skinType = 0;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = (T) inflater.inflate(R.layout.common_tab_viewpager, container, false);
            linear_tab_bar = rootView.findViewById(R.id.linear_tab_bar);
            view_move = rootView.findViewById(R.id.view_move);
            view_pager = rootView.findViewById(R.id.view_pager);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public void addFragmentToList(Fragment fragment) {
        fragmentList.add(fragment);
    }

    public int getCurrentItem() {
        return view_pager != null ? view_pager.getCurrentItem() : currentItem;
    }

    public void setCurrentItem(int index) {
        if (view_pager != null && index >= 0 && index < fragmentList.size()) {
            view_pager.setCurrentItem(index);
        }
    }

    /**
     * Builds one text tab per string resource in the tab bar.
     *
     * @param resIds       tab title strings, in page order
     * @param wrapTabs     true: tabs take their text width; false: tabs share the bar equally
     * @param showMoveLine whether the indicator line under the selected tab is shown
     */
    public void setTextTab(int[] resIds, boolean wrapTabs, boolean showMoveLine) {
        this.showMoveLine = showMoveLine;
        if (linear_tab_bar == null || resIds == null) {
            return;
        }
        linear_tab_bar.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < resIds.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(resIds[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LinearLayout.LayoutParams lp = wrapTabs
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            linear_tab_bar.addView(tab, lp);
            tabViews.add(tab);
        }
        if (view_move != null) {
            view_move.setVisibility(showMoveLine ? View.VISIBLE : View.GONE);
        }
        selectTab(getCurrentItem());
    }

    /**
     * Puts the fragments added so far into the pager.
     */
    public void setViewPagerAdapter() {
        if (view_pager == null) {
            return;
        }
        view_pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        view_pager.setOffscreenPageLimit(Math.max(1, fragmentList.size() - 1));
        view_pager.removeOnPageChangeListener(this);
        view_pager.addOnPageChangeListener(this);
        view_pager.setCurrentItem(currentItem);
        selectTab(currentItem);
    }

    private void selectTab(int index) {
        currentItem = index;
        if (getContext() == null) {
            return;
        }
        int selected = ContextCompat.getColor(getContext(), R.color.NewMainBlueColor);
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(i == index ? selected : Color.parseColor("#666666"));
        }
        if (view_move != null && showMoveLine && index >= 0 && index < tabViews.size()) {
            final TextView tab = tabViews.get(index);
            tab.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams lp = view_move.getLayoutParams();
                    if (lp != null && tab.getWidth() > 0) {
                        lp.width = tab.getWidth();
                        view_move.setLayoutParams(lp);
                    }
                    view_move.setTranslationX(tab.getLeft());
                }
            });
        }
    }

    public void ChangeSkin(int skinType) {
        this.skinType = skinType;
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof RefreshListViewFragment) {
                ((RefreshListViewFragment) fragment).ChangeSkin(skinType);
            } else if (fragment instanceof CommonTabFragment) {
                ((CommonTabFragment<?>) fragment).ChangeSkin(skinType);
            }
        }
    }

    public int getSkinType() {
        return skinType;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
