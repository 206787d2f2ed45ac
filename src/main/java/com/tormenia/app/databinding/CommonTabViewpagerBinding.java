/*
 * Binds a tab layout whose root is a RelativeLayout holding a tab bar, a moving view inside a
 * frame, and a ViewPager. bind checks the four children in a fixed order and then builds the
 * binding, with the root itself filling two fields. inflate loads the layout and defers to bind,
 * so both entry points go through the same checks.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tormenia.app.R;

public final class CommonTabViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the root to it instead of looking up a child, so it can
   * never be the missing view.
   */
  @NonNull
  public final RelativeLayout activityCommonTab;

  @NonNull
  public final FrameLayout frameMove;

  @NonNull
  public final LinearLayout linearTabBar;

  /**
   * Typed as plain View, so a widget of any kind under the view_move id satisfies the lookup.
   */
  @NonNull
  public final View viewMove;

  @NonNull
  public final ViewPager viewPager;

  private CommonTabViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCommonTab, @NonNull FrameLayout frameMove,
      @NonNull LinearLayout linearTabBar, @NonNull View viewMove, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityCommonTab = activityCommonTab;
    this.frameMove = frameMove;
    this.linearTabBar = linearTabBar;
    this.viewMove = viewMove;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTabViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTabViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; with attachToParent true the root is added
    // as parent's last child, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_tab_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTabViewpagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before missing children are checked.
      RelativeLayout activityCommonTab = (RelativeLayout) rootView;

      id = R.id.frame_move;
      FrameLayout frameMove = ViewBindings.findChildViewById(rootView, id);
      if (frameMove == null) {
        break missingId;
      }

      id = R.id.linear_tab_bar;
      LinearLayout linearTabBar = ViewBindings.findChildViewById(rootView, id);
      if (linearTabBar == null) {
        break missingId;
      }

      id = R.id.view_move;
      View viewMove = ViewBindings.findChildViewById(rootView, id);
      if (viewMove == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here; both casts act on the same object, so getRoot and
      // activityCommonTab return one view.
      return new CommonTabViewpagerBinding((RelativeLayout) rootView, activityCommonTab, frameMove,
          linearTabBar, viewMove, viewPager);
    }
    // id holds whichever of frame_move, linear_tab_bar, view_move or view_pager was tried last;
    // only that first gap is reported, even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
