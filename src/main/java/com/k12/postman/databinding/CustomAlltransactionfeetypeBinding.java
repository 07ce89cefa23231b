/*
 * Binds the cv_cardView, tv_amount and tv_fee_title views of the custom_alltransactionfeetype
 * layout, whose root must be a CardView. inflate passes the inflated root to bind, which resolves
 * the three ids in that order. If one is missing, bind throws a NullPointerException naming the
 * first one missing.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CustomAlltransactionfeetypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvFeeTitle;

  /**
   * Reached only from bind, after all three lookups have returned non-null views of the right
   * class.
   */
  private CustomAlltransactionfeetypeBinding(@NonNull CardView rootView,
      @NonNull CardView cvCardView, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvFeeTitle) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.tvAmount = tvAmount;
    this.tvFeeTitle = tvFeeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlltransactionfeetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflation so that bind receives the layout root and not parent. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static CustomAlltransactionfeetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_alltransactionfeetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlltransactionfeetypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if tv_amount is missing, id stays at R.id.tv_amount, tv_fee_title is never
    // searched, and the message names tv_amount.
    missingId: {
      id = R.id.cv_cardView;
      CardView cvCardView = rootView.findViewById(id);
      if (cvCardView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_title;
      AppCompatTextView tvFeeTitle = rootView.findViewById(id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException for any other root class.
      return new CustomAlltransactionfeetypeBinding((CardView) rootView, cvCardView, tvAmount,
          tvFeeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
