/*
 * Binds the views of the PDF viewer screen layout. `inflate` builds the view tree from the layout
 * resource and hands its root to `bind`, which looks up five child views by ID in a fixed order
 * and stores them with the root in an immutable holder. Callers use either `inflate` or `bind` on
 * an existing root. A missing child ends in a NullPointerException naming its resource, and a root
 * that is not a RelativeLayout ends in a ClassCastException.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.k12.postman.R;

/**
 * This class specifies a type safe way of accessing Views
 * in a layout file and their properties from an Activity Class.
 * This is applicable for ViewBinding.
 * 
 * It gives access to the views and their properties from
 * the layout file {@code activity_pdfview.xml}.
 */
public final class ActivityPdfviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through `getRoot` with the narrower RelativeLayout type; it is the
   * same view object that was passed to `bind`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pdfErrorLoadingFile;

  @NonNull
  public final ProgressBar pdfProgressbar;

  @NonNull
  public final Toolbar pdfToolbar;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button tapToGoBackButton;

  /**
   * Private, so instances come only from `bind`, after every child view has been found non-null.
   */
  private ActivityPdfviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pdfErrorLoadingFile, @NonNull ProgressBar pdfProgressbar,
      @NonNull Toolbar pdfToolbar, @NonNull PDFView pdfView, @NonNull Button tapToGoBackButton) {
    this.rootView = rootView;
    this.pdfErrorLoadingFile = pdfErrorLoadingFile;
    this.pdfProgressbar = pdfProgressbar;
    this.pdfToolbar = pdfToolbar;
    this.pdfView = pdfView;
    this.tapToGoBackButton = tapToGoBackButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` while attaching false lets the inflater build the root's layout params from
    // the parent. Attaching happens separately below, so `bind` receives the same root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_pdfview, parent, false);
    // When `attachToParent` is true, `parent` must be non-null or `addView` throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its ID.
    int id;
    // `id` always holds the ID of the lookup in progress, so the first missing view is the one
    // reported. For example, if both `pdf_toolbar` and `pdfView` are absent, the message names
    // `pdf_toolbar` because it is checked first.
    missingId: {
      id = R.id.pdf_error_loading_file;
      LinearLayout pdfErrorLoadingFile = rootView.findViewById(id);
      if (pdfErrorLoadingFile == null) {
        break missingId;
      }

      id = R.id.pdf_progressbar;
      ProgressBar pdfProgressbar = rootView.findViewById(id);
      if (pdfProgressbar == null) {
        break missingId;
      }

      id = R.id.pdf_toolbar;
      Toolbar pdfToolbar = rootView.findViewById(id);
      if (pdfToolbar == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tap_to_go_back_button;
      Button tapToGoBackButton = rootView.findViewById(id);
      if (tapToGoBackButton == null) {
        break missingId;
      }

      // The cast is reached only after all five lookups succeed.
      return new ActivityPdfviewBinding((RelativeLayout) rootView, pdfErrorLoadingFile,
          pdfProgressbar, pdfToolbar, pdfView, tapToGoBackButton);
    }
    // `getResourceName` turns the integer ID into a readable `package:id/name` string, for example
    // one ending in `id/tap_to_go_back_button`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
