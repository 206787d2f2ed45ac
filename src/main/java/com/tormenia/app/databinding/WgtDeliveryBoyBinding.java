/*
 * Binds the wgt_delivery_boy layout, whose root is a RelativeLayout holding a ListView, an
 * ImageView and a plain View. inflate builds the tree and passes it to bind, which resolves the
 * three children in order and returns a binding only when all are present. Unlike the
 * LinearLayout-rooted bindings, getRoot returns a RelativeLayout here.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class WgtDeliveryBoyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView deliveryList;

  @NonNull
  public final ImageView ivClose;

  /**
   * Kept as a plain View, so any widget placed under v_cancel binds without a cast failure.
   */
  @NonNull
  public final View vCancel;

  private WgtDeliveryBoyBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView deliveryList, @NonNull ImageView ivClose, @NonNull View vCancel) {
    this.rootView = rootView;
    this.deliveryList = deliveryList;
    this.ivClose = ivClose;
    this.vCancel = vCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgtDeliveryBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgtDeliveryBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView runs when the flag is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.wgt_delivery_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgtDeliveryBoyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run delivery_list, iv_close, v_cancel; if only v_cancel is missing, id holds
    // R.id.v_cancel at the break and the message names it.
    missingId: {
      id = R.id.delivery_list;
      ListView deliveryList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      View vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a LinearLayout root here throws ClassCastException.
      return new WgtDeliveryBoyBinding((RelativeLayout) rootView, deliveryList, ivClose, vCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
