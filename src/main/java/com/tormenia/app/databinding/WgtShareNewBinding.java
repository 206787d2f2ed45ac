/*
 * Binds a layout with a LinearLayout root, exposing the same three child fields, under the same
 * ids, as WgtShare2Binding but inflating a different layout. inflate creates the tree and calls
 * bind. bind finds the cancel Button and two rows in order and throws with the first missing
 * view's name.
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

public final class WgtShareNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout llMoments;

  @NonNull
  public final LinearLayout llWechat;

  private WgtShareNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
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
  public static WgtShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgtShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so inflate returns this layout's root. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(2131493291, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgtShareNewBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control exits this block and id identifies the absent view in the message.
    missingId: {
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

      // The root is cast only after all three views are found; a root of another type fails with
      // ClassCastException.
      return new WgtShareNewBinding((LinearLayout) rootView, btnCancel, llMoments, llWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
