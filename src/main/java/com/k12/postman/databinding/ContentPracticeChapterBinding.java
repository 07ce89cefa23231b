/*
 * Binds the content_practice_chapter layout. inflate creates the tree, and bind resolves six
 * required children by ID before calling the private constructor: a RecyclerView, a ProgressBar, a
 * ConstraintLayout Group and three TextViews. A missing view aborts with an exception naming its
 * ID, so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentPracticeChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chapterRecyclerView;

  @NonNull
  public final TextView noDataPresentTextChapter;

  @NonNull
  public final ProgressBar practiceChapterProgressBar;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references.
   */
  @NonNull
  public final Group successViewChapter;

  @NonNull
  public final TextView totalQuestionsChapter;

  @NonNull
  public final TextView totalQuestionsValueChapter;

  /**
   * Private so that only bind, after all null checks, can create an instance.
   */
  private ContentPracticeChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chapterRecyclerView, @NonNull TextView noDataPresentTextChapter,
      @NonNull ProgressBar practiceChapterProgressBar, @NonNull Group successViewChapter,
      @NonNull TextView totalQuestionsChapter, @NonNull TextView totalQuestionsValueChapter) {
    this.rootView = rootView;
    this.chapterRecyclerView = chapterRecyclerView;
    this.noDataPresentTextChapter = noDataPresentTextChapter;
    this.practiceChapterProgressBar = practiceChapterProgressBar;
    this.successViewChapter = successViewChapter;
    this.totalQuestionsChapter = totalQuestionsChapter;
    this.totalQuestionsValueChapter = totalQuestionsValueChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPracticeChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, and the caller
    // attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPracticeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching; attaching happens in the next step when
    // requested, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.content_practice_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in the order listed and throws on the first one not found under rootView;
   * later missing views go unreported.
   */
  @NonNull
  public static ContentPracticeChapterBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the message names the view that was
      // absent.
      id = R.id.chapter_recycler_view;
      RecyclerView chapterRecyclerView = rootView.findViewById(id);
      if (chapterRecyclerView == null) {
        break missingId;
      }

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

      // Example: if only success_view_chapter is missing, the three earlier lookups pass and id
      // holds R.id.success_view_chapter when the block is left.
      id = R.id.success_view_chapter;
      Group successViewChapter = rootView.findViewById(id);
      if (successViewChapter == null) {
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

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ContentPracticeChapterBinding((ConstraintLayout) rootView, chapterRecyclerView,
          noDataPresentTextChapter, practiceChapterProgressBar, successViewChapter,
          totalQuestionsChapter, totalQuestionsValueChapter);
    }
    // Resolves the stored id to its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
