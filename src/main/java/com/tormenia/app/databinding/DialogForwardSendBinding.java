/*
 * Binds a dialog layout of fifteen child views: an edit field, two images, a RecyclerView, a
 * RelativeLayout, a ConstraintLayout, six text views and three plain views. bind resolves them in
 * a fixed order, one id at a time. It builds the binding only after all fifteen are found. The
 * first absent view stops the chain and is named in the thrown NullPointerException, and inflate
 * reaches the same checks by calling bind on the freshly inflated root.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuigroup.R;

public final class DialogForwardSendBinding implements ViewBinding {
  /**
   * Root is a ConstraintLayout; rlImage is a separate ConstraintLayout found by id inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSureVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as ConstraintLayout, so the view under this id must be one; a different widget type
   * throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout rlImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three line fields are plain Views, so any widget with these ids passes the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Many parameters share a type (six TextViews, three Views), so a swapped argument in the call
   * from bind would still compile; order must match the field list.
   */
  private DialogForwardSendBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivImage, @NonNull ImageView ivSureVideo,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContent,
      @NonNull ConstraintLayout rlImage, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivImage = ivImage;
    this.ivSureVideo = ivSureVideo;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.rlImage = rlImage;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is given as a literal resource number; as in the other overloads, attaching
    // happens after inflation and needs a non-null parent.
    View root = inflater.inflate(2131493045, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardSendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Most ids here are numeric literals; only tv_title and view_line come from the imported R
      // class, which is the tuigroup package's. Lookups follow field order, so the first absent id
      // in this order is the one reported.
      id = 2131296606;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = 2131296883;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = 2131296917;
      ImageView ivSureVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSureVideo == null) {
        break missingId;
      }

      id = 2131297247;
      // findChildViewById is generic, so the cast to RecyclerView happens at this assignment; a
      // view of another type under this id throws ClassCastException rather than breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297281;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = 2131297284;
      ConstraintLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = 2131297529;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131297540;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131297542;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = 2131297605;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131297657;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // tv_title from the tuigroup R must also be the id used in this dialog's layout, or this
      // lookup returns null and bind throws naming it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = 2131297777;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = 2131297778;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast to ConstraintLayout can
      // still throw if the layout's root is another type.
      return new DialogForwardSendBinding((ConstraintLayout) rootView, etContent, ivImage,
          ivSureVideo, recyclerView, rlContent, rlImage, tvCancel, tvContent, tvCount, tvName,
          tvSure, tvTitle, viewLine, viewLine2, viewLine3);
    }
    // id still holds the literal or R value that failed, and getResourceName maps it to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
