/*
 * Gives typed access to the activity_new_pdf layout: a RelativeLayout root holding an
 * AppBarLayout, a Toolbar, a title text view, a PDFView, a LinearLayout and a Button. bind looks
 * up the six children in a fixed order and builds the binding only when every one exists.
 * Otherwise it turns the first missing id into its resource name and throws it as a
 * NullPointerException. The two inflate overloads differ only in whether the root is attached to a
 * parent before bind runs.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.k12.postman.R;

public final class ActivityNewPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout pdfErrorLoadingFile;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button tapToGoBackButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityNewPdfBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout pdfErrorLoadingFile, @NonNull PDFView pdfView,
      @NonNull Button tapToGoBackButton, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pdfErrorLoadingFile = pdfErrorLoadingFile;
    this.pdfView = pdfView;
    this.tapToGoBackButton = tapToGoBackButton;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the RelativeLayout root rather than the parent, and
    // addView attaches it afterwards when attachToParent is true. That case requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_new_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPdfBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one, app_bar,
      // is reported.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pdf_error_loading_file;
      LinearLayout pdfErrorLoadingFile = rootView.findViewById(id);
      if (pdfErrorLoadingFile == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityNewPdfBinding((RelativeLayout) rootView, appBar, pdfErrorLoadingFile,
          pdfView, tapToGoBackButton, toolbar, tvTitle);
    }
    // id holds the id of the lookup that failed. getResourceName expands it to a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
