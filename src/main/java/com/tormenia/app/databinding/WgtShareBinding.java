/*
 * Binds a layout with a LinearLayout root and exposes three LinearLayout children as final fields.
 * inflate builds the tree and passes the root to bind. bind checks each child id in order and
 * either constructs the binding or throws, naming the first child it could not find.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WgtShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBackHome;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareShop;

  private WgtShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBackHome,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShareShop) {
    this.rootView = rootView;
    this.llBackHome = llBackHome;
    this.llShare = llShare;
    this.llShareShop = llShareShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgtShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgtShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root. A non-null parent still
    // provides layout params, and attachToParent adds the root afterwards.
    View root = inflater.inflate(2131493289, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgtShareBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block early; id then names the missing child for the exception
    // below.
    missingId: {
      id = 2131296967;
      // Only descendants are searched; a root that is not a ViewGroup makes this first lookup
      // return null.
      LinearLayout llBackHome = ViewBindings.findChildViewById(rootView, id);
      if (llBackHome == null) {
        break missingId;
      }

      id = 2131296997;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = 2131296998;
      LinearLayout llShareShop = ViewBindings.findChildViewById(rootView, id);
      if (llShareShop == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check and throws ClassCastException for any other
      // root type.
      return new WgtShareBinding((LinearLayout) rootView, llBackHome, llShare, llShareShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
