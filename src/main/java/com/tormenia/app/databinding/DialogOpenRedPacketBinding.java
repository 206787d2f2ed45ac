/*
 * Binds the dialog_open_red_packet layout, rooted in a LinearLayout, to seven typed children: an
 * ImageView, a Button and five TextViews. The inflate overloads create the tree and delegate to
 * bind. bind is the only path to the private constructor and checks every child in turn, throwing
 * with the name of the first missing id, so a returned instance always has every field set.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class DialogOpenRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView openAliPayTv;

  /**
   * Declared as Button, so the view under open_red_packet_btn must be a Button or a subclass; a
   * plain TextView there fails the cast in bind.
   */
  @NonNull
  public final Button openRedPacketBtn;

  @NonNull
  public final TextView openRedPacketTv;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRedPacket;

  /**
   * Separate from tvRedPacket; bind resolves it from its own id tv_red_packet1, so both views must
   * exist in the layout.
   */
  @NonNull
  public final TextView tvRedPacket1;

  private DialogOpenRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView openAliPayTv,
      @NonNull Button openRedPacketBtn, @NonNull TextView openRedPacketTv,
      @NonNull TextView tvPay, @NonNull TextView tvRedPacket, @NonNull TextView tvRedPacket1) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.openAliPayTv = openAliPayTv;
    this.openRedPacketBtn = openRedPacketBtn;
    this.openRedPacketTv = openRedPacketTv;
    this.tvPay = tvPay;
    this.tvRedPacket = tvRedPacket;
    this.tvRedPacket1 = tvRedPacket1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the caller is responsible for placing getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root itself, which the
    // LinearLayout cast in bind requires.
    View root = inflater.inflate(R.layout.dialog_open_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw; control cannot fall off
    // its end because the last statement inside it returns.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.open_ali_pay_tv;
      TextView openAliPayTv = ViewBindings.findChildViewById(rootView, id);
      if (openAliPayTv == null) {
        break missingId;
      }

      id = R.id.open_red_packet_btn;
      Button openRedPacketBtn = ViewBindings.findChildViewById(rootView, id);
      if (openRedPacketBtn == null) {
        break missingId;
      }

      id = R.id.open_red_packet_tv;
      TextView openRedPacketTv = ViewBindings.findChildViewById(rootView, id);
      if (openRedPacketTv == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_red_packet1;
      TextView tvRedPacket1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket1 == null) {
        break missingId;
      }

      return new DialogOpenRedPacketBinding((LinearLayout) rootView, dialogClose, openAliPayTv,
          openRedPacketBtn, openRedPacketTv, tvPay, tvRedPacket, tvRedPacket1);
    }
    // Since id is reassigned before each lookup, the reported name is that of the first absent
    // view, for example tv_pay when the first four are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
