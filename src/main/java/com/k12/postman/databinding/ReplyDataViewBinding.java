/*
 * Binds the reply_data_view card: a CardView root holding paired title and name TextViews for
 * category, subcategory, complaint and message, plus a MaterialButton for replies. The inflate
 * overloads create the tree, optionally attach it, and hand the root to bind. bind resolves nine
 * child ids one by one and builds the holder only when every lookup returns a view, so all public
 * fields are non-null for the holder's life. A missing id ends in NullPointerException carrying
 * its resource name.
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

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class ReplyDataViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView complaintTitle;

  @NonNull
  public final TextView complaintTitleName;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageTitleName;

  @NonNull
  public final MaterialButton repliesButton;

  @NonNull
  public final TextView subCategoryName;

  @NonNull
  public final TextView subCategoryTitle;

  private ReplyDataViewBinding(@NonNull CardView rootView, @NonNull TextView categoryName,
      @NonNull TextView categoryTitle, @NonNull TextView complaintTitle,
      @NonNull TextView complaintTitleName, @NonNull TextView messageTitle,
      @NonNull TextView messageTitleName, @NonNull MaterialButton repliesButton,
      @NonNull TextView subCategoryName, @NonNull TextView subCategoryTitle) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryTitle = categoryTitle;
    this.complaintTitle = complaintTitle;
    this.complaintTitleName = complaintTitleName;
    this.messageTitle = messageTitle;
    this.messageTitleName = messageTitleName;
    this.repliesButton = repliesButton;
    this.subCategoryName = subCategoryName;
    this.subCategoryTitle = subCategoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params fitting that parent while attachToRoot stays
    // false; when parent is null the root's layout_ attributes from the XML are not applied.
    View root = inflater.inflate(R.layout.reply_data_view, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyDataViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The nine lookups run in the same order as the fields are declared; the first null one
      // stops the rest, so the error names only that one view.
      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.complaint_title;
      TextView complaintTitle = rootView.findViewById(id);
      if (complaintTitle == null) {
        break missingId;
      }

      id = R.id.complaint_title_name;
      TextView complaintTitleName = rootView.findViewById(id);
      if (complaintTitleName == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_title_name;
      TextView messageTitleName = rootView.findViewById(id);
      if (messageTitleName == null) {
        break missingId;
      }

      // findViewById's result is cast to MaterialButton on assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      id = R.id.replies_button;
      MaterialButton repliesButton = rootView.findViewById(id);
      if (repliesButton == null) {
        break missingId;
      }

      id = R.id.sub_category_name;
      TextView subCategoryName = rootView.findViewById(id);
      if (subCategoryName == null) {
        break missingId;
      }

      id = R.id.sub_category_title;
      TextView subCategoryTitle = rootView.findViewById(id);
      if (subCategoryTitle == null) {
        break missingId;
      }

      // rootView is cast to CardView only after all nine children are found.
      return new ReplyDataViewBinding((CardView) rootView, categoryName, categoryTitle,
          complaintTitle, complaintTitleName, messageTitle, messageTitleName, repliesButton,
          subCategoryName, subCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
