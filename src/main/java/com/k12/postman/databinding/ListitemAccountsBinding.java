/*
 * Binds the accounts list-item layout, which pairs an ImageView and a TextView inside a
 * LinearLayout root. bind finds the image first and the text second, so a layout missing both
 * reports the image's id. The resulting binding keeps both views for the caller to fill.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ListitemAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView spinnerLogo;

  @NonNull
  public final TextView spinnerText2;

  private ListitemAccountsBinding(@NonNull LinearLayout rootView, @NonNull ImageView spinnerLogo,
      @NonNull TextView spinnerText2) {
    this.rootView = rootView;
    this.spinnerLogo = spinnerLogo;
    this.spinnerText2 = spinnerText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, for callers that add the root
   * themselves.
   */
  @NonNull
  public static ListitemAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAccountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner_logo;
      // findViewById returns null instead of throwing when the id is absent, which is why each
      // result is checked.
      ImageView spinnerLogo = rootView.findViewById(id);
      if (spinnerLogo == null) {
        break missingId;
      }

      id = R.id.spinner_text2;
      TextView spinnerText2 = rootView.findViewById(id);
      if (spinnerText2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ListitemAccountsBinding((LinearLayout) rootView, spinnerLogo, spinnerText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
