/*
 * Binds the chapters list layout to one object: a recycler view for chapter data, a progress bar,
 * a toolbar and a no-data text view, all under a constraint layout root. inflate builds the tree
 * from activity_lms_chapters and passes its root to bind. bind looks up the four views in turn and
 * builds the object only when all exist. getRoot returns the root unchanged.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityLmsChaptersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chaptersDataLms;

  @NonNull
  public final ProgressBar lmsChaptersProgressBar;

  @NonNull
  public final Toolbar lmsSubjectToolbar;

  @NonNull
  public final AppCompatTextView noDataTextLms;

  private ActivityLmsChaptersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chaptersDataLms, @NonNull ProgressBar lmsChaptersProgressBar,
      @NonNull Toolbar lmsSubjectToolbar, @NonNull AppCompatTextView noDataTextLms) {
    this.rootView = rootView;
    this.chaptersDataLms = chaptersDataLms;
    this.lmsChaptersProgressBar = lmsChaptersProgressBar;
    this.lmsSubjectToolbar = lmsSubjectToolbar;
    this.noDataTextLms = noDataTextLms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLmsChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLmsChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is wanted. The parent only supplies layout params, and
    // bind receives the layout's own root instead of the parent an attaching inflate returns.
    View root = inflater.inflate(R.layout.activity_lms_chapters, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLmsChaptersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this block with id still set to the id it tried. The message
    // after the block depends on that, so each id assignment must stay just before its lookup.
    missingId: {
      id = R.id.chapters_data_lms;
      RecyclerView chaptersDataLms = rootView.findViewById(id);
      if (chaptersDataLms == null) {
        break missingId;
      }

      id = R.id.lms_chapters_progress_bar;
      ProgressBar lmsChaptersProgressBar = rootView.findViewById(id);
      if (lmsChaptersProgressBar == null) {
        break missingId;
      }

      id = R.id.lms_subject_toolbar;
      Toolbar lmsSubjectToolbar = rootView.findViewById(id);
      if (lmsSubjectToolbar == null) {
        break missingId;
      }

      id = R.id.no_data_text_lms;
      AppCompatTextView noDataTextLms = rootView.findViewById(id);
      if (noDataTextLms == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException only when every child is present.
      return new ActivityLmsChaptersBinding((ConstraintLayout) rootView, chaptersDataLms,
          lmsChaptersProgressBar, lmsSubjectToolbar, noDataTextLms);
    }
    // For example, if no_data_text_lms is absent, the first three lookups pass, and the message
    // ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
