/*
 * Binds adapter_zhidou_btn, a layout whose root is a lone TextView exposed both through getRoot
 * and as tvGive; bind performs no child lookups.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormenia.app.R;

public final class AdapterZhidouBtnBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGive;

  private AdapterZhidouBtnBinding(@NonNull TextView rootView, @NonNull TextView tvGive) {
    this.rootView = rootView;
    this.tvGive = tvGive;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZhidouBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZhidouBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_zhidou_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZhidouBtnBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, so a null root is rejected here. Without this
    // check, the casts below would pass null straight into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so tvGive and rootView are one object.
    TextView tvGive = (TextView) rootView;

    return new AdapterZhidouBtnBinding((TextView) rootView, tvGive);
  }
}
