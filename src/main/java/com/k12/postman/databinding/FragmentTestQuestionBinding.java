/*
 * Binds the views of the fragment_test_question layout, whose root is a FrameLayout, to typed
 * final fields so callers can reach 37 child views without their own lookups. Data flows one way:
 * an inflate overload builds the view tree, then bind looks up each child by ID in a fixed order
 * and passes all of them to the private constructor. No field changes after construction, so a
 * binding stays tied to the tree it was built from. If any required child is absent, bind throws
 * and no binding exists for that tree.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class FragmentTestQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child whose ID matches its name, for example quesBackbtn from
   * R.id.ques_backbtn; the field type must match the layout's view class or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final PlayerControlView controls;

  @NonNull
  public final ImageView inTextImage;

  @NonNull
  public final ImageView inTextImageComprehension;

  /**
   * player and playerComprehension are two separate PlayerView children; bind needs both, so a
   * layout that omits either cannot be bound.
   */
  @NonNull
  public final PlayerView player;

  @NonNull
  public final PlayerView playerComprehension;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton quesBackbtn;

  @NonNull
  public final CardView quesCompreCard;

  @NonNull
  public final LinearLayout quesCompreLayout;

  @NonNull
  public final TextView quesCompreText;

  @NonNull
  public final Button quesFinishbtn;

  @NonNull
  public final ImageView quesImageOption1;

  @NonNull
  public final ImageView quesImageOption2;

  @NonNull
  public final ImageView quesImageOption3;

  @NonNull
  public final ImageView quesImageOption4;

  @NonNull
  public final ImageView quesImageQues;

  /**
   * quesImageRadio1 to quesImageRadio4 and quesOption1 to quesOption4 are distinct sets of
   * RadioButtons, each with its own RadioGroup field, and every one of them is required.
   */
  @NonNull
  public final RadioButton quesImageRadio1;

  @NonNull
  public final RadioButton quesImageRadio2;

  @NonNull
  public final RadioButton quesImageRadio3;

  @NonNull
  public final RadioButton quesImageRadio4;

  @NonNull
  public final RadioGroup quesImageRadiogroup;

  @NonNull
  public final TextView quesImageText;

  @NonNull
  public final CardView quesImagecard;

  @NonNull
  public final MaterialButton quesNextbtn;

  @NonNull
  public final TextView quesNumber;

  @NonNull
  public final TextView quesNumberTotal;

  @NonNull
  public final RadioButton quesOption1;

  @NonNull
  public final RadioButton quesOption2;

  @NonNull
  public final RadioButton quesOption3;

  @NonNull
  public final RadioButton quesOption4;

  @NonNull
  public final RadioGroup quesRadiogroup;

  @NonNull
  public final RecyclerView quesRecycler;

  @NonNull
  public final MaterialButton quesSkipbtn;

  @NonNull
  public final TextView quesTestName;

  @NonNull
  public final TextView quesText;

  @NonNull
  public final CardView quesTextcard;

  /**
   * Last of the required children; bind looks for it only after all the earlier IDs have been
   * found.
   */
  @NonNull
  public final RecyclerView recyclerViewAudioFiles;

  /**
   * Private, so bind is the only way in and every argument has already passed its null check; the
   * parameter order must match the call in bind exactly.
   */
  private FragmentTestQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerControlView controls, @NonNull ImageView inTextImage,
      @NonNull ImageView inTextImageComprehension, @NonNull PlayerView player,
      @NonNull PlayerView playerComprehension, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton quesBackbtn, @NonNull CardView quesCompreCard,
      @NonNull LinearLayout quesCompreLayout, @NonNull TextView quesCompreText,
      @NonNull Button quesFinishbtn, @NonNull ImageView quesImageOption1,
      @NonNull ImageView quesImageOption2, @NonNull ImageView quesImageOption3,
      @NonNull ImageView quesImageOption4, @NonNull ImageView quesImageQues,
      @NonNull RadioButton quesImageRadio1, @NonNull RadioButton quesImageRadio2,
      @NonNull RadioButton quesImageRadio3, @NonNull RadioButton quesImageRadio4,
      @NonNull RadioGroup quesImageRadiogroup, @NonNull TextView quesImageText,
      @NonNull CardView quesImagecard, @NonNull MaterialButton quesNextbtn,
      @NonNull TextView quesNumber, @NonNull TextView quesNumberTotal,
      @NonNull RadioButton quesOption1, @NonNull RadioButton quesOption2,
      @NonNull RadioButton quesOption3, @NonNull RadioButton quesOption4,
      @NonNull RadioGroup quesRadiogroup, @NonNull RecyclerView quesRecycler,
      @NonNull MaterialButton quesSkipbtn, @NonNull TextView quesTestName,
      @NonNull TextView quesText, @NonNull CardView quesTextcard,
      @NonNull RecyclerView recyclerViewAudioFiles) {
    // Stores each argument once; nothing copies or re-reads the views, so a field shows later
    // changes to the same view object.
    this.rootView = rootView;
    this.controls = controls;
    this.inTextImage = inTextImage;
    this.inTextImageComprehension = inTextImageComprehension;
    this.player = player;
    this.playerComprehension = playerComprehension;
    this.progressBar = progressBar;
    this.quesBackbtn = quesBackbtn;
    this.quesCompreCard = quesCompreCard;
    this.quesCompreLayout = quesCompreLayout;
    this.quesCompreText = quesCompreText;
    this.quesFinishbtn = quesFinishbtn;
    this.quesImageOption1 = quesImageOption1;
    this.quesImageOption2 = quesImageOption2;
    this.quesImageOption3 = quesImageOption3;
    this.quesImageOption4 = quesImageOption4;
    this.quesImageQues = quesImageQues;
    this.quesImageRadio1 = quesImageRadio1;
    this.quesImageRadio2 = quesImageRadio2;
    this.quesImageRadio3 = quesImageRadio3;
    this.quesImageRadio4 = quesImageRadio4;
    this.quesImageRadiogroup = quesImageRadiogroup;
    this.quesImageText = quesImageText;
    this.quesImagecard = quesImagecard;
    this.quesNextbtn = quesNextbtn;
    this.quesNumber = quesNumber;
    this.quesNumberTotal = quesNumberTotal;
    this.quesOption1 = quesOption1;
    this.quesOption2 = quesOption2;
    this.quesOption3 = quesOption3;
    this.quesOption4 = quesOption4;
    this.quesRadiogroup = quesRadiogroup;
    this.quesRecycler = quesRecycler;
    this.quesSkipbtn = quesSkipbtn;
    this.quesTestName = quesTestName;
    this.quesText = quesText;
    this.quesTextcard = quesTextcard;
    this.recyclerViewAudioFiles = recyclerViewAudioFiles;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root class
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for a detached tree, such as one a fragment returns from onCreateView and the
   * framework attaches later.
   */
  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent, and
    // attachToParent false keeps the null parent from being used.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root itself and not the parent; passing parent still lets LayoutInflater apply layout params
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_test_question, parent, false);
    // Attaching is done by hand after inflation, so the same root object that bind inspects is the
    // one added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh tree to bind; if a view is missing, the exception comes after any addView,
    // so the root may already be in the parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a FrameLayout for the final cast to pass. findViewById
   * searches the root's subtree, so a child counts only if it is inside this tree.
   */
  @NonNull
  public static FragmentTestQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID kept for the error below.
    int id;
    // The labelled block lets each check exit to a single error path without nesting 37 ifs or
    // repeating the throw.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the ID that failed;
      // the order decides which ID is reported when several are absent.
      id = R.id.controls;
      // The generic findViewById result is assigned to a typed local; a view of another class
      // under this ID throws ClassCastException here and not the missing-view error.
      PlayerControlView controls = rootView.findViewById(R.id.controls);
      if (controls == null) {
        break missingId;
      }

      id = R.id.inTextImage;
      ImageView inTextImage = rootView.findViewById(R.id.inTextImage);
      if (inTextImage == null) {
        break missingId;
      }

      id = R.id.inTextImageComprehension;
      ImageView inTextImageComprehension = rootView.findViewById(R.id.inTextImageComprehension);
      if (inTextImageComprehension == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = rootView.findViewById(R.id.player);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerComprehension;
      PlayerView playerComprehension = rootView.findViewById(R.id.playerComprehension);
      if (playerComprehension == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ques_backbtn;
      MaterialButton quesBackbtn = rootView.findViewById(R.id.ques_backbtn);
      if (quesBackbtn == null) {
        break missingId;
      }

      id = R.id.ques_compre_card;
      CardView quesCompreCard = rootView.findViewById(R.id.ques_compre_card);
      if (quesCompreCard == null) {
        break missingId;
      }

      id = R.id.ques_compre_layout;
      LinearLayout quesCompreLayout = rootView.findViewById(R.id.ques_compre_layout);
      if (quesCompreLayout == null) {
        break missingId;
      }

      id = R.id.ques_compre_text;
      TextView quesCompreText = rootView.findViewById(R.id.ques_compre_text);
      if (quesCompreText == null) {
        break missingId;
      }

      id = R.id.ques_finishbtn;
      Button quesFinishbtn = rootView.findViewById(R.id.ques_finishbtn);
      if (quesFinishbtn == null) {
        break missingId;
      }

      id = R.id.ques_image_option1;
      ImageView quesImageOption1 = rootView.findViewById(R.id.ques_image_option1);
      if (quesImageOption1 == null) {
        break missingId;
      }

      id = R.id.ques_image_option2;
      ImageView quesImageOption2 = rootView.findViewById(R.id.ques_image_option2);
      if (quesImageOption2 == null) {
        break missingId;
      }

      id = R.id.ques_image_option3;
      ImageView quesImageOption3 = rootView.findViewById(R.id.ques_image_option3);
      if (quesImageOption3 == null) {
        break missingId;
      }

      id = R.id.ques_image_option4;
      ImageView quesImageOption4 = rootView.findViewById(R.id.ques_image_option4);
      if (quesImageOption4 == null) {
        break missingId;
      }

      id = R.id.ques_image_ques;
      ImageView quesImageQues = rootView.findViewById(R.id.ques_image_ques);
      if (quesImageQues == null) {
        break missingId;
      }

      id = R.id.ques_image_radio1;
      RadioButton quesImageRadio1 = rootView.findViewById(R.id.ques_image_radio1);
      if (quesImageRadio1 == null) {
        break missingId;
      }

      id = R.id.ques_image_radio2;
      RadioButton quesImageRadio2 = rootView.findViewById(R.id.ques_image_radio2);
      if (quesImageRadio2 == null) {
        break missingId;
      }

      id = R.id.ques_image_radio3;
      RadioButton quesImageRadio3 = rootView.findViewById(R.id.ques_image_radio3);
      if (quesImageRadio3 == null) {
        break missingId;
      }

      id = R.id.ques_image_radio4;
      RadioButton quesImageRadio4 = rootView.findViewById(R.id.ques_image_radio4);
      if (quesImageRadio4 == null) {
        break missingId;
      }

      id = R.id.ques_image_radiogroup;
      RadioGroup quesImageRadiogroup = rootView.findViewById(R.id.ques_image_radiogroup);
      if (quesImageRadiogroup == null) {
        break missingId;
      }

      id = R.id.ques_image_text;
      TextView quesImageText = rootView.findViewById(R.id.ques_image_text);
      if (quesImageText == null) {
        break missingId;
      }

      id = R.id.ques_imagecard;
      CardView quesImagecard = rootView.findViewById(R.id.ques_imagecard);
      if (quesImagecard == null) {
        break missingId;
      }

      id = R.id.ques_nextbtn;
      MaterialButton quesNextbtn = rootView.findViewById(R.id.ques_nextbtn);
      if (quesNextbtn == null) {
        break missingId;
      }

      id = R.id.ques_number;
      TextView quesNumber = rootView.findViewById(R.id.ques_number);
      if (quesNumber == null) {
        break missingId;
      }

      id = R.id.ques_numberTotal;
      TextView quesNumberTotal = rootView.findViewById(R.id.ques_numberTotal);
      if (quesNumberTotal == null) {
        break missingId;
      }

      id = R.id.ques_option1;
      RadioButton quesOption1 = rootView.findViewById(R.id.ques_option1);
      if (quesOption1 == null) {
        break missingId;
      }

      id = R.id.ques_option2;
      RadioButton quesOption2 = rootView.findViewById(R.id.ques_option2);
      if (quesOption2 == null) {
        break missingId;
      }

      id = R.id.ques_option3;
      RadioButton quesOption3 = rootView.findViewById(R.id.ques_option3);
      if (quesOption3 == null) {
        break missingId;
      }

      id = R.id.ques_option4;
      RadioButton quesOption4 = rootView.findViewById(R.id.ques_option4);
      if (quesOption4 == null) {
        break missingId;
      }

      id = R.id.ques_radiogroup;
      RadioGroup quesRadiogroup = rootView.findViewById(R.id.ques_radiogroup);
      if (quesRadiogroup == null) {
        break missingId;
      }

      id = R.id.ques_recycler;
      RecyclerView quesRecycler = rootView.findViewById(R.id.ques_recycler);
      if (quesRecycler == null) {
        break missingId;
      }

      id = R.id.ques_skipbtn;
      MaterialButton quesSkipbtn = rootView.findViewById(R.id.ques_skipbtn);
      if (quesSkipbtn == null) {
        break missingId;
      }

      id = R.id.ques_testName;
      TextView quesTestName = rootView.findViewById(R.id.ques_testName);
      if (quesTestName == null) {
        break missingId;
      }

      id = R.id.ques_text;
      TextView quesText = rootView.findViewById(R.id.ques_text);
      if (quesText == null) {
        break missingId;
      }

      id = R.id.ques_textcard;
      CardView quesTextcard = rootView.findViewById(R.id.ques_textcard);
      if (quesTextcard == null) {
        break missingId;
      }

      id = R.id.recycler_view_audio_files;
      RecyclerView recyclerViewAudioFiles = rootView.findViewById(R.id.recycler_view_audio_files);
      if (recyclerViewAudioFiles == null) {
        break missingId;
      }

      // Reached only after all 37 lookups passed. The root cast happens last, so a non-FrameLayout
      // root fails only when every child was found.
      return new FragmentTestQuestionBinding((FrameLayout) rootView, controls, inTextImage,
          inTextImageComprehension, player, playerComprehension, progressBar, quesBackbtn,
          quesCompreCard, quesCompreLayout, quesCompreText, quesFinishbtn, quesImageOption1,
          quesImageOption2, quesImageOption3, quesImageOption4, quesImageQues, quesImageRadio1,
          quesImageRadio2, quesImageRadio3, quesImageRadio4, quesImageRadiogroup, quesImageText,
          quesImagecard, quesNextbtn, quesNumber, quesNumberTotal, quesOption1, quesOption2,
          quesOption3, quesOption4, quesRadiogroup, quesRecycler, quesSkipbtn, quesTestName,
          quesText, quesTextcard, recyclerViewAudioFiles);
    }
    // Turns the numeric ID back into its name for the message; for example, a missing inTextImage
    // gives a name in package:type/entry form ending in id/inTextImage.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view is missing, and its message names the
    // first missing ID in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
