/*
 * Gives typed, non-null access to the two image views of the dialog_show_red_packet layout, whose
 * root is a PercentLinearLayout. The inflate overloads inflate the layout and pass its root to
 * bind, which finds both views by id and throws, naming the first missing id, if either is absent.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class DialogShowRedPacketBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as PercentLinearLayout, so callers need no cast.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivJump;

  private DialogShowRedPacketBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivJump) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivJump = ivJump;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root rather than the parent; a true
    // attachToParent below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id being searched, so after a break it names the missing view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      // The cast assumes the layout root is a PercentLinearLayout.
      return new DialogShowRedPacketBinding((PercentLinearLayout) rootView, ivClose, ivJump);
    }
    // Example: if iv_close is found but iv_jump is not, the message ends with a name of the form
    // package:id/iv_jump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
