/*
 * Gives typed references to the three child views of the adapter_resource_view layout, whose root
 * must be a CardView. The inflate methods create the view and delegate to bind, which can also
 * wrap an existing view; bind checks each ID in order and returns the binding or throws naming the
 * first ID it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class AdapterResourceViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Both buttons are declared as MaterialButton, so bind requires that class or a subclass under
   * their IDs.
   */
  @NonNull
  public final MaterialButton textViewAttemptOnline;

  @NonNull
  public final MaterialButton textViewResource;

  @NonNull
  public final AppCompatTextView textViewResourceName;

  private AdapterResourceViewBinding(@NonNull CardView rootView,
      @NonNull MaterialButton textViewAttemptOnline, @NonNull MaterialButton textViewResource,
      @NonNull AppCompatTextView textViewResourceName) {
    this.rootView = rootView;
    this.textViewAttemptOnline = textViewAttemptOnline;
    this.textViewResource = textViewResource;
    this.textViewResourceName = textViewResourceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterResourceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterResourceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_resource_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterResourceViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // Order matters for reporting: if text_view_attempt_online is absent, later IDs are never
    // checked.
    missingId: {
      id = R.id.text_view_attempt_online;
      MaterialButton textViewAttemptOnline = rootView.findViewById(id);
      if (textViewAttemptOnline == null) {
        break missingId;
      }

      id = R.id.text_view_resource;
      MaterialButton textViewResource = rootView.findViewById(id);
      if (textViewResource == null) {
        break missingId;
      }

      id = R.id.text_view_resource_name;
      AppCompatTextView textViewResourceName = rootView.findViewById(id);
      if (textViewResourceName == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the root is another type, even after all
      // three children were found.
      return new AdapterResourceViewBinding((CardView) rootView, textViewAttemptOnline,
          textViewResource, textViewResourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
