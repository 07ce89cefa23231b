/*
 * Gives typed access to layout content_ebook_page, whose root is a NestedScrollView. The views are
 * a CardView and an AppCompatSpinner, a RecyclerView, a ProgressBar and two AppCompatTextViews.
 * inflate creates the tree and hands it to bind. bind looks up six IDs in order and throws on the
 * first that is absent, so every public field is non-null once a binding exists. The fields are
 * final and point at the same views for the life of the object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentEbookPageBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so that getRoot returns the scroll container without a cast by the
   * caller.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardViewSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView textViewChooseSubject;

  @NonNull
  public final AppCompatTextView tvNoBooks;

  private ContentEbookPageBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardViewSpinner, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerview, @NonNull AppCompatSpinner spinner,
      @NonNull AppCompatTextView textViewChooseSubject, @NonNull AppCompatTextView tvNoBooks) {
    this.rootView = rootView;
    this.cardViewSpinner = cardViewSpinner;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.spinner = spinner;
    this.textViewChooseSubject = textViewChooseSubject;
    this.tvNoBooks = tvNoBooks;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEbookPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEbookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_ebook_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEbookPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the check, so a break carries the failed ID out of the block.
    // If spinner and tv_no_books are both missing, only spinner is reported.
    missingId: {
      id = R.id.card_view_spinner;
      CardView cardViewSpinner = rootView.findViewById(id);
      if (cardViewSpinner == null) {
        break missingId;
      }

      // The same resource ID also serves another layout's progress bar. Lookups stay separate
      // because each search is limited to this root's tree.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_view_choose_subject;
      // The inferred AppCompatTextView type means a plain view of another class under this ID
      // throws ClassCastException, not the missing-view error.
      AppCompatTextView textViewChooseSubject = rootView.findViewById(id);
      if (textViewChooseSubject == null) {
        break missingId;
      }

      id = R.id.tv_no_books;
      AppCompatTextView tvNoBooks = rootView.findViewById(id);
      if (tvNoBooks == null) {
        break missingId;
      }

      // The passed root must itself be a NestedScrollView, or this cast throws ClassCastException.
      return new ContentEbookPageBinding((NestedScrollView) rootView, cardViewSpinner, progressBar,
          recyclerview, spinner, textViewChooseSubject, tvNoBooks);
    }
    // The resource name is looked up only on failure, turning the numeric ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
