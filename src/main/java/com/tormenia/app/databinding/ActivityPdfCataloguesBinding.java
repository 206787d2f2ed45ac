/*
 * Gives typed access to the views of the activity_pdf_catalogues layout: a ConstraintLayout root
 * holding a back widget, a title TextView, a home widget, a RecyclerView and a header
 * RelativeLayout. Both inflate overloads build the view tree and then hand it to bind. bind finds
 * every required child once and builds an immutable instance, or throws if a child is absent.
 * Callers read the public final fields and use getRoot as the screen's top-level view.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.widgets.old.Wgt_Back;
import com.tormenia.app.widgets.old.Wgt_Home;

public final class ActivityPdfCataloguesBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns the concrete ConstraintLayout type
   * instead of the plain View declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Wgt_Back headBack;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final Wgt_Home home;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHead;

  private ActivityPdfCataloguesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Wgt_Back headBack, @NonNull TextView headTitle, @NonNull Wgt_Home home,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlHead) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.headTitle = headTitle;
    this.home = home;
    this.recyclerView = recyclerView;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfCataloguesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with a null parent, the inflater has no parent from which to
    // take the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfCataloguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pdf_catalogues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfCataloguesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID it is about to look up before testing the result, so a break leaves
    // id naming the first absent view. For example, if head_back is found but head_title is not,
    // id holds R.id.head_title and the message ends with that ID's full resource name.
    missingId: {
      id = R.id.head_back;
      Wgt_Back headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // The home and rl_head IDs come from other libraries' R classes, so the layout must tag
      // those views with exactly those resource IDs or the lookup returns null.
      id = androidx.appcompat.R.id.home;
      Wgt_Home home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuikit.tuiconversation.R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new ActivityPdfCataloguesBinding((ConstraintLayout) rootView, headBack, headTitle,
          home, recyclerView, rlHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
