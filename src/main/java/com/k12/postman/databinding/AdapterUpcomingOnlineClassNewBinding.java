/*
 * Holds direct references to every view of the adapter_upcoming_online_class_new layout, so
 * callers can reach them without repeated lookups. Both inflate methods create the layout and hand
 * its root to bind. bind finds each required child by ID in a fixed order and passes them all to
 * the private constructor. bind can also be called on its own for a view that is already inflated.
 * All fields are final and set once, so an instance stays tied to the single view tree it was
 * built from. A missing child stops construction with an exception, so no field is ever left null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class AdapterUpcomingOnlineClassNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ConstraintLayout fields are children found under the root, not the root itself, and
   * bind requires all four to be present.
   */
  @NonNull
  public final ConstraintLayout constraintLessContainer;

  @NonNull
  public final ConstraintLayout constraintMoreContainer;

  @NonNull
  public final ConstraintLayout constraintOptionsContainer;

  @NonNull
  public final ConstraintLayout constraintUpcomingClass;

  /**
   * The six Guideline fields are looked up and stored like any other child, so the layout must
   * contain each of them even if callers never use these references.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineBeginInside;

  @NonNull
  public final Guideline guidelineBeginInside1;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndInside;

  @NonNull
  public final Guideline guidelineEndInside1;

  /**
   * The seventeen TextView fields that follow are each found by their own ID in bind, and none of
   * them is optional.
   */
  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvClassDetailsTitle;

  @NonNull
  public final TextView tvClassDetailsVal;

  @NonNull
  public final TextView tvClassFor;

  @NonNull
  public final TextView tvClassTopic;

  @NonNull
  public final TextView tvCompulsory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinLimit;

  @NonNull
  public final TextView tvJoinQuiz;

  @NonNull
  public final TextView tvLess;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvResources;

  @NonNull
  public final TextView tvStartQuiz;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order in bind must match this parameter list exactly, because many parameters
   * share a type and a swap would still compile.
   */
  private AdapterUpcomingOnlineClassNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLessContainer,
      @NonNull ConstraintLayout constraintMoreContainer,
      @NonNull ConstraintLayout constraintOptionsContainer,
      @NonNull ConstraintLayout constraintUpcomingClass, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineBeginInside, @NonNull Guideline guidelineBeginInside1,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEndInside,
      @NonNull Guideline guidelineEndInside1, @NonNull TextView tvAccept,
      @NonNull TextView tvClassDetailsTitle, @NonNull TextView tvClassDetailsVal,
      @NonNull TextView tvClassFor, @NonNull TextView tvClassTopic, @NonNull TextView tvCompulsory,
      @NonNull TextView tvDate, @NonNull TextView tvHomework, @NonNull TextView tvJoin,
      @NonNull TextView tvJoinLimit, @NonNull TextView tvJoinQuiz, @NonNull TextView tvLess,
      @NonNull TextView tvMore, @NonNull TextView tvResources, @NonNull TextView tvStartQuiz,
      @NonNull TextView tvSubject, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.constraintLessContainer = constraintLessContainer;
    this.constraintMoreContainer = constraintMoreContainer;
    this.constraintOptionsContainer = constraintOptionsContainer;
    this.constraintUpcomingClass = constraintUpcomingClass;
    this.guidelineBegin = guidelineBegin;
    this.guidelineBeginInside = guidelineBeginInside;
    this.guidelineBeginInside1 = guidelineBeginInside1;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndInside = guidelineEndInside;
    this.guidelineEndInside1 = guidelineEndInside1;
    this.tvAccept = tvAccept;
    this.tvClassDetailsTitle = tvClassDetailsTitle;
    this.tvClassDetailsVal = tvClassDetailsVal;
    this.tvClassFor = tvClassFor;
    this.tvClassTopic = tvClassTopic;
    this.tvCompulsory = tvCompulsory;
    this.tvDate = tvDate;
    this.tvHomework = tvHomework;
    this.tvJoin = tvJoin;
    this.tvJoinLimit = tvJoinLimit;
    this.tvJoinQuiz = tvJoinQuiz;
    this.tvLess = tvLess;
    this.tvMore = tvMore;
    this.tvResources = tvResources;
    this.tvStartQuiz = tvStartQuiz;
    this.tvSubject = tvSubject;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout parameters are not built against any
   * container.
   */
  @NonNull
  public static AdapterUpcomingOnlineClassNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters suited to that container, while false
   * keeps inflate returning the layout's own root instead of the parent. When attachToParent is
   * true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static AdapterUpcomingOnlineClassNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_upcoming_online_class_new, parent, false);
    // Adding the view by hand after inflation attaches it just as inflating with attachToRoot true
    // would, but keeps root, not parent, as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top ConstraintLayout: every lookup searches it and its
   * descendants, and it is cast to that type at the end.
   */
  @NonNull
  public static AdapterUpcomingOnlineClassNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception below.
    int id;
    // In this labeled block, each failed lookup breaks out to the code after it, and a full run
    // returns from inside. Reaching the lines after the block therefore always means some view was
    // missing.
    missingId: {
      // Order decides the message. If both tv_date and tv_timer were absent, checking stops at
      // tv_date, the seventeenth lookup, and only that ID is reported.
      id = R.id.constraint_less_container;
      ConstraintLayout constraintLessContainer = rootView.findViewById(R.id.constraint_less_container);
      if (constraintLessContainer == null) {
        break missingId;
      }

      id = R.id.constraint_more_container;
      ConstraintLayout constraintMoreContainer = rootView.findViewById(R.id.constraint_more_container);
      if (constraintMoreContainer == null) {
        break missingId;
      }

      id = R.id.constraint_options_container;
      ConstraintLayout constraintOptionsContainer = rootView.findViewById(R.id.constraint_options_container);
      if (constraintOptionsContainer == null) {
        break missingId;
      }

      id = R.id.constraint_upcoming_class;
      ConstraintLayout constraintUpcomingClass = rootView.findViewById(R.id.constraint_upcoming_class);
      if (constraintUpcomingClass == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = rootView.findViewById(R.id.guidelineBegin);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineBeginInside;
      Guideline guidelineBeginInside = rootView.findViewById(R.id.guidelineBeginInside);
      if (guidelineBeginInside == null) {
        break missingId;
      }

      id = R.id.guidelineBeginInside1;
      Guideline guidelineBeginInside1 = rootView.findViewById(R.id.guidelineBeginInside1);
      if (guidelineBeginInside1 == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineEndInside;
      Guideline guidelineEndInside = rootView.findViewById(R.id.guidelineEndInside);
      if (guidelineEndInside == null) {
        break missingId;
      }

      id = R.id.guidelineEndInside1;
      Guideline guidelineEndInside1 = rootView.findViewById(R.id.guidelineEndInside1);
      if (guidelineEndInside1 == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = rootView.findViewById(R.id.tv_accept);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_class_details_title;
      TextView tvClassDetailsTitle = rootView.findViewById(R.id.tv_class_details_title);
      if (tvClassDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_details_val;
      TextView tvClassDetailsVal = rootView.findViewById(R.id.tv_class_details_val);
      if (tvClassDetailsVal == null) {
        break missingId;
      }

      id = R.id.tv_class_for;
      TextView tvClassFor = rootView.findViewById(R.id.tv_class_for);
      if (tvClassFor == null) {
        break missingId;
      }

      id = R.id.tv_class_topic;
      TextView tvClassTopic = rootView.findViewById(R.id.tv_class_topic);
      if (tvClassTopic == null) {
        break missingId;
      }

      id = R.id.tv_compulsory;
      TextView tvCompulsory = rootView.findViewById(R.id.tv_compulsory);
      if (tvCompulsory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_homework;
      TextView tvHomework = rootView.findViewById(R.id.tv_homework);
      if (tvHomework == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(R.id.tv_join);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_limit;
      TextView tvJoinLimit = rootView.findViewById(R.id.tv_join_limit);
      if (tvJoinLimit == null) {
        break missingId;
      }

      id = R.id.tv_join_quiz;
      TextView tvJoinQuiz = rootView.findViewById(R.id.tv_join_quiz);
      if (tvJoinQuiz == null) {
        break missingId;
      }

      id = R.id.tv_less;
      TextView tvLess = rootView.findViewById(R.id.tv_less);
      if (tvLess == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_resources;
      TextView tvResources = rootView.findViewById(R.id.tv_resources);
      if (tvResources == null) {
        break missingId;
      }

      id = R.id.tv_startQuiz;
      TextView tvStartQuiz = rootView.findViewById(R.id.tv_startQuiz);
      if (tvStartQuiz == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(R.id.tv_subject);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(R.id.tv_timer);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast happens only after all 27 lookups succeed, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view error.
      return new AdapterUpcomingOnlineClassNewBinding((ConstraintLayout) rootView,
          constraintLessContainer, constraintMoreContainer, constraintOptionsContainer,
          constraintUpcomingClass, guidelineBegin, guidelineBeginInside, guidelineBeginInside1,
          guidelineEnd, guidelineEndInside, guidelineEndInside1, tvAccept, tvClassDetailsTitle,
          tvClassDetailsVal, tvClassFor, tvClassTopic, tvCompulsory, tvDate, tvHomework, tvJoin,
          tvJoinLimit, tvJoinQuiz, tvLess, tvMore, tvResources, tvStartQuiz, tvSubject, tvTimer);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into its full
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
