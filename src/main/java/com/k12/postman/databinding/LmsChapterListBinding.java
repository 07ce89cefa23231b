/*
 * Gives typed access to the views of the lms_chapter_list layout, a CardView holding a
 * chapter-name TextView. Both inflate overloads end in bind, which resolves the child views from a
 * root and either returns a filled binding or throws before any binding exists.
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

public final class LmsChapterListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView instance as rootView, since bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final CardView cardLmsChapter;

  @NonNull
  public final TextView lmsChapterName;

  private LmsChapterListBinding(@NonNull CardView rootView, @NonNull CardView cardLmsChapter,
      @NonNull TextView lmsChapterName) {
    this.rootView = rootView;
    this.cardLmsChapter = cardLmsChapter;
    this.lmsChapterName = lmsChapterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmsChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout parameters; attaching
    // happens below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lms_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmsChapterListBinding bind(@NonNull View rootView) {
    @SuppressWarnings({"UnusedResources", "ConstantConditions"})
    CardView cardLmsChapter = (CardView) rootView;

    TextView lmsChapterName = rootView.findViewById(R.id.lms_chapter_name);
    if (lmsChapterName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lms_chapter_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LmsChapterListBinding((CardView) rootView, cardLmsChapter, lmsChapterName);
  }
}
