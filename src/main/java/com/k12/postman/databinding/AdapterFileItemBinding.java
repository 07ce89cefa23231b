/*
 * Binds the adapter_file_item layout, a card with a delete icon, an item icon and a text view, to
 * typed fields. Both inflate methods end in bind, which looks up the three child views by id and
 * throws naming the first one missing. layoutFileItem needs no lookup because it is the root card
 * itself.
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

public final class AdapterFileItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivDeleteFile;

  @NonNull
  public final AppCompatImageView ivFileItem;

  /**
   * Same object as rootView, exposed under the layout's own name for the root card.
   */
  @NonNull
  public final CardView layoutFileItem;

  @NonNull
  public final AppCompatTextView tvFileItem;

  private AdapterFileItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivDeleteFile, @NonNull AppCompatImageView ivFileItem,
      @NonNull CardView layoutFileItem, @NonNull AppCompatTextView tvFileItem) {
    this.rootView = rootView;
    this.ivDeleteFile = ivDeleteFile;
    this.ivFileItem = ivFileItem;
    this.layoutFileItem = layoutFileItem;
    this.tvFileItem = tvFileItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the card root; attachment, when
    // requested, follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_delete_file;
      AppCompatImageView ivDeleteFile = rootView.findViewById(id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_file_item;
      AppCompatImageView ivFileItem = rootView.findViewById(id);
      if (ivFileItem == null) {
        break missingId;
      }

      // Taken directly from the root rather than searched, so it has no id check and cannot
      // trigger the missing-view exception; a root that is not a CardView fails here with
      // ClassCastException.
      CardView layoutFileItem = (CardView) rootView;

      id = R.id.tv_file_item;
      AppCompatTextView tvFileItem = rootView.findViewById(id);
      if (tvFileItem == null) {
        break missingId;
      }

      return new AdapterFileItemBinding((CardView) rootView, ivDeleteFile, ivFileItem,
          layoutFileItem, tvFileItem);
    }
    // id still holds the lookup that returned null, for example tv_file_item when only the text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
