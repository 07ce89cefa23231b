/*
 * Binds the spinner_accounts_view layout, a LinearLayout holding a CircleImageView and a TextView.
 * inflate builds the view and passes it to bind. bind looks up spinner_logo and then spinner_text,
 * and returns a binding only if both are found. When one is missing, the search stops and bind
 * throws NullPointerException naming that id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SpinnerAccountsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView spinnerLogo;

  @NonNull
  public final TextView spinnerText;

  private SpinnerAccountsViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView spinnerLogo, @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.spinnerLogo = spinnerLogo;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAccountsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAccountsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned root is the LinearLayout itself;
    // attaching happens only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_accounts_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAccountsViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if both children are missing, only
    // spinner_logo is named, because the break happens before spinner_text is searched.
    missingId: {
      id = R.id.spinner_logo;
      CircleImageView spinnerLogo = rootView.findViewById(id);
      if (spinnerLogo == null) {
        break missingId;
      }

      id = R.id.spinner_text;
      TextView spinnerText = rootView.findViewById(id);
      if (spinnerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new SpinnerAccountsViewBinding((LinearLayout) rootView, spinnerLogo, spinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
