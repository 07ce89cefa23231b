/*
 * Gives typed access to the views of the fragment_guest_user_welcome layout under a
 * ConstraintLayout root: first and last name inputs with their input layouts, three gender images,
 * a back image, a logo, a welcome text and a next button. Both inflate overloads delegate to bind,
 * which can also wrap an already inflated tree. bind resolves each id in turn, builds the binding
 * only when all are found, and otherwise throws naming the first missing id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class FragmentGuestUserWelcomeBinding implements ViewBinding {
  /**
   * Private. Callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final AppCompatImageView ivBtnBack;

  /**
   * The three gender images are independent lookups, and the binding keeps no selection state
   * among them. Each is required, so removing any one makes bind throw.
   */
  @NonNull
  public final AppCompatImageView ivGenderFemale;

  @NonNull
  public final AppCompatImageView ivGenderMale;

  @NonNull
  public final AppCompatImageView ivGenderOthers;

  @NonNull
  public final AppCompatImageView ivLogoWelcome;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Called only from bind, with every view non-null. The argument order must stay in step with the
   * field list and with the call in bind.
   */
  private FragmentGuestUserWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNext, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull AppCompatImageView ivBtnBack,
      @NonNull AppCompatImageView ivGenderFemale, @NonNull AppCompatImageView ivGenderMale,
      @NonNull AppCompatImageView ivGenderOthers, @NonNull AppCompatImageView ivLogoWelcome,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull AppCompatTextView tvWelcome) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivBtnBack = ivBtnBack;
    this.ivGenderFemale = ivGenderFemale;
    this.ivGenderMale = ivGenderMale;
    this.ivGenderOthers = ivGenderOthers;
    this.ivLogoWelcome = ivLogoWelcome;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form. The root comes back detached.
   */
  @NonNull
  public static FragmentGuestUserWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestUserWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind always gets the
    // view the ids live under, whether or not the caller attaches it.
    View root = inflater.inflate(R.layout.fragment_guest_user_welcome, parent, false);
    // The caller asked for attachment, so parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestUserWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of these checks decides which id is reported when several are missing. button_next
    // is checked first, tv_welcome last.
    missingId: {
      id = R.id.button_next;
      AppCompatButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      AppCompatImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_gender_female;
      AppCompatImageView ivGenderFemale = rootView.findViewById(id);
      if (ivGenderFemale == null) {
        break missingId;
      }

      id = R.id.iv_gender_male;
      AppCompatImageView ivGenderMale = rootView.findViewById(id);
      if (ivGenderMale == null) {
        break missingId;
      }

      id = R.id.iv_gender_others;
      AppCompatImageView ivGenderOthers = rootView.findViewById(id);
      if (ivGenderOthers == null) {
        break missingId;
      }

      id = R.id.iv_logo_welcome;
      AppCompatImageView ivLogoWelcome = rootView.findViewById(id);
      if (ivLogoWelcome == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      TextInputLayout tilFirstName = rootView.findViewById(id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = rootView.findViewById(id);
      if (tilLastName == null) {
        break missingId;
      }

      // Final lookup. Reaching past it means all eleven views exist.
      id = R.id.tv_welcome;
      AppCompatTextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Built only after every lookup succeeded. The cast requires a ConstraintLayout root, or
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentGuestUserWelcomeBinding((ConstraintLayout) rootView, buttonNext,
          etFirstName, etLastName, ivBtnBack, ivGenderFemale, ivGenderMale, ivGenderOthers,
          ivLogoWelcome, tilFirstName, tilLastName, tvWelcome);
    }
    // Resolves the failed id to its full resource name, for example one ending in id/tv_welcome
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
