/*
 * Gives callers typed, non-null handles to the views of the contact layout so they need no
 * repeated lookups. Both inflate overloads turn the layout resource into a view tree and pass its
 * root to bind. bind finds each required child by id and either builds the holder or throws,
 * naming the first id it could not find. Each field is final and set once in the constructor, and
 * getRoot returns the top RelativeLayout for the host to display.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentContactBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which satisfies the ViewBinding contract with
   * the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackContact;

  @NonNull
  public final ProgressBar pbContact;

  @NonNull
  public final AppCompatTextView tvBookAppointment;

  @NonNull
  public final AppCompatTextView tvCampusCharge;

  @NonNull
  public final AppCompatTextView tvFrontOfficeExecutive;

  @NonNull
  public final AppCompatTextView tvOPSManagement;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewBookAppointment;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every one of
   * these arguments.
   */
  private FragmentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBackContact, @NonNull ProgressBar pbContact,
      @NonNull AppCompatTextView tvBookAppointment, @NonNull AppCompatTextView tvCampusCharge,
      @NonNull AppCompatTextView tvFrontOfficeExecutive,
      @NonNull AppCompatTextView tvOPSManagement, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvViewBookAppointment) {
    this.rootView = rootView;
    this.ivBackContact = ivBackContact;
    this.pbContact = pbContact;
    this.tvBookAppointment = tvBookAppointment;
    this.tvCampusCharge = tvCampusCharge;
    this.tvFrontOfficeExecutive = tvFrontOfficeExecutive;
    this.tvOPSManagement = tvOPSManagement;
    this.tvTitle = tvTitle;
    this.tvViewBookAppointment = tvViewBookAppointment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is not attached
    // anywhere; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but never attached lets the inflater build LayoutParams suited to
    // parent, while the returned view stays the layout's own root instead of parent. Attaching
    // then happens by hand below.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Checks run in this fixed order, so if both ivBackContact and tvTitle are absent, the
      // exception names ivBackContact.
      id = R.id.ivBackContact;
      AppCompatImageView ivBackContact = rootView.findViewById(id);
      if (ivBackContact == null) {
        break missingId;
      }

      id = R.id.pbContact;
      ProgressBar pbContact = rootView.findViewById(id);
      if (pbContact == null) {
        break missingId;
      }

      id = R.id.tvBookAppointment;
      AppCompatTextView tvBookAppointment = rootView.findViewById(id);
      if (tvBookAppointment == null) {
        break missingId;
      }

      id = R.id.tvCampusCharge;
      AppCompatTextView tvCampusCharge = rootView.findViewById(id);
      if (tvCampusCharge == null) {
        break missingId;
      }

      id = R.id.tvFrontOfficeExecutive;
      AppCompatTextView tvFrontOfficeExecutive = rootView.findViewById(id);
      if (tvFrontOfficeExecutive == null) {
        break missingId;
      }

      id = R.id.tvOPSManagement;
      AppCompatTextView tvOPSManagement = rootView.findViewById(id);
      if (tvOPSManagement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewBookAppointment;
      AppCompatTextView tvViewBookAppointment = rootView.findViewById(id);
      if (tvViewBookAppointment == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentContactBinding((RelativeLayout) rootView, ivBackContact, pbContact,
          tvBookAppointment, tvCampusCharge, tvFrontOfficeExecutive, tvOPSManagement, tvTitle,
          tvViewBookAppointment);
    }
    // Reached only through a break, so id still holds the failing lookup. For example, if
    // pbContact is absent, id equals R.id.pbContact and the message ends with its full resource
    // name in package:id/pbContact form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
