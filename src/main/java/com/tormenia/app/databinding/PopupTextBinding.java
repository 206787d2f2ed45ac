/*
 * Binds the popup_text layout, a LinearLayout root holding nineteen TextViews numbered 0 to 18,
 * into public final fields. The inflate overloads build the tree and pass its root to bind. bind
 * looks up every id in a fixed order and throws on the first absent one, so a binding exists only
 * when all nineteen views are present. Fields, constructor parameters and lookups all follow the
 * same string order of the ids, in which 10 to 18 come between 1 and 2, so tvTest2 follows
 * tvTest18.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

public final class PopupTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is assigned once in the constructor and never changes, so the binding keeps
   * pointing at these exact views for as long as it is held.
   */
  @NonNull
  public final TextView tvTest0;

  @NonNull
  public final TextView tvTest1;

  @NonNull
  public final TextView tvTest10;

  @NonNull
  public final TextView tvTest11;

  @NonNull
  public final TextView tvTest12;

  @NonNull
  public final TextView tvTest13;

  @NonNull
  public final TextView tvTest14;

  @NonNull
  public final TextView tvTest15;

  @NonNull
  public final TextView tvTest16;

  @NonNull
  public final TextView tvTest17;

  @NonNull
  public final TextView tvTest18;

  @NonNull
  public final TextView tvTest2;

  @NonNull
  public final TextView tvTest3;

  @NonNull
  public final TextView tvTest4;

  @NonNull
  public final TextView tvTest5;

  @NonNull
  public final TextView tvTest6;

  @NonNull
  public final TextView tvTest7;

  @NonNull
  public final TextView tvTest8;

  @NonNull
  public final TextView tvTest9;

  /**
   * Every parameter after rootView is a TextView, so arguments passed in the wrong order would
   * still compile. The call in bind must list them in this exact sequence (0, 1, 10 through 18,
   * then 2 through 9), or fields would quietly refer to the wrong views.
   */
  private PopupTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTest0,
      @NonNull TextView tvTest1, @NonNull TextView tvTest10, @NonNull TextView tvTest11,
      @NonNull TextView tvTest12, @NonNull TextView tvTest13, @NonNull TextView tvTest14,
      @NonNull TextView tvTest15, @NonNull TextView tvTest16, @NonNull TextView tvTest17,
      @NonNull TextView tvTest18, @NonNull TextView tvTest2, @NonNull TextView tvTest3,
      @NonNull TextView tvTest4, @NonNull TextView tvTest5, @NonNull TextView tvTest6,
      @NonNull TextView tvTest7, @NonNull TextView tvTest8, @NonNull TextView tvTest9) {
    this.rootView = rootView;
    this.tvTest0 = tvTest0;
    this.tvTest1 = tvTest1;
    this.tvTest10 = tvTest10;
    this.tvTest11 = tvTest11;
    this.tvTest12 = tvTest12;
    this.tvTest13 = tvTest13;
    this.tvTest14 = tvTest14;
    this.tvTest15 = tvTest15;
    this.tvTest16 = tvTest16;
    this.tvTest17 = tvTest17;
    this.tvTest18 = tvTest18;
    this.tvTest2 = tvTest2;
    this.tvTest3 = tvTest3;
    this.tvTest4 = tvTest4;
    this.tvTest5 = tvTest5;
    this.tvTest6 = tvTest6;
    this.tvTest7 = tvTest7;
    this.tvTest8 = tvTest8;
    this.tvTest9 = tvTest9;
  }

  /**
   * Returns the same tree the fields live in, so adding this root to a window shows all nineteen
   * bound TextViews.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element of popup_text are not applied, and
    // the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by addView instead, so bind is given the layout
    // root; inflating with attach true would have returned the parent.
    View root = inflater.inflate(R.layout.popup_text, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports. If tv_test10 and tv_test2 are both
      // absent, tv_test10 is checked first, so its name is the one thrown.
      id = R.id.tv_test0;
      TextView tvTest0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest0 == null) {
        break missingId;
      }

      id = R.id.tv_test1;
      TextView tvTest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest1 == null) {
        break missingId;
      }

      id = R.id.tv_test10;
      TextView tvTest10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest10 == null) {
        break missingId;
      }

      id = R.id.tv_test11;
      TextView tvTest11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest11 == null) {
        break missingId;
      }

      id = R.id.tv_test12;
      TextView tvTest12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest12 == null) {
        break missingId;
      }

      id = R.id.tv_test13;
      TextView tvTest13 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest13 == null) {
        break missingId;
      }

      id = R.id.tv_test14;
      TextView tvTest14 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest14 == null) {
        break missingId;
      }

      id = R.id.tv_test15;
      TextView tvTest15 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest15 == null) {
        break missingId;
      }

      id = R.id.tv_test16;
      TextView tvTest16 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest16 == null) {
        break missingId;
      }

      id = R.id.tv_test17;
      TextView tvTest17 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest17 == null) {
        break missingId;
      }

      id = R.id.tv_test18;
      TextView tvTest18 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest18 == null) {
        break missingId;
      }

      id = R.id.tv_test2;
      TextView tvTest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest2 == null) {
        break missingId;
      }

      id = R.id.tv_test3;
      TextView tvTest3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest3 == null) {
        break missingId;
      }

      id = R.id.tv_test4;
      TextView tvTest4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest4 == null) {
        break missingId;
      }

      id = R.id.tv_test5;
      TextView tvTest5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest5 == null) {
        break missingId;
      }

      id = R.id.tv_test6;
      TextView tvTest6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest6 == null) {
        break missingId;
      }

      id = R.id.tv_test7;
      TextView tvTest7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest7 == null) {
        break missingId;
      }

      id = R.id.tv_test8;
      TextView tvTest8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest8 == null) {
        break missingId;
      }

      // tv_test9 is the last lookup. Only after it succeeds does control leave the labelled block
      // by return rather than by break.
      id = R.id.tv_test9;
      TextView tvTest9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest9 == null) {
        break missingId;
      }

      // The root cast requires popup_text's top element to be a LinearLayout; any other class
      // throws ClassCastException before a binding is returned.
      return new PopupTextBinding((LinearLayout) rootView, tvTest0, tvTest1, tvTest10, tvTest11,
          tvTest12, tvTest13, tvTest14, tvTest15, tvTest16, tvTest17, tvTest18, tvTest2, tvTest3,
          tvTest4, tvTest5, tvTest6, tvTest7, tvTest8, tvTest9);
    }
    // Reached only through a break, when id holds the first absent view. getResourceName turns
    // that id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
