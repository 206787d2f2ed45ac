/*
 * Binds common_refresh_recyclerview: a LinearLayout root with a RecyclerView, a SmartRefreshLayout
 * and the app's TipView. Both inflate overloads pass the inflated root to bind. bind finds the
 * three children by id in order and constructs the binding only when every one is found. The first
 * absent child ends binding with a NullPointerException naming its id.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.widgets.TipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommonRefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRefreshRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TipView tipView;

  private CommonRefreshRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRefreshRecyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TipView tipView) {
    this.rootView = rootView;
    this.commonRefreshRecyclerview = commonRefreshRecyclerview;
    this.refreshLayout = refreshLayout;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the new root, then adds it to parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.common_refresh_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id names the lookup in progress, so after a break it identifies the missing view. For
    // example, if tip_view is absent, the first two lookups succeed and the message names
    // tip_view.
    missingId: {
      id = R.id.common_refresh_recyclerview;
      RecyclerView commonRefreshRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshRecyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass, so a different root
      // type throws ClassCastException at this point.
      return new CommonRefreshRecyclerviewBinding((LinearLayout) rootView, commonRefreshRecyclerview,
          refreshLayout, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
