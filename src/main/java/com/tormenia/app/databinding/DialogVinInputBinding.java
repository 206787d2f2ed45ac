/*
 * Binds the dialog_vin_input layout under a LinearLayout root: two RecyclerViews, three TextViews
 * and one ImageView. inflate builds the tree and delegates to bind. bind checks the six ids in the
 * order rv_vin_et_input, rv_vin_keyboard, tv_sure, txt_clear, txt_vin_input, vin_close_iv. When
 * all are present it returns the binding with each view in its field; when any is absent it throws
 * at the first gap. The RecyclerViews come back exactly as found, with no adapter or layout
 * manager set here, so the code using this binding must supply those.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class DialogVinInputBinding implements ViewBinding {
  /**
   * Only getRoot exposes this, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Delivered without an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvVinEtInput;

  /**
   * Also delivered without an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvVinKeyboard;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtVinInput;

  @NonNull
  public final ImageView vinCloseIv;

  private DialogVinInputBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVinEtInput, @NonNull RecyclerView rvVinKeyboard,
      @NonNull TextView tvSure, @NonNull TextView txtClear, @NonNull TextView txtVinInput,
      @NonNull ImageView vinCloseIv) {
    this.rootView = rootView;
    this.rvVinEtInput = rvVinEtInput;
    this.rvVinKeyboard = rvVinKeyboard;
    this.tvSure = tvSure;
    this.txtClear = txtClear;
    this.txtVinInput = txtVinInput;
    this.vinCloseIv = vinCloseIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVinInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; a true attachToParent then adds the root, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vin_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVinInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If rv_vin_et_input and tv_sure were both missing, the break happens here and the message
      // names rv_vin_et_input alone.
      id = R.id.rv_vin_et_input;
      RecyclerView rvVinEtInput = ViewBindings.findChildViewById(rootView, id);
      if (rvVinEtInput == null) {
        break missingId;
      }

      id = R.id.rv_vin_keyboard;
      RecyclerView rvVinKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rvVinKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.txt_clear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_vin_input;
      TextView txtVinInput = ViewBindings.findChildViewById(rootView, id);
      if (txtVinInput == null) {
        break missingId;
      }

      id = R.id.vin_close_iv;
      ImageView vinCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (vinCloseIv == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root has that type; a different root throws
      // ClassCastException.
      return new DialogVinInputBinding((LinearLayout) rootView, rvVinEtInput, rvVinKeyboard,
          tvSure, txtClear, txtVinInput, vinCloseIv);
    }
    // Only reachable through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
