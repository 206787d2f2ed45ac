/*
 * Gives typed access to the activity_push_dialog layout, whose RelativeLayout root holds a
 * dialogView container, a tvMsg text and two TextViews, txtCancle and txtDeal. inflate builds the
 * tree and passes it to bind. bind finds the four children in order and either returns a fully
 * populated instance or throws naming the first absent ID.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ActivityPushDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, so any widget class carrying the dialog_view ID satisfies the lookup.
   */
  @NonNull
  public final View dialogView;

  @NonNull
  public final TextView tvMsg;

  /**
   * Field names follow the layout IDs txt_cancle and txt_deal, so renaming these IDs in the layout
   * changes the field names as well.
   */
  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtDeal;

  private ActivityPushDialogBinding(@NonNull RelativeLayout rootView, @NonNull View dialogView,
      @NonNull TextView tvMsg, @NonNull TextView txtCancle, @NonNull TextView txtDeal) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.tvMsg = tvMsg;
    this.txtCancle = txtCancle;
    this.txtDeal = txtDeal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so the caller must add getRoot to a window or parent before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so root is always the layout's own RelativeLayout. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_push_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is dialog_view, tv_msg, txt_cancle, txt_deal. If only txt_deal is absent, the first
    // three lookups succeed and id is left holding R.id.txt_deal when the break occurs.
    missingId: {
      id = R.id.dialog_view;
      View dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.txt_cancle;
      TextView txtCancle = ViewBindings.findChildViewById(rootView, id);
      if (txtCancle == null) {
        break missingId;
      }

      id = R.id.txt_deal;
      TextView txtDeal = ViewBindings.findChildViewById(rootView, id);
      if (txtDeal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityPushDialogBinding((RelativeLayout) rootView, dialogView, tvMsg, txtCancle,
          txtDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
