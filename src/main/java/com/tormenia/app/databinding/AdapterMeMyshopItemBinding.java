/*
 * Inflates or wraps the adapter_me_myshop_item layout and keeps typed references to a frame, an
 * image and three text views in it. inflate routes to bind, which resolves the five children in
 * order and throws, naming the id, on the first one absent; getRoot returns the LinearLayout root.
 * Because the constructor is private and bind checks every lookup first, a binding always holds
 * non-null views.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class AdapterMeMyshopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRedPacket;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvRedPacketNum;

  @NonNull
  public final TextView tvShopName;

  private AdapterMeMyshopItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRedPacket, @NonNull ImageView ivLogo, @NonNull TextView tvBusiness,
      @NonNull TextView tvRedPacketNum, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.flRedPacket = flRedPacket;
    this.ivLogo = ivLogo;
    this.tvBusiness = tvBusiness;
    this.tvRedPacketNum = tvRedPacketNum;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeMyshopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeMyshopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater generate fitting layout
    // params; the manual addView only runs when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_me_myshop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeMyshopItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each null lookup breaks here to the throw; for example, with fl_red_packet present but
    // iv_logo absent, id holds iv_logo and the three text views are never searched.
    missingId: {
      id = R.id.fl_red_packet;
      FrameLayout flRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (flRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      // The resource name keeps the mixed case of its id, so the error message would end with
      // id/tv_redPacketNum if this view were missing.
      id = R.id.tv_redPacketNum;
      TextView tvRedPacketNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketNum == null) {
        break missingId;
      }

      id = R.id.tv_shopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new AdapterMeMyshopItemBinding((LinearLayout) rootView, flRedPacket, ivLogo,
          tvBusiness, tvRedPacketNum, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
