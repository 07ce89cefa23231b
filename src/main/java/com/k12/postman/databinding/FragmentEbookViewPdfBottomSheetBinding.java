/*
 * Binds the PDF bottom-sheet layout, a ConstraintLayout holding a title text, a plain view and two
 * text views for offline and online choices, into fields a caller can use directly. bind looks up
 * the four children in declaration order and returns a holder only when all exist; otherwise it
 * throws a NullPointerException carrying the first missing ID's resource name. The inflate
 * overloads add nothing beyond inflating and optionally attaching before bind.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentEbookViewPdfBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvViewPdf;

  /**
   * Typed as plain View, so any widget with the view ID satisfies the lookup; callers get no
   * subclass methods without casting.
   */
  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView viewOffline;

  @NonNull
  public final AppCompatTextView viewOnline;

  private FragmentEbookViewPdfBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvViewPdf, @NonNull View view,
      @NonNull AppCompatTextView viewOffline, @NonNull AppCompatTextView viewOnline) {
    this.rootView = rootView;
    this.tvViewPdf = tvViewPdf;
    this.view = view;
    this.viewOffline = viewOffline;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookViewPdfBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookViewPdfBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the right layout parameters; attaching is done
    // separately, and with attachToParent true a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_ebook_view_pdf_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookViewPdfBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_view_pdf;
      AppCompatTextView tvViewPdf = rootView.findViewById(id);
      if (tvViewPdf == null) {
        break missingId;
      }

      // A plain View lookup, so it can only fail if no view with this ID exists, not because of
      // its widget type.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewOffline;
      AppCompatTextView viewOffline = rootView.findViewById(id);
      if (viewOffline == null) {
        break missingId;
      }

      // Last check before construction; if viewOffline were also missing the error would name
      // viewOffline instead, since the search stops at the first null.
      id = R.id.viewOnline;
      AppCompatTextView viewOnline = rootView.findViewById(id);
      if (viewOnline == null) {
        break missingId;
      }

      return new FragmentEbookViewPdfBottomSheetBinding((ConstraintLayout) rootView, tvViewPdf,
          view, viewOffline, viewOnline);
    }
    // The resource name is taken from the root's resources, so it resolves against the same
    // package the layout came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
