/*
 * Binds the views of the chapter practice screen, whose root must be a ConstraintLayout. `inflate`
 * creates the tree from the layout and passes its root to `bind`. `bind` checks seven child IDs
 * one at a time and also reuses the root itself as `drawerLayout`, then builds an immutable
 * holder. The first missing ID raises a NullPointerException with its resource name. A root of the
 * wrong type fails with a ClassCastException partway through the checks, not at the end.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * This class specifies a type safe way of accessing Views
 * in a layout file and their properties from an Activity Class.
 * This is applicable for ViewBinding.
 * 
 * It gives access to the views and their properties from
 * the layout file {@code activity_practice_chapter.xml}.
 */
public final class ActivityPracticeChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chapterRecyclerView;

  /**
   * Not looked up by ID: `bind` assigns the root itself here, so this field and `getRoot()` refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final TextView noDataPresentTextChapter;

  @NonNull
  public final ProgressBar practiceChapterProgressBar;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references. This
   * field gives access to that helper, not to a container of views.
   */
  @NonNull
  public final Group successViewChapter;

  @NonNull
  public final Toolbar toolbarChapterPractice;

  @NonNull
  public final TextView totalQuestionsChapter;

  @NonNull
  public final TextView totalQuestionsValueChapter;

  /**
   * Private, so the only way in is `bind`. Every argument has already been checked non-null, apart
   * from the two root references, which come from the same cast view.
   */
  private ActivityPracticeChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chapterRecyclerView, @NonNull ConstraintLayout drawerLayout,
      @NonNull TextView noDataPresentTextChapter, @NonNull ProgressBar practiceChapterProgressBar,
      @NonNull Group successViewChapter, @NonNull Toolbar toolbarChapterPractice,
      @NonNull TextView totalQuestionsChapter, @NonNull TextView totalQuestionsValueChapter) {
    this.rootView = rootView;
    this.chapterRecyclerView = chapterRecyclerView;
    this.drawerLayout = drawerLayout;
    this.noDataPresentTextChapter = noDataPresentTextChapter;
    this.practiceChapterProgressBar = practiceChapterProgressBar;
    this.successViewChapter = successViewChapter;
    this.toolbarChapterPractice = toolbarChapterPractice;
    this.totalQuestionsChapter = totalQuestionsChapter;
    this.totalQuestionsValueChapter = totalQuestionsValueChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is given only so the inflater can build the root's layout params; attaching is done
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_practice_chapter, parent, false);
    // A true `attachToParent` with a null `parent` throws a NullPointerException from `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeChapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its ID.
    int id;
    // Lookups run in declaration order and stop at the first missing view, whose ID is left in
    // `id` for the message below.
    missingId: {
      id = R.id.chapter_recycler_view;
      RecyclerView chapterRecyclerView = rootView.findViewById(id);
      if (chapterRecyclerView == null) {
        break missingId;
      }

      // This cast runs after the `chapter_recycler_view` check and before the remaining six. A
      // root that is not a ConstraintLayout therefore throws a ClassCastException here, even if
      // later IDs are also missing.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.no_data_present_text_chapter;
      TextView noDataPresentTextChapter = rootView.findViewById(id);
      if (noDataPresentTextChapter == null) {
        break missingId;
      }

      id = R.id.practice_chapter_progress_bar;
      ProgressBar practiceChapterProgressBar = rootView.findViewById(id);
      if (practiceChapterProgressBar == null) {
        break missingId;
      }

      id = R.id.success_view_chapter;
      Group successViewChapter = rootView.findViewById(id);
      if (successViewChapter == null) {
        break missingId;
      }

      id = R.id.toolbar_chapter_practice;
      Toolbar toolbarChapterPractice = rootView.findViewById(id);
      if (toolbarChapterPractice == null) {
        break missingId;
      }

      id = R.id.total_questions_chapter;
      TextView totalQuestionsChapter = rootView.findViewById(id);
      if (totalQuestionsChapter == null) {
        break missingId;
      }

      id = R.id.total_questions_value_chapter;
      TextView totalQuestionsValueChapter = rootView.findViewById(id);
      if (totalQuestionsValueChapter == null) {
        break missingId;
      }

      // The root is cast again for `rootView`. By this point the earlier cast has already
      // succeeded, so this one cannot fail.
      return new ActivityPracticeChapterBinding((ConstraintLayout) rootView, chapterRecyclerView,
          drawerLayout, noDataPresentTextChapter, practiceChapterProgressBar, successViewChapter,
          toolbarChapterPractice, totalQuestionsChapter, totalQuestionsValueChapter);
    }
    // Builds a message such as "Missing required view with ID: " followed by a
    // `package:id/total_questions_chapter` style name, so the absent view can be identified from
    // the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
