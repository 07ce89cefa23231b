/*
 * Wraps the views of an inflated student-information layout in typed fields, so callers reach each
 * view without looking it up themselves. A caller either uses inflate, which inflates the layout
 * and hands its root to bind, or calls bind on a root it already holds. bind does every lookup and
 * check; the private constructor only stores what bind found. Each field is final and set once, so
 * a binding reflects the view tree as it was when bind ran. A missing required view aborts binding
 * with an exception, while the two container views may come back null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Implements ViewBinding, whose getRoot contract lets a fragment or container take the binding's
 * root view without knowing the concrete layout class.
 */
public final class FragmentStudentInformationBinding implements ViewBinding {
  /**
   * The layout's outermost view; it is private and exposed only through getRoot, typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineRightOne;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * bind looks this up without a null check, so it is null when the tree has no view with this id;
   * callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout layoutStudent;

  /**
   * Same rule as layoutStudent: filled only when the tree contains the matching id, otherwise
   * null.
   */
  @Nullable
  public final NestedScrollView nsvContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvDateOfAdmission;

  @NonNull
  public final TextView tvDoaTitle;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvEmailIdTitle;

  @NonNull
  public final TextView tvErp;

  @NonNull
  public final TextView tvErpTitle;

  @NonNull
  public final TextView tvFatherName;

  @NonNull
  public final TextView tvFatherNameTitle;

  @NonNull
  public final TextView tvGrNo;

  @NonNull
  public final TextView tvGrNoTitle;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeTitle;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvMotherAddress;

  @NonNull
  public final TextView tvMotherAddressTitle;

  @NonNull
  public final TextView tvMotherEmailId;

  @NonNull
  public final TextView tvMotherEmailIdTitle;

  @NonNull
  public final TextView tvMotherMobileNumber;

  @NonNull
  public final TextView tvMotherMobileNumberTitle;

  @NonNull
  public final TextView tvMotherName;

  @NonNull
  public final TextView tvMotherNameTitle;

  @NonNull
  public final TextView tvMotherOccupation;

  @NonNull
  public final TextView tvMotherOccupationTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvOccupationTitle;

  @NonNull
  public final TextView tvResidential;

  @NonNull
  public final TextView tvResidentialTitle;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under this id must be an
   * AppCompatTextView or a subclass; the typed findViewById assignment in bind throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and the non-null arguments have been
   * checked before they arrive. The constructor itself does no validation and only copies each
   * reference.
   */
  private FragmentStudentInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineRightOne, @NonNull AppCompatImageView ivBack,
      @Nullable ConstraintLayout layoutStudent, @Nullable NestedScrollView nsvContent,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvDateOfAdmission,
      @NonNull TextView tvDoaTitle, @NonNull TextView tvEmailId,
      @NonNull TextView tvEmailIdTitle, @NonNull TextView tvErp, @NonNull TextView tvErpTitle,
      @NonNull TextView tvFatherName, @NonNull TextView tvFatherNameTitle,
      @NonNull TextView tvGrNo, @NonNull TextView tvGrNoTitle, @NonNull TextView tvGrade,
      @NonNull TextView tvGradeTitle, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvMobileNumberTitle, @NonNull TextView tvMotherAddress,
      @NonNull TextView tvMotherAddressTitle, @NonNull TextView tvMotherEmailId,
      @NonNull TextView tvMotherEmailIdTitle, @NonNull TextView tvMotherMobileNumber,
      @NonNull TextView tvMotherMobileNumberTitle, @NonNull TextView tvMotherName,
      @NonNull TextView tvMotherNameTitle, @NonNull TextView tvMotherOccupation,
      @NonNull TextView tvMotherOccupationTitle, @NonNull TextView tvNameTitle,
      @NonNull TextView tvOccupation, @NonNull TextView tvOccupationTitle,
      @NonNull TextView tvResidential, @NonNull TextView tvResidentialTitle,
      @NonNull TextView tvStudentName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.guidelineRightOne = guidelineRightOne;
    this.ivBack = ivBack;
    this.layoutStudent = layoutStudent;
    this.nsvContent = nsvContent;
    this.progressBar = progressBar;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDateOfAdmission = tvDateOfAdmission;
    this.tvDoaTitle = tvDoaTitle;
    this.tvEmailId = tvEmailId;
    this.tvEmailIdTitle = tvEmailIdTitle;
    this.tvErp = tvErp;
    this.tvErpTitle = tvErpTitle;
    this.tvFatherName = tvFatherName;
    this.tvFatherNameTitle = tvFatherNameTitle;
    this.tvGrNo = tvGrNo;
    this.tvGrNoTitle = tvGrNoTitle;
    this.tvGrade = tvGrade;
    this.tvGradeTitle = tvGradeTitle;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvMotherAddress = tvMotherAddress;
    this.tvMotherAddressTitle = tvMotherAddressTitle;
    this.tvMotherEmailId = tvMotherEmailId;
    this.tvMotherEmailIdTitle = tvMotherEmailIdTitle;
    this.tvMotherMobileNumber = tvMotherMobileNumber;
    this.tvMotherMobileNumberTitle = tvMotherMobileNumberTitle;
    this.tvMotherName = tvMotherName;
    this.tvMotherNameTitle = tvMotherNameTitle;
    this.tvMotherOccupation = tvMotherOccupation;
    this.tvMotherOccupationTitle = tvMotherOccupationTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvOccupation = tvOccupation;
    this.tvOccupationTitle = tvOccupationTitle;
    this.tvResidential = tvResidential;
    this.tvResidentialTitle = tvResidentialTitle;
    this.tvStudentName = tvStudentName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root instance on every call: the view passed to bind, or the view inflated by
   * inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The layout is inflated with no parent, so no
   * container's layout parameters are applied, and the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static FragmentStudentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. The inflater then uses
   * parent only to build layout params and returns the layout's own root, and attaching is done by
   * hand with addView. parent must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static FragmentStudentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the inflated layout; with true the inflater would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_student_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each view by id under rootView, which findViewById also matches itself, in a fixed
   * order and stops at the first required view that is missing. Only that first missing id is
   * reported, even if several are absent. rootView must be a ConstraintLayout, because the
   * constructor call casts it.
   */
  @NonNull
  public static FragmentStudentInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each required lookup first stores its id in id, so a break leaves exactly the failing
      // view's id for the error message after the block.
      id = R.id.guideline_right_one;
      Guideline guidelineRightOne = rootView.findViewById(id);
      if (guidelineRightOne == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Optional lookups neither touch id nor break, and a null result goes straight to the
      // constructor.
      ConstraintLayout layoutStudent = rootView.findViewById(R.id.layout_student);

      // At this point id still holds R.id.iv_back, a view that was found; this is harmless because
      // the next required lookup overwrites id before it can break.
      NestedScrollView nsvContent = rootView.findViewById(R.id.nsv_content);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_of_admission;
      TextView tvDateOfAdmission = rootView.findViewById(id);
      if (tvDateOfAdmission == null) {
        break missingId;
      }

      id = R.id.tv_doa_title;
      TextView tvDoaTitle = rootView.findViewById(id);
      if (tvDoaTitle == null) {
        break missingId;
      }

      id = R.id.tv_email_id;
      TextView tvEmailId = rootView.findViewById(id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tv_email_id_title;
      TextView tvEmailIdTitle = rootView.findViewById(id);
      if (tvEmailIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_erp;
      TextView tvErp = rootView.findViewById(id);
      if (tvErp == null) {
        break missingId;
      }

      id = R.id.tv_erp_title;
      TextView tvErpTitle = rootView.findViewById(id);
      if (tvErpTitle == null) {
        break missingId;
      }

      id = R.id.tv_father_name;
      TextView tvFatherName = rootView.findViewById(id);
      if (tvFatherName == null) {
        break missingId;
      }

      id = R.id.tv_father_name_title;
      TextView tvFatherNameTitle = rootView.findViewById(id);
      if (tvFatherNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_gr_no;
      TextView tvGrNo = rootView.findViewById(id);
      if (tvGrNo == null) {
        break missingId;
      }

      id = R.id.tv_gr_no_title;
      TextView tvGrNoTitle = rootView.findViewById(id);
      if (tvGrNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_title;
      TextView tvGradeTitle = rootView.findViewById(id);
      if (tvGradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number_title;
      TextView tvMobileNumberTitle = rootView.findViewById(id);
      if (tvMobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_mother_address;
      TextView tvMotherAddress = rootView.findViewById(id);
      if (tvMotherAddress == null) {
        break missingId;
      }

      id = R.id.tv_mother_address_title;
      TextView tvMotherAddressTitle = rootView.findViewById(id);
      if (tvMotherAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_mother_email_id;
      TextView tvMotherEmailId = rootView.findViewById(id);
      if (tvMotherEmailId == null) {
        break missingId;
      }

      id = R.id.tv_mother_email_id_title;
      TextView tvMotherEmailIdTitle = rootView.findViewById(id);
      if (tvMotherEmailIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_mother_mobile_number;
      TextView tvMotherMobileNumber = rootView.findViewById(id);
      if (tvMotherMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_mother_mobile_number_title;
      TextView tvMotherMobileNumberTitle = rootView.findViewById(id);
      if (tvMotherMobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_mother_name;
      TextView tvMotherName = rootView.findViewById(id);
      if (tvMotherName == null) {
        break missingId;
      }

      id = R.id.tv_mother_name_title;
      TextView tvMotherNameTitle = rootView.findViewById(id);
      if (tvMotherNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_mother_occupation;
      TextView tvMotherOccupation = rootView.findViewById(id);
      if (tvMotherOccupation == null) {
        break missingId;
      }

      id = R.id.tv_mother_occupation_title;
      TextView tvMotherOccupationTitle = rootView.findViewById(id);
      if (tvMotherOccupationTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      TextView tvOccupation = rootView.findViewById(id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tv_occupation_title;
      TextView tvOccupationTitle = rootView.findViewById(id);
      if (tvOccupationTitle == null) {
        break missingId;
      }

      id = R.id.tv_residential;
      TextView tvResidential = rootView.findViewById(id);
      if (tvResidential == null) {
        break missingId;
      }

      id = R.id.tv_residential_title;
      TextView tvResidentialTitle = rootView.findViewById(id);
      if (tvResidentialTitle == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and that happens after all lookups have run.
      return new FragmentStudentInformationBinding((ConstraintLayout) rootView,
          guidelineRightOne, ivBack, layoutStudent, nsvContent, progressBar, tvAddress,
          tvAddressTitle, tvDateOfAdmission, tvDoaTitle, tvEmailId, tvEmailIdTitle, tvErp,
          tvErpTitle, tvFatherName, tvFatherNameTitle, tvGrNo, tvGrNoTitle, tvGrade, tvGradeTitle,
          tvMobileNumber, tvMobileNumberTitle, tvMotherAddress, tvMotherAddressTitle,
          tvMotherEmailId, tvMotherEmailIdTitle, tvMotherMobileNumber, tvMotherMobileNumberTitle,
          tvMotherName, tvMotherNameTitle, tvMotherOccupation, tvMotherOccupationTitle,
          tvNameTitle, tvOccupation, tvOccupationTitle, tvResidential, tvResidentialTitle,
          tvStudentName, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // tv_erp is the first missing view, the loop breaks there with id equal to R.id.tv_erp, and
    // the message ends in ":id/tv_erp".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also leaves through inflate, since inflate returns bind(root) without catching
    // anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
