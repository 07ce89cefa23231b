/*
 * Wraps the complaint_element layout so callers reach its card, checkbox and text view through
 * typed final fields instead of repeated lookups. Both inflate overloads lead into bind, which
 * resolves each required child by ID once and fails fast with a NullPointerException naming the
 * first ID it cannot find. The root is cast to ConstraintLayout, so the layout's top element must
 * be of that type.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ComplaintElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardComplaint;

  @NonNull
  public final CheckBox checkboxAdapter;

  @NonNull
  public final TextView complaintAdapterText;

  private ComplaintElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardComplaint, @NonNull CheckBox checkboxAdapter,
      @NonNull TextView complaintAdapterText) {
    this.rootView = rootView;
    this.cardComplaint = cardComplaint;
    this.checkboxAdapter = checkboxAdapter;
    this.complaintAdapterText = complaintAdapterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params against it; attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.complaint_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintElementBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the failing ID; e.g.
    // if checkbox_adapter is absent, the message ends with its full resource name ending in
    // id/checkbox_adapter.
    missingId: {
      id = R.id.card_complaint;
      CardView cardComplaint = rootView.findViewById(id);
      if (cardComplaint == null) {
        break missingId;
      }

      id = R.id.checkbox_adapter;
      CheckBox checkboxAdapter = rootView.findViewById(id);
      if (checkboxAdapter == null) {
        break missingId;
      }

      id = R.id.complaint_adapter_text;
      TextView complaintAdapterText = rootView.findViewById(id);
      if (complaintAdapterText == null) {
        break missingId;
      }

      return new ComplaintElementBinding((ConstraintLayout) rootView, cardComplaint,
          checkboxAdapter, complaintAdapterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
