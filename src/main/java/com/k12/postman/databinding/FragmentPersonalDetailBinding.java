/*
 * Collects typed references to the views of the fragment_personal_detail layout: a ScrollView
 * holding two buttons, a spinner, text labels and several TextInputLayout fields. Callers get an
 * instance from an inflate method, which inflates the layout and then calls bind, or by calling
 * bind directly on an existing view. bind checks the twelve required children in a fixed order. It
 * throws a NullPointerException naming the first missing ID, so a returned binding never holds a
 * null field.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class FragmentPersonalDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGoBackPersonalDetail;

  @NonNull
  public final Button btnNextPersonalDetail;

  /**
   * Declared as the framework Spinner, so bind accepts any Spinner subclass found under this ID.
   */
  @NonNull
  public final Spinner spinnerLeadRelation;

  /**
   * The TextInputLayout fields hold the Material wrapper, not the text box. Typed input is read
   * through the wrapper's getEditText(), and hints and errors are shown on the wrapper.
   */
  @NonNull
  public final TextInputLayout tilAddressDetails;

  @NonNull
  public final TextInputLayout tilAlternateLeadMobileNumber;

  @NonNull
  public final TextInputLayout tilLeadEmailId;

  @NonNull
  public final TextInputLayout tilLeadIncome;

  @NonNull
  public final TextInputLayout tilLeadMobileNumber;

  @NonNull
  public final TextInputLayout tilLeadName;

  @NonNull
  public final TextInputLayout tilLeadOccupation;

  @NonNull
  public final TextView tvAddressDetails;

  @NonNull
  public final TextView tvStudentDetails;

  /**
   * Private: callers go through bind, which has already confirmed every argument is present.
   */
  private FragmentPersonalDetailBinding(@NonNull ScrollView rootView,
      @NonNull Button btnGoBackPersonalDetail, @NonNull Button btnNextPersonalDetail,
      @NonNull Spinner spinnerLeadRelation, @NonNull TextInputLayout tilAddressDetails,
      @NonNull TextInputLayout tilAlternateLeadMobileNumber, @NonNull TextInputLayout tilLeadEmailId,
      @NonNull TextInputLayout tilLeadIncome, @NonNull TextInputLayout tilLeadMobileNumber,
      @NonNull TextInputLayout tilLeadName, @NonNull TextInputLayout tilLeadOccupation,
      @NonNull TextView tvAddressDetails, @NonNull TextView tvStudentDetails) {
    this.rootView = rootView;
    this.btnGoBackPersonalDetail = btnGoBackPersonalDetail;
    this.btnNextPersonalDetail = btnNextPersonalDetail;
    this.spinnerLeadRelation = spinnerLeadRelation;
    this.tilAddressDetails = tilAddressDetails;
    this.tilAlternateLeadMobileNumber = tilAlternateLeadMobileNumber;
    this.tilLeadEmailId = tilLeadEmailId;
    this.tilLeadIncome = tilLeadIncome;
    this.tilLeadMobileNumber = tilLeadMobileNumber;
    this.tilLeadName = tilLeadName;
    this.tilLeadOccupation = tilLeadOccupation;
    this.tvAddressDetails = tvAddressDetails;
    this.tvStudentDetails = tvStudentDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand if asked, so root always refers to
    // this layout's ScrollView and not the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_personal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDetailBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this block,
    // skipping the constructor and leaving id on the failed ID for the error below.
    missingId: {
      id = R.id.btn_go_back_personal_detail;
      // A view under this ID that is not a Button fails with ClassCastException at this
      // assignment, before the null check runs.
      Button btnGoBackPersonalDetail = rootView.findViewById(id);
      if (btnGoBackPersonalDetail == null) {
        break missingId;
      }

      id = R.id.btn_next_personal_detail;
      Button btnNextPersonalDetail = rootView.findViewById(id);
      if (btnNextPersonalDetail == null) {
        break missingId;
      }

      id = R.id.spinner_lead_relation;
      Spinner spinnerLeadRelation = rootView.findViewById(id);
      if (spinnerLeadRelation == null) {
        break missingId;
      }

      id = R.id.til_address_details;
      TextInputLayout tilAddressDetails = rootView.findViewById(id);
      if (tilAddressDetails == null) {
        break missingId;
      }

      id = R.id.til_alternate_lead_mobile_number;
      TextInputLayout tilAlternateLeadMobileNumber = rootView.findViewById(id);
      if (tilAlternateLeadMobileNumber == null) {
        break missingId;
      }

      id = R.id.til_lead_email_id;
      TextInputLayout tilLeadEmailId = rootView.findViewById(id);
      if (tilLeadEmailId == null) {
        break missingId;
      }

      id = R.id.til_lead_income;
      TextInputLayout tilLeadIncome = rootView.findViewById(id);
      if (tilLeadIncome == null) {
        break missingId;
      }

      id = R.id.til_lead_mobile_number;
      TextInputLayout tilLeadMobileNumber = rootView.findViewById(id);
      if (tilLeadMobileNumber == null) {
        break missingId;
      }

      id = R.id.til_lead_name;
      TextInputLayout tilLeadName = rootView.findViewById(id);
      if (tilLeadName == null) {
        break missingId;
      }

      id = R.id.til_lead_occupation;
      TextInputLayout tilLeadOccupation = rootView.findViewById(id);
      if (tilLeadOccupation == null) {
        break missingId;
      }

      id = R.id.tv_address_details;
      TextView tvAddressDetails = rootView.findViewById(id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = R.id.tv_student_details;
      TextView tvStudentDetails = rootView.findViewById(id);
      if (tvStudentDetails == null) {
        break missingId;
      }

      // The ScrollView cast runs only here, after all twelve lookups, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentPersonalDetailBinding((ScrollView) rootView, btnGoBackPersonalDetail,
          btnNextPersonalDetail, spinnerLeadRelation, tilAddressDetails, tilAlternateLeadMobileNumber,
          tilLeadEmailId, tilLeadIncome, tilLeadMobileNumber, tilLeadName, tilLeadOccupation,
          tvAddressDetails, tvStudentDetails);
    }
    // getResourceName yields the full resource name of the failed ID, for example one ending in
    // id/til_lead_name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
