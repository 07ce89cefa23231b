/*
 * Binds one due-fee row layout (R.layout.feedue_listitem) to typed fields: a checkbox and three
 * text views found by id, plus the LinearLayout root exposed a second time as dueLayout. bind
 * checks the four children in order, then casts the root. If a child is absent, it throws with
 * that id's resource name.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FeedueListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dueBalance;

  @NonNull
  public final CheckBox dueCheckbox;

  @NonNull
  public final TextView dueFeeType;

  @NonNull
  public final TextView dueInstallmentName;

  /**
   * Same object as rootView. bind fills it from the root rather than from an id lookup, so no
   * separate id is checked for it.
   */
  @NonNull
  public final LinearLayout dueLayout;

  private FeedueListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView dueBalance,
      @NonNull CheckBox dueCheckbox, @NonNull TextView dueFeeType,
      @NonNull TextView dueInstallmentName, @NonNull LinearLayout dueLayout) {
    this.rootView = rootView;
    this.dueBalance = dueBalance;
    this.dueCheckbox = dueCheckbox;
    this.dueFeeType = dueFeeType;
    this.dueInstallmentName = dueInstallmentName;
    this.dueLayout = dueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedueListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedueListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedue_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedueListitemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.due_balance;
      TextView dueBalance = rootView.findViewById(id);
      if (dueBalance == null) {
        break missingId;
      }

      id = R.id.due_checkbox;
      CheckBox dueCheckbox = rootView.findViewById(id);
      if (dueCheckbox == null) {
        break missingId;
      }

      // The R.id names due_feeType and due_installmentName keep the mixed case of the XML ids, so
      // each pair must be renamed together.
      id = R.id.due_feeType;
      TextView dueFeeType = rootView.findViewById(id);
      if (dueFeeType == null) {
        break missingId;
      }

      id = R.id.due_installmentName;
      TextView dueInstallmentName = rootView.findViewById(id);
      if (dueInstallmentName == null) {
        break missingId;
      }

      // The cast comes after the four lookups, so a missing child is reported first. If all
      // children exist but the root is not a LinearLayout, ClassCastException is thrown here.
      LinearLayout dueLayout = (LinearLayout) rootView;

      return new FeedueListitemBinding((LinearLayout) rootView, dueBalance, dueCheckbox, dueFeeType,
          dueInstallmentName, dueLayout);
    }
    // Reached only through a break. For example, when due_checkbox is absent, due_balance has
    // already resolved, id is R.id.due_checkbox, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
