/*
 * Binds the activity_cjml_common layout, which is inflated directly into a caller's parent rather
 * than as a standalone tree. inflate adds the layout's contents to parent and then binds parent
 * itself, so getRoot() returns that parent. bind finds the included title bar by ID and delegates
 * its children to ActivityCjmlCommonTopBinding.bind.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

import java.util.Objects;

public final class ActivityCjmlCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActivityCjmlCommonTopBinding commonTopTitleBar;

  private ActivityCjmlCommonBinding(@NonNull View rootView,
      @NonNull ActivityCjmlCommonTopBinding commonTopTitleBar) {
    this.rootView = rootView;
    this.commonTopTitleBar = commonTopTitleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCjmlCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This fails fast with the message "parent". The two-argument inflate below attaches to
    // parent, and there is no standalone root to return.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.activity_cjml_common, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCjmlCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.common_top_title_bar;
      View commonTopTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTopTitleBar == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception if any title-bar child is absent.
      ActivityCjmlCommonTopBinding binding_commonTopTitleBar = ActivityCjmlCommonTopBinding.bind(commonTopTitleBar);

      return new ActivityCjmlCommonBinding(rootView, binding_commonTopTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
