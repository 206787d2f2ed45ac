/*
 * Binds a form layout with a LinearLayout root, exposing four EditText fields, five clear icons,
 * two text buttons and a cancel view as final fields. Callers get an instance from inflate, which
 * creates the tree, or from bind, when the tree already exists. bind checks the children one by
 * one in declaration order and builds the object only after all twelve are found. An absent child
 * ends binding with a NullPointerException carrying that child's resource name.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class WgtSetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInfo;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivClearAll;

  @NonNull
  public final ImageView ivClearInfo;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final ImageView ivClearNumber;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vCancel;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null.
   */
  private WgtSetInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInfo,
      @NonNull EditText edtName, @NonNull EditText edtNumber, @NonNull EditText edtPhone,
      @NonNull ImageView ivClearAll, @NonNull ImageView ivClearInfo, @NonNull ImageView ivClearName,
      @NonNull ImageView ivClearNumber, @NonNull ImageView ivClearPhone,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull View vCancel) {
    this.rootView = rootView;
    this.edtInfo = edtInfo;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.edtPhone = edtPhone;
    this.ivClearAll = ivClearAll;
    this.ivClearInfo = ivClearInfo;
    this.ivClearName = ivClearName;
    this.ivClearNumber = ivClearNumber;
    this.ivClearPhone = ivClearPhone;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.vCancel = vCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgtSetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgtSetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's root, not the parent, which
    // bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(2131493288, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned binding rooted at the inflated view. A null parent
      // with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgtSetInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the code after this block. Because id is updated before every
    // lookup, it then holds the id of the first missing view, in the order shown.
    missingId: {
      id = 2131296590;
      // The search covers the children of rootView and their descendants, not rootView itself, so
      // a root that is not a ViewGroup yields null here.
      EditText edtInfo = ViewBindings.findChildViewById(rootView, id);
      if (edtInfo == null) {
        break missingId;
      }

      id = 2131296592;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = 2131296593;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = 2131296594;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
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

      id = 2131296861;
      ImageView ivClearNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivClearNumber == null) {
        break missingId;
      }

      id = 2131296862;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = 2131297529;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = 2131297747;
      View vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child is found; any other root type throws
      // ClassCastException at this point.
      return new WgtSetInfoBinding((LinearLayout) rootView, edtInfo, edtName, edtNumber, edtPhone,
          ivClearAll, ivClearInfo, ivClearName, ivClearNumber, ivClearPhone, tvCancel, tvConfirm,
          vCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no throws clause. The
    // message carries the name that getResourceName resolved for the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
