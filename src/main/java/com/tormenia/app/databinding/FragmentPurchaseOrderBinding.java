/*
 * Binds the fragment_purchase_order layout under a LinearLayout root. It holds thirteen child
 * views: a ListView, a filter EditText, six ImageViews, a SmartRefreshLayout from the scwang
 * library, two TextViews, a nested LinearLayout and the project's LoadingView. The inflate
 * overloads create the tree and end in bind. bind looks the children up one at a time in a fixed
 * order and gives up at the first one not found. A binding is only built when all thirteen lookups
 * succeed, so every public field is non-null for as long as the binding exists. The binding does
 * not link the refresh layout to the list or attach listeners; that is left to the code that owns
 * the fragment.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.widgets.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPurchaseOrderBinding implements ViewBinding {
  /**
   * The fragment's root view, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere below the root, whether or not it sits inside refreshLayout, because the
   * lookup is not limited to direct children.
   */
  @NonNull
  public final ListView commonRefreshListview;

  /**
   * Delivered empty of listeners; filtering behaviour is supplied by whatever code reads this
   * field.
   */
  @NonNull
  public final EditText edtFilter;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCloseShop;

  @NonNull
  public final ImageView ivCloseTime;

  @NonNull
  public final ImageView ivDataFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShopFilter;

  /**
   * Its id is written in camel case, R.id.refreshLayout, unlike the snake_case ids around it, and
   * any rename has to keep the two in step.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed LinearLayout, so a different view class under this id would break the lookup's implicit
   * cast.
   */
  @NonNull
  public final LinearLayout vFilterParent;

  /**
   * The project's LoadingView, found but not started here.
   */
  @NonNull
  public final LoadingView wgtLoading;

  /**
   * Thirteen views plus the root, in the same order bind passes them; adding a view to the layout
   * means adding it here, as a field, and as a lookup in bind.
   */
  private FragmentPurchaseOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commonRefreshListview, @NonNull EditText edtFilter,
      @NonNull ImageView ivClear, @NonNull ImageView ivCloseShop, @NonNull ImageView ivCloseTime,
      @NonNull ImageView ivDataFilter, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShopFilter, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvShopName, @NonNull TextView tvTime, @NonNull LinearLayout vFilterParent,
      @NonNull LoadingView wgtLoading) {
    this.rootView = rootView;
    this.commonRefreshListview = commonRefreshListview;
    this.edtFilter = edtFilter;
    this.ivClear = ivClear;
    this.ivCloseShop = ivCloseShop;
    this.ivCloseTime = ivCloseTime;
    this.ivDataFilter = ivDataFilter;
    this.ivSearch = ivSearch;
    this.ivShopFilter = ivShopFilter;
    this.refreshLayout = refreshLayout;
    this.tvShopName = tvShopName;
    this.tvTime = tvTime;
    this.vFilterParent = vFilterParent;
    this.wgtLoading = wgtLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params, for example when a caller attaches it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate layout params suited to that container, while
    // false keeps the inflater from attaching. The explicit addView below does the attaching and
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_purchase_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so callers of inflate never receive a
    // partly bound object.
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id an error reports. If both common_refresh_listview and
      // wgt_loading were missing, the first check breaks and the message names
      // common_refresh_listview.
      id = R.id.common_refresh_listview;
      ListView commonRefreshListview = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshListview == null) {
        break missingId;
      }

      id = R.id.edt_filter;
      EditText edtFilter = ViewBindings.findChildViewById(rootView, id);
      if (edtFilter == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close_shop;
      ImageView ivCloseShop = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseShop == null) {
        break missingId;
      }

      id = R.id.iv_close_time;
      ImageView ivCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTime == null) {
        break missingId;
      }

      id = R.id.iv_data_filter;
      ImageView ivDataFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivDataFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_shop_filter;
      ImageView ivShopFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivShopFilter == null) {
        break missingId;
      }

      // The lookup casts to SmartRefreshLayout through the generic return type, so a view of
      // another class under this id fails with a ClassCastException rather than a null.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The filter row is fetched as a child like any other; the views inside it, such as
      // iv_search, were already found by their own ids.
      id = R.id.v_filter_parent;
      LinearLayout vFilterParent = ViewBindings.findChildViewById(rootView, id);
      if (vFilterParent == null) {
        break missingId;
      }

      id = R.id.wgt_loading;
      LoadingView wgtLoading = ViewBindings.findChildViewById(rootView, id);
      if (wgtLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type in the layout fails at this point.
      return new FragmentPurchaseOrderBinding((LinearLayout) rootView, commonRefreshListview,
          edtFilter, ivClear, ivCloseShop, ivCloseTime, ivDataFilter, ivSearch, ivShopFilter,
          refreshLayout, tvShopName, tvTime, vFilterParent, wgtLoading);
    }
    // Reached only through a break, so id holds the first missing lookup, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
