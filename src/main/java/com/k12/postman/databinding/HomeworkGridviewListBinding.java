/*
 * Inflates or wraps homework_gridview_list, a layout whose root is a CardView, and exposes its
 * required text views, linear layouts and RecyclerViews as typed, non-null fields. Callers use
 * either inflate overload, or call bind on a view inflated elsewhere. Every path ends in bind,
 * which resolves each child by id and passes them to the private constructor. Only references are
 * held: nothing here sets text or attaches adapters to the RecyclerViews. A missing child throws
 * before any binding object exists.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class HomeworkGridviewListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView correctedDate;

  @NonNull
  public final LinearLayout correctedLl;

  @NonNull
  public final RecyclerView correctedRecyclerview;

  @NonNull
  public final LinearLayout pendingLl;

  @NonNull
  public final TextView subDate;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout subTitleLl;

  @NonNull
  public final RecyclerView submittedRecyclerview;

  @NonNull
  public final TextView tvOverallReview;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvTeacher;

  /**
   * tvTeacher and txtTeacher come from distinct ids, tv_teacher and txt_teacher, and are looked up
   * separately, so both must exist in the layout.
   */
  @NonNull
  public final TextView txtTeacher;

  /**
   * Private; bind is its only caller and passes views that have already been checked for null.
   */
  private HomeworkGridviewListBinding(@NonNull CardView rootView, @NonNull TextView className,
      @NonNull TextView correctedDate, @NonNull LinearLayout correctedLl,
      @NonNull RecyclerView correctedRecyclerview, @NonNull LinearLayout pendingLl,
      @NonNull TextView subDate, @NonNull TextView subTitle, @NonNull LinearLayout subTitleLl,
      @NonNull RecyclerView submittedRecyclerview, @NonNull TextView tvOverallReview,
      @NonNull TextView tvPending, @NonNull TextView tvTeacher, @NonNull TextView txtTeacher) {
    this.rootView = rootView;
    this.className = className;
    this.correctedDate = correctedDate;
    this.correctedLl = correctedLl;
    this.correctedRecyclerview = correctedRecyclerview;
    this.pendingLl = pendingLl;
    this.subDate = subDate;
    this.subTitle = subTitle;
    this.subTitleLl = subTitleLl;
    this.submittedRecyclerview = submittedRecyclerview;
    this.tvOverallReview = tvOverallReview;
    this.tvPending = tvPending;
    this.tvTeacher = tvTeacher;
    this.txtTeacher = txtTeacher;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static HomeworkGridviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkGridviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build the root's layout params from parent while
    // still returning the root itself, which bind needs. Attaching is a separate step.
    View root = inflater.inflate(R.layout.homework_gridview_list, parent, false);
    // A true value with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkGridviewListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Children are checked top to bottom, and the first null breaks out with id set to that
    // lookup. For example, a missing pending_ll leaves id = R.id.pending_ll, after className
    // through corrected_recyclerview were found.
    missingId: {
      id = R.id.className;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.corrected_date;
      TextView correctedDate = rootView.findViewById(id);
      if (correctedDate == null) {
        break missingId;
      }

      id = R.id.corrected_ll;
      LinearLayout correctedLl = rootView.findViewById(id);
      if (correctedLl == null) {
        break missingId;
      }

      id = R.id.corrected_recyclerview;
      RecyclerView correctedRecyclerview = rootView.findViewById(id);
      if (correctedRecyclerview == null) {
        break missingId;
      }

      id = R.id.pending_ll;
      LinearLayout pendingLl = rootView.findViewById(id);
      if (pendingLl == null) {
        break missingId;
      }

      id = R.id.sub_date;
      TextView subDate = rootView.findViewById(id);
      if (subDate == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subTitle_ll;
      LinearLayout subTitleLl = rootView.findViewById(id);
      if (subTitleLl == null) {
        break missingId;
      }

      id = R.id.submitted_recyclerview;
      RecyclerView submittedRecyclerview = rootView.findViewById(id);
      if (submittedRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_overallReview;
      TextView tvOverallReview = rootView.findViewById(id);
      if (tvOverallReview == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.txt_teacher;
      TextView txtTeacher = rootView.findViewById(id);
      if (txtTeacher == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a CardView. Otherwise ClassCastException
      // is thrown here instead of the missing-view error.
      return new HomeworkGridviewListBinding((CardView) rootView, className, correctedDate,
          correctedLl, correctedRecyclerview, pendingLl, subDate, subTitle, subTitleLl,
          submittedRecyclerview, tvOverallReview, tvPending, tvTeacher, txtTeacher);
    }
    // id is the lookup that failed, turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
