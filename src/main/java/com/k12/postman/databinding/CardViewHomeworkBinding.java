/*
 * Wraps the card_view_homework layout, whose root is a CardView, and holds two image views, three
 * TextViews and a LinearLayout. inflate builds the views and passes the root to bind. bind looks
 * up all six by ID and returns a holder only when each one exists; otherwise it throws and names
 * the first ID it could not find.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CardViewHomeworkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView fileTypeIcon;

  @NonNull
  public final TextView imgPath;

  /**
   * Bound as a LinearLayout, not a Button. Any view under the solveOnline ID must be a
   * LinearLayout or a subclass of it, or the assignment in bind throws.
   */
  @NonNull
  public final LinearLayout solveOnline;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView viewFile;

  /**
   * Only bind constructs this, after confirming that all six children are non-null.
   */
  private CardViewHomeworkBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull AppCompatImageView fileTypeIcon, @NonNull TextView imgPath,
      @NonNull LinearLayout solveOnline, @NonNull AppCompatImageView thumbnail,
      @NonNull TextView viewFile) {
    this.rootView = rootView;
    this.date = date;
    this.fileTypeIcon = fileTypeIcon;
    this.imgPath = imgPath;
    this.solveOnline = solveOnline;
    this.thumbnail = thumbnail;
    this.viewFile = viewFile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent, so it is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the CardView that bind casts. parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.card_view_homework, parent, false);
    // Calls addView on parent directly, so parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches only rootView and its descendants, so the generic date ID is matched
      // only inside this card.
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.file_type_icon;
      AppCompatImageView fileTypeIcon = rootView.findViewById(id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.img_path;
      TextView imgPath = rootView.findViewById(id);
      if (imgPath == null) {
        break missingId;
      }

      id = R.id.solveOnline;
      LinearLayout solveOnline = rootView.findViewById(id);
      if (solveOnline == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.view_file;
      TextView viewFile = rootView.findViewById(id);
      if (viewFile == null) {
        break missingId;
      }

      // All six lookups succeeded. rootView must be a CardView for this cast to pass.
      return new CardViewHomeworkBinding((CardView) rootView, date, fileTypeIcon, imgPath,
          solveOnline, thumbnail, viewFile);
    }
    // id is whichever lookup broke out of the block. Example: with both thumbnail and view_file
    // absent, the message names thumbnail, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
