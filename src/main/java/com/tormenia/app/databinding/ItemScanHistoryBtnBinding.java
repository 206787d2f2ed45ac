/*
 * Binds the item_scan_history_btn layout: a LinearLayout root with a single required TextView,
 * tvScanHisBtn. Every inflate path ends in bind, so the one lookup there decides whether a binding
 * is returned or a NullPointerException is thrown.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ItemScanHistoryBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScanHisBtn;

  private ItemScanHistoryBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScanHisBtn) {
    this.rootView = rootView;
    this.tvScanHisBtn = tvScanHisBtn;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanHistoryBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanHistoryBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan_history_btn, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanHistoryBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so a missing-view error here always names R.id.tvScanHisBtn.
      id = R.id.tvScanHisBtn;
      TextView tvScanHisBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvScanHisBtn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ItemScanHistoryBtnBinding((LinearLayout) rootView, tvScanHisBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
