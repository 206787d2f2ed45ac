/*
 * Gives typed access to seventeen views of the activity_login layout plus its RelativeLayout root.
 * Each inflate method builds the tree and delegates to bind, which looks up sixteen ids in field
 * order and stops at the first absent one, throwing NullPointerException with that resource name.
 * The exception is layoutMain, which is the root view itself rather than a child, so it is taken
 * without a lookup and the same object is stored both as rootView and as layoutMain. The private
 * constructor sets all fields once.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivLoginIntroduction;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivUserPrivacyCheck;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutLogin;

  /**
   * The same instance that getRoot() returns, so any change made through this field, such as
   * visibility or padding, applies to the whole inflated screen.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNetworkError;

  @NonNull
  public final LinearLayout llHmHint;

  @NonNull
  public final LinearLayout llUserPrivacyCheck;

  @NonNull
  public final LinearLayout llyLoginWechat;

  @NonNull
  public final LinearLayout otherHint;

  @NonNull
  public final Button refresh;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvUserPolicy;

  @NonNull
  public final TextView tvUserPrivacyPolicy;

  /**
   * Parameters, assignments and the call in bind all follow one alphabetical field order. Several
   * neighbours share a type (several LinearLayouts and ImageViews), so putting a new view in the
   * wrong slot would still compile but wire the wrong view to a field.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ImageView ivLoginIntroduction, @NonNull ImageView ivPhone,
      @NonNull ImageView ivUserPrivacyCheck, @NonNull RelativeLayout layoutContainer,
      @NonNull LinearLayout layoutLogin, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutNetworkError, @NonNull LinearLayout llHmHint,
      @NonNull LinearLayout llUserPrivacyCheck, @NonNull LinearLayout llyLoginWechat,
      @NonNull LinearLayout otherHint, @NonNull Button refresh, @NonNull TextView tvBack,
      @NonNull TextView tvGuide, @NonNull TextView tvUserPolicy,
      @NonNull TextView tvUserPrivacyPolicy) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.ivLoginIntroduction = ivLoginIntroduction;
    this.ivPhone = ivPhone;
    this.ivUserPrivacyCheck = ivUserPrivacyCheck;
    this.layoutContainer = layoutContainer;
    this.layoutLogin = layoutLogin;
    this.layoutMain = layoutMain;
    this.layoutNetworkError = layoutNetworkError;
    this.llHmHint = llHmHint;
    this.llUserPrivacyCheck = llUserPrivacyCheck;
    this.llyLoginWechat = llyLoginWechat;
    this.otherHint = otherHint;
    this.refresh = refresh;
    this.tvBack = tvBack;
    this.tvGuide = tvGuide;
    this.tvUserPolicy = tvUserPolicy;
    this.tvUserPrivacyPolicy = tvUserPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root RelativeLayout gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent supplying layout params only; attachToParent true then
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break skips every later one. For example, if img_logo
    // through layout_login exist but layout_network_error is absent, id ends as
    // R.id.layout_network_error and the error names that view, even if others further down are
    // also missing.
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_introduction;
      ImageView ivLoginIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_user_privacy_check;
      ImageView ivUserPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      // The root is used directly for layout_main, because findChildViewById only searches the
      // root's children. This step leaves id unchanged and cannot fail because a view is absent.
      // If the root is not a RelativeLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layout_network_error;
      LinearLayout layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }

      id = R.id.ll_hm_hint;
      LinearLayout llHmHint = ViewBindings.findChildViewById(rootView, id);
      if (llHmHint == null) {
        break missingId;
      }

      id = R.id.ll_user_privacy_check;
      LinearLayout llUserPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (llUserPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.lly_login_wechat;
      LinearLayout llyLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (llyLoginWechat == null) {
        break missingId;
      }

      id = R.id.other_hint;
      LinearLayout otherHint = ViewBindings.findChildViewById(rootView, id);
      if (otherHint == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // These two ids are camelCase, unlike the snake_case ids above, and the R constants keep
      // that spelling, so renaming them in the layout means changing these references to match.
      id = R.id.tvUserPolicy;
      TextView tvUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserPrivacyPolicy;
      TextView tvUserPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivacyPolicy == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and again, through the earlier cast, as
      // layoutMain.
      return new ActivityLoginBinding((RelativeLayout) rootView, imgLogo, ivLoginIntroduction,
          ivPhone, ivUserPrivacyCheck, layoutContainer, layoutLogin, layoutMain, layoutNetworkError,
          llHmHint, llUserPrivacyCheck, llyLoginWechat, otherHint, refresh, tvBack, tvGuide,
          tvUserPolicy, tvUserPrivacyPolicy);
    }
    // Only the first absent view is reported; the message holds its full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
