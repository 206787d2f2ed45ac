/*
 * Gives typed access to the views of the activity_account_login layout, whose root is a
 * RelativeLayout. The inflate methods inflate the layout and pass it to bind. bind looks up twelve
 * children by id in order and throws on the first missing one. One field, layoutMain, is not
 * looked up at all: it is the root itself, so layoutMain and getRoot return the same object.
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

/**
 * getRoot returns RelativeLayout rather than a plain View, so callers can use the root's layout
 * type without casting.
 */
public final class ActivityAccountLoginBinding implements ViewBinding {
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
  public final ImageView ivUserPrivacyCheck;

  /**
   * Refers to the same RelativeLayout as rootView, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout llUserPrivacyCheck;

  @NonNull
  public final RelativeLayout rlyCode;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvUserPolicy;

  @NonNull
  public final TextView tvUserPrivacyPolicy;

  private ActivityAccountLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMobile,
      @NonNull EditText etMobileCode, @NonNull ImageView imgLogo, @NonNull ImageView ivIntroduction,
      @NonNull ImageView ivUserPrivacyCheck, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout llUserPrivacyCheck, @NonNull RelativeLayout rlyCode,
      @NonNull TextView tvBack, @NonNull TextView tvSendCode, @NonNull TextView tvSub,
      @NonNull TextView tvUserPolicy, @NonNull TextView tvUserPrivacyPolicy) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etMobileCode = etMobileCode;
    this.imgLogo = imgLogo;
    this.ivIntroduction = ivIntroduction;
    this.ivUserPrivacyCheck = ivUserPrivacyCheck;
    this.layoutMain = layoutMain;
    this.llUserPrivacyCheck = llUserPrivacyCheck;
    this.rlyCode = rlyCode;
    this.tvBack = tvBack;
    this.tvSendCode = tvSendCode;
    this.tvSub = tvSub;
    this.tvUserPolicy = tvUserPolicy;
    this.tvUserPrivacyPolicy = tvUserPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. Attaching happens
    // in the next step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so a missing child throws
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break the exception can name the missing view. The
    // order here decides which view is reported when several are absent.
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

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_introduction;
      ImageView ivIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_user_privacy_check;
      ImageView ivUserPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPrivacyCheck == null) {
        break missingId;
      }

      // No lookup and no null check here: the root view is cast to RelativeLayout and reused. id
      // keeps the value from the previous step, and this line can fail only with a
      // ClassCastException.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.ll_user_privacy_check;
      LinearLayout llUserPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (llUserPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.rly_code;
      RelativeLayout rlyCode = ViewBindings.findChildViewById(rootView, id);
      if (rlyCode == null) {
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

      id = R.id.tv_user_policy;
      TextView tvUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_privacy_policy;
      TextView tvUserPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivacyPolicy == null) {
        break missingId;
      }

      // rootView is cast again for the root field. Both casts act on the same object, so the root
      // and layoutMain are the same view.
      return new ActivityAccountLoginBinding((RelativeLayout) rootView, etMobile, etMobileCode,
          imgLogo, ivIntroduction, ivUserPrivacyCheck, layoutMain, llUserPrivacyCheck, rlyCode,
          tvBack, tvSendCode, tvSub, tvUserPolicy, tvUserPrivacyPolicy);
    }
    // For example, if the root has no children, the first lookup, et_mobile, already fails, so the
    // message names et_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
