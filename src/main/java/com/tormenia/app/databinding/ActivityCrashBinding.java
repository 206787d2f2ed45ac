/*
 * Binds the activity_crash layout, a RelativeLayout holding the btn_report Button and the img_logo
 * ImageView. inflate creates the tree and passes its root to bind. bind looks up btn_report and
 * then img_logo, and builds the binding only when both exist.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final ImageView imgLogo;

  private ActivityCrashBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReport,
      @NonNull ImageView imgLogo) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the explicit addView decides. parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Breaking out skips the constructor call. The code after the block runs only on failure, with
    // id set to whichever of the two lookups returned null.
    missingId: {
      id = R.id.btn_report;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityCrashBinding((RelativeLayout) rootView, btnReport, imgLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
