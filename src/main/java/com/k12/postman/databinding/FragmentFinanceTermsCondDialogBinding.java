/*
 * Binds the fragment_finance_terms_cond_dialog layout, whose root is a ScrollView, and exposes one
 * TextView found under it; inflate feeds bind, which checks for that view and builds the object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentFinanceTermsCondDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnClose;

  private FragmentFinanceTermsCondDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceTermsCondDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceTermsCondDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the ScrollView root; with true the inflater would
    // return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_finance_terms_cond_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceTermsCondDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one view is required, so the sole failure case is a missing btn_close, which id then
    // names.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ScrollView.
      return new FragmentFinanceTermsCondDialogBinding((ScrollView) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
