/*
 * Ties the act_forward_message layout to typed fields under a ConstraintLayout root. These include
 * a search box, a ContactListView, several clickable rows and text views, and a divider line.
 * inflate builds the layout and hands its root to bind. bind resolves seventeen children in a
 * fixed order and constructs the binding only when every one is found. Three of the ids come from
 * the tuicontact and tuigroup R classes instead of the app's own R. Those views must therefore
 * carry ids defined by those libraries, or bind fails on them.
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

public final class ActForwardMessageBinding implements ViewBinding {
  /**
   * The same root that bind received; getRoot returns it, and every public field is a descendant
   * looked up under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ContactListView groupList;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llCircleFriend;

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
  public final TextView tvSearchAll;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTechGroup;

  @NonNull
  public final TextView tvToWechat;

  @NonNull
  public final View viewLine;

  private ActForwardMessageBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ContactListView groupList, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llCircleFriend, @NonNull LinearLayout llQuickSearch,
      @NonNull LinearLayout llWechatFriend, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rtSearch, @NonNull RelativeLayout rtSendToWechat,
      @NonNull TextView tvCancel, @NonNull TextView tvOfferGroup, @NonNull TextView tvSearchAll,
      @NonNull TextView tvSend, @NonNull TextView tvTechGroup, @NonNull TextView tvToWechat,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.groupList = groupList;
    this.ivDelete = ivDelete;
    this.llCircleFriend = llCircleFriend;
    this.llQuickSearch = llQuickSearch;
    this.llWechatFriend = llWechatFriend;
    this.rlTitle = rlTitle;
    this.rtSearch = rtSearch;
    this.rtSendToWechat = rtSendToWechat;
    this.tvCancel = tvCancel;
    this.tvOfferGroup = tvOfferGroup;
    this.tvSearchAll = tvSearchAll;
    this.tvSend = tvSend;
    this.tvTechGroup = tvTechGroup;
    this.tvToWechat = tvToWechat;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActForwardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and its layout_* attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActForwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. Passing true there would return the parent,
    // and bind would then search the wrong view and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.act_forward_message, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent, since addView
      // is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActForwardMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any lookup jumps here past the return, leaving id set to the child that was not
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

      // This id is taken from the tuicontact library's R class, so the layout's delete icon must
      // use that library's iv_delete id.
      id = com.tencent.qcloud.tuikit.tuicontact.R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_circleFriend;
      LinearLayout llCircleFriend = ViewBindings.findChildViewById(rootView, id);
      if (llCircleFriend == null) {
        break missingId;
      }

      id = R.id.ll_quick_search;
      LinearLayout llQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (llQuickSearch == null) {
        break missingId;
      }

      id = R.id.ll_wechartFriend;
      LinearLayout llWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (llWechatFriend == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Both rtSearch and viewLine use ids from the tuigroup library's R class rather than the
      // app's own.
      id = com.tencent.qcloud.tuikit.tuigroup.R.id.rt_search;
      RelativeLayout rtSearch = ViewBindings.findChildViewById(rootView, id);
      if (rtSearch == null) {
        break missingId;
      }

      id = R.id.rt_send_to_wechat;
      RelativeLayout rtSendToWechat = ViewBindings.findChildViewById(rootView, id);
      if (rtSendToWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_offerGroup;
      TextView tvOfferGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferGroup == null) {
        break missingId;
      }

      id = R.id.tv_searchAll;
      TextView tvSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAll == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_techGroup;
      TextView tvTechGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTechGroup == null) {
        break missingId;
      }

      id = R.id.tv_to_wechat;
      TextView tvToWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvToWechat == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuikit.tuigroup.R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups return non-null; rootView must be a
      // ConstraintLayout or the cast throws.
      return new ActForwardMessageBinding((ConstraintLayout) rootView, etSearch, groupList,
          ivDelete, llCircleFriend, llQuickSearch, llWechatFriend, rlTitle, rtSearch, rtSendToWechat,
          tvCancel, tvOfferGroup, tvSearchAll, tvSend, tvTechGroup, tvToWechat, viewLine);
    }
    // Maps the int id that failed back to its resource name, so a missing tv_send is reported by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
