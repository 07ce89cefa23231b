/*
 * Binds the faq_listitem layout, a LinearLayout holding a question text, an answer text and an
 * ExoPlayer PlayerView. The inflate overloads build the tree and pass its root to bind, which
 * looks up the three children by id and constructs the binding only when all are present. The
 * public final fields are then the way callers reach each view.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.k12.postman.R;

public final class FaqListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faqAnswer;

  @NonNull
  public final PlayerView faqPlayerView;

  @NonNull
  public final TextView faqQuestion;

  private FaqListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView faqAnswer,
      @NonNull PlayerView faqPlayerView, @NonNull TextView faqQuestion) {
    this.rootView = rootView;
    this.faqAnswer = faqAnswer;
    this.faqPlayerView = faqPlayerView;
    this.faqQuestion = faqQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding manually means a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.faq_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListitemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with its id in "id".
    int id;
    // Order is answer, player view, question; a layout missing both the answer and the question
    // reports only faq_answer.
    missingId: {
      id = R.id.faq_answer;
      TextView faqAnswer = rootView.findViewById(id);
      if (faqAnswer == null) {
        break missingId;
      }

      id = R.id.faq_player_view;
      // The faq_player_view id must belong to a PlayerView, or the assignment's implicit cast
      // throws ClassCastException.
      PlayerView faqPlayerView = rootView.findViewById(id);
      if (faqPlayerView == null) {
        break missingId;
      }

      id = R.id.faq_question;
      TextView faqQuestion = rootView.findViewById(id);
      if (faqQuestion == null) {
        break missingId;
      }

      // The root's class must be LinearLayout for this cast.
      return new FaqListitemBinding((LinearLayout) rootView, faqAnswer, faqPlayerView, faqQuestion);
    }
    // id is guaranteed assigned here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
