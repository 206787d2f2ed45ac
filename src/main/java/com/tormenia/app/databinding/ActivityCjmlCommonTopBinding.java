/*
 * Binds the activity_cjml_common_top title-bar layout. The layout is either inflated on its own
 * through inflate or reached as an included view through bind, as ActivityCjmlCommonBinding does.
 * bind resolves three ImageViews, a LinearLayout and three TextViews by ID, and takes rlRoot from
 * the root itself, so the result holds eight public view fields. Any missing ID ends in a
 * NullPointerException naming it.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ActivityCjmlCommonTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCommonLeft;

  @NonNull
  public final ImageView imgCommonTopLeft;

  @NonNull
  public final ImageView imgCommonTopRight;

  @NonNull
  public final LinearLayout linearBack;

  /**
   * This is the same object as rootView; the root RelativeLayout is exposed under this name.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView txtCommonTopLeft;

  @NonNull
  public final TextView txtCommonTopRight;

  @NonNull
  public final TextView txtCommonTopTitle;

  private ActivityCjmlCommonTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCommonLeft, @NonNull ImageView imgCommonTopLeft,
      @NonNull ImageView imgCommonTopRight, @NonNull LinearLayout linearBack,
      @NonNull RelativeLayout rlRoot, @NonNull TextView txtCommonTopLeft,
      @NonNull TextView txtCommonTopRight, @NonNull TextView txtCommonTopTitle) {
    this.rootView = rootView;
    this.imgCommonLeft = imgCommonLeft;
    this.imgCommonTopLeft = imgCommonTopLeft;
    this.imgCommonTopRight = imgCommonTopRight;
    this.linearBack = linearBack;
    this.rlRoot = rlRoot;
    this.txtCommonTopLeft = txtCommonTopLeft;
    this.txtCommonTopRight = txtCommonTopRight;
    this.txtCommonTopTitle = txtCommonTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCjmlCommonTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have no container to generate
    // params from, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCjmlCommonTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so inflate is told false. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cjml_common_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCjmlCommonTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break carries the ID that failed. For example, id
    // holds linearBack when that view is missing after the three images were found.
    missingId: {
      id = R.id.img_common_left;
      ImageView imgCommonLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCommonLeft == null) {
        break missingId;
      }

      id = R.id.img_common_top_left;
      ImageView imgCommonTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCommonTopLeft == null) {
        break missingId;
      }

      id = R.id.img_common_top_right;
      ImageView imgCommonTopRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCommonTopRight == null) {
        break missingId;
      }

      id = R.id.linearBack;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      // rlRoot is taken from the root instead of a lookup, so id is not updated. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.txt_common_top_left;
      TextView txtCommonTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtCommonTopLeft == null) {
        break missingId;
      }

      id = R.id.txt_common_top_right;
      TextView txtCommonTopRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCommonTopRight == null) {
        break missingId;
      }

      id = R.id.txt_common_top_title;
      TextView txtCommonTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCommonTopTitle == null) {
        break missingId;
      }

      return new ActivityCjmlCommonTopBinding((RelativeLayout) rootView, imgCommonLeft,
          imgCommonTopLeft, imgCommonTopRight, linearBack, rlRoot, txtCommonTopLeft,
          txtCommonTopRight, txtCommonTopTitle);
    }
    // Converting id back to its resource name makes the exception identify the view by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
