/*
 * Inflates or wraps the adapter_me_item layout and keeps typed references to its five image views
 * and one text view. Each inflate overload ends in bind, which looks the six children up one after
 * another and throws on the first missing one, so a constructed binding never holds a null child.
 * getRoot returns the LinearLayout root, and the fields are final, so a binding stays tied to one
 * inflated view.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class AdapterMeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These public fields are assigned only through the private constructor, which bind calls after
   * every lookup has succeeded.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBtnIcon;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivIconNew;

  @NonNull
  public final ImageView ivIconRedPacket;

  @NonNull
  public final TextView tvBtnText;

  private AdapterMeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBtnIcon, @NonNull ImageView ivCircle, @NonNull ImageView ivIconNew,
      @NonNull ImageView ivIconRedPacket, @NonNull TextView tvBtnText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBtnIcon = ivBtnIcon;
    this.ivCircle = ivCircle;
    this.ivIconNew = ivIconNew;
    this.ivIconRedPacket = ivIconRedPacket;
    this.tvBtnText = tvBtnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view joins the parent in the next step, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookup order decides the error: if iv_circle and tv_btn_text are both missing, the break
    // fires at iv_circle and the message names only that id, leaving later lookups unrun.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_btn_icon;
      ImageView ivBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnIcon == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_icon_new;
      ImageView ivIconNew = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNew == null) {
        break missingId;
      }

      id = R.id.iv_icon_red_packet;
      ImageView ivIconRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_btn_text;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new AdapterMeItemBinding((LinearLayout) rootView, ivArrow, ivBtnIcon, ivCircle,
          ivIconNew, ivIconRedPacket, tvBtnText);
    }
    // id still holds the last value assigned before the break, which is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
