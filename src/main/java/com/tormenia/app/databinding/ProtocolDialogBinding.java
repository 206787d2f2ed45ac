/*
 * Binds the protocol_dialog layout: a RelativeLayout root with a ConstraintLayout, a ScrollView,
 * four TextViews and two plain Views. Inflating passes the new tree to bind, which checks the
 * eight ids in field order and throws, naming the first one that is absent. Otherwise it builds a
 * binding whose fields are all non-null and never reassigned. The binding keeps no other state; it
 * only holds references into the tree it was built from.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ProtocolDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so the layout can use any view class for view_line2 and view_line3 without
   * the binding changing.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * The parameter order matches the lookup order in bind. Four of the parameters are TextViews, so
   * swapping two of them would compile but wire the wrong view to a field.
   */
  private ProtocolDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ScrollView scrollView,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView so that bind gets the layout root; with a parent, the root still
    // takes its layout params from that parent.
    View root = inflater.inflate(R.layout.protocol_dialog, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolDialogBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The lookup is generic, so its result is type-checked when assigned. A view under this id
      // that is not a ScrollView throws ClassCastException rather than reaching break.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Casting the root requires protocol_dialog's top element to be a RelativeLayout.
      return new ProtocolDialogBinding((RelativeLayout) rootView, clBottom, scrollView, tvCancel,
          tvContent, tvSure, tvTitle, viewLine2, viewLine3);
    }
    // Reached only after a break, with id set to the first view found absent, in the order
    // cl_bottom, scrollView, tv_cancel, tv_content, tv_sure, tv_title, view_line2, view_line3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
