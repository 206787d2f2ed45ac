/*
 * Wraps the common_popwindow_drop_down layout, whose root is a single ListView with no children
 * bound, so getRoot is the only view exposed.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormenia.app.R;

public final class CommonPopwindowDropDownBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private CommonPopwindowDropDownBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopwindowDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopwindowDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the ListView itself, then added to parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.common_popwindow_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopwindowDropDownBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, so this check is what turns a null root into an
    // error instead of a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonPopwindowDropDownBinding((ListView) rootView);
  }
}
