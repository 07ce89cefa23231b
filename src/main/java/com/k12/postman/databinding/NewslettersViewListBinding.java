/*
 * Inflates or wraps the newsletters_view_list layout, whose root is a CardView, and exposes seven
 * children: five AppCompatTextViews, a LinearLayout and an ImageView. inflate creates the views,
 * and bind resolves the children by id in a fixed order, throwing on the first one missing. On any
 * returned instance, getRoot and every field are non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class NewslettersViewListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView downloadNewsletters;

  @NonNull
  public final LinearLayout newsCardLl;

  @NonNull
  public final AppCompatTextView newsEdition;

  @NonNull
  public final AppCompatTextView newsIssue;

  @NonNull
  public final AppCompatTextView newsRead;

  @NonNull
  public final ImageView newsThumbnail;

  @NonNull
  public final AppCompatTextView newsTitle;

  private NewslettersViewListBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView downloadNewsletters, @NonNull LinearLayout newsCardLl,
      @NonNull AppCompatTextView newsEdition, @NonNull AppCompatTextView newsIssue,
      @NonNull AppCompatTextView newsRead, @NonNull ImageView newsThumbnail,
      @NonNull AppCompatTextView newsTitle) {
    this.rootView = rootView;
    this.downloadNewsletters = downloadNewsletters;
    this.newsCardLl = newsCardLl;
    this.newsEdition = newsEdition;
    this.newsIssue = newsIssue;
    this.newsRead = newsRead;
    this.newsThumbnail = newsThumbnail;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewslettersViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewslettersViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the card root without attaching it; attachment
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.newsletters_view_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewslettersViewListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Seven lookups run in field order, and the first null stops the sequence. For example, a
    // missing newsRead means newsThumbnail and newsTitle are never searched.
    missingId: {
      id = R.id.download_newsletters;
      // View.findViewById also matches the root itself if its own id equals the one sought;
      // otherwise it searches descendants.
      AppCompatTextView downloadNewsletters = rootView.findViewById(id);
      if (downloadNewsletters == null) {
        break missingId;
      }

      id = R.id.news_card_ll;
      LinearLayout newsCardLl = rootView.findViewById(id);
      if (newsCardLl == null) {
        break missingId;
      }

      id = R.id.newsEdition;
      AppCompatTextView newsEdition = rootView.findViewById(id);
      if (newsEdition == null) {
        break missingId;
      }

      id = R.id.newsIssue;
      AppCompatTextView newsIssue = rootView.findViewById(id);
      if (newsIssue == null) {
        break missingId;
      }

      id = R.id.newsRead;
      AppCompatTextView newsRead = rootView.findViewById(id);
      if (newsRead == null) {
        break missingId;
      }

      id = R.id.newsThumbnail;
      ImageView newsThumbnail = rootView.findViewById(id);
      if (newsThumbnail == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      AppCompatTextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a CardView; other root types raise
      // ClassCastException.
      return new NewslettersViewListBinding((CardView) rootView, downloadNewsletters, newsCardLl,
          newsEdition, newsIssue, newsRead, newsThumbnail, newsTitle);
    }
    // The message carries the resource name, not the raw int, of the first view found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
