/*
 * Holds typed references to fourteen child views of one layout and to its root FrameLayout, so
 * callers reach them as fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind finds each child by id in a fixed order and only then
 * calls the private constructor, so an instance exists only when all fourteen were found. The
 * layout and most ids go through another module's R class, the checkbox id through AppCompat's R,
 * and the rest through the app's own R.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCropBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts the incoming view to
   * FrameLayout, so a root of another type fails with ClassCastException, and only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView criCropSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNoCut;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlPictureRecognitionMode;

  @NonNull
  public final RelativeLayout vinCropImage;

  @NonNull
  public final TextView vinCropLeft;

  @NonNull
  public final RelativeLayout vinCropRationLayout;

  @NonNull
  public final TextView vinCropRight;

  @NonNull
  public final TextView vinCropTipTv;

  @NonNull
  public final TextView vinCropTitleIbLeft;

  /**
   * Private, so bind is the only way to build an instance; it stores the views as given and checks
   * nothing itself.
   */
  private ActivityCropBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView criCropSave, @NonNull ImageView ivClose, @NonNull ImageView ivHint,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llNoCut, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlPictureRecognitionMode, @NonNull RelativeLayout vinCropImage,
      @NonNull TextView vinCropLeft, @NonNull RelativeLayout vinCropRationLayout,
      @NonNull TextView vinCropRight, @NonNull TextView vinCropTipTv,
      @NonNull TextView vinCropTitleIbLeft) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.criCropSave = criCropSave;
    this.ivClose = ivClose;
    this.ivHint = ivHint;
    this.llBottom = llBottom;
    this.llNoCut = llNoCut;
    this.rlBottom = rlBottom;
    this.rlPictureRecognitionMode = rlPictureRecognitionMode;
    this.vinCropImage = vinCropImage;
    this.vinCropLeft = vinCropLeft;
    this.vinCropRationLayout = vinCropRationLayout;
    this.vinCropRight = vinCropRight;
    this.vinCropTipTv = vinCropTipTv;
    this.vinCropTitleIbLeft = vinCropTitleIbLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to build LayoutParams from, so
    // they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent;
    // attaching is done by hand below. A non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(com.telnero.vinlibrary.R.layout.activity_crop, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument inflate passes false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its resource name.
    int id;
    // Each step writes id before its lookup, so breaking out leaves id at the view that was not
    // found; e.g. if ivClose is absent, the first three lookups pass, id holds iv_close, and no
    // later check runs.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when
      // rootView is not a ViewGroup, which makes this first lookup fail.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.telnero.vinlibrary.R.id.cri_crop_save;
      TextView criCropSave = ViewBindings.findChildViewById(rootView, id);
      if (criCropSave == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.ll_no_cut;
      LinearLayout llNoCut = ViewBindings.findChildViewById(rootView, id);
      if (llNoCut == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.rl_picture_recognition_mode;
      RelativeLayout rlPictureRecognitionMode = ViewBindings.findChildViewById(rootView, id);
      if (rlPictureRecognitionMode == null) {
        break missingId;
      }

      id = com.telnero.vinlibrary.R.id.vin_crop_image;
      RelativeLayout vinCropImage = ViewBindings.findChildViewById(rootView, id);
      if (vinCropImage == null) {
        break missingId;
      }

      id = com.telnero.vinlibrary.R.id.vin_crop_left;
      TextView vinCropLeft = ViewBindings.findChildViewById(rootView, id);
      if (vinCropLeft == null) {
        break missingId;
      }

      id = com.telnero.vinlibrary.R.id.vin_crop_ration_layout;
      RelativeLayout vinCropRationLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinCropRationLayout == null) {
        break missingId;
      }

      id = com.telnero.vinlibrary.R.id.vin_crop_right;
      TextView vinCropRight = ViewBindings.findChildViewById(rootView, id);
      if (vinCropRight == null) {
        break missingId;
      }

      id = com.telnero.vinlibrary.R.id.vin_crop_tip_tv;
      TextView vinCropTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vinCropTipTv == null) {
        break missingId;
      }

      id = com.telnero.vinlibrary.R.id.vin_crop_title_ib_left;
      TextView vinCropTitleIbLeft = ViewBindings.findChildViewById(rootView, id);
      if (vinCropTitleIbLeft == null) {
        break missingId;
      }

      return new ActivityCropBinding((FrameLayout) rootView, checkbox, criCropSave, ivClose, ivHint,
          llBottom, llNoCut, rlBottom, rlPictureRecognitionMode, vinCropImage, vinCropLeft,
          vinCropRationLayout, vinCropRight, vinCropTipTv, vinCropTitleIbLeft);
    }
    // getResourceName turns the int id back into its package:type/name form for the message; for
    // an id these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
