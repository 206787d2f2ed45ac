/*
 * Ties the act_medical_net layout to three typed children under a ConstraintLayout root: a bottom
 * RelativeLayout, a copy text view and a content text view. inflate creates the layout and hands
 * its root to bind. bind looks up each child by id and throws naming the first absent one.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ActMedicalNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMedicalContent;

  private ActMedicalNetBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout llBottom,
      @NonNull TextView tvCopy, @NonNull TextView tvMedicalContent) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tvCopy = tvCopy;
    this.tvMedicalContent = tvMedicalContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMedicalNetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMedicalNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, not by the inflater, so bind always receives this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.act_medical_net, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMedicalNetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break on any null lookup skips the return and leaves id holding that child's id.
    missingId: {
      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_medical_content;
      TextView tvMedicalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ActMedicalNetBinding((ConstraintLayout) rootView, llBottom, tvCopy,
          tvMedicalContent);
    }
    // Reports the missing child by resource name, not by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
