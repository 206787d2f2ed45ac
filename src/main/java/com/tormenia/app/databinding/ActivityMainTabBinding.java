/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent, not a
 * view of this layout, acts as the binding's root. Six views are found under it: a GridView, a
 * RelativeLayout, a ViewPager, and three views with framework ids from android.R, which are the
 * ids TabHost uses for its tab strip and content area. As in the other bindings, bind stops at the
 * first absent id and throws with that id's name; there is no detached inflate variant.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tormenia.app.R;

import java.util.Objects;

public final class ActivityMainTabBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller passed in, not an element of this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GridView commonButtomMenu;

  @NonNull
  public final RelativeLayout relativeTabhost;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainTabBinding(@NonNull View rootView, @NonNull GridView commonButtomMenu,
      @NonNull RelativeLayout relativeTabhost, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonButtomMenu = commonButtomMenu;
    this.relativeTabhost = relativeTabhost;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because this layout is only ever attached to a parent; without one there
    // would be no root to bind.
    Objects.requireNonNull(parent, "parent");
    // A non-null parent with the two-argument inflate attaches the new views to it, so the
    // returned view is not needed.
    inflater.inflate(R.layout.activity_main_tab, parent);
    // Binds the parent itself, so every lookup searches all of the parent's children, including
    // any added before this call.
    return bind(parent);
  }

  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_buttom_menu;
      GridView commonButtomMenu = ViewBindings.findChildViewById(rootView, id);
      if (commonButtomMenu == null) {
        break missingId;
      }

      id = R.id.relative_tabhost;
      RelativeLayout relativeTabhost = ViewBindings.findChildViewById(rootView, id);
      if (relativeTabhost == null) {
        break missingId;
      }

      // Framework ids: if one is absent, getResourceName reports it under the android package, as
      // in android:id/tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // No cast here, unlike the other bindings, since the root is only known to be a View.
      return new ActivityMainTabBinding(rootView, commonButtomMenu, relativeTabhost, tabcontent,
          tabhost, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
