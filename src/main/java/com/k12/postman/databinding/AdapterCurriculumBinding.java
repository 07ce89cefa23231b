/*
 * Binds the curriculum row layout. The inflate overloads build the view tree and pass its root to
 * bind, which resolves eleven ids in order and builds the binding through the private constructor.
 * The fields are final, non-null and set once, and a missing id stops binding with a
 * NullPointerException that names it.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterCurriculumBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts to ConstraintLayout, so the layout's root element
   * has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ebookDescr;

  /**
   * guideline2, guideline5 and guideline6 are invisible ConstraintLayout anchors, yet binding
   * still fails if any of them is absent.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imShowPdf;

  /**
   * separator and separator2 are typed as plain View, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView tvEbookDescrip;

  @NonNull
  public final TextView tvEbookName;

  @NonNull
  public final TextView tvShowPdf;

  @NonNull
  public final TextView tvSubjectNames;

  /**
   * Private, so the only way to get an instance is bind, which passes nothing null; each argument
   * goes straight into its matching field.
   */
  private AdapterCurriculumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ebookDescr, @NonNull Guideline guideline2, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull ImageView imShowPdf, @NonNull View separator,
      @NonNull View separator2, @NonNull TextView tvEbookDescrip, @NonNull TextView tvEbookName,
      @NonNull TextView tvShowPdf, @NonNull TextView tvSubjectNames) {
    this.rootView = rootView;
    this.ebookDescr = ebookDescr;
    this.guideline2 = guideline2;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imShowPdf = imShowPdf;
    this.separator = separator;
    this.separator2 = separator2;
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
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static AdapterCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs;
    // attaching, when requested, happens next and needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.adapter_curriculum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eleven lookups must succeed before the constructor runs; the first null sends control past
   * the return to the exception at the end.
   */
  @NonNull
  public static AdapterCurriculumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so the error path can name the missing view; if
      // separator2 were absent, id would be R.id.separator2 when the break fires.
      id = R.id.ebook_descr;
      TextView ebookDescr = rootView.findViewById(R.id.ebook_descr);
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

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(R.id.guideline6);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.im_show_pdf;
      ImageView imShowPdf = rootView.findViewById(R.id.im_show_pdf);
      if (imShowPdf == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(R.id.separator2);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tv_ebook_descrip;
      TextView tvEbookDescrip = rootView.findViewById(R.id.tv_ebook_descrip);
      if (tvEbookDescrip == null) {
        break missingId;
      }

      id = R.id.tv_ebook_name;
      TextView tvEbookName = rootView.findViewById(R.id.tv_ebook_name);
      if (tvEbookName == null) {
        break missingId;
      }

      id = R.id.tv_show_pdf;
      TextView tvShowPdf = rootView.findViewById(R.id.tv_show_pdf);
      if (tvShowPdf == null) {
        break missingId;
      }

      id = R.id.tv_subject_names;
      TextView tvSubjectNames = rootView.findViewById(R.id.tv_subject_names);
      if (tvSubjectNames == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout gives a ClassCastException
      // even when every id was found.
      return new AdapterCurriculumBinding((ConstraintLayout) rootView, ebookDescr, guideline2,
          guideline5, guideline6, imShowPdf, separator, separator2, tvEbookDescrip, tvEbookName,
          tvShowPdf, tvSubjectNames);
    }
    // Reached only after a break; the message carries the full resource name of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
