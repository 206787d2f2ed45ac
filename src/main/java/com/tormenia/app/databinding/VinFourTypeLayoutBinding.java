/*
 * Wraps the vin_four_type_layout view tree in an object holding typed references to its root
 * LinearLayout, one RecyclerView and two LinearLayouts. Both inflate overloads build the tree and
 * pass it to bind, which resolves each child by ID once so callers read fields instead of
 * repeating lookups. bind can also wrap a tree inflated elsewhere, provided its root is a
 * LinearLayout containing all three IDs.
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

public final class VinFourTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFour;

  @NonNull
  public final LinearLayout vinLeftLl;

  @NonNull
  public final LinearLayout vinRightLl;

  private VinFourTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFour,
      @NonNull LinearLayout vinLeftLl, @NonNull LinearLayout vinRightLl) {
    this.rootView = rootView;
    this.rvFour = rvFour;
    this.vinLeftLl = vinLeftLl;
    this.vinRightLl = vinRightLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VinFourTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VinFourTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is left to the next step;
    // with attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.vin_four_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VinFourTypeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If vin_left_ll is absent, id already holds R.id.vin_left_ll at the break, so the message
    // names that view even though rv_four was found.
    missingId: {
      id = R.id.rv_four;
      RecyclerView rvFour = ViewBindings.findChildViewById(rootView, id);
      if (rvFour == null) {
        break missingId;
      }

      id = R.id.vin_left_ll;
      LinearLayout vinLeftLl = ViewBindings.findChildViewById(rootView, id);
      if (vinLeftLl == null) {
        break missingId;
      }

      id = R.id.vin_right_ll;
      LinearLayout vinRightLl = ViewBindings.findChildViewById(rootView, id);
      if (vinRightLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new VinFourTypeLayoutBinding((LinearLayout) rootView, rvFour, vinLeftLl, vinRightLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
