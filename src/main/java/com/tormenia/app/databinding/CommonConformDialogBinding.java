/*
 * Binds common_conform_dialog: a LinearLayout root, exposed again as commonDialogMain, holding
 * title, content, cancel and OK TextViews and a view_line_h0 View. Both inflate overloads route
 * through bind. bind casts the root first and then resolves the five children in order. The first
 * absent child ends binding with a NullPointerException naming its id.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class CommonConformDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout commonDialogMain;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtContent1;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewLineH0;

  private CommonConformDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonDialogMain, @NonNull TextView txtCancle,
      @NonNull TextView txtContent1, @NonNull TextView txtOk, @NonNull TextView txtTitle,
      @NonNull View viewLineH0) {
    this.rootView = rootView;
    this.commonDialogMain = commonDialogMain;
    this.txtCancle = txtCancle;
    this.txtContent1 = txtContent1;
    this.txtOk = txtOk;
    this.txtTitle = txtTitle;
    this.viewLineH0 = viewLineH0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonConformDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonConformDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_conform_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonConformDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even when every child exists.
      LinearLayout commonDialogMain = (LinearLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id naming the failure. For example,
      // if only txt_ok is absent, txt_cancle and txt_content1 resolve, the third lookup returns
      // null and the message names txt_ok.
      id = R.id.txt_cancle;
      TextView txtCancle = ViewBindings.findChildViewById(rootView, id);
      if (txtCancle == null) {
        break missingId;
      }

      id = R.id.txt_content1;
      TextView txtContent1 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent1 == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_line_h0;
      View viewLineH0 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineH0 == null) {
        break missingId;
      }

      return new CommonConformDialogBinding((LinearLayout) rootView, commonDialogMain, txtCancle,
          txtContent1, txtOk, txtTitle, viewLineH0);
    }
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
