/*
 * Binds the dialog_image_send_wechat layout, rooted in a ConstraintLayout, to nineteen typed child
 * views: an EditText, a ContactListView, an ImageView, four LinearLayouts, three RelativeLayouts,
 * six TextViews and three plain Views. Callers use either inflate method, which builds the tree
 * and hands its root to bind, or call bind directly on a view already inflated from that layout.
 * bind resolves every child in a fixed order and reaches the private constructor only when all are
 * present, so each public field is non-null for the life of the instance. There are no setters and
 * no other shared state.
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

public final class DialogImageSendWechatBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Unlike the other fields, this has the imported ContactListView type, so the view under
   * group_list must be that class, or the generic lookup result fails its implicit cast in bind.
   */
  @NonNull
  public final ContactListView groupList;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llCircleFriend;

  @NonNull
  public final LinearLayout llDownLoad;

  @NonNull
  public final LinearLayout llQuickSearch;

  @NonNull
  public final LinearLayout llWechatFriend;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rtSearch;

  @NonNull
  public final RelativeLayout rtSendToWechat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOfferGroup;

  @NonNull
  public final TextView tvSaveType;

  @NonNull
  public final TextView tvSearchAll;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTechGroup;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineCenter;

  @NonNull
  public final View viewLineTop;

  /**
   * Parameter order must match the argument list in bind exactly; since many parameters share a
   * type, swapping two of the same type would compile and silently bind the wrong view.
   */
  private DialogImageSendWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ContactListView groupList, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llCircleFriend, @NonNull LinearLayout llDownLoad,
      @NonNull LinearLayout llQuickSearch, @NonNull LinearLayout llWechatFriend,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rtSearch,
      @NonNull RelativeLayout rtSendToWechat, @NonNull TextView tvCancel,
      @NonNull TextView tvOfferGroup, @NonNull TextView tvSaveType, @NonNull TextView tvSearchAll,
      @NonNull TextView tvSend, @NonNull TextView tvTechGroup, @NonNull View viewLineBottom,
      @NonNull View viewLineCenter, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.groupList = groupList;
    this.ivDelete = ivDelete;
    this.llCircleFriend = llCircleFriend;
    this.llDownLoad = llDownLoad;
    this.llQuickSearch = llQuickSearch;
    this.llWechatFriend = llWechatFriend;
    this.rlTitle = rlTitle;
    this.rtSearch = rtSearch;
    this.rtSendToWechat = rtSendToWechat;
    this.tvCancel = tvCancel;
    this.tvOfferGroup = tvOfferGroup;
    this.tvSaveType = tvSaveType;
    this.tvSearchAll = tvSearchAll;
    this.tvSend = tvSend;
    this.tvTechGroup = tvTechGroup;
    this.viewLineBottom = viewLineBottom;
    this.viewLineCenter = viewLineCenter;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageSendWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSendWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so that the returned view is the layout
    // root; with true the inflater would return the parent, and bind would search and cast that
    // instead.
    View root = inflater.inflate(R.layout.dialog_image_send_wechat, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSendWechatBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so that after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and only the first missing id is reported; if etSearch and
      // tv_send are both absent, only etSearch appears in the message.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_list;
      // findChildViewById is generic, so the declared local type decides the cast; a view of
      // another class under group_list throws ClassCastException here rather than later at use.
      ContactListView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_circle_friend;
      LinearLayout llCircleFriend = ViewBindings.findChildViewById(rootView, id);
      if (llCircleFriend == null) {
        break missingId;
      }

      id = R.id.ll_down_load;
      LinearLayout llDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (llDownLoad == null) {
        break missingId;
      }

      id = R.id.ll_quick_search;
      LinearLayout llQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (llQuickSearch == null) {
        break missingId;
      }

      id = R.id.ll_wechat_friend;
      LinearLayout llWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (llWechatFriend == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rt_search;
      RelativeLayout rtSearch = ViewBindings.findChildViewById(rootView, id);
      if (rtSearch == null) {
        break missingId;
      }

      id = R.id.rtSendToWechat;
      RelativeLayout rtSendToWechat = ViewBindings.findChildViewById(rootView, id);
      if (rtSendToWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_offer_group;
      TextView tvOfferGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferGroup == null) {
        break missingId;
      }

      id = R.id.tv_save_type;
      TextView tvSaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveType == null) {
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

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_center;
      View viewLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCenter == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // All nineteen checks passed; the cast to ConstraintLayout still throws if the inflated root
      // is another type.
      return new DialogImageSendWechatBinding((ConstraintLayout) rootView, etSearch, groupList,
          ivDelete, llCircleFriend, llDownLoad, llQuickSearch, llWechatFriend, rlTitle, rtSearch,
          rtSendToWechat, tvCancel, tvOfferGroup, tvSaveType, tvSearchAll, tvSend, tvTechGroup,
          viewLineBottom, viewLineCenter, viewLineTop);
    }
    // getResourceName turns the int id into a readable name of the form package:id/view_line_top
    // for the message, and it throws Resources.NotFoundException if the id is not among the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
