/*
 * Gives typed access to a RelativeLayout screen with back and home widgets, a title label, a
 * CmWebView, a progress bar, an error layout, a ScanView, and a few images and labels. inflate
 * builds the tree and forwards its root to bind. bind resolves eleven children in order and uses
 * the root itself as the container. A missing child stops bind with an exception naming its
 * resource, and only a complete set reaches the private constructor.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.ui.activitys.main.ScanView;
import com.tormenia.app.ui.activitys.web.widgets.CmWebView;
import com.tormenia.app.widgets.old.Wgt_Back;
import com.tormenia.app.widgets.old.Wgt_Home;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Wgt_Back headBack;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final Wgt_Home home;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMedical;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView: bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final ScanView viewScan;

  @NonNull
  public final CmWebView wgtWebview;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull Wgt_Back headBack,
      @NonNull TextView headTitle, @NonNull Wgt_Home home, @NonNull ImageView ivLike,
      @NonNull ImageView ivMedical, @NonNull LinearLayout llError,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvSure, @NonNull ScanView viewScan,
      @NonNull CmWebView wgtWebview) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.headTitle = headTitle;
    this.home = home;
    this.ivLike = ivLike;
    this.ivMedical = ivMedical;
    this.llError = llError;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.rlHead = rlHead;
    this.tvSure = tvSure;
    this.viewScan = viewScan;
    this.wgtWebview = wgtWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added manually so that bind receives the layout's
    // root; an attaching inflate would return parent instead. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131492942, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Eleven lookups share this exit: the first null leaves id at that lookup and skips the rest.
    // For example, a missing progressBar leaves id at its own id, and rlHead is never searched.
    missingId: {
      id = 2131296777;
      Wgt_Back headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = 2131296778;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.home;
      Wgt_Home home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = 2131296888;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = 2131296895;
      ImageView ivMedical = ViewBindings.findChildViewById(rootView, id);
      if (ivMedical == null) {
        break missingId;
      }

      id = 2131296976;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = 2131297221;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root serves as the container, so there is no lookup and id is left unchanged. This
      // cast runs before the later lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when those children exist.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = com.tencent.qcloud.tuikit.tuiconversation.R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = 2131297657;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = 2131297789;
      ScanView viewScan = ViewBindings.findChildViewById(rootView, id);
      if (viewScan == null) {
        break missingId;
      }

      id = 2131297820;
      CmWebView wgtWebview = ViewBindings.findChildViewById(rootView, id);
      if (wgtWebview == null) {
        break missingId;
      }

      // rootView and rlContainer receive the same object, so both fields point to the root layout.
      return new ActivityWebViewBinding((RelativeLayout) rootView, headBack, headTitle, home, ivLike,
          ivMedical, llError, progressBar, rlContainer, rlHead, tvSure, viewScan, wgtWebview);
    }
    // Names the first missing view, using the resource name of the id recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
