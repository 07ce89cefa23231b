/*
 * Gives typed access to the views of the fragment_payment_status_dialog layout, whose top-level
 * view is a LinearLayoutCompat. Both inflate methods lead into bind, which looks up ten required
 * children by ID and passes them to the private constructor. If a child cannot be found, bind
 * throws a NullPointerException naming the first missing ID.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentPaymentStatusDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayoutCompat, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnPaymentStatus;

  @NonNull
  public final AppCompatTextView tvPaymentAmount;

  @NonNull
  public final AppCompatTextView tvPaymentAmountValue;

  @NonNull
  public final AppCompatTextView tvPaymentMsg;

  @NonNull
  public final AppCompatTextView tvPaymentOrderId;

  @NonNull
  public final AppCompatTextView tvPaymentOrderIdValue;

  @NonNull
  public final AppCompatTextView tvPaymentRefNo;

  @NonNull
  public final AppCompatTextView tvPaymentRefNoValue;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  /**
   * Typed as plain View, so the lookup in bind accepts any view type under this ID, unlike the
   * typed text and button fields.
   */
  @NonNull
  public final View viewSeparator;

  private FragmentPaymentStatusDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnPaymentStatus, @NonNull AppCompatTextView tvPaymentAmount,
      @NonNull AppCompatTextView tvPaymentAmountValue, @NonNull AppCompatTextView tvPaymentMsg,
      @NonNull AppCompatTextView tvPaymentOrderId, @NonNull AppCompatTextView tvPaymentOrderIdValue,
      @NonNull AppCompatTextView tvPaymentRefNo, @NonNull AppCompatTextView tvPaymentRefNoValue,
      @NonNull AppCompatTextView tvPaymentTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnPaymentStatus = btnPaymentStatus;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentAmountValue = tvPaymentAmountValue;
    this.tvPaymentMsg = tvPaymentMsg;
    this.tvPaymentOrderId = tvPaymentOrderId;
    this.tvPaymentOrderIdValue = tvPaymentOrderIdValue;
    this.tvPaymentRefNo = tvPaymentRefNo;
    this.tvPaymentRefNoValue = tvPaymentRefNoValue;
    this.tvPaymentTitle = tvPaymentTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that root stays the dialog layout's own view rather than the
    // parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_payment_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStatusDialogBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The first failed lookup jumps past the constructor with id set to that lookup's ID. If
    // several views are missing, the one earliest in this order is named.
    missingId: {
      id = R.id.btnPaymentStatus;
      AppCompatButton btnPaymentStatus = rootView.findViewById(id);
      if (btnPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      AppCompatTextView tvPaymentAmount = rootView.findViewById(id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmountValue;
      AppCompatTextView tvPaymentAmountValue = rootView.findViewById(id);
      if (tvPaymentAmountValue == null) {
        break missingId;
      }

      id = R.id.tvPaymentMsg;
      AppCompatTextView tvPaymentMsg = rootView.findViewById(id);
      if (tvPaymentMsg == null) {
        break missingId;
      }

      id = R.id.tvPaymentOrderId;
      AppCompatTextView tvPaymentOrderId = rootView.findViewById(id);
      if (tvPaymentOrderId == null) {
        break missingId;
      }

      id = R.id.tvPaymentOrderIdValue;
      AppCompatTextView tvPaymentOrderIdValue = rootView.findViewById(id);
      if (tvPaymentOrderIdValue == null) {
        break missingId;
      }

      id = R.id.tvPaymentRefNo;
      AppCompatTextView tvPaymentRefNo = rootView.findViewById(id);
      if (tvPaymentRefNo == null) {
        break missingId;
      }

      id = R.id.tvPaymentRefNoValue;
      AppCompatTextView tvPaymentRefNoValue = rootView.findViewById(id);
      if (tvPaymentRefNoValue == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      AppCompatTextView tvPaymentTitle = rootView.findViewById(id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Only reached once all ten lookups have returned views, so every field of the new binding
      // is non-null.
      return new FragmentPaymentStatusDialogBinding((LinearLayoutCompat) rootView, btnPaymentStatus,
          tvPaymentAmount, tvPaymentAmountValue, tvPaymentMsg, tvPaymentOrderId,
          tvPaymentOrderIdValue, tvPaymentRefNo, tvPaymentRefNoValue, tvPaymentTitle, viewSeparator);
    }
    // Resolves the failed ID to its resource name, such as one ending in id/tvPaymentMsg, so the
    // exception message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
