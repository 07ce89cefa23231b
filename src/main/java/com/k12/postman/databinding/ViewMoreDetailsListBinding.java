/*
 * Gives callers typed references to a CardView item with two text views and two buttons. inflate
 * creates the layout and delegates to bind. bind looks up the four children in order and builds
 * the binding only when all of them are present.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ViewMoreDetailsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView subLink;

  @NonNull
  public final Button textShowLink;

  @NonNull
  public final Button textShowResult;

  private ViewMoreDetailsListBinding(@NonNull CardView rootView, @NonNull TextView result,
      @NonNull TextView subLink, @NonNull Button textShowLink, @NonNull Button textShowResult) {
    this.rootView = rootView;
    this.result = result;
    this.subLink = subLink;
    this.textShowLink = textShowLink;
    this.textShowResult = textShowResult;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.view_more_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreDetailsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The order is result, subLink, text_showLink, then text_showResult. The first null one is the
    // ID placed in the error.
    missingId: {
      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.subLink;
      TextView subLink = rootView.findViewById(id);
      if (subLink == null) {
        break missingId;
      }

      id = R.id.text_showLink;
      Button textShowLink = rootView.findViewById(id);
      if (textShowLink == null) {
        break missingId;
      }

      id = R.id.text_showResult;
      Button textShowResult = rootView.findViewById(id);
      if (textShowResult == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child was found. A different root type
      // throws ClassCastException at this point.
      return new ViewMoreDetailsListBinding((CardView) rootView, result, subLink, textShowLink,
          textShowResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
