/*
 * Binds the six required views of the content_guest_complaint layout, whose root is a ScrollView,
 * into final fields. The inflate overloads inflate the layout, optionally attach it, and pass it
 * to bind. bind resolves each id in turn, returns a fully populated instance, or throws naming the
 * first view it could not find.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ContentGuestComplaintBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the given root to that type; getRoot hands back this
   * same instance.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final ProgressBar loadingComplaintProgress;

  @NonNull
  public final MaterialEditText messageTextBox;

  @NonNull
  public final MaterialButton submitComplaintButton;

  @NonNull
  public final TextView textCategoryGrievance;

  @NonNull
  public final MaterialEditText titleTextBox;

  /**
   * Reached only from bind, after each of the six views has been found non-null.
   */
  private ContentGuestComplaintBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView categoryRecycler, @NonNull ProgressBar loadingComplaintProgress,
      @NonNull MaterialEditText messageTextBox, @NonNull MaterialButton submitComplaintButton,
      @NonNull TextView textCategoryGrievance, @NonNull MaterialEditText titleTextBox) {
    this.rootView = rootView;
    this.categoryRecycler = categoryRecycler;
    this.loadingComplaintProgress = loadingComplaintProgress;
    this.messageTextBox = messageTextBox;
    this.submitComplaintButton = submitComplaintButton;
    this.textCategoryGrievance = textCategoryGrievance;
    this.titleTextBox = titleTextBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGuestComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGuestComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from the parent, then adds it by
    // hand when asked. Passing true with a null parent leaves nothing to add the view to.
    View root = inflater.inflate(R.layout.content_guest_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGuestComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id first; the first null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.category_recycler;
      RecyclerView categoryRecycler = rootView.findViewById(id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.loading_complaint_progress;
      ProgressBar loadingComplaintProgress = rootView.findViewById(id);
      if (loadingComplaintProgress == null) {
        break missingId;
      }

      id = R.id.messageTextBox;
      MaterialEditText messageTextBox = rootView.findViewById(id);
      if (messageTextBox == null) {
        break missingId;
      }

      id = R.id.submitComplaintButton;
      MaterialButton submitComplaintButton = rootView.findViewById(id);
      if (submitComplaintButton == null) {
        break missingId;
      }

      id = R.id.text_category_grievance;
      TextView textCategoryGrievance = rootView.findViewById(id);
      if (textCategoryGrievance == null) {
        break missingId;
      }

      id = R.id.titleTextBox;
      MaterialEditText titleTextBox = rootView.findViewById(id);
      if (titleTextBox == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root must be a ScrollView, otherwise
      // the cast throws ClassCastException.
      return new ContentGuestComplaintBinding((ScrollView) rootView, categoryRecycler,
          loadingComplaintProgress, messageTextBox, submitComplaintButton, textCategoryGrievance,
          titleTextBox);
    }
    // Turns the failing numeric id into its resource name, so the exception says, for example,
    // that titleTextBox was absent rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
