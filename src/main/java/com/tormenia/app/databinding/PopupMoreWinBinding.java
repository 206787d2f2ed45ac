/*
 * Wraps the popup_more_win layout so callers get its root LinearLayout and its two TextViews as
 * typed fields instead of looking each one up by id. Both inflate overloads create the view tree
 * and hand its root to bind. bind finds each child in turn and stops at the first one that is
 * absent, so a binding is built only when both views exist. Each call yields a new tree and a new
 * binding, and nothing is shared between them.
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

public final class PopupMoreWinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccordingCar;

  @NonNull
  public final TextView tvVinInput;

  private PopupMoreWinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccordingCar,
      @NonNull TextView tvVinInput) {
    this.rootView = rootView;
    this.tvAccordingCar = tvAccordingCar;
    this.tvVinInput = tvVinInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given: the parent still
    // supplies layout params, and the returned View stays the layout root rather than becoming the
    // parent.
    View root = inflater.inflate(R.layout.popup_more_win, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreWinBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_according_car;
      TextView tvAccordingCar = ViewBindings.findChildViewById(rootView, id);
      if (tvAccordingCar == null) {
        break missingId;
      }

      id = R.id.tv_vin_input;
      TextView tvVinInput = ViewBindings.findChildViewById(rootView, id);
      if (tvVinInput == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new PopupMoreWinBinding((LinearLayout) rootView, tvAccordingCar, tvVinInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
