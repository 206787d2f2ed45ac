/*
 * Gives typed, non-null access to the seven child views of the dialog_share_screenshot layout,
 * whose root is a RelativeLayout, such as an image view and the share and cancel texts. Both
 * inflate overloads inflate the layout and pass its root to bind, which can also be called on a
 * tree inflated elsewhere. bind looks up every view by id in a fixed order and builds the object
 * only when all are found; otherwise it throws naming the first missing id.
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

/**
 * Instances cannot change: all references are final and set once in the private constructor, which
 * only bind calls.
 */
public final class DialogShareScreenshotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivShareImg;

  @NonNull
  public final LinearLayout llyShareType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShareFriend;

  @NonNull
  public final TextView tvShareHint;

  @NonNull
  public final TextView tvShareMoments;

  /**
   * Stores references bind has already checked; it does no lookups itself.
   */
  private DialogShareScreenshotBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivShareImg, @NonNull LinearLayout llyShareType, @NonNull TextView tvCancel,
      @NonNull TextView tvShareFriend, @NonNull TextView tvShareHint,
      @NonNull TextView tvShareMoments) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivShareImg = ivShareImg;
    this.llyShareType = llyShareType;
    this.tvCancel = tvCancel;
    this.tvShareFriend = tvShareFriend;
    this.tvShareHint = tvShareHint;
    this.tvShareMoments = tvShareMoments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root, not the parent, keeping
    // bind on the right tree; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_share_screenshot, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareScreenshotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id being searched, so after a break it names the first view not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_share_img;
      ImageView ivShareImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImg == null) {
        break missingId;
      }

      id = R.id.lly_share_type;
      LinearLayout llyShareType = ViewBindings.findChildViewById(rootView, id);
      if (llyShareType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_friend;
      TextView tvShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriend == null) {
        break missingId;
      }

      id = R.id.tv_share_hint;
      TextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      id = R.id.tv_share_moments;
      TextView tvShareMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMoments == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and runs only after all seven lookups
      // succeeded.
      return new DialogShareScreenshotBinding((RelativeLayout) rootView, divider, ivShareImg,
          llyShareType, tvCancel, tvShareFriend, tvShareHint, tvShareMoments);
    }
    // Reached only through a break. Example: if divider and iv_share_img are found but
    // lly_share_type is not, the message ends with a name of the form package:id/lly_share_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
