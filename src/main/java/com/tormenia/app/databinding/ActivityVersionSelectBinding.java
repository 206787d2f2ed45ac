/*
 * Gives typed access to a LinearLayout screen with three CardView entries, named company, dealer
 * and repair shop, each paired with an ImageView. inflate creates the view tree and forwards its
 * root to bind, which resolves the six children in order. The first missing child ends the search
 * with an exception naming its resource, and only a full set produces a binding.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVersionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewCompany;

  @NonNull
  public final CardView cardViewDealer;

  @NonNull
  public final CardView cardViewRepairShop;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivDealer;

  @NonNull
  public final ImageView ivRepairShop;

  /**
   * Reached only from bind, so all six child fields are known to be non-null when assigned.
   */
  private ActivityVersionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewCompany, @NonNull CardView cardViewDealer,
      @NonNull CardView cardViewRepairShop, @NonNull ImageView ivCompany,
      @NonNull ImageView ivDealer, @NonNull ImageView ivRepairShop) {
    this.rootView = rootView;
    this.cardViewCompany = cardViewCompany;
    this.cardViewDealer = cardViewDealer;
    this.cardViewRepairShop = cardViewRepairShop;
    this.ivCompany = ivCompany;
    this.ivDealer = ivDealer;
    this.ivRepairShop = ivRepairShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, because an attaching inflate returns
    // parent rather than the new root that bind needs. parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(2131492940, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The lookups check the cards first, then the images. If all three cards are present but
    // ivCompany is missing, the block exits with id holding ivCompany's lookup id, and the cards
    // already found are dropped.
    missingId: {
      id = 2131296436;
      CardView cardViewCompany = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCompany == null) {
        break missingId;
      }

      id = 2131296437;
      CardView cardViewDealer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDealer == null) {
        break missingId;
      }

      id = 2131296438;
      CardView cardViewRepairShop = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRepairShop == null) {
        break missingId;
      }

      id = 2131296866;
      ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = 2131296871;
      ImageView ivDealer = ViewBindings.findChildViewById(rootView, id);
      if (ivDealer == null) {
        break missingId;
      }

      id = 2131296908;
      ImageView ivRepairShop = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairShop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a wrong root type surfaces as ClassCastException
      // only when every child exists.
      return new ActivityVersionSelectBinding((LinearLayout) rootView, cardViewCompany,
          cardViewDealer, cardViewRepairShop, ivCompany, ivDealer, ivRepairShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
