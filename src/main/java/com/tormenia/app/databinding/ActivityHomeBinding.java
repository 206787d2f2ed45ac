/*
 * Holds typed references to the views of one layout whose root is a FrameLayout. There are
 * thirty-two descendants found by id, plus relativeLayoutMain, which is the root itself. The
 * inflate overloads build the tree and hand the root to bind. bind walks the ids in a fixed order,
 * stops at the first one not found and throws with its resource name, and calls the private
 * constructor only when all are present. A returned binding therefore holds no null field, and
 * rootView and relativeLayoutMain always point at the same object. The layout and every id here
 * come from the app's own R.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The top-level view that getRoot returns; bind obtains it by casting, not by lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMachineEnter;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHlscArrow;

  @NonNull
  public final ImageView ivHlscImage;

  @NonNull
  public final ImageView ivLogon;

  @NonNull
  public final ImageView ivMachineEnter;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivSweepCode;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llMoreScan;

  @NonNull
  public final LinearLayout llyExperienceVin;

  @NonNull
  public final LinearLayout llyOperation;

  /**
   * Same view object as rootView, so a change made through either field shows through the other.
   */
  @NonNull
  public final FrameLayout relativeLayoutMain;

  @NonNull
  public final RelativeLayout rlyExperienceVin;

  @NonNull
  public final RelativeLayout rlyHomeHlscCapsule;

  @NonNull
  public final RelativeLayout rlyHomeStudy;

  @NonNull
  public final RelativeLayout rlyStudyTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExperienceNow;

  @NonNull
  public final TextView tvHlscButton;

  @NonNull
  public final TextView tvHlscDescription;

  @NonNull
  public final TextView tvHlscTitle;

  @NonNull
  public final TextView tvMachineBadge;

  @NonNull
  public final TextView tvMoreScan;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvStudyContent;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final TextView tvVinInput;

  @NonNull
  public final TextView tvVinTip;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Receives the root twice, as rootView and as relativeLayoutMain; only bind calls it, after
   * every lookup has succeeded, and it checks nothing itself.
   */
  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMachineEnter,
      @NonNull ImageView imgScan, @NonNull ImageView ivCancel, @NonNull ImageView ivContent,
      @NonNull ImageView ivHlscArrow, @NonNull ImageView ivHlscImage, @NonNull ImageView ivLogon,
      @NonNull ImageView ivMachineEnter, @NonNull ImageView ivOne, @NonNull ImageView ivSweepCode,
      @NonNull ImageView ivTwo, @NonNull LinearLayout llMoreScan,
      @NonNull LinearLayout llyExperienceVin, @NonNull LinearLayout llyOperation,
      @NonNull FrameLayout relativeLayoutMain, @NonNull RelativeLayout rlyExperienceVin,
      @NonNull RelativeLayout rlyHomeHlscCapsule, @NonNull RelativeLayout rlyHomeStudy,
      @NonNull RelativeLayout rlyStudyTitle, @NonNull TextView tvContent,
      @NonNull TextView tvExperienceNow, @NonNull TextView tvHlscButton,
      @NonNull TextView tvHlscDescription, @NonNull TextView tvHlscTitle,
      @NonNull TextView tvMachineBadge, @NonNull TextView tvMoreScan, @NonNull TextView tvScan,
      @NonNull TextView tvStudyContent, @NonNull TextView tvTest, @NonNull TextView tvVin,
      @NonNull TextView tvVinInput, @NonNull TextView tvVinTip, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.flMachineEnter = flMachineEnter;
    this.imgScan = imgScan;
    this.ivCancel = ivCancel;
    this.ivContent = ivContent;
    this.ivHlscArrow = ivHlscArrow;
    this.ivHlscImage = ivHlscImage;
    this.ivLogon = ivLogon;
    this.ivMachineEnter = ivMachineEnter;
    this.ivOne = ivOne;
    this.ivSweepCode = ivSweepCode;
    this.ivTwo = ivTwo;
    this.llMoreScan = llMoreScan;
    this.llyExperienceVin = llyExperienceVin;
    this.llyOperation = llyOperation;
    this.relativeLayoutMain = relativeLayoutMain;
    this.rlyExperienceVin = rlyExperienceVin;
    this.rlyHomeHlscCapsule = rlyHomeHlscCapsule;
    this.rlyHomeStudy = rlyHomeStudy;
    this.rlyStudyTitle = rlyStudyTitle;
    this.tvContent = tvContent;
    this.tvExperienceNow = tvExperienceNow;
    this.tvHlscButton = tvHlscButton;
    this.tvHlscDescription = tvHlscDescription;
    this.tvHlscTitle = tvHlscTitle;
    this.tvMachineBadge = tvMachineBadge;
    this.tvMoreScan = tvMoreScan;
    this.tvScan = tvScan;
    this.tvStudyContent = tvStudyContent;
    this.tvTest = tvTest;
    this.tvVin = tvVin;
    this.tvVinInput = tvVinInput;
    this.tvVinTip = tvVinTip;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to build LayoutParams from, so
    // they are dropped until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate hands back the new root instead of the parent; a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException; the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the failed view. E.g. if
    // iv_logon is absent, the six lookups before it pass, id stays at iv_logon, and none of the
    // twenty-five after it run.
    missingId: {
      id = R.id.fl_machine_enter;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, so a non-group root fails here on the very first id.
      FrameLayout flMachineEnter = ViewBindings.findChildViewById(rootView, id);
      if (flMachineEnter == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_hlsc_arrow;
      ImageView ivHlscArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHlscArrow == null) {
        break missingId;
      }

      id = R.id.iv_hlsc_image;
      ImageView ivHlscImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHlscImage == null) {
        break missingId;
      }

      id = R.id.iv_logon;
      ImageView ivLogon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogon == null) {
        break missingId;
      }

      id = R.id.iv_machine_enter;
      ImageView ivMachineEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineEnter == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_sweep_code;
      ImageView ivSweepCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSweepCode == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_more_scan;
      LinearLayout llMoreScan = ViewBindings.findChildViewById(rootView, id);
      if (llMoreScan == null) {
        break missingId;
      }

      id = R.id.lly_experience_vin;
      LinearLayout llyExperienceVin = ViewBindings.findChildViewById(rootView, id);
      if (llyExperienceVin == null) {
        break missingId;
      }

      id = R.id.lly_operation;
      LinearLayout llyOperation = ViewBindings.findChildViewById(rootView, id);
      if (llyOperation == null) {
        break missingId;
      }

      // The root itself is relativeLayoutMain, and findChildViewById never matches the root, so it
      // is taken by cast instead of a lookup. No id is written at this step, so a later failure
      // still reports its own id, not this one.
      FrameLayout relativeLayoutMain = (FrameLayout) rootView;

      id = R.id.rly_experience_vin;
      RelativeLayout rlyExperienceVin = ViewBindings.findChildViewById(rootView, id);
      if (rlyExperienceVin == null) {
        break missingId;
      }

      id = R.id.rly_home_hlsc_capsule;
      RelativeLayout rlyHomeHlscCapsule = ViewBindings.findChildViewById(rootView, id);
      if (rlyHomeHlscCapsule == null) {
        break missingId;
      }

      id = R.id.rly_home_study;
      RelativeLayout rlyHomeStudy = ViewBindings.findChildViewById(rootView, id);
      if (rlyHomeStudy == null) {
        break missingId;
      }

      id = R.id.rly_study_title;
      RelativeLayout rlyStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyStudyTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_experience_now;
      TextView tvExperienceNow = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceNow == null) {
        break missingId;
      }

      id = R.id.tv_hlsc_button;
      TextView tvHlscButton = ViewBindings.findChildViewById(rootView, id);
      if (tvHlscButton == null) {
        break missingId;
      }

      id = R.id.tv_hlsc_description;
      TextView tvHlscDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHlscDescription == null) {
        break missingId;
      }

      id = R.id.tv_hlsc_title;
      TextView tvHlscTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHlscTitle == null) {
        break missingId;
      }

      id = R.id.tv_machine_badge;
      TextView tvMachineBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineBadge == null) {
        break missingId;
      }

      id = R.id.tv_more_scan;
      TextView tvMoreScan = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreScan == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_study_content;
      TextView tvStudyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyContent == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.tv_vin_input;
      TextView tvVinInput = ViewBindings.findChildViewById(rootView, id);
      if (tvVinInput == null) {
        break missingId;
      }

      id = R.id.tv_vin_tip;
      TextView tvVinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVinTip == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      // The final lookup; getting past this check means all thirty-two descendants were found.
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the FrameLayout cast is the last point where bind
      // can still fail, with ClassCastException rather than the missing-view error.
      return new ActivityHomeBinding((FrameLayout) rootView, flMachineEnter, imgScan, ivCancel,
          ivContent, ivHlscArrow, ivHlscImage, ivLogon, ivMachineEnter, ivOne, ivSweepCode, ivTwo,
          llMoreScan, llyExperienceVin, llyOperation, relativeLayoutMain, rlyExperienceVin,
          rlyHomeHlscCapsule, rlyHomeStudy, rlyStudyTitle, tvContent, tvExperienceNow, tvHlscButton,
          tvHlscDescription, tvHlscTitle, tvMachineBadge, tvMoreScan, tvScan, tvStudyContent,
          tvTest, tvVin, tvVinInput, tvVinTip, viewFlipper);
    }
    // getResourceName turns the int id into its package:type/name form; an id unknown to these
    // resources raises Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
