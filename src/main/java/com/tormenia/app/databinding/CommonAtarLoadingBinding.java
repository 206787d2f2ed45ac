/*
 * Binds common_atar_loading, which has a LinearLayout, a ProgressBar and a TextView under a
 * FrameLayout root. The inflate overloads hand the new root to bind. bind looks up the three
 * children by id in order and builds the instance only when all are found. The first missing child
 * ends binding with a NullPointerException naming its id.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class CommonAtarLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLoading;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  @NonNull
  public final TextView txtLoadingNotice;

  private CommonAtarLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLoading, @NonNull ProgressBar pullToRefreshProgress,
      @NonNull TextView txtLoadingNotice) {
    this.rootView = rootView;
    this.linearLoading = linearLoading;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.txtLoadingNotice = txtLoadingNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAtarLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAtarLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches separately, so the result stays the inflated root; parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.common_atar_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAtarLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the absent view. For example,
    // with pull_to_refresh_progress missing, linear_loading is found, the second lookup returns
    // null and the message names pull_to_refresh_progress.
    missingId: {
      id = R.id.linear_loading;
      LinearLayout linearLoading = ViewBindings.findChildViewById(rootView, id);
      if (linearLoading == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = R.id.txt_loading_notice;
      TextView txtLoadingNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingNotice == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new CommonAtarLoadingBinding((FrameLayout) rootView, linearLoading,
          pullToRefreshProgress, txtLoadingNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
