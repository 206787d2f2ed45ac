/*
 * Ties the act_combined_video layout to typed fields: a ConstraintLayout root holding back and
 * cover images, three text views, a TextureView and a bottom view. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child by id and builds the binding from
 * them. If any child is absent, bind throws a NullPointerException naming that id, so a caller
 * gets either a fully filled binding or none.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ActCombinedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextureView videoView;

  @NonNull
  public final View viewBottom;

  private ActCombinedVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull TextView tvDown, @NonNull TextView tvMusicName,
      @NonNull TextView tvShare, @NonNull TextureView videoView, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.tvDown = tvDown;
    this.tvMusicName = tvMusicName;
    this.tvShare = tvShare;
    this.videoView = videoView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCombinedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its layout_* attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCombinedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching stays false
    // here so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.act_combined_video, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCombinedVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves this block with id still holding the id that failed, skipping the return
    // and reaching the throw.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.video_view;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ActCombinedVideoBinding((ConstraintLayout) rootView, ivBack, ivCover, tvDown,
          tvMusicName, tvShare, videoView, viewBottom);
    }
    // Turns the failing int id into its resource name, so a missing iv_cover is reported by that
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
