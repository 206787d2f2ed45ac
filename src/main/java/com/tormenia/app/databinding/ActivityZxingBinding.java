/*
 * Inflates or wraps the activity_zxing layout and keeps typed references to its scanner view and
 * two other children. Each inflate call delegates to bind, which resolves the children in a fixed
 * order and throws on the first one absent, so a returned binding always holds non-null views.
 * getRoot returns the RelativeLayout root.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.tormenia.app.R;

public final class ActivityZxingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field and type share a name, so inside bind the local variable of that name obscures the
   * class, and a qualified name such as ZXingView.x there resolves to the variable.
   */
  @NonNull
  public final ZXingView ZXingView;

  @NonNull
  public final TextView function;

  @NonNull
  public final ImageView ivBack;

  private ActivityZxingBinding(@NonNull RelativeLayout rootView, @NonNull ZXingView ZXingView,
      @NonNull TextView function, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ZXingView = ZXingView;
    this.function = function;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater derive layout params from it; the
    // manual addView follows only when asked.
    View root = inflater.inflate(R.layout.activity_zxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxingBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // If both function and iv_back are missing, the message names only function, since lookup
    // stops at the first null.
    missingId: {
      id = R.id.ZXingView;
      ZXingView ZXingView = ViewBindings.findChildViewById(rootView, id);
      if (ZXingView == null) {
        break missingId;
      }

      id = R.id.function;
      TextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityZxingBinding((RelativeLayout) rootView, ZXingView, function, ivBack);
    }
    // getResourceName gives the full package:id/entry form of the id, for example ending in
    // id/iv_back when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
