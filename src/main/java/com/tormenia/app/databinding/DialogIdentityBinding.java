/*
 * Wraps the dialog_identity layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate method builds the view tree and hands its root to bind, which
 * finds each required child by id and only then calls the private constructor, so no instance
 * exists with a missing view. When a child is absent, bind throws instead of returning and names
 * the first id that failed.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class DialogIdentityBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it as a LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvIdentity;

  @NonNull
  public final TextView tvSelectIdentity;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvSureIdentity;

  private DialogIdentityBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecyclerView rvIdentity, @NonNull TextView tvSelectIdentity,
      @NonNull TextView tvSure, @NonNull TextView tvSureIdentity) {
    this.rootView = rootView;
    this.line = line;
    this.rvIdentity = rvIdentity;
    this.tvSelectIdentity = tvSelectIdentity;
    this.tvSure = tvSure;
    this.tvSureIdentity = tvSureIdentity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds the tree detached and without parent-derived layout
    // params, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return the parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_identity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_identity;
      RecyclerView rvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_select_identity;
      TextView tvSelectIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIdentity == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_sure_identity;
      TextView tvSureIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvSureIdentity == null) {
        break missingId;
      }

      return new DialogIdentityBinding((LinearLayout) rootView, line, rvIdentity, tvSelectIdentity,
          tvSure, tvSureIdentity);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, if line
    // exists but rv_identity does not, the message names rv_identity and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
