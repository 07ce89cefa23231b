/*
 * Binds the accounts_spinner layout, whose root view is itself the Spinner, so rootView and
 * spinner refer to the same object. inflate builds the view detached and attaches it only on
 * request, and bind casts the root without looking up any child.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AccountsSpinnerBinding implements ViewBinding {
  @NonNull
  private final Spinner rootView;

  @NonNull
  public final Spinner spinner;

  private AccountsSpinnerBinding(@NonNull Spinner rootView, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public Spinner getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.accounts_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsSpinnerBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, so a null root fails with a named exception even though the
    // parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById call: a root of any other type fails this cast with
    // ClassCastException.
    Spinner spinner = (Spinner) rootView;

    return new AccountsSpinnerBinding((Spinner) rootView, spinner);
  }
}
