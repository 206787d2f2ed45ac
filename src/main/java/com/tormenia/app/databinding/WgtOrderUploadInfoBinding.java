/*
 * Binds a layout with a RelativeLayout root and exposes eleven typed child references, among them
 * a GifView. inflate builds the tree and hands its root to bind, which looks up each child in
 * declaration order. bind returns an instance only when every child is present; otherwise it
 * throws, naming the first missing id. The references are final and set once, so an instance stays
 * tied to the tree it was bound from.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.widgets.recordaudio.GifView;
import com.luck.picture.lib.R;

public final class WgtOrderUploadInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivClearAll;

  @NonNull
  public final ImageView ivOrderRedPacketStatus;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView ivWaybill;

  @NonNull
  public final GifView loading;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vCancel;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private WgtOrderUploadInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivClearAll, @NonNull ImageView ivOrderRedPacketStatus,
      @NonNull ImageView ivOrderStatus, @NonNull ImageView ivWaybill, @NonNull GifView loading,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvInfo,
      @NonNull TextView tvSure, @NonNull View vCancel) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivClearAll = ivClearAll;
    this.ivOrderRedPacketStatus = ivOrderRedPacketStatus;
    this.ivOrderStatus = ivOrderStatus;
    this.ivWaybill = ivWaybill;
    this.loading = loading;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvSure = tvSure;
    this.vCancel = vCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static WgtOrderUploadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgtOrderUploadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's root instead of the parent.
    // Attaching, when requested, happens in the next step.
    View root = inflater.inflate(2131493287, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgtOrderUploadInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps past the return to the throw below. id keeps the value that
    // failed, which becomes the reported name.
    missingId: {
      id = 2131296852;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = 2131296858;
      ImageView ivClearAll = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAll == null) {
        break missingId;
      }

      id = 2131296900;
      ImageView ivOrderRedPacketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderRedPacketStatus == null) {
        break missingId;
      }

      id = 2131296901;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = 2131296927;
      ImageView ivWaybill = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybill == null) {
        break missingId;
      }

      id = R.id.loading;
      // findChildViewById is generic, so its result is assigned to GifView without an explicit
      // cast; a view of another type under this id fails with ClassCastException here.
      GifView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = 2131297529;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Fully qualified because the imported R in this file is a different class.
      id = com.tencent.qcloud.tuikit.tuichat.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = 2131297579;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = 2131297657;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = 2131297747;
      View vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      // The root is cast only now; a non-RelativeLayout root fails with ClassCastException even
      // though every child was found.
      return new WgtOrderUploadInfoBinding((RelativeLayout) rootView, ivCall, ivClearAll,
          ivOrderRedPacketStatus, ivOrderStatus, ivWaybill, loading, tvCancel, tvConfirm, tvInfo,
          tvSure, vCancel);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. An id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
