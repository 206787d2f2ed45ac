/*
 * Binds the item_pdf_catalogues layout, whose root is a single TextView with no children to look
 * up. bind does no id search, and rootView and tvTitle refer to the same object.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormenia.app.R;

public final class ItemPdfCataloguesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemPdfCataloguesBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfCataloguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfCataloguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true the root is added to parent, which
    // then must not be null.
    View root = inflater.inflate(R.layout.item_pdf_catalogues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfCataloguesBinding bind(@NonNull View rootView) {
    // Rejects null explicitly despite the annotation, so a null root fails with the message
    // rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the title text view
    TextView tvTitle = (TextView) rootView;

    return new ItemPdfCataloguesBinding((TextView) rootView, tvTitle);
  }
}
