/*
 * Binds the fragment_audio_layout layout under a LinearLayout root. Its children are two Buttons,
 * a GifView from the project's recordaudio widgets, and a TextView. The inflate overloads create
 * the tree and pass its root to bind. bind fetches fragment_audio_cancle, fragment_audio_complete,
 * fragment_audio_gif and fragment_audio_time in that order. It builds the binding once all four
 * are found and otherwise throws with the first missing id. The views come back as found, with no
 * listeners or content set here, so the fragment that owns this binding wires the buttons and
 * fills the time text.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.widgets.recordaudio.GifView;

public final class FragmentAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the id's spelling, fragment_audio_cancle, since field names are derived from
   * ids.
   */
  @NonNull
  public final Button fragmentAudioCancle;

  @NonNull
  public final Button fragmentAudioComplete;

  /**
   * Typed as the project's GifView; bind only finds it and does not start or configure it.
   */
  @NonNull
  public final GifView fragmentAudioGif;

  @NonNull
  public final TextView fragmentAudioTime;

  private FragmentAudioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentAudioCancle, @NonNull Button fragmentAudioComplete,
      @NonNull GifView fragmentAudioGif, @NonNull TextView fragmentAudioTime) {
    // Each view is stored once here; the fields are final, so a binding always refers to the views
    // found during its bind call.
    this.rootView = rootView;
    this.fragmentAudioCancle = fragmentAudioCancle;
    this.fragmentAudioComplete = fragmentAudioComplete;
    this.fragmentAudioGif = fragmentAudioGif;
    this.fragmentAudioTime = fragmentAudioTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the attaching itself happens only in
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_audio_cancle;
      Button fragmentAudioCancle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioCancle == null) {
        break missingId;
      }

      id = R.id.fragment_audio_complete;
      Button fragmentAudioComplete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioComplete == null) {
        break missingId;
      }

      id = R.id.fragment_audio_gif;
      GifView fragmentAudioGif = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioGif == null) {
        break missingId;
      }

      id = R.id.fragment_audio_time;
      TextView fragmentAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAudioLayoutBinding((LinearLayout) rootView, fragmentAudioCancle,
          fragmentAudioComplete, fragmentAudioGif, fragmentAudioTime);
    }
    // Since id is assigned before each lookup, it names the failing view here, for example
    // fragment_audio_gif if only the GifView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
