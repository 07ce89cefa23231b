/*
 * Binds eight required views of the content_meals layout under a ConstraintLayout root, among them
 * an accept button, a checkbox, a scrollable terms section and a separate come_back_ui container.
 * inflate creates the tree and passes it to bind. bind looks up each id in sequence and builds the
 * binding only when all eight are found. Otherwise it throws a NullPointerException naming the
 * first id that did not resolve.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class ContentMealsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A ConstraintLayout found by id inside the root; it is a separate field from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout comeBackUi;

  @NonNull
  public final LinearLayout connectionLayout;

  @NonNull
  public final ProgressBar progressBarMeal;

  @NonNull
  public final ScrollView scrollViewTerms;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView textBoxImp;

  /**
   * Private, and fed only by bind with references it has already checked.
   */
  private ContentMealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout comeBackUi, @NonNull LinearLayout connectionLayout,
      @NonNull ProgressBar progressBarMeal, @NonNull ScrollView scrollViewTerms,
      @NonNull TextView termsAndConditions, @NonNull TextView textBoxImp) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.checkBox = checkBox;
    this.comeBackUi = comeBackUi;
    this.connectionLayout = connectionLayout;
    this.progressBarMeal = progressBarMeal;
    this.scrollViewTerms = scrollViewTerms;
    this.termsAndConditions = termsAndConditions;
    this.textBoxImp = textBoxImp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attachToParent is applied by the addView call below and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.content_meals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMealsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: accept_button, checkBox, come_back_ui, connection_layout,
    // progressBar_meal, scroll_view_terms, termsAndConditions, text_box_imp. The first null ends
    // the search.
    missingId: {
      id = R.id.accept_button;
      MaterialButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.come_back_ui;
      ConstraintLayout comeBackUi = rootView.findViewById(id);
      if (comeBackUi == null) {
        break missingId;
      }

      id = R.id.connection_layout;
      LinearLayout connectionLayout = rootView.findViewById(id);
      if (connectionLayout == null) {
        break missingId;
      }

      id = R.id.progressBar_meal;
      ProgressBar progressBarMeal = rootView.findViewById(id);
      if (progressBarMeal == null) {
        break missingId;
      }

      id = R.id.scroll_view_terms;
      ScrollView scrollViewTerms = rootView.findViewById(id);
      if (scrollViewTerms == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = rootView.findViewById(id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.text_box_imp;
      TextView textBoxImp = rootView.findViewById(id);
      if (textBoxImp == null) {
        break missingId;
      }

      // All eight views are non-null here. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ContentMealsBinding((ConstraintLayout) rootView, acceptButton, checkBox,
          comeBackUi, connectionLayout, progressBarMeal, scrollViewTerms, termsAndConditions,
          textBoxImp);
    }
    // For example, a layout missing both checkBox and text_box_imp reports only checkBox, because
    // the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
