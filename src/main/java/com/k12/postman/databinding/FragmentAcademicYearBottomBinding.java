/*
 * Binds the fragment_academic_year_bottom layout, a CardView holding a RecyclerView and a text
 * view. bind requires both children and either returns the binding or throws NullPointerException
 * naming the first one absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentAcademicYearBottomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvYearList;

  /**
   * Kept alongside rvYearList; both must exist in the layout for bind to succeed, whichever one
   * the caller shows.
   */
  @NonNull
  public final AppCompatTextView tvNoDataText;

  private FragmentAcademicYearBottomBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvYearList, @NonNull AppCompatTextView tvNoDataText) {
    this.rootView = rootView;
    this.rvYearList = rvYearList;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademicYearBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademicYearBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the CardView itself. Attaching is done next
    // by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_academic_year_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademicYearBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.rv_year_list;
      RecyclerView rvYearList = rootView.findViewById(id);
      if (rvYearList == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      AppCompatTextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      // The root is cast to CardView only now, after both lookups pass, so a wrong root type shows
      // up as ClassCastException here.
      return new FragmentAcademicYearBottomBinding((CardView) rootView, rvYearList, tvNoDataText);
    }
    // Example: a layout without tv_no_data_text leaves id at R.id.tv_no_data_text, since
    // rv_year_list was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
