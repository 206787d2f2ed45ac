/*
 * Inflates or wraps the adapter_menu_item layout and keeps typed references to its icons, title,
 * count text and inner linear container. Both inflate overloads end in bind, which resolves the
 * five children in a fixed order and throws naming the first absent one; getRoot returns the
 * FrameLayout root. Views are looked up once, so callers can reuse the fields without further
 * searching.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class AdapterMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgHuoFlag;

  @NonNull
  public final ImageView menuIcon;

  /**
   * The inner LinearLayout is looked up by id like the leaf views, so it must carry
   * menu_line_layout_item in the layout or bind throws.
   */
  @NonNull
  public final LinearLayout menuLineLayoutItem;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView txtNum;

  private AdapterMenuItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgHuoFlag,
      @NonNull ImageView menuIcon, @NonNull LinearLayout menuLineLayoutItem,
      @NonNull TextView menuTitle, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.imgHuoFlag = imgHuoFlag;
    this.menuIcon = menuIcon;
    this.menuLineLayoutItem = menuLineLayoutItem;
    this.menuTitle = menuTitle;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params type; attaching is done below, and attachToParent true
    // with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.adapter_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMenuItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The first null lookup breaks out before the return; if menu_icon and txt_num are both
    // absent, only menu_icon is reported.
    missingId: {
      id = R.id.img_huo_flag;
      ImageView imgHuoFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgHuoFlag == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_line_layout_item;
      LinearLayout menuLineLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (menuLineLayoutItem == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // Unlike the other item layouts this root is a FrameLayout, and the cast throws
      // ClassCastException if the layout root differs.
      return new AdapterMenuItemBinding((FrameLayout) rootView, imgHuoFlag, menuIcon,
          menuLineLayoutItem, menuTitle, txtNum);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message and
    // itself throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
