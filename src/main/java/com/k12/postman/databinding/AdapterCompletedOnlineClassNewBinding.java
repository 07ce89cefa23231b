/*
 * Holds typed references to each view with an id in the completed-online-class row layout, so
 * callers read fields instead of repeating findViewById. Both inflate overloads lead into bind,
 * which walks the view tree once, checks each expected id in a fixed order and hands the results
 * to the private constructor. The only state is the set of final fields, filled once at
 * construction and never reassigned. A missing id stops binding with a NullPointerException naming
 * that resource. The include with id layout_show_interest is exposed through its own nested
 * binding rather than as a plain view.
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

public final class AdapterCompletedOnlineClassNewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCompletedClass;

  @NonNull
  public final ConstraintLayout constraintLessContainer;

  @NonNull
  public final ConstraintLayout constraintMoreContainer;

  @NonNull
  public final ConstraintLayout constraintOptionsContainer;

  /**
   * The six Guideline fields are ConstraintLayout helpers that other views are positioned against;
   * they draw nothing but are bound and null-checked like any other id.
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
   * A nested binding for the included layout, not a plain view, so its inner views are reached as
   * layoutShowInterest fields and were resolved when this binding was built.
   */
  @NonNull
  public final ShowInterestAlertDialogBinding layoutShowInterest;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each parameter is stored unchanged in the final field of the same name.
   */
  private AdapterCompletedOnlineClassNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCompletedClass,
      @NonNull ConstraintLayout constraintLessContainer,
      @NonNull ConstraintLayout constraintMoreContainer,
      @NonNull ConstraintLayout constraintOptionsContainer, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineBeginInside, @NonNull Guideline guidelineBeginInside1,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEndInside,
      @NonNull Guideline guidelineEndInside1,
      @NonNull ShowInterestAlertDialogBinding layoutShowInterest, @NonNull TextView tvAccept,
      @NonNull TextView tvClassDetailsTitle, @NonNull TextView tvClassDetailsVal,
      @NonNull TextView tvClassFor, @NonNull TextView tvClassTopic, @NonNull TextView tvCompulsory,
      @NonNull TextView tvDate, @NonNull TextView tvHomework, @NonNull TextView tvJoin,
      @NonNull TextView tvJoinQuiz, @NonNull TextView tvLess, @NonNull TextView tvMore,
      @NonNull TextView tvResources, @NonNull TextView tvStartQuiz, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.constraintCompletedClass = constraintCompletedClass;
    this.constraintLessContainer = constraintLessContainer;
    this.constraintMoreContainer = constraintMoreContainer;
    this.constraintOptionsContainer = constraintOptionsContainer;
    this.guidelineBegin = guidelineBegin;
    this.guidelineBeginInside = guidelineBeginInside;
    this.guidelineBeginInside1 = guidelineBeginInside1;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndInside = guidelineEndInside;
    this.guidelineEndInside1 = guidelineEndInside1;
    this.layoutShowInterest = layoutShowInterest;
    this.tvAccept = tvAccept;
    this.tvClassDetailsTitle = tvClassDetailsTitle;
    this.tvClassDetailsVal = tvClassDetailsVal;
    this.tvClassFor = tvClassFor;
    this.tvClassTopic = tvClassTopic;
    this.tvCompulsory = tvCompulsory;
    this.tvDate = tvDate;
    this.tvHomework = tvHomework;
    this.tvJoin = tvJoin;
    this.tvJoinQuiz = tvJoinQuiz;
    this.tvLess = tvLess;
    this.tvMore = tvMore;
    this.tvResources = tvResources;
    this.tvStartQuiz = tvStartQuiz;
    this.tvSubject = tvSubject;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row is created detached, and with no parent its
   * root gets no layout params built from the XML, so callers that need those should pass a parent
   * to the other overload.
   */
  @NonNull
  public static AdapterCompletedOnlineClassNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. Passing a parent with attachToParent false still
   * lets the root receive layout params from that parent while leaving attachment to the caller.
   */
  @NonNull
  public static AdapterCompletedOnlineClassNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns this layout's own root rather than
    // parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_completed_online_class_new, parent, false);
    // attachToParent true with a null parent makes parent.addView throw a NullPointerException, so
    // the flag only works together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each expected descendant of rootView in a fixed order and returns a binding only if
   * all are found. rootView can come from inflate or from any view whose tree holds these ids with
   * a ConstraintLayout at the top.
   */
  @NonNull
  public static AdapterCompletedOnlineClassNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block used as a single exit: a failed lookup breaks out to the error path below,
    // while success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the id that was
      // not found. If tv_date is absent, the lookups up to tv_compulsory succeed, id becomes
      // R.id.tv_date, and the exception names that resource; only the first missing id is ever
      // reported.
      id = R.id.constraint_completed_class;
      ConstraintLayout constraintCompletedClass = rootView.findViewById(R.id.constraint_completed_class);
      if (constraintCompletedClass == null) {
        break missingId;
      }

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

      id = R.id.layout_show_interest;
      // Looked up as a plain View because the id is on the included layout's root; the null check
      // gives it the same missing-id reporting as the other views.
      View layoutShowInterest = rootView.findViewById(R.id.layout_show_interest);
      if (layoutShowInterest == null) {
        break missingId;
      }
      // The include is bound before tv_accept and the later ids are checked, so any failure raised
      // inside ShowInterestAlertDialogBinding.bind surfaces first and does not pass through the
      // error path below.
      ShowInterestAlertDialogBinding binding_layoutShowInterest = ShowInterestAlertDialogBinding.bind(layoutShowInterest);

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

      // The cast requires the layout root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException here, after all lookups have already succeeded.
      return new AdapterCompletedOnlineClassNewBinding((ConstraintLayout) rootView,
          constraintCompletedClass, constraintLessContainer, constraintMoreContainer,
          constraintOptionsContainer, guidelineBegin, guidelineBeginInside, guidelineBeginInside1,
          guidelineEnd, guidelineEndInside, guidelineEndInside1, binding_layoutShowInterest,
          tvAccept, tvClassDetailsTitle, tvClassDetailsVal, tvClassFor, tvClassTopic, tvCompulsory,
          tvDate, tvHomework, tvJoin, tvJoinQuiz, tvLess, tvMore, tvResources, tvStartQuiz,
          tvSubject);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull return holds and a mismatch between layout
    // and binding fails at bind time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
