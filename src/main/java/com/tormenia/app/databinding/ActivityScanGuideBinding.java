/*
 * Gives typed access to the activity_scan_guide layout, a FrameLayout root holding a ViewPager.
 * inflate builds the tree and delegates to bind. bind takes the root itself as flGuideMain, looks
 * up only view_pager, and throws if view_pager is absent.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tormenia.app.R;

public final class ActivityScanGuideBinding implements ViewBinding {
  /**
   * Same object as flGuideMain, because bind passes the cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root rather than to a child, so it needs no missing-view check.
   */
  @NonNull
  public final FrameLayout flGuideMain;

  @NonNull
  public final ViewPager viewPager;

  private ActivityScanGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGuideMain, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flGuideMain = flGuideMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a view tree not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout parameters only. The manual addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Taken straight from the root because ViewBindings.findChildViewById searches only
      // descendants. Looking up the root's own ID would return null and raise a false missing-view
      // error.
      FrameLayout flGuideMain = (FrameLayout) rootView;

      // view_pager is the only lookup, so whenever the exception is thrown, id holds this ID and
      // the message names it.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached once the ViewPager is found. The root is cast again and supplied in both the
      // rootView and flGuideMain positions.
      return new ActivityScanGuideBinding((FrameLayout) rootView, flGuideMain, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
