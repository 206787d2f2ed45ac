/*
 * Gives typed, non-null access to five child views of the dialog_subscribe layout, whose root is a
 * RelativeLayout holding a nested ConstraintLayout among them. Both inflate overloads inflate the
 * layout and pass its root to bind, which can also be used on a tree inflated elsewhere. bind
 * resolves each view by id and builds the object only when all five are present; otherwise it
 * throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class DialogSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout nested inside the RelativeLayout root, found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llToHelp;

  @NonNull
  public final LinearLayout llToWechat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references bind has already checked; it does no lookups itself.
   */
  private DialogSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose, @NonNull LinearLayout llToHelp,
      @NonNull LinearLayout llToWechat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.llToHelp = llToHelp;
    this.llToWechat = llToWechat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind searches the layout root, not the parent; attaching is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id currently searched, so after a break it names the first view not found.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_to_help;
      LinearLayout llToHelp = ViewBindings.findChildViewById(rootView, id);
      if (llToHelp == null) {
        break missingId;
      }

      id = R.id.ll_to_wechat;
      LinearLayout llToWechat = ViewBindings.findChildViewById(rootView, id);
      if (llToWechat == null) {
        break missingId;
      }

      // The title id is read from the tuigroup library's R class rather than the app's.
      id = com.tencent.qcloud.tuikit.tuigroup.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and runs only after all five lookups
      // succeeded.
      return new DialogSubscribeBinding((RelativeLayout) rootView, clTop, ivClose, llToHelp,
          llToWechat, tvTitle);
    }
    // Example: if cl_top and iv_close are found but ll_to_help is not, the message ends with a
    // name of the form package:id/ll_to_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
