/*
 * Binds the vin_first_type_layout layout, a LinearLayout root around one RecyclerView, so callers
 * reach the list through rvFirst. bind resolves rv_first and throws if it is absent, so every
 * returned binding has a non-null rvFirst.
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

public final class VinFirstTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFirst;

  private VinFirstTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFirst) {
    this.rootView = rootView;
    this.rvFirst = rvFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VinFirstTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VinFirstTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value passed to bind is the layout root; any attaching
    // happens through addView.
    View root = inflater.inflate(R.layout.vin_first_type_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VinFirstTypeLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_first;
      // Only views beneath rootView are searched, so rv_first must be a descendant and not the
      // root element itself.
      RecyclerView rvFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvFirst == null) {
        break missingId;
      }

      // The cast requires vin_first_type_layout's top element to be a LinearLayout.
      return new VinFirstTypeLayoutBinding((LinearLayout) rootView, rvFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
