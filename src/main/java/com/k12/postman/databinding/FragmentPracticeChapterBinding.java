/*
 * Binds the views of the fragment_practice_chapter layout, whose top-level view is a
 * ConstraintLayout holding a RecyclerView, a ProgressBar and a TextView. The inflate methods
 * inflate the layout and pass its root to bind. bind finds the three children by ID, or throws a
 * NullPointerException naming the first one missing.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentPracticeChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chaptersRecyclerViewPracticeQuestion;

  /**
   * Refers to the very same object as the private root, so this field and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout fragmentPracticeChapter;

  @NonNull
  public final ProgressBar progressFragmentChapters;

  @NonNull
  public final TextView tvNoDataText;

  private FragmentPracticeChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chaptersRecyclerViewPracticeQuestion,
      @NonNull ConstraintLayout fragmentPracticeChapter,
      @NonNull ProgressBar progressFragmentChapters, @NonNull TextView tvNoDataText) {
    this.rootView = rootView;
    this.chaptersRecyclerViewPracticeQuestion = chaptersRecyclerViewPracticeQuestion;
    this.fragmentPracticeChapter = fragmentPracticeChapter;
    this.progressFragmentChapters = progressFragmentChapters;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by addView below, so bind receives the layout's own
    // root rather than the parent. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeChapterBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Only three lookups run, because the root needs none. A missing-ID error can therefore only
    // name the RecyclerView, ProgressBar or TextView ID.
    missingId: {
      id = R.id.chapters_recycler_view_practice_question;
      RecyclerView chaptersRecyclerViewPracticeQuestion = rootView.findViewById(id);
      if (chaptersRecyclerViewPracticeQuestion == null) {
        break missingId;
      }

      // The layout's root view is itself the practice chapter container.
      ConstraintLayout fragmentPracticeChapter = (ConstraintLayout) rootView;

      id = R.id.progress_fragment_chapters;
      ProgressBar progressFragmentChapters = rootView.findViewById(id);
      if (progressFragmentChapters == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      TextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      return new FragmentPracticeChapterBinding((ConstraintLayout) rootView,
          chaptersRecyclerViewPracticeQuestion, fragmentPracticeChapter, progressFragmentChapters,
          tvNoDataText);
    }
    // Converts the failed ID to its resource name, such as one ending in id/tv_no_data_text, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
