/*
 * Gives typed access to the two buttons, the progress bar and the text view in the
 * card_view_messaging_files layout. inflate builds the layout and hands its root to bind. bind
 * finds the four children by id in field order and returns a binding only if none is missing.
 * Otherwise it throws with the resource name of the first id not found, and the root itself is
 * cast to CardView rather than looked up.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class CardViewMessagingFilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton messagingDownloadButton;

  @NonNull
  public final MaterialButton messagingOpenButton;

  @NonNull
  public final ProgressBar progressBarGeneralDiary;

  @NonNull
  public final TextView textViewMessagingName;

  private CardViewMessagingFilesBinding(@NonNull CardView rootView,
      @NonNull MaterialButton messagingDownloadButton,
      @NonNull MaterialButton messagingOpenButton, @NonNull ProgressBar progressBarGeneralDiary,
      @NonNull TextView textViewMessagingName) {
    this.rootView = rootView;
    this.messagingDownloadButton = messagingDownloadButton;
    this.messagingOpenButton = messagingOpenButton;
    this.progressBarGeneralDiary = progressBarGeneralDiary;
    this.textViewMessagingName = textViewMessagingName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params for the root from, and the new
   * view is left unattached.
   */
  @NonNull
  public static CardViewMessagingFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewMessagingFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the view is added exactly once, by
    // the addView below; parent must not be null in that case.
    View root = inflater.inflate(R.layout.card_view_messaging_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewMessagingFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order; the id assigned last before a break is the one the error names.
      id = R.id.messaging_download_button;
      MaterialButton messagingDownloadButton = rootView.findViewById(id);
      if (messagingDownloadButton == null) {
        break missingId;
      }

      id = R.id.messaging_open_button;
      MaterialButton messagingOpenButton = rootView.findViewById(id);
      if (messagingOpenButton == null) {
        break missingId;
      }

      id = R.id.progress_bar_general_diary;
      ProgressBar progressBarGeneralDiary = rootView.findViewById(id);
      if (progressBarGeneralDiary == null) {
        break missingId;
      }

      id = R.id.text_view_messaging_name;
      TextView textViewMessagingName = rootView.findViewById(id);
      if (textViewMessagingName == null) {
        break missingId;
      }

      return new CardViewMessagingFilesBinding((CardView) rootView, messagingDownloadButton,
          messagingOpenButton, progressBarGeneralDiary, textViewMessagingName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
