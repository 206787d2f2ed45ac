/*
 * Binds the activity_scan_history layout to typed view fields so callers do not repeat id lookups.
 * The inflate overloads build the view tree and pass it to bind. bind finds each required view by
 * id in a fixed order and hands them, with the root cast to FrameLayout, to the private
 * constructor. If a view is absent, bind stops at the first missing one and throws a
 * NullPointerException naming that resource id. Every field is final and set once, so an instance
 * keeps the views found at bind time.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.widgets.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.angmarch.views.NiceSpinner;

public final class ActivityScanHistoryBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commonRefreshListview;

  @NonNull
  public final EditText edtVin;

  @NonNull
  public final FrameLayout flMachineEnter;

  /**
   * Declared as a CardView, so the element with this id must be a CardView or a subclass; any
   * other view type there throws ClassCastException in bind.
   */
  @NonNull
  public final CardView ivBackTop;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDataFilter;

  @NonNull
  public final ImageView ivMachineEnter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final NiceSpinner niceSpinner;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMachineBadge;

  @NonNull
  public final LoadingView wgtLoading;

  /**
   * Private, so the only way to get an instance is through bind, which checks that every argument
   * was found and is non-null.
   */
  private ActivityScanHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commonRefreshListview, @NonNull EditText edtVin,
      @NonNull FrameLayout flMachineEnter, @NonNull CardView ivBackTop, @NonNull ImageView ivClear,
      @NonNull ImageView ivDataFilter, @NonNull ImageView ivMachineEnter,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llFilter, @NonNull LinearLayout llSearch,
      @NonNull NiceSpinner niceSpinner, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvFilter, @NonNull TextView tvMachineBadge,
      @NonNull LoadingView wgtLoading) {
    this.rootView = rootView;
    this.commonRefreshListview = commonRefreshListview;
    this.edtVin = edtVin;
    this.flMachineEnter = flMachineEnter;
    this.ivBackTop = ivBackTop;
    this.ivClear = ivClear;
    this.ivDataFilter = ivDataFilter;
    this.ivMachineEnter = ivMachineEnter;
    this.ivSearch = ivSearch;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.niceSpinner = niceSpinner;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvFilter = tvFilter;
    this.tvMachineBadge = tvMachineBadge;
    this.wgtLoading = wgtLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: with no parent the root gets no layout params from a
    // container, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than the parent; parent is
    // still used to build layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_scan_history, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, with its id left in 'id'.
    int id;
    // The label and the String variable after the block both use the name missingId without
    // clashing, because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.common_refresh_listview;
      // Lookups run top to bottom, so only the first missing view in this order is reported; for
      // example, with edt_vin and tv_cancel both absent, the error names edt_vin.
      RecyclerView commonRefreshListview = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshListview == null) {
        break missingId;
      }

      id = R.id.edt_vin;
      EditText edtVin = ViewBindings.findChildViewById(rootView, id);
      if (edtVin == null) {
        break missingId;
      }

      id = R.id.fl_machine_enter;
      FrameLayout flMachineEnter = ViewBindings.findChildViewById(rootView, id);
      if (flMachineEnter == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      CardView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_data_filter;
      ImageView ivDataFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivDataFilter == null) {
        break missingId;
      }

      id = R.id.iv_machine_enter;
      ImageView ivMachineEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineEnter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.nice_spinner;
      NiceSpinner niceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (niceSpinner == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_machine_badge;
      TextView tvMachineBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineBadge == null) {
        break missingId;
      }

      id = R.id.wgt_loading;
      LoadingView wgtLoading = ViewBindings.findChildViewById(rootView, id);
      if (wgtLoading == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      return new ActivityScanHistoryBinding((FrameLayout) rootView, commonRefreshListview, edtVin,
          flMachineEnter, ivBackTop, ivClear, ivDataFilter, ivMachineEnter, ivSearch, llFilter,
          llSearch, niceSpinner, refreshLayout, tvCancel, tvFilter, tvMachineBadge, wgtLoading);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
