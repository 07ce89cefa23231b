/*
 * Holds direct references to the views of the child-detail form layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds
 * R.layout.fragment_child_detail and passes its root to bind. A caller can also call bind directly
 * on a root that is already inflated. bind resolves the eight child views by ID and creates the
 * object only once every one of them is found. The first missing ID ends the process with a
 * NullPointerException that names it.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentChildDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGoBackEnquiryForm;

  @NonNull
  public final Button btnSubmitEnquiryForm;

  @NonNull
  public final RecyclerView recyclerViewChildDetails;

  @NonNull
  public final Spinner spinnerAcademicYear;

  @NonNull
  public final Spinner spinnerBranch;

  @NonNull
  public final TextView tvAddChildDetails;

  @NonNull
  public final TextView tvChildDetails;

  @NonNull
  public final TextView tvStudentDetails;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found in the layout.
   */
  private FragmentChildDetailBinding(@NonNull ScrollView rootView,
      @NonNull Button btnGoBackEnquiryForm, @NonNull Button btnSubmitEnquiryForm,
      @NonNull RecyclerView recyclerViewChildDetails, @NonNull Spinner spinnerAcademicYear,
      @NonNull Spinner spinnerBranch, @NonNull TextView tvAddChildDetails,
      @NonNull TextView tvChildDetails, @NonNull TextView tvStudentDetails) {
    this.rootView = rootView;
    this.btnGoBackEnquiryForm = btnGoBackEnquiryForm;
    this.btnSubmitEnquiryForm = btnSubmitEnquiryForm;
    this.recyclerViewChildDetails = recyclerViewChildDetails;
    this.spinnerAcademicYear = spinnerAcademicYear;
    this.spinnerBranch = spinnerBranch;
    this.tvAddChildDetails = tvAddChildDetails;
    this.tvChildDetails = tvChildDetails;
    this.tvStudentDetails = tvStudentDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and then added by hand when attachToParent is true.
   * parent is still passed so that the inflater can build layout parameters for the root. When
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentChildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so when a break leaves this block, id still holds
    // the ID that was not found. For example, a layout that lacks spinner_branch stops here with
    // id equal to R.id.spinner_branch, and the last three views are never searched.
    missingId: {
      id = R.id.btn_go_back_enquiry_form;
      Button btnGoBackEnquiryForm = rootView.findViewById(id);
      if (btnGoBackEnquiryForm == null) {
        break missingId;
      }

      id = R.id.btn_submit_enquiry_form;
      Button btnSubmitEnquiryForm = rootView.findViewById(id);
      if (btnSubmitEnquiryForm == null) {
        break missingId;
      }

      id = R.id.recycler_view_child_details;
      RecyclerView recyclerViewChildDetails = rootView.findViewById(id);
      if (recyclerViewChildDetails == null) {
        break missingId;
      }

      id = R.id.spinner_academic_year;
      Spinner spinnerAcademicYear = rootView.findViewById(id);
      if (spinnerAcademicYear == null) {
        break missingId;
      }

      id = R.id.spinner_branch;
      Spinner spinnerBranch = rootView.findViewById(id);
      if (spinnerBranch == null) {
        break missingId;
      }

      id = R.id.tv_add_child_details;
      TextView tvAddChildDetails = rootView.findViewById(id);
      if (tvAddChildDetails == null) {
        break missingId;
      }

      id = R.id.tv_child_details;
      TextView tvChildDetails = rootView.findViewById(id);
      if (tvChildDetails == null) {
        break missingId;
      }

      id = R.id.tv_student_details;
      TextView tvStudentDetails = rootView.findViewById(id);
      if (tvStudentDetails == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; any other root type throws
      // ClassCastException here rather than the missing-ID error.
      return new FragmentChildDetailBinding((ScrollView) rootView, btnGoBackEnquiryForm,
          btnSubmitEnquiryForm, recyclerViewChildDetails, spinnerAcademicYear, spinnerBranch,
          tvAddChildDetails, tvChildDetails, tvStudentDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
