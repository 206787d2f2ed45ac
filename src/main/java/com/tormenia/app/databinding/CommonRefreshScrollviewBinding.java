/*
 * Binds the views of a layout holding a scroll view, a refresh layout and a loading view, so
 * callers use typed final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves every child once. It then either returns a binding with all three fields set or
 * throws, so no field is left null.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.widgets.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommonRefreshScrollviewBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind casts the given view to LinearLayout, so a root of another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView commonRefreshScrollview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Custom loading view from the app's widgets package, looked up by the tip_view id and checked
   * last in bind.
   */
  @NonNull
  public final LoadingView tipView;

  private CommonRefreshScrollviewBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView commonRefreshScrollview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LoadingView tipView) {
    this.rootView = rootView;
    this.commonRefreshScrollview = commonRefreshScrollview;
    this.refreshLayout = refreshLayout;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params; attaching is done by
    // the explicit addView below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_refresh_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshScrollviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.common_refresh_scrollview;
      ScrollView commonRefreshScrollview = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshScrollview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tip_view;
      LoadingView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      return new CommonRefreshScrollviewBinding((LinearLayout) rootView, commonRefreshScrollview,
          refreshLayout, tipView);
    }
    // Only reached through a break: id then holds the first child not found, and getResourceName
    // turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
