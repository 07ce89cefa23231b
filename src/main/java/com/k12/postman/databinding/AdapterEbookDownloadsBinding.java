/*
 * Binds the e-book download card layout, whose root is a CardView. inflate builds the tree and
 * bind resolves two buttons and three text views in order, reusing the root itself as
 * cardViewEbook, before the private constructor stores them in final fields. A missing id ends in
 * a NullPointerException naming it.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterEbookDownloadsBinding implements ViewBinding {
  /**
   * The card that getRoot returns; bind casts the given view to CardView, so the layout's root
   * must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton buttonDeleteEbook;

  @NonNull
  public final AppCompatButton buttonShowEbook;

  /**
   * Refers to the same object as rootView, so this field and getRoot are two names for one
   * CardView.
   */
  @NonNull
  public final CardView cardViewEbook;

  @NonNull
  public final AppCompatTextView tvEbookDescription;

  @NonNull
  public final AppCompatTextView tvEbookName;

  @NonNull
  public final AppCompatTextView tvEbookSubjectName;

  private AdapterEbookDownloadsBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton buttonDeleteEbook, @NonNull AppCompatButton buttonShowEbook,
      @NonNull CardView cardViewEbook, @NonNull AppCompatTextView tvEbookDescription,
      @NonNull AppCompatTextView tvEbookName, @NonNull AppCompatTextView tvEbookSubjectName) {
    this.rootView = rootView;
    this.buttonDeleteEbook = buttonDeleteEbook;
    this.buttonShowEbook = buttonShowEbook;
    this.cardViewEbook = cardViewEbook;
    this.tvEbookDescription = tvEbookDescription;
    this.tvEbookName = tvEbookName;
    this.tvEbookSubjectName = tvEbookSubjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEbookDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEbookDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself, which bind expects as its root.
    View root = inflater.inflate(R.layout.adapter_ebook_downloads, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id in turn and returns a binding only when all are present; the first missing one
   * ends binding with the exception below.
   */
  @NonNull
  public static AdapterEbookDownloadsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_delete_ebook;
      AppCompatButton buttonDeleteEbook = rootView.findViewById(R.id.button_delete_ebook);
      if (buttonDeleteEbook == null) {
        break missingId;
      }

      id = R.id.button_show_ebook;
      AppCompatButton buttonShowEbook = rootView.findViewById(R.id.button_show_ebook);
      if (buttonShowEbook == null) {
        break missingId;
      }

      // No lookup here: the root is this card, so id is not updated, and a root that is not a
      // CardView fails with a ClassCastException instead of the missing-id message.
      CardView cardViewEbook = (CardView) rootView;

      id = R.id.tv_ebook_description;
      AppCompatTextView tvEbookDescription = rootView.findViewById(R.id.tv_ebook_description);
      if (tvEbookDescription == null) {
        break missingId;
      }

      id = R.id.tv_ebook_name;
      AppCompatTextView tvEbookName = rootView.findViewById(R.id.tv_ebook_name);
      if (tvEbookName == null) {
        break missingId;
      }

      id = R.id.tv_ebook_subject_name;
      AppCompatTextView tvEbookSubjectName = rootView.findViewById(R.id.tv_ebook_subject_name);
      if (tvEbookSubjectName == null) {
        break missingId;
      }

      return new AdapterEbookDownloadsBinding((CardView) rootView, buttonDeleteEbook,
          buttonShowEbook, cardViewEbook, tvEbookDescription, tvEbookName, tvEbookSubjectName);
    }
    // Only the first missing id is named; if both buttons were absent, the message would name
    // button_delete_ebook because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
