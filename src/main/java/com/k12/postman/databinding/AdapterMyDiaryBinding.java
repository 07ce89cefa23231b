/*
 * Binds the adapter_my_diary layout to typed fields for a details button, a card, a nested
 * ConstraintLayout and two text views. inflate creates the layout and passes its root to bind.
 * bind resolves the five views by id in order and throws a NullPointerException naming the first
 * missing one. bind can also be applied alone to a root inflated elsewhere.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class AdapterMyDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDetails;

  @NonNull
  public final MaterialCardView cardSubject;

  @NonNull
  public final ConstraintLayout constraintSubjectCard;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubject;

  private AdapterMyDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDetails, @NonNull MaterialCardView cardSubject,
      @NonNull ConstraintLayout constraintSubjectCard, @NonNull TextView tvDate,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.cardSubject = cardSubject;
    this.constraintSubjectCard = constraintSubjectCard;
    this.tvDate = tvDate;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked, letting a given parent supply
    // layout params. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_my_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id naming that view. For example, a missing
    // tv_date leaves R.id.tv_date in id, and tv_subject is not searched.
    missingId: {
      id = R.id.btn_details;
      AppCompatButton btnDetails = rootView.findViewById(id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.card_subject;
      MaterialCardView cardSubject = rootView.findViewById(id);
      if (cardSubject == null) {
        break missingId;
      }

      id = R.id.constraint_subject_card;
      ConstraintLayout constraintSubjectCard = rootView.findViewById(id);
      if (constraintSubjectCard == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      return new AdapterMyDiaryBinding((ConstraintLayout) rootView, btnDetails, cardSubject,
          constraintSubjectCard, tvDate, tvSubject);
    }
    // getResourceName turns the id into a full name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
