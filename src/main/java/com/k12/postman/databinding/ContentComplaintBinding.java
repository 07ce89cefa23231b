/*
 * Gives typed access to the complaint form in layout content_complaint. The form has two
 * MaterialEditText inputs, a RadioGroup, five RadioButtons, a submit Button and a label, all under
 * a ConstraintLayout root. inflate builds the tree and hands it to bind, which can also wrap a
 * tree inflated elsewhere. bind resolves ten IDs in turn and builds the object only when every one
 * is found, so no public field is null once a binding exists. The fields are final, so a binding
 * always refers to the views it was created with.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ContentComplaintBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton academicsRadio;

  @NonNull
  public final RadioButton infraRadio;

  @NonNull
  public final MaterialEditText messageTextView;

  @NonNull
  public final RadioButton otherRadio;

  @NonNull
  public final RadioGroup radioGroupOption;

  @NonNull
  public final RadioButton securityRadio;

  @NonNull
  public final Button submitButtonComplaint;

  @NonNull
  public final TextView textViewChoose;

  @NonNull
  public final MaterialEditText titleTextView;

  @NonNull
  public final RadioButton transportRadio;

  private ContentComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton academicsRadio, @NonNull RadioButton infraRadio,
      @NonNull MaterialEditText messageTextView, @NonNull RadioButton otherRadio,
      @NonNull RadioGroup radioGroupOption, @NonNull RadioButton securityRadio,
      @NonNull Button submitButtonComplaint, @NonNull TextView textViewChoose,
      @NonNull MaterialEditText titleTextView, @NonNull RadioButton transportRadio) {
    this.rootView = rootView;
    this.academicsRadio = academicsRadio;
    this.infraRadio = infraRadio;
    this.messageTextView = messageTextView;
    this.otherRadio = otherRadio;
    this.radioGroupOption = radioGroupOption;
    this.securityRadio = securityRadio;
    this.submitButtonComplaint = submitButtonComplaint;
    this.textViewChoose = textViewChoose;
    this.titleTextView = titleTextView;
    this.transportRadio = transportRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params from a container for the root, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, since attachment happens on the next step;
    // attachToParent set true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentComplaintBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in a fixed order and stop at the first failure, so later IDs are never
    // checked. If message_text_view is absent, the break leaves id equal to
    // R.id.message_text_view, and that single name is reported.
    missingId: {
      id = R.id.academicsRadio;
      RadioButton academicsRadio = rootView.findViewById(id);
      if (academicsRadio == null) {
        break missingId;
      }

      id = R.id.infraRadio;
      RadioButton infraRadio = rootView.findViewById(id);
      if (infraRadio == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      MaterialEditText messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.otherRadio;
      RadioButton otherRadio = rootView.findViewById(id);
      if (otherRadio == null) {
        break missingId;
      }

      id = R.id.radioGroupOption;
      RadioGroup radioGroupOption = rootView.findViewById(id);
      if (radioGroupOption == null) {
        break missingId;
      }

      id = R.id.securityRadio;
      RadioButton securityRadio = rootView.findViewById(id);
      if (securityRadio == null) {
        break missingId;
      }

      id = R.id.submitButtonComplaint;
      Button submitButtonComplaint = rootView.findViewById(id);
      if (submitButtonComplaint == null) {
        break missingId;
      }

      id = R.id.textViewChoose;
      TextView textViewChoose = rootView.findViewById(id);
      if (textViewChoose == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MaterialEditText titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.transportRadio;
      RadioButton transportRadio = rootView.findViewById(id);
      if (transportRadio == null) {
        break missingId;
      }

      // Requires the bound root itself to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ContentComplaintBinding((ConstraintLayout) rootView, academicsRadio, infraRadio,
          messageTextView, otherRadio, radioGroupOption, securityRadio, submitButtonComplaint,
          textViewChoose, titleTextView, transportRadio);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error shows which
    // view is missing. It is raised as NullPointerException even though nothing null was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
