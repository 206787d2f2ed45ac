/*
 * Binds a small layout with a LinearLayout root and exposes a cancel Button and two LinearLayout
 * rows. inflate creates the tree and passes its root to bind. bind looks up the three children in
 * order and throws, naming the first one missing, or returns the finished instance.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class WgtShare2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout llMoments;

  @NonNull
  public final LinearLayout llWechat;

  private WgtShare2Binding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout llMoments, @NonNull LinearLayout llWechat) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llMoments = llMoments;
    this.llWechat = llWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgtShare2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgtShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root comes back; it is added to parent only
    // if requested, which needs a non-null parent.
    View root = inflater.inflate(2131493290, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgtShare2Binding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the throw with id still set to that child's id.
    missingId: {
      // Taken from the imported R class rather than a numeric literal.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131296986;
      LinearLayout llMoments = ViewBindings.findChildViewById(rootView, id);
      if (llMoments == null) {
        break missingId;
      }

      id = 2131297008;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found; another root
      // type throws ClassCastException.
      return new WgtShare2Binding((LinearLayout) rootView, btnCancel, llMoments, llWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
