/*
 * Gives typed access to the two children of the act_sanview layout, a ScanView and a TextView,
 * under a ConstraintLayout root. The inflate methods create the tree and pass it to bind. bind
 * looks up scanview first and tv_content second, then builds the object; a missing child stops
 * bind with an exception naming it.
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
import com.tormenia.app.ui.activitys.main.ScanView;

public final class ActSanviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScanView scanview;

  @NonNull
  public final TextView tvContent;

  private ActSanviewBinding(@NonNull ConstraintLayout rootView, @NonNull ScanView scanview,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.scanview = scanview;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSanviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSanviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent, if given, only supplies layout parameters, and
    // attaching is done below only when it is requested.
    View root = inflater.inflate(R.layout.act_sanview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSanviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the child that was not found.
    // If scanview is missing, tv_content is never searched.
    missingId: {
      id = R.id.scanview;
      ScanView scanview = ViewBindings.findChildViewById(rootView, id);
      if (scanview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type shows up only after both children were
      // found.
      return new ActSanviewBinding((ConstraintLayout) rootView, scanview, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
