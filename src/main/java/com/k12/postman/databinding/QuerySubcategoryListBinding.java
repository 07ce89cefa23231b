/*
 * Holds the views of one query_subcategory_list item: a CardView root with a subcategory TextView
 * and a CheckBox. inflate creates the tree and bind checks that both children exist before
 * building the holder.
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
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class QuerySubcategoryListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView subCat;

  @NonNull
  public final CheckBox subCatCheckbox;

  private QuerySubcategoryListBinding(@NonNull CardView rootView, @NonNull TextView subCat,
      @NonNull CheckBox subCatCheckbox) {
    this.rootView = rootView;
    this.subCat = subCat;
    this.subCatCheckbox = subCatCheckbox;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuerySubcategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuerySubcategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.query_subcategory_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuerySubcategoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run subCat then subCat_checkbox; the first null one leaves id pointing at itself
      // and jumps to the throw.
      id = R.id.subCat;
      TextView subCat = rootView.findViewById(id);
      if (subCat == null) {
        break missingId;
      }

      id = R.id.subCat_checkbox;
      CheckBox subCatCheckbox = rootView.findViewById(id);
      if (subCatCheckbox == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new QuerySubcategoryListBinding((CardView) rootView, subCat, subCatCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
