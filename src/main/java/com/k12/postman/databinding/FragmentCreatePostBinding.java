/*
 * Exposes the create-post layout's fourteen views, including its title field, its category
 * spinners and their labels and containers, as typed final fields. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order and either constructs the holder or throws, naming the first missing id. getRoot
 * returns the ConstraintLayout root for the host to show.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class FragmentCreatePostBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a ConstraintLayout rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etAddTitle;

  @NonNull
  public final ProgressBar progressBarCreatePost;

  @NonNull
  public final RelativeLayout rlSubCategoryOne;

  @NonNull
  public final RelativeLayout rlSubCategoryTwo;

  @NonNull
  public final ScrollView scrollViewPost;

  @NonNull
  public final AppCompatSpinner spinnerCategory;

  @NonNull
  public final AppCompatSpinner spinnerSubCategoryOne;

  @NonNull
  public final AppCompatSpinner spinnerSubCategoryTwo;

  @NonNull
  public final TextInputLayout tilAddTitle;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCreateTopic;

  @NonNull
  public final AppCompatTextView tvSubCategoryOne;

  @NonNull
  public final AppCompatTextView tvSubCategoryTwo;

  /**
   * Private, so instances exist only after bind has confirmed that each of these views was found.
   */
  private FragmentCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText etAddTitle,
      @NonNull ProgressBar progressBarCreatePost, @NonNull RelativeLayout rlSubCategoryOne,
      @NonNull RelativeLayout rlSubCategoryTwo, @NonNull ScrollView scrollViewPost,
      @NonNull AppCompatSpinner spinnerCategory, @NonNull AppCompatSpinner spinnerSubCategoryOne,
      @NonNull AppCompatSpinner spinnerSubCategoryTwo, @NonNull TextInputLayout tilAddTitle,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvCreateTopic,
      @NonNull AppCompatTextView tvSubCategoryOne, @NonNull AppCompatTextView tvSubCategoryTwo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAddTitle = etAddTitle;
    this.progressBarCreatePost = progressBarCreatePost;
    this.rlSubCategoryOne = rlSubCategoryOne;
    this.rlSubCategoryTwo = rlSubCategoryTwo;
    this.scrollViewPost = scrollViewPost;
    this.spinnerCategory = spinnerCategory;
    this.spinnerSubCategoryOne = spinnerSubCategoryOne;
    this.spinnerSubCategoryTwo = spinnerSubCategoryTwo;
    this.tilAddTitle = tilAddTitle;
    this.tvCategory = tvCategory;
    this.tvCreateTopic = tvCreateTopic;
    this.tvSubCategoryOne = tvSubCategoryOne;
    this.tvSubCategoryTwo = tvSubCategoryTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container LayoutParams and is not attached;
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but never attached gives the root LayoutParams suited to parent. The
    // returned view is still the layout's root rather than parent, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_create_post, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Checks run in this order, so if btn_next and tv_category are both missing, the exception
      // names btn_next.
      id = R.id.btn_next;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_add_title;
      AppCompatEditText etAddTitle = rootView.findViewById(id);
      if (etAddTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar_create_post;
      ProgressBar progressBarCreatePost = rootView.findViewById(id);
      if (progressBarCreatePost == null) {
        break missingId;
      }

      // The lookup depends only on the R.id constant matching the layout's id. Renaming the field
      // leaves it unchanged, but renaming the id in the layout breaks this check.
      id = R.id.rlSubCategoryOne;
      RelativeLayout rlSubCategoryOne = rootView.findViewById(id);
      if (rlSubCategoryOne == null) {
        break missingId;
      }

      id = R.id.rlSubCategoryTwo;
      RelativeLayout rlSubCategoryTwo = rootView.findViewById(id);
      if (rlSubCategoryTwo == null) {
        break missingId;
      }

      id = R.id.scroll_view_post;
      ScrollView scrollViewPost = rootView.findViewById(id);
      if (scrollViewPost == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      AppCompatSpinner spinnerCategory = rootView.findViewById(id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinner_sub_category_one;
      AppCompatSpinner spinnerSubCategoryOne = rootView.findViewById(id);
      if (spinnerSubCategoryOne == null) {
        break missingId;
      }

      id = R.id.spinner_sub_category_two;
      AppCompatSpinner spinnerSubCategoryTwo = rootView.findViewById(id);
      if (spinnerSubCategoryTwo == null) {
        break missingId;
      }

      id = R.id.til_add_title;
      TextInputLayout tilAddTitle = rootView.findViewById(id);
      if (tilAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_create_topic;
      AppCompatTextView tvCreateTopic = rootView.findViewById(id);
      if (tvCreateTopic == null) {
        break missingId;
      }

      id = R.id.tv_sub_category_one;
      AppCompatTextView tvSubCategoryOne = rootView.findViewById(id);
      if (tvSubCategoryOne == null) {
        break missingId;
      }

      id = R.id.tv_sub_category_two;
      AppCompatTextView tvSubCategoryTwo = rootView.findViewById(id);
      if (tvSubCategoryTwo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or ClassCastException
      // is thrown once every lookup has passed.
      return new FragmentCreatePostBinding((ConstraintLayout) rootView, btnNext, etAddTitle,
          progressBarCreatePost, rlSubCategoryOne, rlSubCategoryTwo, scrollViewPost,
          spinnerCategory, spinnerSubCategoryOne, spinnerSubCategoryTwo, tilAddTitle, tvCategory,
          tvCreateTopic, tvSubCategoryOne, tvSubCategoryTwo);
    }
    // Reached only through a break, so id still holds the failing lookup. For example, if
    // spinner_sub_category_two is absent, the message ends with
    // package:id/spinner_sub_category_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
