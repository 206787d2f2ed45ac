/*
 * Gives typed access to the activity_pdf_thumb layout, whose LinearLayout root holds the same five
 * named children as the catalogue binding: back and home widgets, a title, a RecyclerView and a
 * header layout. inflate creates the tree and delegates to bind. bind checks the children in
 * declaration order and stops at the first one missing. The result holds fixed references and is
 * valid only for the tree it was built from.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.widgets.old.Wgt_Back;
import com.tormenia.app.widgets.old.Wgt_Home;

public final class ActivityPdfThumbBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityPdfThumbBinding(@NonNull LinearLayout rootView, @NonNull Wgt_Back headBack,
      @NonNull TextView headTitle, @NonNull Wgt_Home home, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlHead) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.headTitle = headTitle;
    this.home = home;
    this.recyclerView = recyclerView;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfThumbBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller is responsible for
    // placing getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view rather
    // than at the parent, which bind needs. Adding it to the parent afterwards gives the same tree
    // as inflating attached.
    View root = inflater.inflate(R.layout.activity_pdf_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfThumbBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run head_back, head_title, home, recycler_view, rl_head. If both head_title and
    // rl_head are absent, only head_title is reported, because the break happens before rl_head is
    // searched.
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

      // Reached only when all five lookups succeed. The cast fails if the layout's root is not a
      // LinearLayout.
      return new ActivityPdfThumbBinding((LinearLayout) rootView, headBack, headTitle, home,
          recyclerView, rlHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
