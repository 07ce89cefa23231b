/*
 * Gives typed access to the views of the content_cirriculum_subjects_page layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which finds five child views by ID and
 * passes them with the root to the private constructor. bind can also wrap a tree that was
 * inflated elsewhere. All fields are final, so the object keeps pointing at the views it was built
 * with.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentCirriculumSubjectsPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChooseSubjects;

  @NonNull
  public final TextView tvNopayments;

  private ContentCirriculumSubjectsPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listView, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvChooseSubjects, @NonNull TextView tvNopayments) {
    this.rootView = rootView;
    this.listView = listView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvChooseSubjects = tvChooseSubjects;
    this.tvNopayments = tvNopayments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCirriculumSubjectsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCirriculumSubjectsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies its layout params. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_cirriculum_subjects_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCirriculumSubjectsPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so a break leaves id naming the first
    // missing view in this order. With both progress_bar and toolbar absent, the message names
    // progress_bar.
    missingId: {
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose_subjects;
      TextView tvChooseSubjects = rootView.findViewById(id);
      if (tvChooseSubjects == null) {
        break missingId;
      }

      id = R.id.tv_nopayments;
      TextView tvNopayments = rootView.findViewById(id);
      if (tvNopayments == null) {
        break missingId;
      }

      // The cast needs the passed view itself to be a RelativeLayout; any other root type fails
      // here with ClassCastException.
      return new ContentCirriculumSubjectsPageBinding((RelativeLayout) rootView, listView,
          progressBar, toolbar, tvChooseSubjects, tvNopayments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
