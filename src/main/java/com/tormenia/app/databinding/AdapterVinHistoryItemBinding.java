/*
 * Holds typed references to the views of the adapter_vin_history_item layout, so an adapter can
 * reach each child without repeating id lookups. Either inflate overload inflates the layout and
 * hands the new root to bind. bind resolves every required child by id and builds the instance
 * through the private constructor. The root LinearLayout is exposed both through getRoot and as
 * llyContainer, so both refer to one object. If a child is missing, binding stops with a
 * NullPointerException that names the first absent id.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class AdapterVinHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llHistoryBtn;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Same object as rootView, because bind passes the root cast to LinearLayout for both arguments.
   */
  @NonNull
  public final LinearLayout llyContainer;

  @NonNull
  public final RecyclerView rcyHistoryBtn;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvVinCode;

  @NonNull
  public final View viewHistoryBtn;

  /**
   * Private, so instances come only from bind, after each child lookup has returned non-null.
   */
  private AdapterVinHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llHistoryBtn,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llyContainer,
      @NonNull RecyclerView rcyHistoryBtn, @NonNull TextView tvAuto, @NonNull TextView tvDate,
      @NonNull TextView tvDetail, @NonNull TextView tvVinCode, @NonNull View viewHistoryBtn) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.llHistoryBtn = llHistoryBtn;
    this.llInfo = llInfo;
    this.llyContainer = llyContainer;
    this.rcyHistoryBtn = rcyHistoryBtn;
    this.tvAuto = tvAuto;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvVinCode = tvVinCode;
    this.viewHistoryBtn = viewHistoryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVinHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVinHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false even when attaching, so the value returned is the
    // inflated root rather than the parent, while parent still supplies layout params; the attach
    // happens on the next line.
    View root = inflater.inflate(R.layout.adapter_vin_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVinHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // failed. For example, if tv_date is absent, the first lookups pass, id holds R.id.tv_date and
    // the error reports that resource. Lookups run in declaration order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_history_btn;
      LinearLayout llHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryBtn == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // The root itself is the container. If the layout's root is not a LinearLayout, this cast
      // throws ClassCastException instead of the missing-view error.
      LinearLayout llyContainer = (LinearLayout) rootView;

      id = R.id.rcy_history_btn;
      RecyclerView rcyHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (rcyHistoryBtn == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_vin_code;
      TextView tvVinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVinCode == null) {
        break missingId;
      }

      id = R.id.view_history_btn;
      View viewHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryBtn == null) {
        break missingId;
      }

      return new AdapterVinHistoryItemBinding((LinearLayout) rootView, llDetail, llHistoryBtn,
          llInfo, llyContainer, rcyHistoryBtn, tvAuto, tvDate, tvDetail, tvVinCode, viewHistoryBtn);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
