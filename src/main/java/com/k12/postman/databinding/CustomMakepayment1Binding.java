/*
 * Binds the views of the custom_makepayment1 layout to typed fields. The root is a card holding a
 * button, a check box, a card, many text views, one editable text field and a plain separator
 * view. Callers either inflate the layout through one of the two inflate methods, both of which
 * end in bind, or call bind directly on a view tree they already hold. bind looks up every
 * required ID in a fixed order and builds the binding only when all of them are found; otherwise
 * it throws, naming the first ID it could not find.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Every public field is final and is set once in the private constructor, so a binding keeps
 * pointing at the tree it was built from; binding a different tree means calling bind again.
 */
public final class CustomMakepayment1Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView and handed back by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnMore;

  @NonNull
  public final CheckBox cbPaySelect;

  /**
   * Unlike the root, this is found by ID like the other children. findViewById also checks the
   * view it is called on, so this can be the root itself if the root carries cv_cardView.
   */
  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountValue;

  @NonNull
  public final AppCompatTextView tvBalanceAmount;

  @NonNull
  public final AppCompatTextView tvBalanceAmountValue;

  @NonNull
  public final AppCompatTextView tvConcessions;

  @NonNull
  public final AppCompatTextView tvConcessionsValue;

  @NonNull
  public final AppCompatTextView tvDueDate;

  @NonNull
  public final AppCompatTextView tvDueDateValue;

  @NonNull
  public final AppCompatTextView tvFeeTitle;

  @NonNull
  public final AppCompatTextView tvFineAmount;

  @NonNull
  public final AppCompatTextView tvFineAmountValue;

  @NonNull
  public final AppCompatTextView tvInstallmentAmount;

  @NonNull
  public final AppCompatTextView tvInstallmentAmountValue;

  @NonNull
  public final AppCompatTextView tvPaidAmount;

  @NonNull
  public final AppCompatTextView tvPaidAmountValue;

  @NonNull
  public final AppCompatTextView tvPartialPayment;

  /**
   * Despite its tv prefix this is an AppCompatEditText, so it can take input rather than only show
   * text; if the layout puts a non-edit view under this ID, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText tvPartialPaymentValue;

  @NonNull
  public final AppCompatTextView tvStatusPayment;

  @NonNull
  public final AppCompatTextView tvStatusPaymentValue;

  /**
   * Declared as plain View, so any view type under viewSeparator is accepted.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private, so the only way to get an instance is through bind, which passes only non-null views.
   */
  private CustomMakepayment1Binding(@NonNull CardView rootView, @NonNull AppCompatButton btnMore,
      @NonNull CheckBox cbPaySelect, @NonNull CardView cvCardView,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvAmountValue,
      @NonNull AppCompatTextView tvBalanceAmount, @NonNull AppCompatTextView tvBalanceAmountValue,
      @NonNull AppCompatTextView tvConcessions, @NonNull AppCompatTextView tvConcessionsValue,
      @NonNull AppCompatTextView tvDueDate, @NonNull AppCompatTextView tvDueDateValue,
      @NonNull AppCompatTextView tvFeeTitle, @NonNull AppCompatTextView tvFineAmount,
      @NonNull AppCompatTextView tvFineAmountValue, @NonNull AppCompatTextView tvInstallmentAmount,
      @NonNull AppCompatTextView tvInstallmentAmountValue,
      @NonNull AppCompatTextView tvPaidAmount, @NonNull AppCompatTextView tvPaidAmountValue,
      @NonNull AppCompatTextView tvPartialPayment,
      @NonNull AppCompatEditText tvPartialPaymentValue,
      @NonNull AppCompatTextView tvStatusPayment,
      @NonNull AppCompatTextView tvStatusPaymentValue, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.cbPaySelect = cbPaySelect;
    this.cvCardView = cvCardView;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBalanceAmountValue = tvBalanceAmountValue;
    this.tvConcessions = tvConcessions;
    this.tvConcessionsValue = tvConcessionsValue;
    this.tvDueDate = tvDueDate;
    this.tvDueDateValue = tvDueDateValue;
    this.tvFeeTitle = tvFeeTitle;
    this.tvFineAmount = tvFineAmount;
    this.tvFineAmountValue = tvFineAmountValue;
    this.tvInstallmentAmount = tvInstallmentAmount;
    this.tvInstallmentAmountValue = tvInstallmentAmountValue;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPaidAmountValue = tvPaidAmountValue;
    this.tvPartialPayment = tvPartialPayment;
    this.tvPartialPaymentValue = tvPartialPaymentValue;
    this.tvStatusPayment = tvStatusPayment;
    this.tvStatusPaymentValue = tvStatusPaymentValue;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters from the
   * XML are not resolved against any container, and nothing is attached.
   */
  @NonNull
  public static CustomMakepayment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMakepayment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so that the root is added by the
    // addView call below. The parent is still handed over so the root's layout parameters are
    // built for that container.
    View root = inflater.inflate(R.layout.custom_makepayment1, parent, false);
    // attachToParent set with a null parent fails here with NullPointerException, since parent is
    // used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so when a break leaves the labeled block, id
   * still holds the ID that was not found. For example, a tree missing only tv_due_date passes the
   * first nine lookups and breaks on the tenth, and the exception message ends with the resource
   * name of tv_due_date.
   */
  @NonNull
  public static CustomMakepayment1Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for every failed lookup; only a pass where all 23
    // lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.btn_more;
      AppCompatButton btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cb_pay_select;
      CheckBox cbPaySelect = rootView.findViewById(id);
      if (cbPaySelect == null) {
        break missingId;
      }

      id = R.id.cv_cardView;
      CardView cvCardView = rootView.findViewById(id);
      if (cvCardView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      AppCompatTextView tvAmountValue = rootView.findViewById(id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      AppCompatTextView tvBalanceAmount = rootView.findViewById(id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount_value;
      AppCompatTextView tvBalanceAmountValue = rootView.findViewById(id);
      if (tvBalanceAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_concessions;
      AppCompatTextView tvConcessions = rootView.findViewById(id);
      if (tvConcessions == null) {
        break missingId;
      }

      id = R.id.tv_concessions_value;
      AppCompatTextView tvConcessionsValue = rootView.findViewById(id);
      if (tvConcessionsValue == null) {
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

      id = R.id.tv_fee_title;
      AppCompatTextView tvFeeTitle = rootView.findViewById(id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fine_amount;
      AppCompatTextView tvFineAmount = rootView.findViewById(id);
      if (tvFineAmount == null) {
        break missingId;
      }

      id = R.id.tv_fine_amount_value;
      AppCompatTextView tvFineAmountValue = rootView.findViewById(id);
      if (tvFineAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_installment_amount;
      AppCompatTextView tvInstallmentAmount = rootView.findViewById(id);
      if (tvInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_installment_amount_value;
      AppCompatTextView tvInstallmentAmountValue = rootView.findViewById(id);
      if (tvInstallmentAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount;
      AppCompatTextView tvPaidAmount = rootView.findViewById(id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount_value;
      AppCompatTextView tvPaidAmountValue = rootView.findViewById(id);
      if (tvPaidAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_partial_payment;
      AppCompatTextView tvPartialPayment = rootView.findViewById(id);
      if (tvPartialPayment == null) {
        break missingId;
      }

      id = R.id.tv_partial_payment_value;
      AppCompatEditText tvPartialPaymentValue = rootView.findViewById(id);
      if (tvPartialPaymentValue == null) {
        break missingId;
      }

      id = R.id.tv_status_payment;
      AppCompatTextView tvStatusPayment = rootView.findViewById(id);
      if (tvStatusPayment == null) {
        break missingId;
      }

      id = R.id.tv_status_payment_value;
      AppCompatTextView tvStatusPaymentValue = rootView.findViewById(id);
      if (tvStatusPaymentValue == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a CardView; any other root type raises
      // ClassCastException even when every child was found.
      return new CustomMakepayment1Binding((CardView) rootView, btnMore, cbPaySelect, cvCardView,
          tvAmount, tvAmountValue, tvBalanceAmount, tvBalanceAmountValue, tvConcessions,
          tvConcessionsValue, tvDueDate, tvDueDateValue, tvFeeTitle, tvFineAmount,
          tvFineAmountValue, tvInstallmentAmount, tvInstallmentAmountValue, tvPaidAmount,
          tvPaidAmountValue, tvPartialPayment, tvPartialPaymentValue, tvStatusPayment,
          tvStatusPaymentValue, viewSeparator);
    }
    // Reached only through a break, so id is a real resource ID, and getResourceName turns it into
    // a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returning a partly filled
    // binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
