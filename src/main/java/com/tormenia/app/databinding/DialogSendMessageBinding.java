/*
 * Gives typed, non-null access to the fifteen child views of the dialog_send_message layout, whose
 * root is a ConstraintLayout, including a search field, a ContactListView from the tuicontact
 * library and several text actions. Both inflate overloads inflate the layout and pass its root to
 * bind, which can also be used on a tree inflated elsewhere. bind resolves every view by id in a
 * fixed order and constructs the object only when all are present; otherwise it throws naming the
 * first missing id. Three of the ids are read from library modules' R classes rather than the
 * app's.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;

/**
 * Instances cannot change: each reference is final and set once in the private constructor, which
 * only bind calls.
 */
public final class DialogSendMessageBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as the tuicontact library's ContactListView, so the view with this id must be of that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ContactListView groupList;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llQuickSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rtSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvOfferGroup;

  @NonNull
  public final TextView tvSearchAll;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTechGroup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  /**
   * Stores references bind has already checked; it performs no lookups of its own.
   */
  private DialogSendMessageBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ContactListView groupList, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llQuickSearch, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rtSearch, @NonNull TextView tvCancel, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvOfferGroup, @NonNull TextView tvSearchAll, @NonNull TextView tvSend,
      @NonNull TextView tvTechGroup, @NonNull TextView tvTitle, @NonNull View viewBottomLine,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.groupList = groupList;
    this.ivDelete = ivDelete;
    this.llQuickSearch = llQuickSearch;
    this.rlTitle = rlTitle;
    this.rtSearch = rtSearch;
    this.tvCancel = tvCancel;
    this.tvCancelSearch = tvCancelSearch;
    this.tvOfferGroup = tvOfferGroup;
    this.tvSearchAll = tvSearchAll;
    this.tvSend = tvSend;
    this.tvTechGroup = tvTechGroup;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied as layout parameters; pass
    // a parent through the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout's root, not the parent;
    // attaching is done below, which keeps bind searching the correct tree.
    View root = inflater.inflate(R.layout.dialog_send_message, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the id being searched, so after a break it identifies the first view that was not
    // found.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_list;
      ContactListView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      // This id constant comes from the tuicontact library's R class rather than the app's; the
      // layout still has to contain a view with that id.
      id = com.tencent.qcloud.tuikit.tuicontact.R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_quick_search;
      LinearLayout llQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (llQuickSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Read from the tuigroup library's R class, as is the tv_title id further down.
      id = com.tencent.qcloud.tuikit.tuigroup.R.id.rt_search;
      RelativeLayout rtSearch = ViewBindings.findChildViewById(rootView, id);
      if (rtSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_offer_group;
      TextView tvOfferGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferGroup == null) {
        break missingId;
      }

      id = R.id.tv_search_all;
      TextView tvSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAll == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tech_group;
      TextView tvTechGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTechGroup == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuikit.tuigroup.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; it runs only after all fifteen
      // lookups succeeded.
      return new DialogSendMessageBinding((ConstraintLayout) rootView, etSearch, groupList, ivDelete,
          llQuickSearch, rlTitle, rtSearch, tvCancel, tvCancelSearch, tvOfferGroup, tvSearchAll,
          tvSend, tvTechGroup, tvTitle, viewBottomLine, viewTopLine);
    }
    // Reached only through a break. Example: if et_search is found but group_list is not, id is
    // still R.id.group_list and the message ends with a name of the form package:id/group_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
