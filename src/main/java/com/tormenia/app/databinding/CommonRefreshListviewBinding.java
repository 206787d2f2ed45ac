/*
 * Binds common_refresh_listview: a LinearLayout root containing a ListView, a SmartRefreshLayout
 * and the app's LoadingView. Inflating routes through bind, which resolves the three children by
 * id in order. Only when all three are present does it cast the root and build the instance;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.widgets.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommonRefreshListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView commonRefreshListview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingView wgtLoading;

  private CommonRefreshListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commonRefreshListview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LoadingView wgtLoading) {
    this.rootView = rootView;
    this.commonRefreshListview = commonRefreshListview;
    this.refreshLayout = refreshLayout;
    this.wgtLoading = wgtLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the new root even when attaching; parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.common_refresh_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, a break leaves the failing id in place. For example,
    // with wgt_loading absent, the list and the refresh layout resolve and the message names
    // wgt_loading.
    missingId: {
      id = R.id.common_refresh_listview;
      ListView commonRefreshListview = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshListview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Assigned to a SmartRefreshLayout variable, so a view with this id but another type fails
      // with ClassCastException rather than the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.wgt_loading;
      LoadingView wgtLoading = ViewBindings.findChildViewById(rootView, id);
      if (wgtLoading == null) {
        break missingId;
      }

      return new CommonRefreshListviewBinding((LinearLayout) rootView, commonRefreshListview,
          refreshLayout, wgtLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
