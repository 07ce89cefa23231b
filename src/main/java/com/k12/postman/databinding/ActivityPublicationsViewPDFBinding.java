/*
 * Wraps an inflated activity_publications_view_p_d_f view tree whose root is a LinearLayout. It
 * exposes nine child views, among them a PDFView from the com.github.barteksc.pdfviewer library,
 * an androidx Toolbar and a ProgressBar. inflate builds the tree and passes it to bind. bind looks
 * up each child by ID in a fixed order and throws at the first missing one, so a returned binding
 * never holds a null field.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.k12.postman.R;

public final class ActivityPublicationsViewPDFBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass placed at btnBack in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final FrameLayout hwFrameLayout;

  @NonNull
  public final LinearLayout pdfLl;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Typed as the library's PDFView, so the view at publications_pdfView must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PDFView publicationsPdfView;

  /**
   * This is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar at that ID would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget at view_line satisfies the lookup, and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View viewLine;

  private ActivityPublicationsViewPDFBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull FrameLayout hwFrameLayout, @NonNull LinearLayout pdfLl,
      @NonNull ProgressBar progressbar, @NonNull PDFView publicationsPdfView,
      @NonNull Toolbar toolbar, @NonNull TextView tvEdition, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.hwFrameLayout = hwFrameLayout;
    this.pdfLl = pdfLl;
    this.progressbar = progressbar;
    this.publicationsPdfView = publicationsPdfView;
    this.toolbar = toolbar;
    this.tvEdition = tvEdition;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicationsViewPDFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicationsViewPDFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_publications_view_p_d_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicationsViewPDFBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // btnBack is checked first and viewLine last. When several views are absent, only the
      // earliest in this order is named in the exception.
      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.hw_frame_layout;
      FrameLayout hwFrameLayout = rootView.findViewById(id);
      if (hwFrameLayout == null) {
        break missingId;
      }

      id = R.id.pdf_ll;
      LinearLayout pdfLl = rootView.findViewById(id);
      if (pdfLl == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.publications_pdfView;
      PDFView publicationsPdfView = rootView.findViewById(id);
      if (publicationsPdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edition;
      TextView tvEdition = rootView.findViewById(id);
      if (tvEdition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is then cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityPublicationsViewPDFBinding((LinearLayout) rootView, btnBack,
          hwFrameLayout, pdfLl, progressbar, publicationsPdfView, toolbar, tvEdition, tvTitle,
          viewLine);
    }
    // Resolves the ID that failed into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
