/*
 * Binds the adapter_vin_no_login_item layout, whose root LinearLayout also serves as
 * llyNoLoginGuide, and its single required child, tv_login. Inflating always goes through bind,
 * which fails with a NullPointerException naming tv_login when that child is absent.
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

public final class AdapterVinNoLoginItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyNoLoginGuide;

  @NonNull
  public final TextView tvLogin;

  private AdapterVinNoLoginItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyNoLoginGuide, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.llyNoLoginGuide = llyNoLoginGuide;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVinNoLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVinNoLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand afterwards, so bind receives the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.adapter_vin_no_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVinNoLoginItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed for the guide container because it is the root, so getRoot and
      // llyNoLoginGuide return one object. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llyNoLoginGuide = (LinearLayout) rootView;

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new AdapterVinNoLoginItemBinding((LinearLayout) rootView, llyNoLoginGuide, tvLogin);
    }
    // Reached only through the break above, so id always holds R.id.tv_login here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
