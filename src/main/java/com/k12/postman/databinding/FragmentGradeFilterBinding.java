/*
 * Gives typed access to the views of the fragment_grade_filter layout: two buttons, the grade and
 * subject text fields with their TextInputLayout holders, two guidelines and a toolbar. inflate
 * builds the tree from the layout and forwards its root to bind. bind looks up nine children by id
 * in a fixed order and stops at the first one that is absent. Only when all nine are found is the
 * private constructor called, so a constructed binding never holds a null view. getRoot returns
 * the ConstraintLayout at the top.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class FragmentGradeFilterBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final TextInputEditText etGrade;

  @NonNull
  public final TextInputEditText etSubject;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextInputLayout tilGrade;

  @NonNull
  public final TextInputLayout tilSubject;

  /**
   * This is the AndroidX Toolbar, so the view under toolBarFilter in the layout must be of that
   * class for the lookup's assignment to succeed.
   */
  @NonNull
  public final Toolbar toolBarFilter;

  /**
   * Called only from bind, once every view has been found.
   */
  private FragmentGradeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull Button btnClearFilter,
      @NonNull TextInputEditText etGrade, @NonNull TextInputEditText etSubject,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull TextInputLayout tilGrade, @NonNull TextInputLayout tilSubject,
      @NonNull Toolbar toolBarFilter) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.etGrade = etGrade;
    this.etSubject = etSubject;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.tilGrade = tilGrade;
    this.tilSubject = tilSubject;
    this.toolBarFilter = toolBarFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: nothing is attached, and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. Attaching here would
    // make LayoutInflater return parent instead.
    View root = inflater.inflate(R.layout.fragment_grade_filter, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves it
    // naming the missing view. For example, if til_subject is absent, seven lookups succeed first
    // and the error names til_subject.
    missingId: {
      id = R.id.btn_apply_filter;
      // findViewById also matches rootView itself, and a view of the wrong type throws
      // ClassCastException at this assignment.
      Button btnApplyFilter = rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_clear_filter;
      Button btnClearFilter = rootView.findViewById(id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.et_grade;
      TextInputEditText etGrade = rootView.findViewById(id);
      if (etGrade == null) {
        break missingId;
      }

      id = R.id.et_subject;
      TextInputEditText etSubject = rootView.findViewById(id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.til_grade;
      TextInputLayout tilGrade = rootView.findViewById(id);
      if (tilGrade == null) {
        break missingId;
      }

      id = R.id.til_subject;
      TextInputLayout tilSubject = rootView.findViewById(id);
      if (tilSubject == null) {
        break missingId;
      }

      id = R.id.toolBarFilter;
      Toolbar toolBarFilter = rootView.findViewById(id);
      if (toolBarFilter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentGradeFilterBinding((ConstraintLayout) rootView, btnApplyFilter,
          btnClearFilter, etGrade, etSubject, guideline, guideline2, tilGrade, tilSubject,
          toolBarFilter);
    }
    // Converts the id to its resource name for the message. An id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
