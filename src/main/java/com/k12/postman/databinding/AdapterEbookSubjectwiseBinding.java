/*
 * Binds the subject-wise e-book row layout. inflate builds the tree and bind resolves eight ids in
 * order, then the private constructor stores them in final, non-null fields. The views use
 * AppCompat types, so each lookup result is typed as its AppCompat class, and a missing id stops
 * binding with a NullPointerException naming it.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterEbookSubjectwiseBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to ConstraintLayout, so the layout
   * must use one at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ebookDescr;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline5;

  /**
   * Typed as AppCompatImageView, so the view found at im_show_pdf must be of that class at runtime
   * or the assignment fails with a ClassCastException; the AppCompat text fields follow the same
   * rule.
   */
  @NonNull
  public final AppCompatImageView imShowPdf;

  @NonNull
  public final AppCompatTextView tvEbookDescrip;

  @NonNull
  public final AppCompatTextView tvEbookName;

  @NonNull
  public final AppCompatTextView tvShowPdf;

  @NonNull
  public final AppCompatTextView tvSubjectNames;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null before passing it here.
   */
  private AdapterEbookSubjectwiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ebookDescr, @NonNull Guideline guideline2,
      @NonNull Guideline guideline5, @NonNull AppCompatImageView imShowPdf,
      @NonNull AppCompatTextView tvEbookDescrip, @NonNull AppCompatTextView tvEbookName,
      @NonNull AppCompatTextView tvShowPdf, @NonNull AppCompatTextView tvSubjectNames) {
    this.rootView = rootView;
    this.ebookDescr = ebookDescr;
    this.guideline2 = guideline2;
    this.guideline5 = guideline5;
    this.imShowPdf = imShowPdf;
    this.tvEbookDescrip = tvEbookDescrip;
    this.tvEbookName = tvEbookName;
    this.tvShowPdf = tvShowPdf;
    this.tvSubjectNames = tvSubjectNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row is detached and its root gets no layout params
   * from a parent.
   */
  @NonNull
  public static AdapterEbookSubjectwiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEbookSubjectwiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.adapter_ebook_subjectwise, parent, false);
    // A true flag with a null parent makes addView throw, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all eight ids before building the binding; the first null breaks to the exception at
   * the end and no partial binding is returned.
   */
  @NonNull
  public static AdapterEbookSubjectwiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so the failure path reports the view actually missing; if
      // tv_show_pdf is absent, the first six lookups pass, id becomes R.id.tv_show_pdf, and the
      // message names it.
      id = R.id.ebook_descr;
      AppCompatTextView ebookDescr = rootView.findViewById(R.id.ebook_descr);
      if (ebookDescr == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(R.id.guideline5);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.im_show_pdf;
      AppCompatImageView imShowPdf = rootView.findViewById(R.id.im_show_pdf);
      if (imShowPdf == null) {
        break missingId;
      }

      id = R.id.tv_ebook_descrip;
      AppCompatTextView tvEbookDescrip = rootView.findViewById(R.id.tv_ebook_descrip);
      if (tvEbookDescrip == null) {
        break missingId;
      }

      id = R.id.tv_ebook_name;
      AppCompatTextView tvEbookName = rootView.findViewById(R.id.tv_ebook_name);
      if (tvEbookName == null) {
        break missingId;
      }

      id = R.id.tv_show_pdf;
      AppCompatTextView tvShowPdf = rootView.findViewById(R.id.tv_show_pdf);
      if (tvShowPdf == null) {
        break missingId;
      }

      id = R.id.tv_subject_names;
      AppCompatTextView tvSubjectNames = rootView.findViewById(R.id.tv_subject_names);
      if (tvSubjectNames == null) {
        break missingId;
      }

      // The root cast means a layout whose top view is not a ConstraintLayout fails here with a
      // ClassCastException, after all lookups succeeded.
      return new AdapterEbookSubjectwiseBinding((ConstraintLayout) rootView, ebookDescr, guideline2,
          guideline5, imShowPdf, tvEbookDescrip, tvEbookName, tvShowPdf, tvSubjectNames);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
