/*
 * Binds the view_scan layout: a ConstraintLayout root holding a ZXingView from the bingoogolapple
 * QR-code library, two TextViews and a background View. Both inflate overloads end in bind, which
 * resolves the four children in field order and throws on the first absent one. A built binding
 * therefore has every field set and never changes them.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.tormenia.app.R;

public final class ViewScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ZXingView, so the view with id ZBarView must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZXingView ZBarView;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final View viewBg;

  private ViewScanBinding(@NonNull ConstraintLayout rootView, @NonNull ZXingView ZBarView,
      @NonNull TextView tvFlash, @NonNull TextView tvRefresh, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ZBarView = ZBarView;
    this.tvFlash = tvFlash;
    this.tvRefresh = tvRefresh;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, so bind sees the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.view_scan, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this runs whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ZBarView;
      ZXingView ZBarView = ViewBindings.findChildViewById(rootView, id);
      if (ZBarView == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires view_scan's top element to be a ConstraintLayout.
      return new ViewScanBinding((ConstraintLayout) rootView, ZBarView, tvFlash, tvRefresh, viewBg);
    }
    // Reached via break only; id then names the first missing view in the order ZBarView,
    // tv_flash, tv_refresh, view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
