/*
 * Binds a dialog layout holding two text views, exposed as typed fields. inflate loads the layout
 * and passes its root to bind. bind looks up both views by id and returns a binding only when both
 * exist, otherwise throwing with the missing id's name.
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

public final class DialogChangeBindPhoneBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindChangePhone;

  @NonNull
  public final TextView tvCancel;

  private DialogChangeBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBindChangePhone, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvBindChangePhone = tvBindChangePhone;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; with attachToParent true it must not be, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.dialog_change_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeBindPhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names tv_bind_change_phone.
      id = R.id.tv_bind_change_phone;
      TextView tvBindChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Only reached after both lookups succeed, so neither field of the new binding is null.
      return new DialogChangeBindPhoneBinding((LinearLayout) rootView, tvBindChangePhone, tvCancel);
    }
    // Message built from the resource name of the last id tried, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
