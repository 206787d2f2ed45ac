/*
 * Gives typed access to the activity_pdf_view layout: a RelativeLayout root containing a header
 * (back, home, title), a PDFView, a divider, and menu rows named ll_catalogue, ll_mode, ll_share
 * and lly_menu with a tv_catalogue label. inflate creates the tree and always finishes in bind.
 * bind makes eleven child lookups and stops with an exception at the first absent one. The root
 * itself is exposed twice, as getRoot and as rlyContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tormenia.app.widgets.old.Wgt_Back;
import com.tormenia.app.widgets.old.Wgt_Home;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfViewBinding implements ViewBinding {
  /**
   * Same object as the public rlyContainer field, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any widget class that has the divider ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Wgt_Back headBack;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final Wgt_Home home;

  @NonNull
  public final LinearLayout llCatalogue;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llyMenu;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Refers to the root view, not to a child, so it is never null and needs no lookup.
   */
  @NonNull
  public final RelativeLayout rlyContainer;

  @NonNull
  public final TextView tvCatalogue;

  private ActivityPdfViewBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull Wgt_Back headBack, @NonNull TextView headTitle, @NonNull Wgt_Home home,
      @NonNull LinearLayout llCatalogue, @NonNull LinearLayout llMode, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llyMenu, @NonNull PDFView pdfView, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlyContainer, @NonNull TextView tvCatalogue) {
    this.rootView = rootView;
    this.divider = divider;
    this.headBack = headBack;
    this.headTitle = headTitle;
    this.home = home;
    this.llCatalogue = llCatalogue;
    this.llMode = llMode;
    this.llShare = llShare;
    this.llyMenu = llyMenu;
    this.pdfView = pdfView;
    this.rlHead = rlHead;
    this.rlyContainer = rlyContainer;
    this.tvCatalogue = tvCatalogue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters at this point. Attachment happens
    // below, and only when requested, which makes a non-null parent a precondition when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup records its ID first, so the code after the block can name the missing view. For
    // example, if every view up to ll_share exists but lly_menu does not, id holds R.id.lly_menu
    // and the exception message ends with its resource name.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.ll_catalogue;
      LinearLayout llCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (llCatalogue == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      // The PDFView comes from a library, and the lookup's generic return is cast to it. A view
      // with this ID but a different class fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuikit.tuiconversation.R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // Taken from the root directly because ViewBindings.findChildViewById searches only the
      // root's descendants and would not find an ID placed on the root itself.
      RelativeLayout rlyContainer = (RelativeLayout) rootView;

      id = R.id.tv_catalogue;
      TextView tvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogue == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root is cast again here and passed in
      // both the rootView and rlyContainer positions.
      return new ActivityPdfViewBinding((RelativeLayout) rootView, divider, headBack, headTitle,
          home, llCatalogue, llMode, llShare, llyMenu, pdfView, rlHead, rlyContainer, tvCatalogue);
    }
    // getResourceName turns the integer ID into its full resource name for the message. It is
    // called only on the failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
