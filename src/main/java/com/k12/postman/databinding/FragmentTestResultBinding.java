/*
 * Holds typed references to the views of the fragment_test_result layout so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree and hand its root to bind.
 * bind finds 34 child views by id in a fixed order and, only when all are found, passes them with
 * the root to the private constructor. The first id not found ends the search with a
 * NullPointerException that names it, so a binding object never exists with a missing view. The
 * root must also be a FrameLayout, or bind fails on its cast.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * one binding stays tied to one view tree for its whole life.
 */
public final class FragmentTestResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, not a child found
   * by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so when several views are absent the error names answerCard before
   * any other.
   */
  @NonNull
  public final LinearLayout answerCard;

  /**
   * Bound from R.id.btn_back_test_result, whose spelling differs from the field name, which
   * matters when searching the layout for it.
   */
  @NonNull
  public final Button btnBackTestResult;

  /**
   * Typed as ImageView like the option and question images, so the view under inTextImage must be
   * an ImageView or subclass.
   */
  @NonNull
  public final ImageView inTextImage;

  /**
   * findViewById returns the view cast to the field type, so a view of another class under this id
   * throws ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView quesImageText;

  /**
   * Typed as MaterialButton, so the view at res_backbtn must be a MaterialButton or subclass.
   * btnBackTestResult is a separate plain Button with its own id.
   */
  @NonNull
  public final MaterialButton resBackbtn;

  /**
   * Only the reference is held here. No adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView resCompRecycler;

  @NonNull
  public final TextView resComprText;

  @NonNull
  public final CardView resCompreCard;

  /**
   * Bound from R.id.res_compre_layout, a different id from res_compre_card and res_compr_text; all
   * three must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout resCompreLayout;

  /**
   * Bound from R.id.res_correctAnswer. That id keeps its mixed case, as do res_numberTotal,
   * res_testName and res_yourAnswer.
   */
  @NonNull
  public final TextView resCorrectAnswer;

  /**
   * The four image options and the four text options in resOption1 to resOption4 each have their
   * own id, so all eight must be present in the layout.
   */
  @NonNull
  public final ImageView resImageOption1;

  @NonNull
  public final ImageView resImageOption2;

  @NonNull
  public final ImageView resImageOption3;

  @NonNull
  public final ImageView resImageOption4;

  @NonNull
  public final ImageView resImageQues;

  @NonNull
  public final CardView resImagecard;

  /**
   * Like resBackbtn, this must be a MaterialButton in the layout.
   */
  @NonNull
  public final MaterialButton resNextbtn;

  @NonNull
  public final TextView resNumber;

  @NonNull
  public final TextView resNumberTotal;

  @NonNull
  public final TextView resOption1;

  @NonNull
  public final TextView resOption2;

  @NonNull
  public final TextView resOption3;

  @NonNull
  public final TextView resOption4;

  @NonNull
  public final TextView resQuesText;

  @NonNull
  public final TextView resTestName;

  @NonNull
  public final CardView resTextcard;

  @NonNull
  public final TextView resYourAnswer;

  /**
   * One of four PlayerView fields. bind attaches no player to any of them, so setting one up is
   * left to the caller.
   */
  @NonNull
  public final PlayerView resultAudioPlayer;

  @NonNull
  public final PlayerView resultAudioPlayerComprehension;

  @NonNull
  public final PlayerView resultVideoPlayer;

  @NonNull
  public final PlayerView resultVideoPlayerComprehension;

  /**
   * Looked up after every other view except the no-data layout, so a missing scroll view is only
   * reported once all earlier ids were found.
   */
  @NonNull
  public final ScrollView testResultData;

  /**
   * Last lookup in bind. If this alone is missing, the other 33 views were found but no binding is
   * built.
   */
  @NonNull
  public final LinearLayout testResultNoDataAvailable;

  /**
   * Only stores its arguments in matching fields, with no checks, since bind, its sole caller, has
   * already confirmed each one is non-null.
   */
  private FragmentTestResultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout answerCard, @NonNull Button btnBackTestResult,
      @NonNull ImageView inTextImage, @NonNull ProgressBar progressBar,
      @NonNull TextView quesImageText, @NonNull MaterialButton resBackbtn,
      @NonNull RecyclerView resCompRecycler, @NonNull TextView resComprText,
      @NonNull CardView resCompreCard, @NonNull LinearLayout resCompreLayout,
      @NonNull TextView resCorrectAnswer, @NonNull ImageView resImageOption1,
      @NonNull ImageView resImageOption2, @NonNull ImageView resImageOption3,
      @NonNull ImageView resImageOption4, @NonNull ImageView resImageQues,
      @NonNull CardView resImagecard, @NonNull MaterialButton resNextbtn,
      @NonNull TextView resNumber, @NonNull TextView resNumberTotal, @NonNull TextView resOption1,
      @NonNull TextView resOption2, @NonNull TextView resOption3, @NonNull TextView resOption4,
      @NonNull TextView resQuesText, @NonNull TextView resTestName, @NonNull CardView resTextcard,
      @NonNull TextView resYourAnswer, @NonNull PlayerView resultAudioPlayer,
      @NonNull PlayerView resultAudioPlayerComprehension, @NonNull PlayerView resultVideoPlayer,
      @NonNull PlayerView resultVideoPlayerComprehension, @NonNull ScrollView testResultData,
      @NonNull LinearLayout testResultNoDataAvailable) {
    this.rootView = rootView;
    this.answerCard = answerCard;
    this.btnBackTestResult = btnBackTestResult;
    this.inTextImage = inTextImage;
    this.progressBar = progressBar;
    this.quesImageText = quesImageText;
    this.resBackbtn = resBackbtn;
    this.resCompRecycler = resCompRecycler;
    this.resComprText = resComprText;
    this.resCompreCard = resCompreCard;
    this.resCompreLayout = resCompreLayout;
    this.resCorrectAnswer = resCorrectAnswer;
    this.resImageOption1 = resImageOption1;
    this.resImageOption2 = resImageOption2;
    this.resImageOption3 = resImageOption3;
    this.resImageOption4 = resImageOption4;
    this.resImageQues = resImageQues;
    this.resImagecard = resImagecard;
    this.resNextbtn = resNextbtn;
    this.resNumber = resNumber;
    this.resNumberTotal = resNumberTotal;
    this.resOption1 = resOption1;
    this.resOption2 = resOption2;
    this.resOption3 = resOption3;
    this.resOption4 = resOption4;
    this.resQuesText = resQuesText;
    this.resTestName = resTestName;
    this.resTextcard = resTextcard;
    this.resYourAnswer = resYourAnswer;
    this.resultAudioPlayer = resultAudioPlayer;
    this.resultAudioPlayerComprehension = resultAudioPlayerComprehension;
    this.resultVideoPlayer = resultVideoPlayer;
    this.resultVideoPlayerComprehension = resultVideoPlayerComprehension;
    this.testResultData = testResultData;
    this.testResultNoDataAvailable = testResultNoDataAvailable;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds it to a hierarchy.
   */
  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false. The parent only supplies layout params during inflation, and the
   * view handed to bind is the layout's own root rather than the parent.
   */
  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent, and bind would then cast the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_test_result, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is this layout's FrameLayout, whether it was just inflated or
   * already on screen.
   */
  @NonNull
  public static FragmentTestResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves the block with id still holding the lookup that failed and skips the return.
    // Control reaches the code after the block only through a break.
    missingId: {
      id = R.id.answerCard;
      LinearLayout answerCard = rootView.findViewById(id);
      if (answerCard == null) {
        break missingId;
      }

      id = R.id.btn_back_test_result;
      Button btnBackTestResult = rootView.findViewById(id);
      if (btnBackTestResult == null) {
        break missingId;
      }

      id = R.id.inTextImage;
      ImageView inTextImage = rootView.findViewById(id);
      if (inTextImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ques_image_text;
      TextView quesImageText = rootView.findViewById(id);
      if (quesImageText == null) {
        break missingId;
      }

      id = R.id.res_backbtn;
      MaterialButton resBackbtn = rootView.findViewById(id);
      if (resBackbtn == null) {
        break missingId;
      }

      id = R.id.res_comp_recycler;
      RecyclerView resCompRecycler = rootView.findViewById(id);
      if (resCompRecycler == null) {
        break missingId;
      }

      id = R.id.res_compr_text;
      TextView resComprText = rootView.findViewById(id);
      if (resComprText == null) {
        break missingId;
      }

      id = R.id.res_compre_card;
      CardView resCompreCard = rootView.findViewById(id);
      if (resCompreCard == null) {
        break missingId;
      }

      id = R.id.res_compre_layout;
      LinearLayout resCompreLayout = rootView.findViewById(id);
      if (resCompreLayout == null) {
        break missingId;
      }

      id = R.id.res_correctAnswer;
      TextView resCorrectAnswer = rootView.findViewById(id);
      if (resCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.res_image_option1;
      ImageView resImageOption1 = rootView.findViewById(id);
      if (resImageOption1 == null) {
        break missingId;
      }

      id = R.id.res_image_option2;
      ImageView resImageOption2 = rootView.findViewById(id);
      if (resImageOption2 == null) {
        break missingId;
      }

      id = R.id.res_image_option3;
      ImageView resImageOption3 = rootView.findViewById(id);
      if (resImageOption3 == null) {
        break missingId;
      }

      id = R.id.res_image_option4;
      ImageView resImageOption4 = rootView.findViewById(id);
      if (resImageOption4 == null) {
        break missingId;
      }

      id = R.id.res_image_ques;
      ImageView resImageQues = rootView.findViewById(id);
      if (resImageQues == null) {
        break missingId;
      }

      id = R.id.res_imagecard;
      CardView resImagecard = rootView.findViewById(id);
      if (resImagecard == null) {
        break missingId;
      }

      id = R.id.res_nextbtn;
      MaterialButton resNextbtn = rootView.findViewById(id);
      if (resNextbtn == null) {
        break missingId;
      }

      id = R.id.res_number;
      TextView resNumber = rootView.findViewById(id);
      if (resNumber == null) {
        break missingId;
      }

      id = R.id.res_numberTotal;
      TextView resNumberTotal = rootView.findViewById(id);
      if (resNumberTotal == null) {
        break missingId;
      }

      id = R.id.res_option1;
      TextView resOption1 = rootView.findViewById(id);
      if (resOption1 == null) {
        break missingId;
      }

      id = R.id.res_option2;
      TextView resOption2 = rootView.findViewById(id);
      if (resOption2 == null) {
        break missingId;
      }

      id = R.id.res_option3;
      TextView resOption3 = rootView.findViewById(id);
      if (resOption3 == null) {
        break missingId;
      }

      id = R.id.res_option4;
      TextView resOption4 = rootView.findViewById(id);
      if (resOption4 == null) {
        break missingId;
      }

      id = R.id.res_ques_text;
      TextView resQuesText = rootView.findViewById(id);
      if (resQuesText == null) {
        break missingId;
      }

      id = R.id.res_testName;
      TextView resTestName = rootView.findViewById(id);
      if (resTestName == null) {
        break missingId;
      }

      id = R.id.res_textcard;
      CardView resTextcard = rootView.findViewById(id);
      if (resTextcard == null) {
        break missingId;
      }

      id = R.id.res_yourAnswer;
      TextView resYourAnswer = rootView.findViewById(id);
      if (resYourAnswer == null) {
        break missingId;
      }

      id = R.id.result_audio_player;
      PlayerView resultAudioPlayer = rootView.findViewById(id);
      if (resultAudioPlayer == null) {
        break missingId;
      }

      id = R.id.result_audio_player_comprehension;
      PlayerView resultAudioPlayerComprehension = rootView.findViewById(id);
      if (resultAudioPlayerComprehension == null) {
        break missingId;
      }

      id = R.id.result_video_player;
      PlayerView resultVideoPlayer = rootView.findViewById(id);
      if (resultVideoPlayer == null) {
        break missingId;
      }

      id = R.id.result_video_player_comprehension;
      PlayerView resultVideoPlayerComprehension = rootView.findViewById(id);
      if (resultVideoPlayerComprehension == null) {
        break missingId;
      }

      id = R.id.test_result_data;
      ScrollView testResultData = rootView.findViewById(id);
      if (testResultData == null) {
        break missingId;
      }

      id = R.id.test_result_no_data_available;
      LinearLayout testResultNoDataAvailable = rootView.findViewById(id);
      if (testResultNoDataAvailable == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The cast still throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentTestResultBinding((FrameLayout) rootView, answerCard, btnBackTestResult,
          inTextImage, progressBar, quesImageText, resBackbtn, resCompRecycler, resComprText,
          resCompreCard, resCompreLayout, resCorrectAnswer, resImageOption1, resImageOption2,
          resImageOption3, resImageOption4, resImageQues, resImagecard, resNextbtn, resNumber,
          resNumberTotal, resOption1, resOption2, resOption3, resOption4, resQuesText, resTestName,
          resTextcard, resYourAnswer, resultAudioPlayer, resultAudioPlayerComprehension,
          resultVideoPlayer, resultVideoPlayerComprehension, testResultData,
          testResultNoDataAvailable);
    }
    // Example: if res_option3 is absent, the break leaves id at R.id.res_option3, and
    // getResourceName turns it into the full name of the form package:id/res_option3 for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view at bind time, with its id in the message, rather than letting a
    // null field surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
