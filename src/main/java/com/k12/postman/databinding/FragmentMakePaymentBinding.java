/*
 * Holds typed references to the views of the make-payment layout, whose root is a
 * SwipeRefreshLayout. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child by ID and either returns a filled-in instance or throws, naming the
 * first ID it could not find. Callers then reach the views through the public final fields and the
 * root through getRoot. None of these references changes after construction.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentMakePaymentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnPayment;

  @NonNull
  public final CheckBox cbTermsAndCondition;

  @NonNull
  public final FrameLayout pbPaymentLoad;

  @NonNull
  public final RecyclerView rvMakepaymentlist;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Switch switchWallet;

  @NonNull
  public final TextView tvAmountToBePaid;

  @NonNull
  public final AppCompatTextView tvNoDataText;

  @NonNull
  public final AppCompatTextView tvTermsAndCondition;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private FragmentMakePaymentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnPayment, @NonNull CheckBox cbTermsAndCondition,
      @NonNull FrameLayout pbPaymentLoad, @NonNull RecyclerView rvMakepaymentlist,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Switch switchWallet,
      @NonNull TextView tvAmountToBePaid, @NonNull AppCompatTextView tvNoDataText,
      @NonNull AppCompatTextView tvTermsAndCondition) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.cbTermsAndCondition = cbTermsAndCondition;
    this.pbPaymentLoad = pbPaymentLoad;
    this.rvMakepaymentlist = rvMakepaymentlist;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchWallet = switchWallet;
    this.tvAmountToBePaid = tvAmountToBePaid;
    this.tvNoDataText = tvNoDataText;
    this.tvTermsAndCondition = tvTermsAndCondition;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent gives layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, still supplies layout
    // params, and attaching is done by hand below, so one root View comes back either way.
    View root = inflater.inflate(R.layout.fragment_make_payment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakePaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before the lookup, so a break out of this labelled
    // block leaves id on the first missing view. For example, if rv_makepaymentlist is absent, the
    // three earlier lookups succeed, id ends as R.id.rv_makepaymentlist, and that name goes into
    // the exception.
    missingId: {
      id = R.id.btn_payment;
      AppCompatButton btnPayment = rootView.findViewById(id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.cbTermsAndCondition;
      CheckBox cbTermsAndCondition = rootView.findViewById(id);
      if (cbTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.pbPaymentLoad;
      FrameLayout pbPaymentLoad = rootView.findViewById(id);
      if (pbPaymentLoad == null) {
        break missingId;
      }

      id = R.id.rv_makepaymentlist;
      RecyclerView rvMakepaymentlist = rootView.findViewById(id);
      if (rvMakepaymentlist == null) {
        break missingId;
      }

      // This field is the root itself, reached by a cast rather than a lookup, so it and getRoot()
      // return the same object. A root of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.switch_wallet;
      Switch switchWallet = rootView.findViewById(id);
      if (switchWallet == null) {
        break missingId;
      }

      id = R.id.tv_amount_to_be_paid;
      TextView tvAmountToBePaid = rootView.findViewById(id);
      if (tvAmountToBePaid == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      AppCompatTextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      id = R.id.tvTermsAndCondition;
      AppCompatTextView tvTermsAndCondition = rootView.findViewById(id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      return new FragmentMakePaymentBinding((SwipeRefreshLayout) rootView, btnPayment,
          cbTermsAndCondition, pbPaymentLoad, rvMakepaymentlist, swipeRefreshLayout, switchWallet,
          tvAmountToBePaid, tvNoDataText, tvTermsAndCondition);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
