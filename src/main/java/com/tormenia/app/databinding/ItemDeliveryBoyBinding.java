/*
 * Wraps the item_delivery_boy layout, rooted at a LinearLayout, and holds its three TextViews as
 * final fields. Both inflate overloads end in bind, which finds each child by id before the
 * private constructor runs, so a returned instance holds only non-null views.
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

public final class ItemDeliveryBoyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeliveryDelete;

  @NonNull
  public final TextView tvDeliveryMobile;

  @NonNull
  public final TextView tvDeliveryName;

  private ItemDeliveryBoyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeliveryDelete, @NonNull TextView tvDeliveryMobile,
      @NonNull TextView tvDeliveryName) {
    this.rootView = rootView;
    this.tvDeliveryDelete = tvDeliveryDelete;
    this.tvDeliveryMobile = tvDeliveryMobile;
    this.tvDeliveryName = tvDeliveryName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. Attaching happens below,
    // and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_delivery_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryBoyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the first missing child. Children
    // are checked in the order delete, mobile, name.
    missingId: {
      id = R.id.tv_delivery_delete;
      TextView tvDeliveryDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDelete == null) {
        break missingId;
      }

      id = R.id.tv_delivery_mobile;
      TextView tvDeliveryMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMobile == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      TextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemDeliveryBoyBinding((LinearLayout) rootView, tvDeliveryDelete, tvDeliveryMobile,
          tvDeliveryName);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
