/*
 * Binds the eight views of the custom_alltrancations layout, whose root must be a CardView, to
 * typed final fields. inflate loads that layout and passes its root to bind, the only caller of
 * the private constructor. bind either returns a complete instance or throws a
 * NullPointerException that names the first id it could not resolve. Its ids are a subset of those
 * looked up by CustomAlltrancations1Binding, but each class validates only the tree handed to its
 * own bind.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CustomAlltrancationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnView;

  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final AppCompatTextView tvDueDate;

  @NonNull
  public final AppCompatTextView tvPaymentFeeType;

  @NonNull
  public final AppCompatTextView tvPaymentMode;

  @NonNull
  public final AppCompatTextView tvPaymentPaidAmount;

  @NonNull
  public final AppCompatTextView tvRecieptno;

  @NonNull
  public final AppCompatTextView tvTranctionid;

  /**
   * Seven of the eight view parameters are AppCompatTextView, so their order must match the call
   * in bind exactly, or the fields point at the wrong views.
   */
  private CustomAlltrancationsBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnView,
      @NonNull CardView cvCardView, @NonNull AppCompatTextView tvDueDate,
      @NonNull AppCompatTextView tvPaymentFeeType, @NonNull AppCompatTextView tvPaymentMode,
      @NonNull AppCompatTextView tvPaymentPaidAmount, @NonNull AppCompatTextView tvRecieptno,
      @NonNull AppCompatTextView tvTranctionid) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.cvCardView = cvCardView;
    this.tvDueDate = tvDueDate;
    this.tvPaymentFeeType = tvPaymentFeeType;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentPaidAmount = tvPaymentPaidAmount;
    this.tvRecieptno = tvRecieptno;
    this.tvTranctionid = tvTranctionid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlltrancationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the View returned is the layout root that bind expects. When
   * attachment is requested it follows through addView, which needs a non-null parent.
   */
  @NonNull
  public static CustomAlltrancationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_alltrancations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlltrancationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out to the throw below and leaves id at the missing view's id.
    // For example, an absent tv_recieptno stops the search before tv_tranctionid is tried.
    missingId: {
      id = R.id.btn_view;
      AppCompatTextView btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cv_cardView;
      CardView cvCardView = rootView.findViewById(id);
      if (cvCardView == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      AppCompatTextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_fee_type;
      AppCompatTextView tvPaymentFeeType = rootView.findViewById(id);
      if (tvPaymentFeeType == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode;
      AppCompatTextView tvPaymentMode = rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_payment_paid_amount;
      AppCompatTextView tvPaymentPaidAmount = rootView.findViewById(id);
      if (tvPaymentPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_recieptno;
      AppCompatTextView tvRecieptno = rootView.findViewById(id);
      if (tvRecieptno == null) {
        break missingId;
      }

      id = R.id.tv_tranctionid;
      AppCompatTextView tvTranctionid = rootView.findViewById(id);
      if (tvTranctionid == null) {
        break missingId;
      }

      // The root cast to CardView throws ClassCastException for any other root class, after all
      // eight lookups have passed.
      return new CustomAlltrancationsBinding((CardView) rootView, btnView, cvCardView, tvDueDate,
          tvPaymentFeeType, tvPaymentMode, tvPaymentPaidAmount, tvRecieptno, tvTranctionid);
    }
    // getResourceName maps the id from the failed lookup to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
