/*
 * Wraps one inflated row of the adapter_sale_order_item layout and holds eighteen of its children
 * as final, typed fields. inflate creates the view and passes its root to bind. bind checks each
 * required id in turn and builds the object only if all of them resolve, so every field of an
 * instance is non-null. The first id that fails to resolve is reported by resource name in a
 * NullPointerException.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class AdapterSaleOrderItemBinding implements ViewBinding {
  /**
   * The top-level view, stored with the LinearLayout type that bind casts it to and returned
   * unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * An ImageView here, while the purchase row binding declares tvCall as a TextView, so
   * call-related code cannot treat the two rows alike.
   */
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivHasPic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlOrderOpenPop;

  /**
   * Typed as a TextView, matching the type requested for text_cuidan in bind.
   */
  @NonNull
  public final TextView textCuidan;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirmSend;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayaAmount;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWareCount;

  /**
   * Only bind calls this private constructor, once every argument has been found non-null.
   */
  private AdapterSaleOrderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView ivCall, @NonNull ImageView ivCircle, @NonNull ImageView ivHasPic,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llOrderStatus,
      @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rlOrderOpenPop,
      @NonNull TextView textCuidan, @NonNull TextView tvAddress, @NonNull TextView tvConfirmSend,
      @NonNull TextView tvCreateTime, @NonNull TextView tvMobile, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPayaAmount, @NonNull TextView tvShopName, @NonNull TextView tvUserName,
      @NonNull TextView tvWareCount) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivCall = ivCall;
    this.ivCircle = ivCircle;
    this.ivHasPic = ivHasPic;
    this.llContent = llContent;
    this.llOrderStatus = llOrderStatus;
    this.llUserInfo = llUserInfo;
    this.rlOrderOpenPop = rlOrderOpenPop;
    this.textCuidan = textCuidan;
    this.tvAddress = tvAddress;
    this.tvConfirmSend = tvConfirmSend;
    this.tvCreateTime = tvCreateTime;
    this.tvMobile = tvMobile;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayaAmount = tvPayaAmount;
    this.tvShopName = tvShopName;
    this.tvUserName = tvUserName;
    this.tvWareCount = tvWareCount;
  }

  /**
   * Returns the stored root; repeated calls give the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSaleOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps whatever layout params inflation produces without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSaleOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent only supplies layout
    // params, and the attach step below keeps the inflated root as the value that bind receives.
    View root = inflater.inflate(R.layout.adapter_sale_order_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSaleOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup leave with a single break. id keeps the last id tried, and
    // that value reaches the error path below.
    missingId: {
      id = R.id.arrow;
      // Searches under rootView for this id; a null result means the layout lacks the child and
      // ends binding.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_has_pic;
      ImageView ivHasPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHasPic == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_order_open_pop;
      RelativeLayout rlOrderOpenPop = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderOpenPop == null) {
        break missingId;
      }

      id = R.id.text_cuidan;
      TextView textCuidan = ViewBindings.findChildViewById(rootView, id);
      if (textCuidan == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_confirm_send;
      TextView tvConfirmSend = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSend == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      // Lookups follow this fixed order, so the reported id is the earliest one missing. If
      // tv_mobile and tv_user_name were both absent, the message would name tv_mobile.
      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_paya_amount;
      TextView tvPayaAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayaAmount == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_ware_count;
      TextView tvWareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWareCount == null) {
        break missingId;
      }

      // Casting rootView requires a LinearLayout root; any other type fails with
      // ClassCastException after all the lookups succeed.
      return new AdapterSaleOrderItemBinding((LinearLayout) rootView, arrow, ivCall, ivCircle,
          ivHasPic, llContent, llOrderStatus, llUserInfo, rlOrderOpenPop, textCuidan, tvAddress,
          tvConfirmSend, tvCreateTime, tvMobile, tvOrderStatus, tvPayaAmount, tvShopName,
          tvUserName, tvWareCount);
    }
    // Resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
