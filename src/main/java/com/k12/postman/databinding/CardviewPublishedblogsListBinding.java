/*
 * Binds R.layout.cardview_publishedblogs_list to typed references for fourteen views found by id,
 * plus one field that is the root CardView itself. inflate builds the tree and passes it to bind.
 * bind checks each id in turn, stops at the first missing one and throws with that id's resource
 * name. The instance only stores these references and never updates them.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CardviewPublishedblogsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView OCAuthor;

  @NonNull
  public final TextView OCDate;

  @NonNull
  public final TextView OCGenre;

  /**
   * Typed as ImageView; nothing in this class attaches a click listener to it.
   */
  @NonNull
  public final ImageView OCLikeButton;

  @NonNull
  public final TextView OCLikes;

  @NonNull
  public final TextView OCTime;

  @NonNull
  public final TextView OCTitle;

  @NonNull
  public final TextView OCViews;

  @NonNull
  public final TextView OcBranchName;

  @NonNull
  public final TextView OcGradeName;

  @NonNull
  public final TextView OcSectionName;

  @NonNull
  public final TextView authorTitle;

  @NonNull
  public final LinearLayout branchLl;

  @NonNull
  public final ImageView orchidsThumbnail;

  /**
   * Holds the same CardView as rootView; bind assigns the root to it without a lookup.
   */
  @NonNull
  public final CardView publishedCard;

  private CardviewPublishedblogsListBinding(@NonNull CardView rootView, @NonNull TextView OCAuthor,
      @NonNull TextView OCDate, @NonNull TextView OCGenre, @NonNull ImageView OCLikeButton,
      @NonNull TextView OCLikes, @NonNull TextView OCTime, @NonNull TextView OCTitle,
      @NonNull TextView OCViews, @NonNull TextView OcBranchName, @NonNull TextView OcGradeName,
      @NonNull TextView OcSectionName, @NonNull TextView authorTitle,
      @NonNull LinearLayout branchLl, @NonNull ImageView orchidsThumbnail,
      @NonNull CardView publishedCard) {
    this.rootView = rootView;
    this.OCAuthor = OCAuthor;
    this.OCDate = OCDate;
    this.OCGenre = OCGenre;
    this.OCLikeButton = OCLikeButton;
    this.OCLikes = OCLikes;
    this.OCTime = OCTime;
    this.OCTitle = OCTitle;
    this.OCViews = OCViews;
    this.OcBranchName = OcBranchName;
    this.OcGradeName = OcGradeName;
    this.OcSectionName = OcSectionName;
    this.authorTitle = authorTitle;
    this.branchLl = branchLl;
    this.orchidsThumbnail = orchidsThumbnail;
    this.publishedCard = publishedCard;
  }

  /**
   * Covariant override that returns the CardView root instead of the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout_ attributes get no parent
   * LayoutParams.
   */
  @NonNull
  public static CardviewPublishedblogsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewPublishedblogsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cardview_publishedblogs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewPublishedblogsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // id always names the lookup in progress, so a break leaves it on the absent view. If several
    // views are absent, the earliest in this order is reported.
    missingId: {
      id = R.id.OC_author;
      TextView OCAuthor = rootView.findViewById(id);
      if (OCAuthor == null) {
        break missingId;
      }

      id = R.id.OC_date;
      TextView OCDate = rootView.findViewById(id);
      if (OCDate == null) {
        break missingId;
      }

      id = R.id.OC_genre;
      TextView OCGenre = rootView.findViewById(id);
      if (OCGenre == null) {
        break missingId;
      }

      id = R.id.OC_likeButton;
      ImageView OCLikeButton = rootView.findViewById(id);
      if (OCLikeButton == null) {
        break missingId;
      }

      id = R.id.OC_likes;
      TextView OCLikes = rootView.findViewById(id);
      if (OCLikes == null) {
        break missingId;
      }

      id = R.id.OC_time;
      TextView OCTime = rootView.findViewById(id);
      if (OCTime == null) {
        break missingId;
      }

      id = R.id.OC_title;
      TextView OCTitle = rootView.findViewById(id);
      if (OCTitle == null) {
        break missingId;
      }

      id = R.id.OC_views;
      TextView OCViews = rootView.findViewById(id);
      if (OCViews == null) {
        break missingId;
      }

      // These ids use the Oc_ casing rather than the OC_ prefix above, and each field name follows
      // the casing of its id.
      id = R.id.Oc_BranchName;
      TextView OcBranchName = rootView.findViewById(id);
      if (OcBranchName == null) {
        break missingId;
      }

      id = R.id.Oc_GradeName;
      TextView OcGradeName = rootView.findViewById(id);
      if (OcGradeName == null) {
        break missingId;
      }

      id = R.id.Oc_SectionName;
      TextView OcSectionName = rootView.findViewById(id);
      if (OcSectionName == null) {
        break missingId;
      }

      id = R.id.author_title;
      TextView authorTitle = rootView.findViewById(id);
      if (authorTitle == null) {
        break missingId;
      }

      id = R.id.branch_ll;
      LinearLayout branchLl = rootView.findViewById(id);
      if (branchLl == null) {
        break missingId;
      }

      id = R.id.orchids_thumbnail;
      ImageView orchidsThumbnail = rootView.findViewById(id);
      if (orchidsThumbnail == null) {
        break missingId;
      }

      // Unlike the fields above, this one is not looked up: the root is cast and stored, and the
      // cast throws ClassCastException if the layout root is not a CardView.
      CardView publishedCard = (CardView) rootView;

      // The same root reaches the constructor twice, once as rootView and once as publishedCard.
      return new CardviewPublishedblogsListBinding((CardView) rootView, OCAuthor, OCDate, OCGenre,
          OCLikeButton, OCLikes, OCTime, OCTitle, OCViews, OcBranchName, OcGradeName, OcSectionName,
          authorTitle, branchLl, orchidsThumbnail, publishedCard);
    }
    // Example: if OC_author, OC_date, OC_genre and OC_likeButton are found but OC_likes is not, id
    // is R.id.OC_likes. The message then ends with a name of the form package:id/OC_likes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
