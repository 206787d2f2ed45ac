/*
 * Wraps one inflated layout with a RelativeLayout root and holds typed references to its twelve
 * named child views, so callers never look them up themselves. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves each child in a fixed order and creates the
 * instance only when every lookup succeeds. The first view it cannot find stops binding with an
 * exception that names that view.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class WgtOrderUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final FrameLayout flUploadParent;

  @NonNull
  public final ImageView ivClearAll;

  @NonNull
  public final ImageView ivClearInfo;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivDeliveryBoy;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final View vCancel;

  /**
   * Private, so bind is the only way to create an instance; every final field then points at a
   * view found under the same root.
   */
  private WgtOrderUploadBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull EditText edtPhone, @NonNull FrameLayout flUploadParent,
      @NonNull ImageView ivClearAll, @NonNull ImageView ivClearInfo, @NonNull ImageView ivClearName,
      @NonNull ImageView ivClearPhone, @NonNull ImageView ivDeliveryBoy,
      @NonNull ImageView ivUpload, @NonNull TextView tvConfirm, @NonNull TextView tvInfo,
      @NonNull View vCancel) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.flUploadParent = flUploadParent;
    this.ivClearAll = ivClearAll;
    this.ivClearInfo = ivClearInfo;
    this.ivClearName = ivClearName;
    this.ivClearPhone = ivClearPhone;
    this.ivDeliveryBoy = ivDeliveryBoy;
    this.ivUpload = ivUpload;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.vCancel = vCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgtOrderUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgtOrderUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
    // root is added by hand below, so bind always gets the inflated layout's own root rather than
    // the parent.
    View root = inflater.inflate(2131493286, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgtOrderUploadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control reaches
    // the throw only when a view is absent. id still holds the failed lookup's value. The checks
    // run in field order, so if two views are missing, the first in this sequence is the one
    // reported.
    missingId: {
      id = 2131296592;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when rootView is not a ViewGroup, so such a root fails on this first lookup.
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = 2131296594;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = 2131296666;
      FrameLayout flUploadParent = ViewBindings.findChildViewById(rootView, id);
      if (flUploadParent == null) {
        break missingId;
      }

      id = 2131296858;
      ImageView ivClearAll = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAll == null) {
        break missingId;
      }

      id = 2131296859;
      ImageView ivClearInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInfo == null) {
        break missingId;
      }

      id = 2131296860;
      ImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = 2131296862;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = 2131296873;
      ImageView ivDeliveryBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryBoy == null) {
        break missingId;
      }

      id = 2131296923;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = 2131297579;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = 2131297747;
      View vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      // The cast runs only after all twelve views are found; a root that is not a RelativeLayout
      // then fails with ClassCastException rather than the missing-view error.
      return new WgtOrderUploadBinding((RelativeLayout) rootView, edtName, edtPhone, flUploadParent,
          ivClearAll, ivClearInfo, ivClearName, ivClearPhone, ivDeliveryBoy, ivUpload, tvConfirm,
          tvInfo, vCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
