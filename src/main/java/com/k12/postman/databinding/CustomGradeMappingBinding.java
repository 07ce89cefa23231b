/*
 * Binds the custom_grade_mapping layout, whose LinearLayoutCompat root also serves as llMain, and
 * one grade-name text view. inflate delegates to bind, which casts the root, finds the text view
 * and builds the instance.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CustomGradeMappingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final TextView tvGradeName;

  private CustomGradeMappingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMain, @NonNull TextView tvGradeName) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvGradeName = tvGradeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGradeMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGradeMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_grade_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGradeMappingBinding bind(@NonNull View rootView) {
    // Cast before any lookup and reused as llMain, so llMain and getRoot return the same view; a
    // root of another type throws ClassCastException before the id check.
    LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

    int id;
    // With a single lookup, the only id this block can ever report is tv_grade_name.
    missingId: {
      id = R.id.tv_grade_name;
      TextView tvGradeName = rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      return new CustomGradeMappingBinding((LinearLayoutCompat) rootView, llMain, tvGradeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
