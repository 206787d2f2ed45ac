/*
 * Binds the item_wechat_bind_custom layout, a RelativeLayout root with two ImageViews, a
 * LinearLayout and a TextView. Both inflate overloads delegate to bind, which resolves the four
 * children in a fixed order and builds the binding only when all are found. The first missing
 * child aborts with a NullPointerException naming its id.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ItemWechatBindCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivIntroduction;

  @NonNull
  public final LinearLayout llyIntroduction;

  @NonNull
  public final TextView tvBack;

  private ItemWechatBindCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ImageView ivIntroduction,
      @NonNull LinearLayout llyIntroduction, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.ivIntroduction = ivIntroduction;
    this.llyIntroduction = llyIntroduction;
    this.tvBack = tvBack;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWechatBindCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWechatBindCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only sets layout params. The add below runs only for
    // attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wechat_bind_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWechatBindCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is imgLogo, iv_introduction, llyIntroduction, tvBack. If several are missing,
    // only the first in that order is reported.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_introduction;
      ImageView ivIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduction == null) {
        break missingId;
      }

      id = R.id.llyIntroduction;
      // The generic lookup result is assigned to a LinearLayout, so a view of another class at
      // this id fails here with ClassCastException.
      LinearLayout llyIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llyIntroduction == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new ItemWechatBindCustomBinding((RelativeLayout) rootView, imgLogo, ivIntroduction,
          llyIntroduction, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
