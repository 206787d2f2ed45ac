/*
 * Binds the dialog_identity_item layout, whose root must be a PercentLinearLayout, to two typed
 * child fields. inflate builds the tree and passes its root to bind. bind looks up the FrameLayout
 * and then the TextView, and only after both are found does it call the private constructor; it
 * throws if either is absent.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class DialogIdentityItemBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final FrameLayout flIdentityItem;

  @NonNull
  public final TextView tvIdentityItem;

  private DialogIdentityItemBinding(@NonNull PercentLinearLayout rootView,
      @NonNull FrameLayout flIdentityItem, @NonNull TextView tvIdentityItem) {
    this.rootView = rootView;
    this.flIdentityItem = flIdentityItem;
    this.tvIdentityItem = tvIdentityItem;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the item root rather than the parent, so the
    // cast in bind applies to the right view.
    View root = inflater.inflate(R.layout.dialog_identity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_identity_item;
      FrameLayout flIdentityItem = ViewBindings.findChildViewById(rootView, id);
      if (flIdentityItem == null) {
        break missingId;
      }

      id = R.id.tv_identity_item;
      TextView tvIdentityItem = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is some other ViewGroup type, even
      // when both children were found.
      return new DialogIdentityItemBinding((PercentLinearLayout) rootView, flIdentityItem,
          tvIdentityItem);
    }
    // id still holds the lookup that failed: fl_identity_item if the first check broke out,
    // tv_identity_item otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
