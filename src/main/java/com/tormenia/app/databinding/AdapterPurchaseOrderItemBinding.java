/*
 * Wraps one inflated row of the adapter_purchase_order_item layout and exposes twenty of its child
 * views as typed, non-null fields, so callers need no repeated lookups. inflate builds the view
 * and hands its root to bind, and bind can also be called directly on a view that already exists.
 * bind looks up every required id under the root in a fixed order and only then calls the private
 * constructor, so an instance exists only after all references were found. If a child is missing,
 * binding stops with a NullPointerException that names the first absent id.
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

public final class AdapterPurchaseOrderItemBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept as the LinearLayout that bind casts it to; getRoot
   * returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivCircle;

  /**
   * Declared as a TextView, and bind looks it up as one, so code that uses it calls TextView
   * methods.
   */
  @NonNull
  public final TextView ivCuidan;

  @NonNull
  public final ImageView ivHasPic;

  @NonNull
  public final ImageView ivRedPacket;

  /**
   * Held as a plain View, so without a cast only View-level properties such as visibility can be
   * set.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final RelativeLayout rlOrderOpenPop;

  @NonNull
  public final TextView tvAutoInfo;

  /**
   * Declared as an ImageView to match its lookup in bind, so it takes drawables rather than text.
   */
  @NonNull
  public final ImageView tvAutoLogo;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvConfirmReceive;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayaAmount;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvVinCode;

  @NonNull
  public final TextView tvWareCount;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private AdapterPurchaseOrderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView ivCircle, @NonNull TextView ivCuidan, @NonNull ImageView ivHasPic,
      @NonNull ImageView ivRedPacket, @NonNull View line, @NonNull LinearLayout llCarInfo,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llOrderStatus,
      @NonNull RelativeLayout rlOrderOpenPop, @NonNull TextView tvAutoInfo,
      @NonNull ImageView tvAutoLogo, @NonNull TextView tvCall, @NonNull TextView tvConfirmReceive,
      @NonNull TextView tvCreateTime, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPayaAmount, @NonNull TextView tvShopName, @NonNull TextView tvVinCode,
      @NonNull TextView tvWareCount) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivCircle = ivCircle;
    this.ivCuidan = ivCuidan;
    this.ivHasPic = ivHasPic;
    this.ivRedPacket = ivRedPacket;
    this.line = line;
    this.llCarInfo = llCarInfo;
    this.llContent = llContent;
    this.llOrderStatus = llOrderStatus;
    this.rlOrderOpenPop = rlOrderOpenPop;
    this.tvAutoInfo = tvAutoInfo;
    this.tvAutoLogo = tvAutoLogo;
    this.tvCall = tvCall;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayaAmount = tvPayaAmount;
    this.tvShopName = tvShopName;
    this.tvVinCode = tvVinCode;
    this.tvWareCount = tvWareCount;
  }

  /**
   * Returns the same root on every call; this is the view a caller places in a list or a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPurchaseOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPurchaseOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build the root's
    // layout params from it, and attaching by hand below means the inflated root, not the parent,
    // goes on to bind.
    View root = inflater.inflate(R.layout.adapter_purchase_order_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because the view is added to it
      // directly.
      parent.addView(root);
    }
    // The view is already attached at this point, and bind only checks and collects its children.
    return bind(root);
  }

  @NonNull
  public static AdapterPurchaseOrderItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each step sets it before searching, so when control
    // leaves the block it names the id that was not found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path
    // below; getting through every lookup returns from inside the block.
    missingId: {
      id = R.id.arrow;
      // Looks up the view with this id under rootView; null means the inflated layout has no such
      // child.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_cuidan;
      TextView ivCuidan = ViewBindings.findChildViewById(rootView, id);
      if (ivCuidan == null) {
        break missingId;
      }

      id = R.id.iv_has_pic;
      ImageView ivHasPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHasPic == null) {
        break missingId;
      }

      id = R.id.iv_red_packet;
      ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_car_info;
      LinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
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

      id = R.id.rl_order_open_pop;
      RelativeLayout rlOrderOpenPop = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderOpenPop == null) {
        break missingId;
      }

      id = R.id.tv_auto_info;
      TextView tvAutoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoInfo == null) {
        break missingId;
      }

      id = R.id.tv_auto_logo;
      ImageView tvAutoLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLogo == null) {
        break missingId;
      }

      // The order of the lookups decides which id is reported. If both tv_call and tv_vin_code
      // were missing, id would still hold tv_call's value when the break runs.
      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receive;
      TextView tvConfirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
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

      id = R.id.tv_vin_code;
      TextView tvVinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVinCode == null) {
        break missingId;
      }

      id = R.id.tv_ware_count;
      TextView tvWareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWareCount == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here, even if all the children were found.
      return new AdapterPurchaseOrderItemBinding((LinearLayout) rootView, arrow, ivCircle,
          ivCuidan, ivHasPic, ivRedPacket, line, llCarInfo, llContent, llOrderStatus,
          rlOrderOpenPop, tvAutoInfo, tvAutoLogo, tvCall, tvConfirmReceive, tvCreateTime,
          tvOrderStatus, tvPayaAmount, tvShopName, tvVinCode, tvWareCount);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing child surfaces as the same exception type as
    // a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
