/*
 * Inflates or wraps the adapter_drop_dowm_item layout and keeps a typed reference to its single
 * title TextView. Both inflate overloads go through bind, which finds that one child and throws if
 * it is absent; getRoot returns the RelativeLayout root for use as an item view.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class AdapterDropDowmItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtDropDowmTitle;

  private AdapterDropDowmItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtDropDowmTitle) {
    this.rootView = rootView;
    this.txtDropDowmTitle = txtDropDowmTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDropDowmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDropDowmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and passing
    // attachToParent true with a null parent would throw there.
    View root = inflater.inflate(R.layout.adapter_drop_dowm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDropDowmItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // With one lookup the label block is the same pattern as in larger bindings: a null result
    // skips the return and reaches the throw with id still holding txt_drop_dowm_title.
    missingId: {
      id = R.id.txt_drop_dowm_title;
      TextView txtDropDowmTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDropDowmTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new AdapterDropDowmItemBinding((RelativeLayout) rootView, txtDropDowmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
