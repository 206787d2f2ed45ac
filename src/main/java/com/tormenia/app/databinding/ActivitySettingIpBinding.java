/*
 * Gives typed access to a RelativeLayout screen holding a button, a list, a text field and a plain
 * view. A caller either inflates the layout through inflate, which hands the new root to bind, or
 * passes an existing root straight to bind. bind looks up the four children in a fixed order and
 * builds the holder only when all four are present; otherwise it throws.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuigroup.R;

public final class ActivitySettingIpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSettingHttp;

  @NonNull
  public final ListView commonRefreshListview;

  @NonNull
  public final EditText edtIp;

  @NonNull
  public final View viewLine;

  private ActivitySettingIpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSettingHttp,
      @NonNull ListView commonRefreshListview, @NonNull EditText edtIp, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSettingHttp = btnSettingHttp;
    this.commonRefreshListview = commonRefreshListview;
    this.edtIp = edtIp;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching is requested, because an attaching
    // inflate returns parent instead of the new root. Adding the root by hand still applies
    // parent's layout params and still hands bind the inflated root. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(2131492936, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingIpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id, so the
    // constructor is skipped and control falls to the throw below.
    missingId: {
      id = 2131296423;
      Button btnSettingHttp = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingHttp == null) {
        break missingId;
      }

      id = 2131296485;
      ListView commonRefreshListview = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshListview == null) {
        break missingId;
      }

      id = 2131296591;
      EditText edtIp = ViewBindings.findChildViewById(rootView, id);
      if (edtIp == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivitySettingIpBinding((RelativeLayout) rootView, btnSettingHttp,
          commonRefreshListview, edtIp, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
