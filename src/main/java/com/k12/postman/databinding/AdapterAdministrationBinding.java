/*
 * Binds a card layout with a MaterialCardView root and one title text view inside it, and exposes
 * both as typed fields. Both inflate overloads create the tree and call bind. bind casts the root,
 * looks up tvTitle, and returns a holder or throws a NullPointerException with the title view's
 * resource name.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class AdapterAdministrationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * bind assigns the root view here as well, so this field and getRoot() refer to one card.
   */
  @NonNull
  public final MaterialCardView cvAdministration;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterAdministrationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvAdministration, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvAdministration = cvAdministration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAdministrationBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortcut overload uses a null parent and false, leaving the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAdministrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the method returns the card rather than
    // parent. attachToParent only controls the manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_administration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAdministrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      MaterialCardView cvAdministration = (MaterialCardView) rootView;

      // tvTitle is the only lookup, so any NullPointerException from bind names this id.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterAdministrationBinding((MaterialCardView) rootView, cvAdministration,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
