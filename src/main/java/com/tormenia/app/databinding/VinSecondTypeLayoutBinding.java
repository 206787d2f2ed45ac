/*
 * Exposes the vin_second_type_layout tree as a LinearLayout root plus one RecyclerView. inflate
 * creates the views and delegates to bind, which finds rv_second among the root's descendants and
 * throws a NullPointerException naming the ID if it is missing. Callers read rvSecond directly
 * after binding.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class VinSecondTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No adapter or layout manager is set on this RecyclerView here, so callers supply both before
   * any items appear.
   */
  @NonNull
  public final RecyclerView rvSecond;

  private VinSecondTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSecond) {
    this.rootView = rootView;
    this.rvSecond = rvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VinSecondTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither sized by one nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VinSecondTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vin_second_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VinSecondTypeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_second;
      RecyclerView rvSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvSecond == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new VinSecondTypeLayoutBinding((LinearLayout) rootView, rvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
