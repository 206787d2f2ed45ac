/*
 * Binds the views of the widget_loading layout into typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by ID and throws if any one is absent. The
 * root must be a LinearLayout, because bind casts it. All fields are set once in the private
 * constructor and never change.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class WidgetLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordNo;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvNoKey;

  @NonNull
  public final TextView tvWmsg;

  private WidgetLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecordNo,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llOrderNo, @NonNull LinearLayout llView,
      @NonNull TextView tvNoKey, @NonNull TextView tvWmsg) {
    this.rootView = rootView;
    this.ivRecordNo = ivRecordNo;
    this.llMain = llMain;
    this.llOrderNo = llOrderNo;
    this.llView = llView;
    this.tvNoKey = tvNoKey;
    this.tvWmsg = tvWmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root itself afterwards, so the
    // binding wraps the layout root and not the parent. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup. When a lookup fails and control breaks out of the
    // labeled block, id names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.ivRecordNo;
      ImageView ivRecordNo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordNo == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tvNoKey;
      TextView tvNoKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNoKey == null) {
        break missingId;
      }

      id = R.id.tvWmsg;
      TextView tvWmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWmsg == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast relies on the layout's root
      // element being a LinearLayout.
      return new WidgetLoadingBinding((LinearLayout) rootView, ivRecordNo, llMain, llOrderNo,
          llView, tvNoKey, tvWmsg);
    }
    // getResourceName turns the integer ID into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
