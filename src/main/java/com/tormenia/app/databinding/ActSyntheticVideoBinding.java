/*
 * Gives typed access to a VideoView and two TextViews in the act_synthetic_video layout, under a
 * ConstraintLayout root. The inflate methods inflate com.tormenia.app.R.layout.act_synthetic_video and
 * pass the result to bind. bind finds each child by id in order and throws on the first one that
 * is missing.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ActSyntheticVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView flVideo;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  private ActSyntheticVideoBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView flVideo,
      @NonNull TextView tvOne, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSyntheticVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSyntheticVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Named through com.tormenia.app.R in full, because the short name R in this class refers to the
    // imported tuichat R class.
    View root = inflater.inflate(com.tormenia.app.R.layout.act_synthetic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSyntheticVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.tormenia.app.R.id.fl_video;
      VideoView flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      // tv_one and tv_two are read from the imported tuichat R class, while fl_video comes from
      // com.tormenia.app.R. Each lookup succeeds only if that constant equals the id the inflated
      // layout actually assigned.
      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast comes last and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActSyntheticVideoBinding((ConstraintLayout) rootView, flVideo, tvOne, tvTwo);
    }
    // For example, if tv_two is missing, id holds R.id.tv_two at this point, and getResourceName
    // turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
