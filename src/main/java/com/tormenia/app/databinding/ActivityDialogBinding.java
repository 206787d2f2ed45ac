/*
 * Wraps one layout whose root is a LinearLayout and exposes five required child views as final
 * fields. Both inflate overloads end in bind, which finds each child by id in a fixed order. bind
 * builds the object only when all five are present; otherwise it throws with the missing view's
 * resource name.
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

import com.tencent.qcloud.tuikit.tuigroup.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogChenggong;

  @NonNull
  public final ImageView dialogFanhui;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView success;

  private ActivityDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogChenggong,
      @NonNull ImageView dialogFanhui, @NonNull TextView dialogTitle,
      @NonNull ImageView ivOrderStatus, @NonNull ImageView success) {
    this.rootView = rootView;
    this.dialogChenggong = dialogChenggong;
    this.dialogFanhui = dialogFanhui;
    this.dialogTitle = dialogTitle;
    this.ivOrderStatus = ivOrderStatus;
    this.success = success;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from the app's own R. Inflation never attaches, so the return value is
    // the new root; attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(com.tormenia.app.R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; e.g. a
    // missing dialog_title leaves id at that value after two successful lookups.
    missingId: {
      id = com.tormenia.app.R.id.dialog_chenggong;
      TextView dialogChenggong = ViewBindings.findChildViewById(rootView, id);
      if (dialogChenggong == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.dialog_fanhui;
      ImageView dialogFanhui = ViewBindings.findChildViewById(rootView, id);
      if (dialogFanhui == null) {
        break missingId;
      }

      // The unqualified R here is the class imported from another module, not the app's, unlike
      // the four other ids in this method.
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.iv_orderStatus;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.success;
      ImageView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for a view of another type, but
      // only after all five lookups pass.
      return new ActivityDialogBinding((LinearLayout) rootView, dialogChenggong, dialogFanhui,
          dialogTitle, ivOrderStatus, success);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
