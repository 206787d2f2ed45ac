/*
 * Gives typed access to a RelativeLayout screen holding several LinearLayout, ConstraintLayout and
 * RelativeLayout sections, a ContactListView, an image and a text view. inflate builds the view
 * tree and passes its root to bind. bind looks up the eight children in order and stops at the
 * first missing one with an exception naming it. Only a complete set reaches the private
 * constructor, so every public field is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;

public final class ActivityShapeNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomShi;

  @NonNull
  public final ConstraintLayout clNoGroup;

  @NonNull
  public final ContactListView groupList;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llHasGroup;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so a binding exists only through bind after every child was found; the fields are
   * final and never reassigned.
   */
  private ActivityShapeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomShi, @NonNull ConstraintLayout clNoGroup,
      @NonNull ContactListView groupList, @NonNull ImageView ivImage,
      @NonNull LinearLayout llHasGroup, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.bottomShi = bottomShi;
    this.clNoGroup = clNoGroup;
    this.groupList = groupList;
    this.ivImage = ivImage;
    this.llHasGroup = llHasGroup;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShapeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShapeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually: with attach set, inflate would return parent, and bind
    // would then search the parent rather than the new layout's root.
    View root = inflater.inflate(2131492937, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShapeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each of the eight checks exits here on null, leaving id at the failing lookup. For example,
    // if clNoGroup is absent, id still holds the value set just before that lookup, and the
    // already found bottomShi is discarded.
    missingId: {
      id = 2131296407;
      LinearLayout bottomShi = ViewBindings.findChildViewById(rootView, id);
      if (bottomShi == null) {
        break missingId;
      }

      id = 2131296473;
      ConstraintLayout clNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (clNoGroup == null) {
        break missingId;
      }

      id = 2131296745;
      ContactListView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = 2131296883;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = 2131296979;
      LinearLayout llHasGroup = ViewBindings.findChildViewById(rootView, id);
      if (llHasGroup == null) {
        break missingId;
      }

      id = 2131297291;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = 2131297292;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = 2131297639;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all children are found, so a root of another
      // type raises ClassCastException rather than the missing-view error.
      return new ActivityShapeNewBinding((RelativeLayout) rootView, bottomShi, clNoGroup, groupList,
          ivImage, llHasGroup, rlTitle, rlTop, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
