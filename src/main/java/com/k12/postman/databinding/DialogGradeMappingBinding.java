/*
 * Binds a dialog layout with a title, a RecyclerView for grades and a done button under a
 * linear-layout root. inflate creates the layout and hands it to bind, which looks up the three
 * children by id and builds the binding only when all are present.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class DialogGradeMappingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Gives the list view only; its adapter and layout manager must be set before rows appear.
   */
  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final TextView title;

  private DialogGradeMappingBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull RecyclerView rvGrade, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvGrade = rvGrade;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradeMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradeMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; attaching happens below, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_grade_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradeMappingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = (Button) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rv_grade;
      RecyclerView rvGrade = (RecyclerView) rootView.findViewById(id);
      if (rvGrade == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants and returns the first match, so
      // another view with the title id earlier in the tree would be bound instead.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogGradeMappingBinding((LinearLayout) rootView, btnDone, rvGrade, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
