/*
 * Gives typed, non-null access to the views of the dialog_read_mode layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and hand its root to bind, and bind can
 * also be called on a tree that was inflated elsewhere. bind looks up all ten child views by id
 * and builds the object only when every one is found, so each public field is set once and is
 * never null afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

/**
 * Instances cannot change: every reference is final and is assigned only in the private
 * constructor, which only bind calls.
 */
public final class DialogReadModeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as a LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivModeSeries;

  @NonNull
  public final ImageView ivModeSingle;

  @NonNull
  public final ImageView ivModeThumb;

  @NonNull
  public final RelativeLayout rlyModeSeries;

  @NonNull
  public final RelativeLayout rlyModeSingle;

  @NonNull
  public final RelativeLayout rlyModeThumb;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvModeSeries;

  @NonNull
  public final TextView tvModeSingle;

  @NonNull
  public final TextView tvModeThumb;

  /**
   * Only stores references that bind has already found and checked; it does no lookups or null
   * checks of its own.
   */
  private DialogReadModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivModeSeries,
      @NonNull ImageView ivModeSingle, @NonNull ImageView ivModeThumb,
      @NonNull RelativeLayout rlyModeSeries, @NonNull RelativeLayout rlyModeSingle,
      @NonNull RelativeLayout rlyModeThumb, @NonNull TextView tvCancel,
      @NonNull TextView tvModeSeries, @NonNull TextView tvModeSingle,
      @NonNull TextView tvModeThumb) {
    this.rootView = rootView;
    this.ivModeSeries = ivModeSeries;
    this.ivModeSingle = ivModeSingle;
    this.ivModeThumb = ivModeThumb;
    this.rlyModeSeries = rlyModeSeries;
    this.rlyModeSingle = rlyModeSingle;
    this.rlyModeThumb = rlyModeThumb;
    this.tvCancel = tvCancel;
    this.tvModeSeries = tvModeSeries;
    this.tvModeSingle = tvModeSingle;
    this.tvModeThumb = tvModeThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters; use
    // the three-argument overload when the view will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent, so bind below always searches the right tree while parent can still supply
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_read_mode, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id currently being looked up, so after any break it names the first view
    // that was not found.
    missingId: {
      id = R.id.iv_mode_series;
      // Lookups search the views under rootView; their order decides which missing view is
      // reported when several are absent.
      ImageView ivModeSeries = ViewBindings.findChildViewById(rootView, id);
      if (ivModeSeries == null) {
        break missingId;
      }

      id = R.id.iv_mode_single;
      ImageView ivModeSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivModeSingle == null) {
        break missingId;
      }

      id = R.id.iv_mode_thumb;
      ImageView ivModeThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivModeThumb == null) {
        break missingId;
      }

      id = R.id.rly_mode_series;
      RelativeLayout rlyModeSeries = ViewBindings.findChildViewById(rootView, id);
      if (rlyModeSeries == null) {
        break missingId;
      }

      id = R.id.rly_mode_single;
      RelativeLayout rlyModeSingle = ViewBindings.findChildViewById(rootView, id);
      if (rlyModeSingle == null) {
        break missingId;
      }

      id = R.id.rly_mode_thumb;
      RelativeLayout rlyModeThumb = ViewBindings.findChildViewById(rootView, id);
      if (rlyModeThumb == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_mode_series;
      TextView tvModeSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvModeSeries == null) {
        break missingId;
      }

      id = R.id.tv_mode_single;
      TextView tvModeSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeSingle == null) {
        break missingId;
      }

      id = R.id.tv_mode_thumb;
      TextView tvModeThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvModeThumb == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and runs only after all ten lookups
      // have succeeded.
      return new DialogReadModeBinding((LinearLayout) rootView, ivModeSeries, ivModeSingle,
          ivModeThumb, rlyModeSeries, rlyModeSingle, rlyModeThumb, tvCancel, tvModeSeries,
          tvModeSingle, tvModeThumb);
    }
    // Reached only through a break. Example: if iv_mode_series is found but iv_mode_single is not,
    // id is still R.id.iv_mode_single, and getResourceName gives a name of the form
    // package:id/iv_mode_single for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
