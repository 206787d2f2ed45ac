/*
 * Binds the dialog_vin_from_clipboard layout, whose four children are all TextViews, under a
 * ConstraintLayout root. The inflate overloads create the view tree and pass its root to bind.
 * bind fetches tv_analyze, tv_from_clipboard, tv_title and tv_vin in that order. It returns the
 * binding only after all four are found, and otherwise throws naming the first id it could not
 * find. Callers then work with the fields directly, for example setting text on tvVin.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class DialogVinFromClipboardBinding implements ViewBinding {
  /**
   * Private so that callers go through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnalyze;

  @NonNull
  public final TextView tvFromClipboard;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVin;

  private DialogVinFromClipboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnalyze, @NonNull TextView tvFromClipboard, @NonNull TextView tvTitle,
      @NonNull TextView tvVin) {
    this.rootView = rootView;
    this.tvAnalyze = tvAnalyze;
    this.tvFromClipboard = tvFromClipboard;
    this.tvTitle = tvTitle;
    this.tvVin = tvVin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVinFromClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVinFromClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating rather than by the inflater, and a null parent
    // with attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.dialog_vin_from_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVinFromClipboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each assignment to id happens before its lookup, so a break always leaves the id of the
      // failing view in id.
      id = R.id.tv_analyze;
      TextView tvAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_from_clipboard;
      TextView tvFromClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvFromClipboard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here.
      return new DialogVinFromClipboardBinding((ConstraintLayout) rootView, tvAnalyze,
          tvFromClipboard, tvTitle, tvVin);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
