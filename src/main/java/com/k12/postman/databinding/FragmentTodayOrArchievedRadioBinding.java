/*
 * Binds the fragment_today_or_archieved_radio layout, whose root is a LinearLayout, to eight typed
 * child views: a ConstraintLayout, three FrameLayouts, two text views, a RecyclerView and a
 * SwipeRefreshLayout. The inflate methods build the tree and pass it to bind. bind finds each view
 * by id in a fixed order and builds the binding only when all eight are present. A missing view
 * ends the search with a NullPointerException naming its id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentTodayOrArchievedRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First lookup in bind, so if several views are absent the error names cl_archiveddate.
   */
  @NonNull
  public final ConstraintLayout clArchiveddate;

  @NonNull
  public final FrameLayout dateFrame;

  /**
   * Declared as TextView, so the view at date_text may be any TextView subclass, whereas
   * nodatatext must be an AppCompatTextView.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout frameLastDate;

  @NonNull
  public final FrameLayout frameNextDate;

  @NonNull
  public final AppCompatTextView nodatatext;

  @NonNull
  public final RecyclerView rvRadio;

  /**
   * Bound from R.id.swipeRefreshLayout, an id kept in camel case unlike the others here. This
   * class sets no refresh listener on it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTodayOrArchievedRadioBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clArchiveddate, @NonNull FrameLayout dateFrame,
      @NonNull TextView dateText, @NonNull FrameLayout frameLastDate,
      @NonNull FrameLayout frameNextDate, @NonNull AppCompatTextView nodatatext,
      @NonNull RecyclerView rvRadio, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clArchiveddate = clArchiveddate;
    this.dateFrame = dateFrame;
    this.dateText = dateText;
    this.frameLastDate = frameLastDate;
    this.frameNextDate = frameNextDate;
    this.nodatatext = nodatatext;
    this.rvRadio = rvRadio;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's layout attributes with no parent to resolve against, and the
   * tree stays detached.
   */
  @NonNull
  public static FragmentTodayOrArchievedRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayOrArchievedRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts to
    // LinearLayout. Attaching goes through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_today_or_archieved_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayOrArchievedRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_archiveddate;
      ConstraintLayout clArchiveddate = rootView.findViewById(id);
      if (clArchiveddate == null) {
        break missingId;
      }

      id = R.id.date_frame;
      FrameLayout dateFrame = rootView.findViewById(id);
      if (dateFrame == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.frame_last_date;
      FrameLayout frameLastDate = rootView.findViewById(id);
      if (frameLastDate == null) {
        break missingId;
      }

      id = R.id.frame_next_date;
      FrameLayout frameNextDate = rootView.findViewById(id);
      if (frameNextDate == null) {
        break missingId;
      }

      id = R.id.nodatatext;
      AppCompatTextView nodatatext = rootView.findViewById(id);
      if (nodatatext == null) {
        break missingId;
      }

      id = R.id.rv_radio;
      RecyclerView rvRadio = rootView.findViewById(id);
      if (rvRadio == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all eight lookups pass, so a wrong root
      // type raises ClassCastException, not the missing-id message.
      return new FragmentTodayOrArchievedRadioBinding((LinearLayout) rootView, clArchiveddate,
          dateFrame, dateText, frameLastDate, frameNextDate, nodatatext, rvRadio,
          swipeRefreshLayout);
    }
    // Example: with date_text absent, clArchiveddate and dateFrame were found, the break leaves id
    // at R.id.date_text, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
