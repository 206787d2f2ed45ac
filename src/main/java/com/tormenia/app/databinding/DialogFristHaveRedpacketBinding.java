/*
 * Binds a dialog layout of a close image and three text views. inflate loads the layout and defers
 * to bind. bind looks up the four children in order and returns a binding holding all of them, or
 * throws naming the first one missing.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class DialogFristHaveRedpacketBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image under dialog_close, the first child bind checks.
   */
  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView getRedPacketTv;

  @NonNull
  public final TextView tvRedPacket;

  /**
   * A separate TextView from tvRedPacket with its own id; both must exist for bind to succeed.
   */
  @NonNull
  public final TextView tvRedPacket1;

  private DialogFristHaveRedpacketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView getRedPacketTv,
      @NonNull TextView tvRedPacket, @NonNull TextView tvRedPacket1) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.getRedPacketTv = getRedPacketTv;
    this.tvRedPacket = tvRedPacket;
    this.tvRedPacket1 = tvRedPacket1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFristHaveRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps only the layout params the inflater can build on its own
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFristHaveRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dialog_frist_have_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFristHaveRedpacketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      // Checked after dialog_close, so if both are absent the error names dialog_close.
      id = R.id.get_red_packet_tv;
      TextView getRedPacketTv = ViewBindings.findChildViewById(rootView, id);
      if (getRedPacketTv == null) {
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

      // Only reached once all four lookups have succeeded, so each field of the new binding holds
      // a found view.
      return new DialogFristHaveRedpacketBinding((LinearLayout) rootView, dialogClose, getRedPacketTv,
          tvRedPacket, tvRedPacket1);
    }
    // id is the last one tried, which is the first lookup that returned null in the order
    // dialog_close, get_red_packet_tv, tv_red_packet, tv_red_packet1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
