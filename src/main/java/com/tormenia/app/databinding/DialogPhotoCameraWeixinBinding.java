/*
 * Binds the dialog_photo_camera_weixin layout, rooted in a LinearLayout, to a cancel TextView and
 * three LinearLayouts. Callers either inflate it or bind an existing root. bind finds the four
 * children in the order cancel, go_wx, select_picture, take_photo, and constructs the instance
 * only when all are present.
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

public final class DialogPhotoCameraWeixinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout goWx;

  @NonNull
  public final LinearLayout selectPicture;

  @NonNull
  public final LinearLayout takePhoto;

  private DialogPhotoCameraWeixinBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout goWx, @NonNull LinearLayout selectPicture,
      @NonNull LinearLayout takePhoto) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.goWx = goWx;
    this.selectPicture = selectPicture;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned with its concrete LinearLayout type; it is the same object that bind cast and
    // stored.
    return rootView;
  }

  @NonNull
  public static DialogPhotoCameraWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoCameraWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that the inflater returns the layout root rather
    // than the parent, and bind searches the correct tree.
    View root = inflater.inflate(R.layout.dialog_photo_camera_weixin, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoCameraWeixinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.go_wx;
      LinearLayout goWx = ViewBindings.findChildViewById(rootView, id);
      if (goWx == null) {
        break missingId;
      }

      id = R.id.select_picture;
      LinearLayout selectPicture = ViewBindings.findChildViewById(rootView, id);
      if (selectPicture == null) {
        break missingId;
      }

      id = R.id.take_photo;
      LinearLayout takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogPhotoCameraWeixinBinding((LinearLayout) rootView, cancel, goWx,
          selectPicture, takePhoto);
    }
    // Reached only through a break; for example, with cancel and go_wx present but select_picture
    // absent, the message names select_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
