/*
 * Binds the grievance list item, a CardView root holding three TextViews, an ImageButton, a Button
 * and a nested RecyclerView. bind checks the six ids one by one and returns a binding only when
 * each is found, so users of the binding can read every field without null checks. The
 * RecyclerView is only located here; no layout manager or adapter is set on it in this class.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ListitemGrievanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView grieMessage;

  @NonNull
  public final ImageButton grieReply;

  /**
   * A list nested inside this item, found by id like the other views and given no setup in this
   * class.
   */
  @NonNull
  public final RecyclerView grieReplyRecycler;

  @NonNull
  public final TextView grieTitle;

  @NonNull
  public final TextView grieUsername;

  @NonNull
  public final Button grieViewReply;

  /**
   * Private; its only caller is bind, after every view has been found.
   */
  private ListitemGrievanceBinding(@NonNull CardView rootView, @NonNull TextView grieMessage,
      @NonNull ImageButton grieReply, @NonNull RecyclerView grieReplyRecycler,
      @NonNull TextView grieTitle, @NonNull TextView grieUsername,
      @NonNull Button grieViewReply) {
    this.rootView = rootView;
    this.grieMessage = grieMessage;
    this.grieReply = grieReply;
    this.grieReplyRecycler = grieReplyRecycler;
    this.grieTitle = grieTitle;
    this.grieUsername = grieUsername;
    this.grieViewReply = grieViewReply;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked. With attachToParent true,
    // parent must be the container to add to.
    View root = inflater.inflate(R.layout.listitem_grievance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemGrievanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six lookups run in field order: message, reply, reply recycler, title, username, view
      // reply. The first null stops the chain.
      id = R.id.grie_message;
      TextView grieMessage = rootView.findViewById(id);
      if (grieMessage == null) {
        break missingId;
      }

      id = R.id.grie_reply;
      ImageButton grieReply = rootView.findViewById(id);
      if (grieReply == null) {
        break missingId;
      }

      id = R.id.grie_reply_recycler;
      RecyclerView grieReplyRecycler = rootView.findViewById(id);
      if (grieReplyRecycler == null) {
        break missingId;
      }

      id = R.id.grie_title;
      TextView grieTitle = rootView.findViewById(id);
      if (grieTitle == null) {
        break missingId;
      }

      id = R.id.grie_username;
      TextView grieUsername = rootView.findViewById(id);
      if (grieUsername == null) {
        break missingId;
      }

      id = R.id.grie_view_reply;
      Button grieViewReply = rootView.findViewById(id);
      if (grieViewReply == null) {
        break missingId;
      }

      return new ListitemGrievanceBinding((CardView) rootView, grieMessage, grieReply,
          grieReplyRecycler, grieTitle, grieUsername, grieViewReply);
    }
    // Here id is whichever lookup ran last, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
