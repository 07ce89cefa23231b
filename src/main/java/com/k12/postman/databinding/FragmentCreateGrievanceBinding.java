/*
 * Binds the grievance-creation layout's views to typed final fields that callers use directly. The
 * inflate overloads build the view tree from the layout resource and hand its root to bind. bind
 * resolves seventeen children by id in a fixed order and either constructs the holder or throws,
 * naming the first missing id. getRoot returns the scrolling root container for the host to
 * display.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class FragmentCreateGrievanceBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView; every other field is found by searching from it, and getRoot
   * returns it with this exact type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ToggleButton btnSubmit;

  @NonNull
  public final TextInputEditText etIssue;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivBackFeedbackCreate;

  @NonNull
  public final AppCompatImageView ivDeleteFile;

  @NonNull
  public final AppCompatImageView ivFileItem;

  @NonNull
  public final CardView layoutFileItem;

  @NonNull
  public final RecyclerView layoutGrievanceSubTypeList;

  @NonNull
  public final LinearLayoutCompat llContentLayout;

  @NonNull
  public final AppCompatSpinner spTypeFeedback;

  @NonNull
  public final TextInputLayout tilIssue;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so any widget carrying view_grievance satisfies bind, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewGrievance;

  /**
   * Private, so the only way to get an instance is through bind, which has checked each argument
   * for null first.
   */
  private FragmentCreateGrievanceBinding(@NonNull NestedScrollView rootView,
      @NonNull ToggleButton btnSubmit, @NonNull TextInputEditText etIssue,
      @NonNull TextInputEditText etTitle, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivBackFeedbackCreate,
      @NonNull AppCompatImageView ivDeleteFile, @NonNull AppCompatImageView ivFileItem,
      @NonNull CardView layoutFileItem, @NonNull RecyclerView layoutGrievanceSubTypeList,
      @NonNull LinearLayoutCompat llContentLayout, @NonNull AppCompatSpinner spTypeFeedback,
      @NonNull TextInputLayout tilIssue, @NonNull TextInputLayout tilTitle,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewGrievance) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIssue = etIssue;
    this.etTitle = etTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivBackFeedbackCreate = ivBackFeedbackCreate;
    this.ivDeleteFile = ivDeleteFile;
    this.ivFileItem = ivFileItem;
    this.layoutFileItem = layoutFileItem;
    this.layoutGrievanceSubTypeList = layoutGrievanceSubTypeList;
    this.llContentLayout = llContentLayout;
    this.spTypeFeedback = spTypeFeedback;
    this.tilIssue = tilIssue;
    this.tilTitle = tilTitle;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
    this.viewGrievance = viewGrievance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater create LayoutParams matching parent,
    // and it keeps the returned view as the layout's root rather than parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_create_grievance, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGrievanceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the exception reports the
      // one checked earliest, for example btnSubmit before et_issue.
      id = R.id.btnSubmit;
      ToggleButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The search uses the R.id constant, not the field name, so renaming etIssue changes nothing
      // here, but changing the id in the layout makes this lookup fail.
      id = R.id.et_issue;
      TextInputEditText etIssue = rootView.findViewById(id);
      if (etIssue == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivBackFeedbackCreate;
      AppCompatImageView ivBackFeedbackCreate = rootView.findViewById(id);
      if (ivBackFeedbackCreate == null) {
        break missingId;
      }

      id = R.id.iv_delete_file;
      AppCompatImageView ivDeleteFile = rootView.findViewById(id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_file_item;
      AppCompatImageView ivFileItem = rootView.findViewById(id);
      if (ivFileItem == null) {
        break missingId;
      }

      id = R.id.layout_file_item;
      CardView layoutFileItem = rootView.findViewById(id);
      if (layoutFileItem == null) {
        break missingId;
      }

      id = R.id.layout_grievance_sub_type_list;
      RecyclerView layoutGrievanceSubTypeList = rootView.findViewById(id);
      if (layoutGrievanceSubTypeList == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayoutCompat llContentLayout = rootView.findViewById(id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.spTypeFeedback;
      AppCompatSpinner spTypeFeedback = rootView.findViewById(id);
      if (spTypeFeedback == null) {
        break missingId;
      }

      id = R.id.til_issue;
      TextInputLayout tilIssue = rootView.findViewById(id);
      if (tilIssue == null) {
        break missingId;
      }

      id = R.id.til_title;
      TextInputLayout tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_grievance;
      // Because the target type is View, this lookup succeeds for whatever widget has this id;
      // only its absence fails it.
      View viewGrievance = rootView.findViewById(id);
      if (viewGrievance == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; otherwise
      // ClassCastException is thrown here, after all the lookups have succeeded.
      return new FragmentCreateGrievanceBinding((NestedScrollView) rootView, btnSubmit, etIssue,
          etTitle, guidelineLeft, guidelineRight, ivBackFeedbackCreate, ivDeleteFile, ivFileItem,
          layoutFileItem, layoutGrievanceSubTypeList, llContentLayout, spTypeFeedback, tilIssue,
          tilTitle, tvAdd, tvTitle, viewGrievance);
    }
    // Reached only by a break, so id holds the first id that returned null. If only tilTitle is
    // absent, the message ends with the resource name of R.id.til_title in package:id/til_title
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
