/*
 * Holds typed references to the ten required views of the content_grievance layout, whose root is
 * a NestedScrollView. Callers get an instance from one of the two inflate methods, which inflate
 * the layout and then call bind, or by calling bind on a view tree they already have. bind looks
 * up every child by resource id in a fixed order and builds the object only when all ten are
 * found. If one is missing, it throws with the resource name of the first missing view, so a
 * returned binding never holds a null field.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class ContentGrievanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the object that bind cast from the view
   * it was given, so getRoot returns that same root and not a copy.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnPostIssue;

  @NonNull
  public final CardView cardViewSpinner;

  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final TextInputEditText editTextTitle;

  @NonNull
  public final ContentLoadingProgressBar grievanceProgressBar;

  @NonNull
  public final RecyclerView layoutGrievanceSubTypeList;

  @NonNull
  public final AppCompatSpinner spinnerGrievance;

  @NonNull
  public final AppCompatTextView textGrievanceType;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilTitle;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null before calling this.
   */
  private ContentGrievanceBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnPostIssue, @NonNull CardView cardViewSpinner,
      @NonNull TextInputEditText editTextDescription, @NonNull TextInputEditText editTextTitle,
      @NonNull ContentLoadingProgressBar grievanceProgressBar,
      @NonNull RecyclerView layoutGrievanceSubTypeList,
      @NonNull AppCompatSpinner spinnerGrievance, @NonNull AppCompatTextView textGrievanceType,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilTitle) {
    this.rootView = rootView;
    this.btnPostIssue = btnPostIssue;
    this.cardViewSpinner = cardViewSpinner;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
    this.grievanceProgressBar = grievanceProgressBar;
    this.layoutGrievanceSubTypeList = layoutGrievanceSubTypeList;
    this.spinnerGrievance = spinnerGrievance;
    this.textGrievanceType = textGrievanceType;
    this.tilDescription = tilDescription;
    this.tilTitle = tilTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false). With no parent, the root's layout params are
   * not resolved against any container, and the returned root is not attached anywhere.
   */
  @NonNull
  public static ContentGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to build the root's
    // layout params. Attaching is done by hand just below, which means attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_grievance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so a layout that lacks a required view fails
    // here at inflate time.
    return bind(root);
  }

  @NonNull
  public static ContentGrievanceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step stores the id before searching for it and breaks out on null. Control only falls
    // past the block's end on a failure; on success the method returns inside the block.
    missingId: {
      id = R.id.btn_post_issue;
      MaterialButton btnPostIssue = rootView.findViewById(id);
      if (btnPostIssue == null) {
        break missingId;
      }

      id = R.id.card_view_spinner;
      CardView cardViewSpinner = rootView.findViewById(id);
      if (cardViewSpinner == null) {
        break missingId;
      }

      id = R.id.edit_text_description;
      TextInputEditText editTextDescription = rootView.findViewById(id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.edit_text_title;
      TextInputEditText editTextTitle = rootView.findViewById(id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.grievance_progress_bar;
      ContentLoadingProgressBar grievanceProgressBar = rootView.findViewById(id);
      if (grievanceProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_grievance_sub_type_list;
      RecyclerView layoutGrievanceSubTypeList = rootView.findViewById(id);
      if (layoutGrievanceSubTypeList == null) {
        break missingId;
      }

      id = R.id.spinner_grievance;
      AppCompatSpinner spinnerGrievance = rootView.findViewById(id);
      if (spinnerGrievance == null) {
        break missingId;
      }

      id = R.id.text_grievance_type;
      AppCompatTextView textGrievanceType = rootView.findViewById(id);
      if (textGrievanceType == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.til_title;
      TextInputLayout tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed; a root that is not a NestedScrollView
      // throws ClassCastException instead of the missing-view message.
      return new ContentGrievanceBinding((NestedScrollView) rootView, btnPostIssue, cardViewSpinner,
          editTextDescription, editTextTitle, grievanceProgressBar, layoutGrievanceSubTypeList,
          spinnerGrievance, textGrievanceType, tilDescription, tilTitle);
    }
    // Only the first missing view is reported. For example, if btn_post_issue is found but
    // card_view_spinner is not, id still holds R.id.card_view_spinner, and the message ends with
    // its name in package:id/card_view_spinner form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
