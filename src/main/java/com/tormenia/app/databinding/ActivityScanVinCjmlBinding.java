/*
 * Binds the activity_scan_vin_cjml layout to typed view fields. It follows the same inflate, bind
 * and constructor sequence as the OCR scan binding, plus one extra ImageView, etopIbThumb. bind
 * looks up views in a fixed order, so the first absent id is the one named in the
 * NullPointerException it throws. The unqualified R is com.telnero.vinlibrary.R. The layout and
 * the cue, back, change, flash and thumb ids are read from com.tormenia.app.R by full name.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnero.view.VinScanRectView;
import com.telnero.vinlibrary.R;

public final class ActivityScanVinCjmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aevsIvhScanline;

  @NonNull
  public final ImageView aevsIvvScanline;

  @NonNull
  public final TextView aevsTvCueH;

  @NonNull
  public final TextView aevsTvCueV;

  @NonNull
  public final FrameLayout aevsVinFrameLayout;

  @NonNull
  public final VinScanRectView aevsVsrvRectview;

  @NonNull
  public final ImageView etopIbBack;

  @NonNull
  public final ImageView etopIbChange;

  @NonNull
  public final ImageView etopIbFlash;

  /**
   * The one field this binding has beyond ActivityScanOcrCjmlBinding; bind looks it up right after
   * etopIbFlash.
   */
  @NonNull
  public final ImageView etopIbThumb;

  @NonNull
  public final RelativeLayout vinRootLayout;

  /**
   * Private, so every instance comes from bind with all twelve views already found. Several
   * neighbouring arguments share a type, so a swapped order would still compile; keep it matched
   * to the fields.
   */
  private ActivityScanVinCjmlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aevsIvhScanline, @NonNull ImageView aevsIvvScanline,
      @NonNull TextView aevsTvCueH, @NonNull TextView aevsTvCueV,
      @NonNull FrameLayout aevsVinFrameLayout, @NonNull VinScanRectView aevsVsrvRectview,
      @NonNull ImageView etopIbBack, @NonNull ImageView etopIbChange,
      @NonNull ImageView etopIbFlash, @NonNull ImageView etopIbThumb,
      @NonNull RelativeLayout vinRootLayout) {
    this.rootView = rootView;
    this.aevsIvhScanline = aevsIvhScanline;
    this.aevsIvvScanline = aevsIvvScanline;
    this.aevsTvCueH = aevsTvCueH;
    this.aevsTvCueV = aevsTvCueV;
    this.aevsVinFrameLayout = aevsVinFrameLayout;
    this.aevsVsrvRectview = aevsVsrvRectview;
    this.etopIbBack = etopIbBack;
    this.etopIbChange = etopIbChange;
    this.etopIbFlash = etopIbFlash;
    this.etopIbThumb = etopIbThumb;
    this.vinRootLayout = vinRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanVinCjmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanVinCjmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than the parent; attaching happens
    // separately below and then needs a non-null parent.
    View root = inflater.inflate(com.tormenia.app.R.layout.activity_scan_vin_cjml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanVinCjmlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.aevs_ivh_scanline;
      ImageView aevsIvhScanline = ViewBindings.findChildViewById(rootView, id);
      if (aevsIvhScanline == null) {
        break missingId;
      }

      id = R.id.aevs_ivv_scanline;
      ImageView aevsIvvScanline = ViewBindings.findChildViewById(rootView, id);
      if (aevsIvvScanline == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.aevs_tv_cue_h;
      TextView aevsTvCueH = ViewBindings.findChildViewById(rootView, id);
      if (aevsTvCueH == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.aevs_tv_cue_v;
      TextView aevsTvCueV = ViewBindings.findChildViewById(rootView, id);
      if (aevsTvCueV == null) {
        break missingId;
      }

      id = R.id.aevs_vin_frame_layout;
      FrameLayout aevsVinFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (aevsVinFrameLayout == null) {
        break missingId;
      }

      id = R.id.aevs_vsrv_rectview;
      VinScanRectView aevsVsrvRectview = ViewBindings.findChildViewById(rootView, id);
      if (aevsVsrvRectview == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.etop_ib_back;
      ImageView etopIbBack = ViewBindings.findChildViewById(rootView, id);
      if (etopIbBack == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.etop_ib_change;
      ImageView etopIbChange = ViewBindings.findChildViewById(rootView, id);
      if (etopIbChange == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.etop_ib_flash;
      ImageView etopIbFlash = ViewBindings.findChildViewById(rootView, id);
      if (etopIbFlash == null) {
        break missingId;
      }

      // App-resource id like the other etop ids; a layout without it fails here even though every
      // view before it was found.
      id = com.tormenia.app.R.id.etop_ib_thumb;
      ImageView etopIbThumb = ViewBindings.findChildViewById(rootView, id);
      if (etopIbThumb == null) {
        break missingId;
      }

      id = R.id.vin_root_layout;
      RelativeLayout vinRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinRootLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException rather
      // than the missing-view error.
      return new ActivityScanVinCjmlBinding((RelativeLayout) rootView, aevsIvhScanline,
          aevsIvvScanline, aevsTvCueH, aevsTvCueV, aevsVinFrameLayout, aevsVsrvRectview,
          etopIbBack, etopIbChange, etopIbFlash, etopIbThumb, vinRootLayout);
    }
    // Turns the failing int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
