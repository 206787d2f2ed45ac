/*
 * Binds the dialog_web_view layout: a like image, a progress bar and a CmWebView inside a
 * RelativeLayout root. inflate builds the view tree and calls bind. bind looks up three children
 * by id, throws at the first one that is absent, and otherwise builds the binding. Unlike the
 * other children, rlContainer is not looked up. It is the root view itself, so rlContainer and
 * getRoot() return the same object.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.ui.activitys.web.widgets.CmWebView;

public final class DialogWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final CmWebView wgtWebview;

  /**
   * rootView and rlContainer are given the same instance by bind.
   */
  private DialogWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLike,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlContainer,
      @NonNull CmWebView wgtWebview) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.wgtWebview = wgtWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens afterwards through addView, which fails when attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The container is the root cast directly, with no lookup. That is why no id is assigned
      // before it and this step can never break out of the block.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.wgt_webview;
      // Fetched as the project's own CmWebView type; this code does not configure it.
      CmWebView wgtWebview = ViewBindings.findChildViewById(rootView, id);
      if (wgtWebview == null) {
        break missingId;
      }

      // Both the root argument and rlContainer are casts of the same rootView.
      return new DialogWebViewBinding((RelativeLayout) rootView, ivLike, progressBar, rlContainer,
          wgtWebview);
    }
    // id holds iv_like, progress_bar or wgt_webview, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
