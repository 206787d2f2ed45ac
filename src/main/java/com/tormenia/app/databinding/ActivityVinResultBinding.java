/*
 * Gives typed access to a RelativeLayout screen with a banner frame, several image views, two
 * LinearLayout sections, a RecyclerView and a run of text views. inflate builds the tree and
 * passes its root to bind. bind checks all fourteen children in declaration order and throws at
 * the first one missing, reporting it by resource name. Only a complete set reaches the private
 * constructor, so callers can use every public field without null checks. Nothing here fills or
 * updates the views; it only holds references to them.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVinResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView ivAdvert;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVinPic;

  @NonNull
  public final LinearLayout llVinCode;

  @NonNull
  public final LinearLayout llyErrorTip;

  @NonNull
  public final RecyclerView rvVinKeyboard;

  @NonNull
  public final TextView scanAgain;

  /**
   * tvDec1 to tvDec4 are four separate views, each looked up and required on its own in bind.
   */
  @NonNull
  public final TextView tvDec1;

  @NonNull
  public final TextView tvDec2;

  @NonNull
  public final TextView tvDec3;

  @NonNull
  public final TextView tvDec4;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvSub;

  /**
   * Callable only from bind, which has already checked each of the fourteen child arguments for
   * null; the root cast in bind supplies rootView.
   */
  private ActivityVinResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull ImageView ivAdvert, @NonNull ImageView ivClose,
      @NonNull ImageView ivVinPic, @NonNull LinearLayout llVinCode,
      @NonNull LinearLayout llyErrorTip, @NonNull RecyclerView rvVinKeyboard,
      @NonNull TextView scanAgain, @NonNull TextView tvDec1, @NonNull TextView tvDec2,
      @NonNull TextView tvDec3, @NonNull TextView tvDec4, @NonNull TextView tvResultTip,
      @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.ivAdvert = ivAdvert;
    this.ivClose = ivClose;
    this.ivVinPic = ivVinPic;
    this.llVinCode = llVinCode;
    this.llyErrorTip = llyErrorTip;
    this.rvVinKeyboard = rvVinKeyboard;
    this.scanAgain = scanAgain;
    this.tvDec1 = tvDec1;
    this.tvDec2 = tvDec2;
    this.tvDec3 = tvDec3;
    this.tvDec4 = tvDec4;
    this.tvResultTip = tvResultTip;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attached by hand, because an attaching inflate returns
    // parent, and bind must receive the layout's own root to find its children. parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(2131492941, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVinResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Fourteen checks share one exit: the first null breaks out with id left at its lookup, so
    // later children are never searched. For example, if only rvVinKeyboard is missing, the six
    // earlier views are found and then discarded, and the error names rvVinKeyboard's id.
    missingId: {
      id = 2131296660;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = 2131296847;
      ImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      id = 2131296863;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131296926;
      ImageView ivVinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVinPic == null) {
        break missingId;
      }

      id = 2131297007;
      LinearLayout llVinCode = ViewBindings.findChildViewById(rootView, id);
      if (llVinCode == null) {
        break missingId;
      }

      id = 2131297012;
      LinearLayout llyErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (llyErrorTip == null) {
        break missingId;
      }

      id = 2131297324;
      RecyclerView rvVinKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rvVinKeyboard == null) {
        break missingId;
      }

      id = 2131297330;
      TextView scanAgain = ViewBindings.findChildViewById(rootView, id);
      if (scanAgain == null) {
        break missingId;
      }

      id = 2131297545;
      TextView tvDec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDec1 == null) {
        break missingId;
      }

      id = 2131297546;
      TextView tvDec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDec2 == null) {
        break missingId;
      }

      id = 2131297547;
      TextView tvDec3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDec3 == null) {
        break missingId;
      }

      id = 2131297548;
      TextView tvDec4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDec4 == null) {
        break missingId;
      }

      id = 2131297631;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = 2131297656;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after every lookup succeeds; a root of another type throws
      // ClassCastException here.
      return new ActivityVinResultBinding((RelativeLayout) rootView, flBanner, ivAdvert, ivClose,
          ivVinPic, llVinCode, llyErrorTip, rvVinKeyboard, scanAgain, tvDec1, tvDec2, tvDec3,
          tvDec4, tvResultTip, tvSub);
    }
    // id holds the failing lookup's id, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
