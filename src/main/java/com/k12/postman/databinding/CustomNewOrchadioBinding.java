/*
 * Binds the custom_new_orchadio layout to typed fields: a card root holding an image button, an
 * image view, two linear layouts and four text views. The inflate overloads inflate the layout and
 * pass its root to bind, which can also bind an existing tree. bind uses the root itself as the
 * card view, then looks up eight child IDs in order, and either returns a complete binding or
 * throws, naming the first missing ID.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CustomNewOrchadioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final CardView cvCardView;

  /**
   * An AppCompatImageButton, unlike the plain image view ivMain; a layout that declares another
   * view type under iv_expand makes bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton ivExpand;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvView;

  private CustomNewOrchadioBinding(@NonNull CardView rootView, @NonNull CardView cvCardView,
      @NonNull AppCompatImageButton ivExpand, @NonNull AppCompatImageView ivMain,
      @NonNull LinearLayout llLikes, @NonNull LinearLayout llView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvLikes,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvView) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.ivExpand = ivExpand;
    this.ivMain = ivMain;
    this.llLikes = llLikes;
    this.llView = llView;
    this.tvDescription = tvDescription;
    this.tvLikes = tvLikes;
    this.tvTime = tvTime;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNewOrchadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNewOrchadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent is passed only so the root gets
    // layout parameters suited to it.
    View root = inflater.inflate(R.layout.custom_new_orchadio, parent, false);
    // parent is not checked, so a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNewOrchadioBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Casting the root here means a non-CardView root throws ClassCastException at once, before
      // the labeled-block error path can report anything.
      CardView cvCardView = (CardView) rootView;

      id = R.id.iv_expand;
      AppCompatImageButton ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_main;
      AppCompatImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ll_likes;
      LinearLayout llLikes = rootView.findViewById(id);
      if (llLikes == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // For example, if tv_likes is absent, the sixth lookup breaks with id holding R.id.tv_likes,
      // and the exception names tv_likes.
      id = R.id.tv_likes;
      AppCompatTextView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view;
      AppCompatTextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed, so every field of the binding is non-null.
      return new CustomNewOrchadioBinding((CardView) rootView, cvCardView, ivExpand, ivMain, llLikes,
          llView, tvDescription, tvLikes, tvTime, tvView);
    }
    // Only a break reaches this point, so id always holds a real resource ID for getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
