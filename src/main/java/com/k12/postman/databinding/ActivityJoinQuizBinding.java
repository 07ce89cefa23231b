/*
 * Binds the quiz screen layout, a constraint layout root with a progress bar and a WebView, to an
 * object with direct references to them. inflate builds the tree from activity_join_quiz and bind
 * resolves the views once. quizWebView is the root itself, so it and getRoot return the same
 * object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityJoinQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarQuiz;

  @NonNull
  public final ConstraintLayout quizWebView;

  @NonNull
  public final WebView webViewQuiz;

  private ActivityJoinQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarQuiz, @NonNull ConstraintLayout quizWebView,
      @NonNull WebView webViewQuiz) {
    this.rootView = rootView;
    this.progressBarQuiz = progressBarQuiz;
    this.quizWebView = quizWebView;
    this.webViewQuiz = webViewQuiz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the layout's root; attaching then happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinQuizBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.progressBar_quiz;
      ProgressBar progressBarQuiz = rootView.findViewById(id);
      if (progressBarQuiz == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing progressBar_quiz is reported before the
      // root type is checked, but a wrong root type throws ClassCastException before webViewQuiz
      // is looked for.
      ConstraintLayout quizWebView = (ConstraintLayout) rootView;

      id = R.id.webViewQuiz;
      WebView webViewQuiz = rootView.findViewById(id);
      if (webViewQuiz == null) {
        break missingId;
      }

      return new ActivityJoinQuizBinding((ConstraintLayout) rootView, progressBarQuiz,
          quizWebView, webViewQuiz);
    }
    // Only progressBar_quiz or webViewQuiz can reach this point, and id holds whichever one failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
