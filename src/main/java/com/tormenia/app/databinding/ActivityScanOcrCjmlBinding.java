/*
 * Binds the activity_scan_ocr_cjml layout to typed view fields through an inflate, bind and
 * constructor sequence. inflate builds the tree. bind looks up each id in order and throws a
 * NullPointerException naming the first one missing. The private constructor stores the results.
 * Ids come from two resource classes: the unqualified R is the imported com.telnero.vinlibrary.R,
 * while the layout and several ids are written with the fully qualified com.tormenia.app.R.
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

public final class ActivityScanOcrCjmlBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind requires it to be a RelativeLayout.
   */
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
   * Found by id among the views under the root, so it is a separate field from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout vinRootLayout;

  private ActivityScanOcrCjmlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aevsIvhScanline, @NonNull ImageView aevsIvvScanline,
      @NonNull TextView aevsTvCueH, @NonNull TextView aevsTvCueV,
      @NonNull FrameLayout aevsVinFrameLayout, @NonNull VinScanRectView aevsVsrvRectview,
      @NonNull ImageView etopIbBack, @NonNull ImageView etopIbChange,
      @NonNull ImageView etopIbFlash, @NonNull RelativeLayout vinRootLayout) {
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
    this.vinRootLayout = vinRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanOcrCjmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanOcrCjmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout reference uses the fully qualified com.tormenia.app.R, because the unqualified R in
    // this file is the library class.
    View root = inflater.inflate(com.tormenia.app.R.layout.activity_scan_ocr_cjml, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanOcrCjmlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, with its id left in 'id'.
    int id;
    missingId: {
      // Unqualified R here is com.telnero.vinlibrary.R, so this id is taken from that class and
      // not from the app's.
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

      // Switches to com.tormenia.app.R for the cue text ids; mixing the two classes means each id must
      // be read from the class it is written with.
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

      id = R.id.vin_root_layout;
      RelativeLayout vinRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinRootLayout == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityScanOcrCjmlBinding((RelativeLayout) rootView, aevsIvhScanline,
          aevsIvvScanline, aevsTvCueH, aevsTvCueV, aevsVinFrameLayout, aevsVsrvRectview,
          etopIbBack, etopIbChange, etopIbFlash, vinRootLayout);
    }
    // Resolves the failing int id to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
