/*
 * Gives typed access to eight views of the activity_login_bind layout under its RelativeLayout
 * root: two EditTexts, two ImageViews, a LinearLayout and three TextViews. Each inflate method
 * builds the tree and hands it to bind. bind resolves every id in a fixed order and builds the
 * binding only when all eight are found; otherwise it stops at the first absent id and throws with
 * that id's resource name. The private constructor sets the final fields once, so a binding always
 * refers to a single view tree.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ActivityLoginBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etMobileCode;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivIntroduction;

  @NonNull
  public final LinearLayout llyIntroduction;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSub;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityLoginBindBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMobile,
      @NonNull EditText etMobileCode, @NonNull ImageView imgLogo,
      @NonNull ImageView ivIntroduction, @NonNull LinearLayout llyIntroduction,
      @NonNull TextView tvBack, @NonNull TextView tvSendCode, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etMobileCode = etMobileCode;
    this.imgLogo = imgLogo;
    this.ivIntroduction = ivIntroduction;
    this.llyIntroduction = llyIntroduction;
    this.tvBack = tvBack;
    this.tvSendCode = tvSendCode;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment: the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies layout
    // params. Adding happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips both the later lookups and the return, with id still
    // holding the failed view's id. For example, if et_mobile is found but et_mobile_code is
    // absent, id is R.id.et_mobile_code and the message names that id, not tv_sub or any later
    // one.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_mobile_code;
      EditText etMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (etMobileCode == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_introduction;
      ImageView ivIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduction == null) {
        break missingId;
      }

      id = R.id.lly_introduction;
      LinearLayout llyIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llyIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded; the cast assumes the layout's root is
      // a RelativeLayout.
      return new ActivityLoginBindBinding((RelativeLayout) rootView, etMobile, etMobileCode,
          imgLogo, ivIntroduction, llyIntroduction, tvBack, tvSendCode, tvSub);
    }
    // getResourceName returns the full package:id/entry form, so a missing tv_sub is reported with
    // its package prefix, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
