/*
 * Binds the activity_setting layout, whose root is a NestedScrollView, to typed fields for two
 * SwitchCompat views, several TextViews and two plain Views. bind first takes the root itself as
 * layoutMain, then looks up every other id in order. It throws a NullPointerException naming the
 * first id it cannot find. inflate only builds the tree and delegates to bind.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not looked up by id: bind uses the root view itself, so this field and getRoot always return
   * the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView layoutMain;

  @NonNull
  public final SwitchCompat switchClear;

  @NonNull
  public final SwitchCompat switchPush;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvCleanCache;

  @NonNull
  public final TextView tvCleanScanHint;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNetworkDiagnosis;

  @NonNull
  public final TextView txtRepotCrash;

  @NonNull
  public final TextView txtSwitch;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine0;

  @NonNull
  public final View viewLine2;

  /**
   * Private; bind is the only caller and passes the root view twice, once as rootView and once as
   * layoutMain.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView layoutMain, @NonNull SwitchCompat switchClear,
      @NonNull SwitchCompat switchPush, @NonNull TextView tvCheckUpdate,
      @NonNull TextView tvCleanCache, @NonNull TextView tvCleanScanHint, @NonNull TextView tvLogout,
      @NonNull TextView tvNetworkDiagnosis, @NonNull TextView txtRepotCrash,
      @NonNull TextView txtSwitch, @NonNull View viewLine0, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.switchClear = switchClear;
    this.switchPush = switchPush;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCleanCache = tvCleanCache;
    this.tvCleanScanHint = tvCleanScanHint;
    this.tvLogout = tvLogout;
    this.tvNetworkDiagnosis = tvNetworkDiagnosis;
    this.txtRepotCrash = txtRepotCrash;
    this.txtSwitch = txtSwitch;
    this.viewLine0 = viewLine0;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, with its id left in 'id'.
    int id;
    missingId: {
      // This cast runs before any lookup and sits outside the error path. A root that is not a
      // NestedScrollView throws ClassCastException, never the missing-view error.
      NestedScrollView layoutMain = (NestedScrollView) rootView;

      // Lookups start here because layoutMain needed none. For example, a layout missing only
      // tv_logout fails after five successful lookups.
      id = R.id.switch_clear;
      SwitchCompat switchClear = ViewBindings.findChildViewById(rootView, id);
      if (switchClear == null) {
        break missingId;
      }

      id = R.id.switch_push;
      SwitchCompat switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_clean_cache;
      TextView tvCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanCache == null) {
        break missingId;
      }

      id = R.id.tv_clean_scan_hint;
      TextView tvCleanScanHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanScanHint == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_network_diagnosis;
      TextView tvNetworkDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkDiagnosis == null) {
        break missingId;
      }

      id = R.id.txt_repot_crash;
      TextView txtRepotCrash = ViewBindings.findChildViewById(rootView, id);
      if (txtRepotCrash == null) {
        break missingId;
      }

      id = R.id.txt_switch;
      TextView txtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitch == null) {
        break missingId;
      }

      id = R.id.view_line0;
      View viewLine0 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine0 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast at the top of the block
      // already succeeded.
      return new ActivitySettingBinding((NestedScrollView) rootView, layoutMain, switchClear,
          switchPush, tvCheckUpdate, tvCleanCache, tvCleanScanHint, tvLogout, tvNetworkDiagnosis,
          txtRepotCrash, txtSwitch, viewLine0, viewLine2);
    }
    // Resolves the missing int id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
