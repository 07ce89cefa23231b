/*
 * Holds the views of the add-text dialog layout: an edit field, a done label and a color-picker
 * list inside its own RelativeLayout. inflate builds the tree and passes it to bind, which finds
 * the four children in a fixed order. bind throws on the first one that is absent and otherwise
 * builds the binding.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AddTextDialogBinding implements ViewBinding {
  /**
   * The dialog's outer RelativeLayout, returned by getRoot. It is a different view from
   * addTextColorPickerRelativeLayout below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addTextColorPickerRecyclerView;

  /**
   * An inner container found by its own id. bind looks it up below the root and never treats it as
   * the root.
   */
  @NonNull
  public final RelativeLayout addTextColorPickerRelativeLayout;

  @NonNull
  public final TextView addTextDoneTv;

  /**
   * Typed as EditText, so the view with this id must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText addTextEditText;

  private AddTextDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addTextColorPickerRecyclerView,
      @NonNull RelativeLayout addTextColorPickerRelativeLayout, @NonNull TextView addTextDoneTv,
      @NonNull EditText addTextEditText) {
    this.rootView = rootView;
    this.addTextColorPickerRecyclerView = addTextColorPickerRecyclerView;
    this.addTextColorPickerRelativeLayout = addTextColorPickerRelativeLayout;
    this.addTextDoneTv = addTextDoneTv;
    this.addTextEditText = addTextEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the returned tree is always the dialog root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.add_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTextDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // findViewById also searches nested children, so the list is found even though it sits
      // inside the inner color-picker layout.
      id = R.id.add_text_color_picker_recycler_view;
      RecyclerView addTextColorPickerRecyclerView = rootView.findViewById(id);
      if (addTextColorPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.add_text_color_picker_relative_layout;
      RelativeLayout addTextColorPickerRelativeLayout = rootView.findViewById(id);
      if (addTextColorPickerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.add_text_done_tv;
      TextView addTextDoneTv = rootView.findViewById(id);
      if (addTextDoneTv == null) {
        break missingId;
      }

      // The last lookup. If only the edit field is missing, id ends as add_text_edit_text and the
      // exception names it.
      id = R.id.add_text_edit_text;
      EditText addTextEditText = rootView.findViewById(id);
      if (addTextEditText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new AddTextDialogBinding((RelativeLayout) rootView, addTextColorPickerRecyclerView,
          addTextColorPickerRelativeLayout, addTextDoneTv, addTextEditText);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
