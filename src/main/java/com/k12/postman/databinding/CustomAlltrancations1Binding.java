/*
 * Gives typed access to the sixteen views of the custom_alltrancations1 layout, whose root must be
 * a CardView. Both inflate overloads inflate that layout and hand its root to bind, the only
 * caller of the private constructor. bind resolves each id in turn and either builds the instance
 * or throws a NullPointerException naming the first id it could not find. The instance keeps only
 * references to views in the tree it was given.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CustomAlltrancations1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as AppCompatTextView, so the layout must supply a view of that class or a subclass under
   * btn_print, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnPrint;

  @NonNull
  public final AppCompatTextView btnView;

  /**
   * findViewById also tests rootView itself, so this may be the root CardView when the root
   * carries the cv_cardView id.
   */
  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final AppCompatImageView ivPDFDownload;

  @NonNull
  public final AppCompatTextView tvDueDate;

  @NonNull
  public final AppCompatTextView tvDueDateValue;

  @NonNull
  public final AppCompatTextView tvPaymentFeeType;

  @NonNull
  public final AppCompatTextView tvPaymentFeeTypeValue;

  @NonNull
  public final AppCompatTextView tvPaymentMode;

  @NonNull
  public final AppCompatTextView tvPaymentModeValue;

  @NonNull
  public final AppCompatTextView tvPaymentPaidAmount;

  @NonNull
  public final AppCompatTextView tvPaymentPaidAmountValue;

  @NonNull
  public final AppCompatTextView tvRecieptno;

  @NonNull
  public final AppCompatTextView tvRecieptnoValue;

  @NonNull
  public final AppCompatTextView tvTranctionid;

  /**
   * Declared as a plain View, so any view class under viewSeparator passes bind without a cast
   * failure.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Stores references in the order bind passes them. Thirteen of the parameters are
   * AppCompatTextView, so swapping two of them compiles and quietly binds the wrong text view.
   */
  private CustomAlltrancations1Binding(@NonNull CardView rootView, @NonNull AppCompatTextView btnPrint,
      @NonNull AppCompatTextView btnView, @NonNull CardView cvCardView,
      @NonNull AppCompatImageView ivPDFDownload, @NonNull AppCompatTextView tvDueDate,
      @NonNull AppCompatTextView tvDueDateValue, @NonNull AppCompatTextView tvPaymentFeeType,
      @NonNull AppCompatTextView tvPaymentFeeTypeValue, @NonNull AppCompatTextView tvPaymentMode,
      @NonNull AppCompatTextView tvPaymentModeValue, @NonNull AppCompatTextView tvPaymentPaidAmount,
      @NonNull AppCompatTextView tvPaymentPaidAmountValue, @NonNull AppCompatTextView tvRecieptno,
      @NonNull AppCompatTextView tvRecieptnoValue, @NonNull AppCompatTextView tvTranctionid,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnView = btnView;
    this.cvCardView = cvCardView;
    this.ivPDFDownload = ivPDFDownload;
    this.tvDueDate = tvDueDate;
    this.tvDueDateValue = tvDueDateValue;
    this.tvPaymentFeeType = tvPaymentFeeType;
    this.tvPaymentFeeTypeValue = tvPaymentFeeTypeValue;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentModeValue = tvPaymentModeValue;
    this.tvPaymentPaidAmount = tvPaymentPaidAmount;
    this.tvPaymentPaidAmountValue = tvPaymentPaidAmountValue;
    this.tvRecieptno = tvRecieptno;
    this.tvRecieptnoValue = tvRecieptnoValue;
    this.tvTranctionid = tvTranctionid;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes are not resolved against a container, and the
   * caller attaches it later.
   */
  @NonNull
  public static CustomAlltrancations1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and attaches through addView afterwards, so bind always
   * receives the CardView root rather than the parent.
   */
  @NonNull
  public static CustomAlltrancations1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_alltrancations1, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order, casting each result to its declared type. A wrong view class
   * therefore throws ClassCastException during the lookup.
   */
  @NonNull
  public static CustomAlltrancations1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break skips the return and drops to the throw. With both tv_due_date_value and viewSeparator
    // missing, the message names only tv_due_date_value, because it is checked first.
    missingId: {
      id = R.id.btn_print;
      AppCompatTextView btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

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

      id = R.id.ivPDFDownload;
      AppCompatImageView ivPDFDownload = rootView.findViewById(id);
      if (ivPDFDownload == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      AppCompatTextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_due_date_value;
      AppCompatTextView tvDueDateValue = rootView.findViewById(id);
      if (tvDueDateValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_fee_type;
      AppCompatTextView tvPaymentFeeType = rootView.findViewById(id);
      if (tvPaymentFeeType == null) {
        break missingId;
      }

      id = R.id.tv_payment_fee_type_value;
      AppCompatTextView tvPaymentFeeTypeValue = rootView.findViewById(id);
      if (tvPaymentFeeTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode;
      AppCompatTextView tvPaymentMode = rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode_value;
      AppCompatTextView tvPaymentModeValue = rootView.findViewById(id);
      if (tvPaymentModeValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_paid_amount;
      AppCompatTextView tvPaymentPaidAmount = rootView.findViewById(id);
      if (tvPaymentPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_paid_amount_value;
      AppCompatTextView tvPaymentPaidAmountValue = rootView.findViewById(id);
      if (tvPaymentPaidAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_recieptno;
      AppCompatTextView tvRecieptno = rootView.findViewById(id);
      if (tvRecieptno == null) {
        break missingId;
      }

      id = R.id.tv_recieptno_value;
      AppCompatTextView tvRecieptnoValue = rootView.findViewById(id);
      if (tvRecieptnoValue == null) {
        break missingId;
      }

      id = R.id.tv_tranctionid;
      AppCompatTextView tvTranctionid = rootView.findViewById(id);
      if (tvTranctionid == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The CardView cast is where a root of another class fails, with ClassCastException, after
      // all sixteen lookups have succeeded.
      return new CustomAlltrancations1Binding((CardView) rootView, btnPrint, btnView, cvCardView,
          ivPDFDownload, tvDueDate, tvDueDateValue, tvPaymentFeeType, tvPaymentFeeTypeValue,
          tvPaymentMode, tvPaymentModeValue, tvPaymentPaidAmount, tvPaymentPaidAmountValue,
          tvRecieptno, tvRecieptnoValue, tvTranctionid, viewSeparator);
    }
    // Converts the id assigned before the failed lookup into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
