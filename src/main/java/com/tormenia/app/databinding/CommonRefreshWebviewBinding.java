/*
 * Binds the layout that pairs a WebView with a refresh layout, exposing both as typed fields of
 * one object. Callers either inflate, which loads the layout and may attach it, or call bind on an
 * existing view. Either way, bind returns only when both children are found.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommonRefreshWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout for the cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView commonRefreshWebview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CommonRefreshWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView commonRefreshWebview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commonRefreshWebview = commonRefreshWebview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent this fails at addView with a
    // NullPointerException, after the layout has already been inflated.
    View root = inflater.inflate(R.layout.common_refresh_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The WebView is checked first, so when both children are absent the error names this id
      // rather than refresh_layout.
      id = R.id.common_refresh_webview;
      WebView commonRefreshWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshWebview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new CommonRefreshWebviewBinding((LinearLayout) rootView, commonRefreshWebview,
          refreshLayout);
    }
    // getResourceName itself throws for an id unknown to the resources, so this message appears
    // only for ids the app defines.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
