/*
 * Binds the activity_baidu_recognizer layout. inflate expands the layout and passes its root to
 * bind. bind resolves a VoiceLineView, an EditText, two ImageViews and six TextViews by ID in
 * field order, and stops at the first absent one. The root itself doubles as layoutMain, so
 * getRoot() and layoutMain return the same LinearLayout. Callers get either a finished binding or
 * an exception naming the missing ID; a partly filled binding is never returned.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.widgets.VoiceLineView;

public final class ActivityBaiduRecognizerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fails with ClassCastException, not the missing-view message, if the view with this ID is
   * of another type.
   */
  @NonNull
  public final VoiceLineView animationView;

  @NonNull
  public final EditText edtResult;

  @NonNull
  public final ImageView imageDesc;

  @NonNull
  public final ImageView imgClose;

  /**
   * This is not a child but the root itself, cast in bind, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtComplete;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTryAgain;

  private ActivityBaiduRecognizerBinding(@NonNull LinearLayout rootView,
      @NonNull VoiceLineView animationView, @NonNull EditText edtResult,
      @NonNull ImageView imageDesc, @NonNull ImageView imgClose, @NonNull LinearLayout layoutMain,
      @NonNull TextView txtCancle, @NonNull TextView txtComplete, @NonNull TextView txtError,
      @NonNull TextView txtLanguage, @NonNull TextView txtStatus, @NonNull TextView txtTryAgain) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.edtResult = edtResult;
    this.imageDesc = imageDesc;
    this.imgClose = imgClose;
    this.layoutMain = layoutMain;
    this.txtCancle = txtCancle;
    this.txtComplete = txtComplete;
    this.txtError = txtError;
    this.txtLanguage = txtLanguage;
    this.txtStatus = txtStatus;
    this.txtTryAgain = txtTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduRecognizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduRecognizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout params. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_baidu_recognizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduRecognizerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in a fixed order and each one overwrites id first, so a break leaves id on the
    // view that was not found. For example, if txt_error is absent, the name reported is that of
    // txt_error even though the earlier views were found.
    missingId: {
      id = R.id.animation_view;
      VoiceLineView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.edt_result;
      EditText edtResult = ViewBindings.findChildViewById(rootView, id);
      if (edtResult == null) {
        break missingId;
      }

      id = R.id.image_desc;
      ImageView imageDesc = ViewBindings.findChildViewById(rootView, id);
      if (imageDesc == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // This cast is outside any null check: a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.txt_cancle;
      TextView txtCancle = ViewBindings.findChildViewById(rootView, id);
      if (txtCancle == null) {
        break missingId;
      }

      id = R.id.txt_complete;
      TextView txtComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtComplete == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_try_again;
      TextView txtTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtTryAgain == null) {
        break missingId;
      }

      return new ActivityBaiduRecognizerBinding((LinearLayout) rootView, animationView, edtResult,
          imageDesc, imgClose, layoutMain, txtCancle, txtComplete, txtError, txtLanguage, txtStatus,
          txtTryAgain);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
