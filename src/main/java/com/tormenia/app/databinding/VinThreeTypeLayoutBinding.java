/*
 * Exposes the vin_three_type_layout tree as a LinearLayout root holding one RecyclerView. Both
 * inflate overloads end in bind, which resolves rv_three once and throws with the resource name if
 * it cannot be found. Holding the reference in a final field spares callers repeated lookups.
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

public final class VinThreeTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing here configures the list; adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView rvThree;

  private VinThreeTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvThree) {
    this.rootView = rootView;
    this.rvThree = rvThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VinThreeTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VinThreeTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the flag below adds the root to a non-null parent.
    View root = inflater.inflate(R.layout.vin_three_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VinThreeTypeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_three;
      // The lookup searches below the root only; a null result falls through to the throw with id
      // still set to rv_three.
      RecyclerView rvThree = ViewBindings.findChildViewById(rootView, id);
      if (rvThree == null) {
        break missingId;
      }

      // A non-LinearLayout root raises ClassCastException here.
      return new VinThreeTypeLayoutBinding((LinearLayout) rootView, rvThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
