/*
 * Ties the act_html layout to typed fields under a RelativeLayout root: a header with back and
 * home widgets, a title, a like icon, and a WebView. inflate builds the layout and passes its root
 * to bind. bind fetches the six children by id and builds the binding, or throws naming the first
 * absent id.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.widgets.old.Wgt_Back;
import com.tormenia.app.widgets.old.Wgt_Home;

public final class ActHtmlBinding implements ViewBinding {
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
  public final RelativeLayout rlHead;

  @NonNull
  public final WebView webView;

  private ActHtmlBinding(@NonNull RelativeLayout rootView, @NonNull Wgt_Back headBack,
      @NonNull TextView headTitle, @NonNull Wgt_Home home, @NonNull ImageView ivLike,
      @NonNull RelativeLayout rlHead, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.headTitle = headTitle;
    this.home = home;
    this.ivLike = ivLike;
    this.rlHead = rlHead;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater so that bind always gets the layout's own root. A
    // non-null parent must be given when attachToParent is true.
    View root = inflater.inflate(R.layout.act_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHtmlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block skips the return, and id then names the child that was not found.
    missingId: {
      id = R.id.head_back;
      Wgt_Back headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // The home widget is looked up by the id from androidx.appcompat's R class.
      id = androidx.appcompat.R.id.home;
      Wgt_Home home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // The rlHead id comes from the tuiconversation library's R class rather than the app's.
      id = com.tencent.qcloud.tuikit.tuiconversation.R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, or the cast throws ClassCastException.
      return new ActHtmlBinding((RelativeLayout) rootView, headBack, headTitle, home, ivLike,
          rlHead, webView);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
