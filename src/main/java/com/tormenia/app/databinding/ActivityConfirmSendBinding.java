/*
 * Binds the activity_confirm_send layout to fourteen typed view fields: a ListView, two EditTexts,
 * two FrameLayouts, six ImageViews, two TextViews, and the root LinearLayout again as linearMain.
 * inflate expands the layout and calls bind. bind resolves the children by ID in field order, then
 * either returns a complete binding or throws an exception naming the first ID that could not be
 * found.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ActivityConfirmSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView deliveryList;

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

  /**
   * This refers to the root LinearLayout, not a child; bind sets it by casting the root.
   */
  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  /**
   * This field is typed as FrameLayout, so a view of another class under v_cancel makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout vCancel;

  private ActivityConfirmSendBinding(@NonNull LinearLayout rootView,
      @NonNull ListView deliveryList, @NonNull EditText edtName, @NonNull EditText edtPhone,
      @NonNull FrameLayout flUploadParent, @NonNull ImageView ivClearAll,
      @NonNull ImageView ivClearInfo, @NonNull ImageView ivClearName,
      @NonNull ImageView ivClearPhone, @NonNull ImageView ivDeliveryBoy,
      @NonNull ImageView ivUpload, @NonNull LinearLayout linearMain, @NonNull TextView tvConfirm,
      @NonNull TextView tvInfo, @NonNull FrameLayout vCancel) {
    this.rootView = rootView;
    this.deliveryList = deliveryList;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.flUploadParent = flUploadParent;
    this.ivClearAll = ivClearAll;
    this.ivClearInfo = ivClearInfo;
    this.ivClearName = ivClearName;
    this.ivClearPhone = ivClearPhone;
    this.ivDeliveryBoy = ivDeliveryBoy;
    this.ivUpload = ivUpload;
    this.linearMain = linearMain;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.vCancel = vCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build layout params for the root.
    // The optional addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_confirm_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is assigned before every lookup, so when a break leaves the block it holds the first
    // absent ID. For example, with edt_phone missing, delivery_list and edt_name are found and the
    // message names edt_phone.
    missingId: {
      id = R.id.delivery_list;
      ListView deliveryList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryList == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.fl_upload_parent;
      FrameLayout flUploadParent = ViewBindings.findChildViewById(rootView, id);
      if (flUploadParent == null) {
        break missingId;
      }

      id = R.id.iv_clear_all;
      ImageView ivClearAll = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAll == null) {
        break missingId;
      }

      id = R.id.iv_clear_info;
      ImageView ivClearInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInfo == null) {
        break missingId;
      }

      id = R.id.iv_clear_name;
      ImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_delivery_boy;
      ImageView ivDeliveryBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryBoy == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      // This casts the root rather than doing a lookup. It does not touch id, and it throws
      // ClassCastException if the root is another layout type.
      LinearLayout linearMain = (LinearLayout) rootView;

      // This ID comes from the R class of the com.tencent.qcloud.tuikit.tuichat package rather
      // than com.tormenia.app.R. The layout's view must carry that constant's value for the lookup to
      // succeed.
      id = com.tencent.qcloud.tuikit.tuichat.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      FrameLayout vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      // The constructor receives rootView twice, as the root and as linearMain, so both fields
      // point to one view.
      return new ActivityConfirmSendBinding((LinearLayout) rootView, deliveryList, edtName,
          edtPhone, flUploadParent, ivClearAll, ivClearInfo, ivClearName, ivClearPhone,
          ivDeliveryBoy, ivUpload, linearMain, tvConfirm, tvInfo, vCancel);
    }
    // Resolving the name may itself throw Resources.NotFoundException if id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
