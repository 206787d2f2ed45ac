/*
 * Wraps a layout whose root is the HackyViewPager itself, so bind performs no child lookups and
 * exposes that one view both as getRoot() and as viewPager.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormenia.app.widgets.HackyViewPager;

public final class ActivityShowImgBinding implements ViewBinding {
  @NonNull
  private final HackyViewPager rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final HackyViewPager viewPager;

  private ActivityShowImgBinding(@NonNull HackyViewPager rootView, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public HackyViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492938, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImgBinding bind(@NonNull View rootView) {
    // With no child id to report, a null root is rejected here with a NullPointerException named
    // after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HackyViewPager fails this cast with ClassCastException.
    HackyViewPager viewPager = (HackyViewPager) rootView;

    return new ActivityShowImgBinding((HackyViewPager) rootView, viewPager);
  }
}
