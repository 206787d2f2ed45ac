/*
 * Gives typed access to the fourteen children of the act_test_tts layout under a ConstraintLayout
 * root: three Buttons, a Switch, three EditTexts, two LinearLayouts and five TextViews. Callers
 * get an instance through inflate, which inflates the layout and hands it to bind, or by calling
 * bind on a tree they inflated themselves. bind resolves the children in a fixed order and returns
 * only when every one is present. Otherwise it throws, naming the first absent id.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ActTestTtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuePlaying;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnSuspend;

  /**
   * Typed as android.widget.Switch. The layout element carrying the btnSwitch id must be a Switch
   * or a subclass of it, or assigning the lookup result fails with a ClassCastException.
   */
  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPitch;

  @NonNull
  public final EditText etRate;

  @NonNull
  public final LinearLayout llPitch;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvSwitchHint;

  /**
   * Private, so bind is the only way to build an instance. The arguments arrive in field order and
   * are stored unchanged.
   */
  private ActTestTtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuePlaying, @NonNull Button btnPlay, @NonNull Button btnSuspend,
      @NonNull Switch btnSwitch, @NonNull EditText etContent, @NonNull EditText etPitch,
      @NonNull EditText etRate, @NonNull LinearLayout llPitch, @NonNull LinearLayout llRate,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvHint,
      @NonNull TextView tvHint1, @NonNull TextView tvSwitchHint) {
    this.rootView = rootView;
    this.btnContinuePlaying = btnContinuePlaying;
    this.btnPlay = btnPlay;
    this.btnSuspend = btnSuspend;
    this.btnSwitch = btnSwitch;
    this.etContent = etContent;
    this.etPitch = etPitch;
    this.etRate = etRate;
    this.llPitch = llPitch;
    this.llRate = llRate;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
    this.tvSwitchHint = tvSwitchHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestTtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation. With false, the parent only shapes the root's layout parameters.
   */
  @NonNull
  public static ActTestTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through com.tormenia.app.R in full, because the short name R in this class
    // refers to the imported tuichat R class.
    View root = inflater.inflate(com.tormenia.app.R.layout.act_test_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestTtsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves id pointing at the view that was not
    // found. All later lookups are skipped.
    missingId: {
      id = com.tormenia.app.R.id.btn_continue_playing;
      Button btnContinuePlaying = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePlaying == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.btn_suspend;
      Button btnSuspend = ViewBindings.findChildViewById(rootView, id);
      if (btnSuspend == null) {
        break missingId;
      }

      // Only this id is read from the imported tuichat R class; every other id in this method uses
      // com.tormenia.app.R. The lookup works only when this constant matches the id assigned in the
      // inflated layout.
      id = R.id.btnSwitch;
      Switch btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.et_pitch;
      EditText etPitch = ViewBindings.findChildViewById(rootView, id);
      if (etPitch == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.et_rate;
      EditText etRate = ViewBindings.findChildViewById(rootView, id);
      if (etRate == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.ll_pitch;
      LinearLayout llPitch = ViewBindings.findChildViewById(rootView, id);
      if (llPitch == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = com.tormenia.app.R.id.tv_switch_hint;
      TextView tvSwitchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchHint == null) {
        break missingId;
      }

      // All fourteen views are non-null here. The root cast comes last, so a root that is not a
      // ConstraintLayout fails only after the children were found.
      return new ActTestTtsBinding((ConstraintLayout) rootView, btnContinuePlaying, btnPlay,
          btnSuspend, btnSwitch, etContent, etPitch, etRate, llPitch, llRate, tvContent, tvCount,
          tvHint, tvHint1, tvSwitchHint);
    }
    // For example, with et_pitch present but et_rate absent, id was last set to
    // com.tormenia.app.R.id.et_rate. The message names et_rate, and the checks from ll_pitch to
    // tv_switch_hint never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
