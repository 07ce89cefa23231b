/*
 * Holds typed references to the views of the card_view_messaging layout. Either inflate overload
 * creates the layout and hands its root to bind, and bind can also be called alone on a root
 * inflated elsewhere. bind looks up five required children by id in a fixed order. It builds the
 * binding only when all five are found, and otherwise throws with the first absent id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CardViewMessagingBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; typed as CardView because bind casts the root
   * to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout constraintCardMessaging;

  @NonNull
  public final RecyclerView messagingFilesRecyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView textViewBodyMessaging;

  @NonNull
  public final TextView textViewTitleMessaging;

  /**
   * Private, so a binding is only built by bind, after every argument has been checked against
   * null.
   */
  private CardViewMessagingBinding(@NonNull CardView rootView,
      @NonNull LinearLayout constraintCardMessaging,
      @NonNull RecyclerView messagingFilesRecyclerView, @NonNull View separatorView,
      @NonNull TextView textViewBodyMessaging, @NonNull TextView textViewTitleMessaging) {
    this.rootView = rootView;
    this.constraintCardMessaging = constraintCardMessaging;
    this.messagingFilesRecyclerView = messagingFilesRecyclerView;
    this.separatorView = separatorView;
    this.textViewBodyMessaging = textViewBodyMessaging;
    this.textViewTitleMessaging = textViewTitleMessaging;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout params
   * for the root. Attaching, when asked, is done by addView below, which needs a non-null parent.
   */
  @NonNull
  public static CardViewMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_view_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewMessagingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraintCardMessaging;
      LinearLayout constraintCardMessaging = rootView.findViewById(id);
      if (constraintCardMessaging == null) {
        break missingId;
      }

      id = R.id.messaging_files_recycler_view;
      RecyclerView messagingFilesRecyclerView = rootView.findViewById(id);
      if (messagingFilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.textViewBodyMessaging;
      TextView textViewBodyMessaging = rootView.findViewById(id);
      if (textViewBodyMessaging == null) {
        break missingId;
      }

      id = R.id.textViewTitleMessaging;
      TextView textViewTitleMessaging = rootView.findViewById(id);
      if (textViewTitleMessaging == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a CardView.
      return new CardViewMessagingBinding((CardView) rootView, constraintCardMessaging,
          messagingFilesRecyclerView, separatorView, textViewBodyMessaging, textViewTitleMessaging);
    }
    // For example, if both text views are absent, the break after the body lookup leaves id
    // holding R.id.textViewBodyMessaging, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
