/*
 * Exposes the adapter_time_table card: a title, start and end time texts and an arrow image, with
 * the card root also published as cardViewTimeTable. The inflate overloads create the tree and
 * call bind, which looks up the four children in a fixed order, throws on the first absent one,
 * and otherwise builds a holder whose fields all point into that one tree.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterTimeTableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; bind assigns it from the root rather than finding it
   * by id.
   */
  @NonNull
  public final CardView cardViewTimeTable;

  @NonNull
  public final AppCompatImageView ivTimeArrow;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterTimeTableBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewTimeTable, @NonNull AppCompatImageView ivTimeArrow,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardViewTimeTable = cardViewTimeTable;
    this.ivTimeArrow = ivTimeArrow;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_time_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTimeTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast precedes every lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      CardView cardViewTimeTable = (CardView) rootView;

      id = R.id.iv_time_arrow;
      AppCompatImageView ivTimeArrow = rootView.findViewById(id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      // Start time is looked up after end time, so when both are absent the error names
      // tv_end_time.
      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterTimeTableBinding((CardView) rootView, cardViewTimeTable, ivTimeArrow,
          tvEndTime, tvStartTime, tvTitle);
    }
    // Resolves the failing id to its full resource name, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
