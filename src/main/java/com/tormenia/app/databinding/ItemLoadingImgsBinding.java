/*
 * Binds the item_loading_imgs layout, a FrameLayout root holding two ImageViews. The inflate
 * overloads inflate without attaching, optionally add the root to parent, then defer to bind,
 * which resolves both images by id or throws.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ItemLoadingImgsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoadingImg;

  @NonNull
  public final ImageView ivLoadingJump;

  private ItemLoadingImgsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLoadingImg,
      @NonNull ImageView ivLoadingJump) {
    this.rootView = rootView;
    this.ivLoadingImg = ivLoadingImg;
    this.ivLoadingJump = ivLoadingJump;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingImgsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading_imgs, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingImgsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. On a break it identifies the first missing view, with
    // ivLoadingImg checked before ivLoadingJump.
    int id;
    missingId: {
      id = R.id.iv_loading_img;
      ImageView ivLoadingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingImg == null) {
        break missingId;
      }

      id = R.id.iv_loading_jump;
      ImageView ivLoadingJump = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingJump == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemLoadingImgsBinding((FrameLayout) rootView, ivLoadingImg, ivLoadingJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
