/*
 * Gives typed access to the views of the fragment_guest_user_location layout under a
 * ConstraintLayout root: address, city, pincode and school inputs, each with its input layout,
 * plus two images and a next button. inflate always ends in bind, and bind can also wrap an
 * already inflated tree. bind requires every view to be present, throws on the first one missing,
 * and otherwise returns an instance of final references with no further state.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class FragmentGuestUserLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers can use constraint-specific calls
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextInputEditText. The view with this id in the layout must be compatible, because
   * the assignment from findViewById in bind casts to this type.
   */
  @NonNull
  public final TextInputEditText actvCityGuest;

  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final TextInputEditText etAddressGuest;

  @NonNull
  public final TextInputEditText etPincodeGuest;

  @NonNull
  public final TextInputEditText etSchoolGuest;

  @NonNull
  public final AppCompatImageView ivBtnBack;

  @NonNull
  public final AppCompatImageView ivLogoWelcome;

  @NonNull
  public final TextInputLayout tilAddressGuest;

  @NonNull
  public final TextInputLayout tilCityGuest;

  @NonNull
  public final TextInputLayout tilPincodeGuest;

  @NonNull
  public final TextInputLayout tilSchoolGuest;

  /**
   * Only bind calls this constructor, and only with non-null views. Argument order matches the
   * field order, so adding a view means changing the fields, this signature and the call in bind
   * together.
   */
  private FragmentGuestUserLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText actvCityGuest, @NonNull AppCompatButton buttonNext,
      @NonNull TextInputEditText etAddressGuest, @NonNull TextInputEditText etPincodeGuest,
      @NonNull TextInputEditText etSchoolGuest, @NonNull AppCompatImageView ivBtnBack,
      @NonNull AppCompatImageView ivLogoWelcome, @NonNull TextInputLayout tilAddressGuest,
      @NonNull TextInputLayout tilCityGuest, @NonNull TextInputLayout tilPincodeGuest,
      @NonNull TextInputLayout tilSchoolGuest) {
    this.rootView = rootView;
    this.actvCityGuest = actvCityGuest;
    this.buttonNext = buttonNext;
    this.etAddressGuest = etAddressGuest;
    this.etPincodeGuest = etPincodeGuest;
    this.etSchoolGuest = etSchoolGuest;
    this.ivBtnBack = ivBtnBack;
    this.ivLogoWelcome = ivLogoWelcome;
    this.tilAddressGuest = tilAddressGuest;
    this.tilCityGuest = tilCityGuest;
    this.tilPincodeGuest = tilPincodeGuest;
    this.tilSchoolGuest = tilSchoolGuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that place the root themselves. It passes a null parent, so
   * nothing is attached.
   */
  @NonNull
  public static FragmentGuestUserLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestUserLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back for bind. The
    // parent, when given, still provides layout params for that root.
    View root = inflater.inflate(R.layout.fragment_guest_user_location, parent, false);
    // Manual attach. Passing true with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestUserLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checked in this order, starting with actv_city_guest. A layout lacking both actv_city_guest
    // and button_next reports only actv_city_guest.
    missingId: {
      id = R.id.actv_city_guest;
      TextInputEditText actvCityGuest = rootView.findViewById(id);
      if (actvCityGuest == null) {
        break missingId;
      }

      id = R.id.button_next;
      AppCompatButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.et_address_guest;
      TextInputEditText etAddressGuest = rootView.findViewById(id);
      if (etAddressGuest == null) {
        break missingId;
      }

      id = R.id.et_pincode_guest;
      TextInputEditText etPincodeGuest = rootView.findViewById(id);
      if (etPincodeGuest == null) {
        break missingId;
      }

      id = R.id.et_school_guest;
      TextInputEditText etSchoolGuest = rootView.findViewById(id);
      if (etSchoolGuest == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      AppCompatImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_logo_welcome;
      AppCompatImageView ivLogoWelcome = rootView.findViewById(id);
      if (ivLogoWelcome == null) {
        break missingId;
      }

      id = R.id.til_address_guest;
      TextInputLayout tilAddressGuest = rootView.findViewById(id);
      if (tilAddressGuest == null) {
        break missingId;
      }

      id = R.id.til_city_guest;
      TextInputLayout tilCityGuest = rootView.findViewById(id);
      if (tilCityGuest == null) {
        break missingId;
      }

      id = R.id.til_pincode_guest;
      TextInputLayout tilPincodeGuest = rootView.findViewById(id);
      if (tilPincodeGuest == null) {
        break missingId;
      }

      id = R.id.til_school_guest;
      TextInputLayout tilSchoolGuest = rootView.findViewById(id);
      if (tilSchoolGuest == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The root cast then requires the
      // layout's top element to be a ConstraintLayout, or ClassCastException is thrown.
      return new FragmentGuestUserLocationBinding((ConstraintLayout) rootView, actvCityGuest,
          buttonNext, etAddressGuest, etPincodeGuest, etSchoolGuest, ivBtnBack, ivLogoWelcome,
          tilAddressGuest, tilCityGuest, tilPincodeGuest, tilSchoolGuest);
    }
    // The id left over from the failed lookup is turned into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
