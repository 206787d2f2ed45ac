/*
 * Holds typed references to the views of the act_ocr_recognize layout so callers can reach them
 * without doing their own id lookups. A caller gets an instance in one of two ways: through an
 * inflate method, which builds the view tree and hands it to bind, or by passing an already
 * inflated tree straight to bind. bind looks up each of the twenty required children by id in a
 * fixed order and builds the object only when all of them are found. The first missing child ends
 * the lookup with an exception that names its id. The fields are final, so they keep the views
 * found during that one bind call.
 */
package com.tormenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenia.app.R;

/**
 * Implements ViewBinding so that generic code can get the layout's top view through getRoot. The
 * root is kept private, while each child is exposed as a public final field.
 */
public final class ActOcrRecognizeBinding implements ViewBinding {
  /**
   * The top view of the layout, cast to ConstraintLayout in bind. If the layout's top element is
   * another type, the cast fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The private constructor sets this field and the ones below once. They are non-null because
   * bind never builds the object while any lookup returns null.
   */
  @NonNull
  public final CheckBox cbCount;

  @NonNull
  public final CheckBox cbResultTxt;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etResultTxtUrl;

  @NonNull
  public final EditText etUnzipUrl;

  @NonNull
  public final EditText etZipUrl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlResultContent;

  @NonNull
  public final RelativeLayout rlResultTxt;

  @NonNull
  public final RelativeLayout rlUnzip;

  @NonNull
  public final RelativeLayout rlZip;

  @NonNull
  public final TextView tvBaidu;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvSameTime;

  @NonNull
  public final TextView tvUnzip;

  @NonNull
  public final TextView tvYitu;

  @NonNull
  public final TextView tvZip;

  /**
   * Private, so instances come only from bind. It only stores the views it is handed, in the same
   * order as the fields.
   */
  private ActOcrRecognizeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCount,
      @NonNull CheckBox cbResultTxt, @NonNull EditText etCount, @NonNull EditText etResultTxtUrl,
      @NonNull EditText etUnzipUrl, @NonNull EditText etZipUrl, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCount, @NonNull RelativeLayout rlResultContent,
      @NonNull RelativeLayout rlResultTxt, @NonNull RelativeLayout rlUnzip,
      @NonNull RelativeLayout rlZip, @NonNull TextView tvBaidu, @NonNull TextView tvCopy,
      @NonNull TextView tvImageCount, @NonNull TextView tvResultCount,
      @NonNull TextView tvSameTime, @NonNull TextView tvUnzip, @NonNull TextView tvYitu,
      @NonNull TextView tvZip) {
    this.rootView = rootView;
    this.cbCount = cbCount;
    this.cbResultTxt = cbResultTxt;
    this.etCount = etCount;
    this.etResultTxtUrl = etResultTxtUrl;
    this.etUnzipUrl = etUnzipUrl;
    this.etZipUrl = etZipUrl;
    this.recyclerView = recyclerView;
    this.rlCount = rlCount;
    this.rlResultContent = rlResultContent;
    this.rlResultTxt = rlResultTxt;
    this.rlUnzip = rlUnzip;
    this.rlZip = rlZip;
    this.tvBaidu = tvBaidu;
    this.tvCopy = tvCopy;
    this.tvImageCount = tvImageCount;
    this.tvResultCount = tvResultCount;
    this.tvSameTime = tvSameTime;
    this.tvUnzip = tvUnzip;
    this.tvYitu = tvYitu;
    this.tvZip = tvZip;
  }

  /**
   * Returns the view that was passed to bind, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must add it to the hierarchy itself.
   */
  @NonNull
  public static ActOcrRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses false for attaching, so the inflater returns the layout's own root
   * rather than the parent. A non-null parent still lets the inflater create layout parameters
   * that match the parent's type.
   */
  @NonNull
  public static ActOcrRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_ocr_recognize, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound whether or not it was attached, so a missing child fails the same way in
    // both cases.
    return bind(root);
  }

  /**
   * Binds to a tree already inflated from act_ocr_recognize. It throws NullPointerException when a
   * required child is absent, and ClassCastException when rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActOcrRecognizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores the id it is about to look up, then searches the tree under rootView.
    // A null result breaks out of the labelled block with id still holding that step's value, so
    // the code after the block knows which view was missing. For example, if et_count is absent,
    // id equals R.id.et_count at the break, and the message names that resource.
    missingId: {
      id = R.id.cb_count;
      CheckBox cbCount = ViewBindings.findChildViewById(rootView, id);
      if (cbCount == null) {
        break missingId;
      }

      id = R.id.cb_result_txt;
      CheckBox cbResultTxt = ViewBindings.findChildViewById(rootView, id);
      if (cbResultTxt == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_result_txt_url;
      EditText etResultTxtUrl = ViewBindings.findChildViewById(rootView, id);
      if (etResultTxtUrl == null) {
        break missingId;
      }

      id = R.id.et_unzip_url;
      EditText etUnzipUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUnzipUrl == null) {
        break missingId;
      }

      id = R.id.et_zip_url;
      EditText etZipUrl = ViewBindings.findChildViewById(rootView, id);
      if (etZipUrl == null) {
        break missingId;
      }

      // The only child typed as RecyclerView. If a view of another type carries this id, the
      // assignment fails with a ClassCastException instead of breaking out.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_count;
      RelativeLayout rlCount = ViewBindings.findChildViewById(rootView, id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.rl_result_content;
      RelativeLayout rlResultContent = ViewBindings.findChildViewById(rootView, id);
      if (rlResultContent == null) {
        break missingId;
      }

      id = R.id.rl_result_txt;
      RelativeLayout rlResultTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlResultTxt == null) {
        break missingId;
      }

      id = R.id.rl_unzip;
      RelativeLayout rlUnzip = ViewBindings.findChildViewById(rootView, id);
      if (rlUnzip == null) {
        break missingId;
      }

      id = R.id.rl_zip;
      RelativeLayout rlZip = ViewBindings.findChildViewById(rootView, id);
      if (rlZip == null) {
        break missingId;
      }

      id = R.id.tv_baidu;
      TextView tvBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaidu == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_result_count;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.tv_same_time;
      TextView tvSameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSameTime == null) {
        break missingId;
      }

      id = R.id.tv_unzip;
      TextView tvUnzip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnzip == null) {
        break missingId;
      }

      id = R.id.tv_yitu;
      TextView tvYitu = ViewBindings.findChildViewById(rootView, id);
      if (tvYitu == null) {
        break missingId;
      }

      id = R.id.tv_zip;
      TextView tvZip = ViewBindings.findChildViewById(rootView, id);
      if (tvZip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The root cast happens here, after the
      // child checks, so a wrong root type shows up only once every child was found.
      return new ActOcrRecognizeBinding((ConstraintLayout) rootView, cbCount, cbResultTxt, etCount,
          etResultTxtUrl, etUnzipUrl, etZipUrl, recyclerView, rlCount, rlResultContent, rlResultTxt,
          rlUnzip, rlZip, tvBaidu, tvCopy, tvImageCount, tvResultCount, tvSameTime, tvUnzip, tvYitu,
          tvZip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Views later in the order are not checked once one
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
