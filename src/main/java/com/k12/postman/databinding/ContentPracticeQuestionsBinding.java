/*
 * Binds the content_practice_questions layout, whose root is a CardView. bind treats the root
 * itself as the card field and looks up a single child TextView, throwing if that view is absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentPracticeQuestionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardChapterPracticeQuestion;

  @NonNull
  public final TextView tvTitlePracticeChapterAdapter;

  private ContentPracticeQuestionsBinding(@NonNull CardView rootView,
      @NonNull CardView cardChapterPracticeQuestion,
      @NonNull TextView tvTitlePracticeChapterAdapter) {
    this.rootView = rootView;
    this.cardChapterPracticeQuestion = cardChapterPracticeQuestion;
    this.tvTitlePracticeChapterAdapter = tvTitlePracticeChapterAdapter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides LayoutParams for the card without attaching it; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.content_practice_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPracticeQuestionsBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    missingId: {
      // The root is the card itself, so no lookup is needed. This cast throws ClassCastException
      // for a non-CardView root, and afterwards rootView and cardChapterPracticeQuestion refer to
      // the same object.
      CardView cardChapterPracticeQuestion = (CardView) rootView;

      // This is the only ID checked, so any failure message names
      // tv_title_practice_chapter_adapter.
      id = R.id.tv_title_practice_chapter_adapter;
      TextView tvTitlePracticeChapterAdapter = rootView.findViewById(id);
      if (tvTitlePracticeChapterAdapter == null) {
        break missingId;
      }

      // Reached only when the title view was found; both CardView arguments are the same root.
      return new ContentPracticeQuestionsBinding((CardView) rootView, cardChapterPracticeQuestion,
          tvTitlePracticeChapterAdapter);
    }
    // Converts the failing id to its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
