/*
 * Binds the fragment_grievance layout, whose top element is a SwipeRefreshLayout. Inside it are a
 * RecyclerView, two progress bars, an empty-state text, a card view and two guidelines. inflate
 * produces the tree and bind looks up seven children by id before building the binding; a missing
 * child aborts with an exception naming its id. swipeRefreshLayout is not looked up, because it is
 * the root itself, so that field and getRoot return the same object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class FragmentGrievanceBinding implements ViewBinding {
  /**
   * Private; the same object is also public as swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialCardView btnAddQuery;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ProgressBar pbGradePagination;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGrievance;

  /**
   * Holds the same reference as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoGrievance;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private FragmentGrievanceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialCardView btnAddQuery, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ProgressBar pbGradePagination,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvGrievance,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvNoGrievance) {
    this.rootView = rootView;
    this.btnAddQuery = btnAddQuery;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.pbGradePagination = pbGradePagination;
    this.progressBar = progressBar;
    this.rvGrievance = rvGrievance;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoGrievance = tvNoGrievance;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a container, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the return value the SwipeRefreshLayout root, which bind casts.
    // With true, LayoutInflater would return parent.
    View root = inflater.inflate(R.layout.fragment_grievance, parent, false);
    // Dereferences parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrievanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so after a break id names the missing view. For
    // example, if rvGrievance is absent, five lookups succeed first and the message names
    // rvGrievance.
    missingId: {
      id = R.id.btnAddQuery;
      MaterialCardView btnAddQuery = rootView.findViewById(id);
      if (btnAddQuery == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.pbGradePagination;
      ProgressBar pbGradePagination = rootView.findViewById(id);
      if (pbGradePagination == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvGrievance;
      RecyclerView rvGrievance = rootView.findViewById(id);
      if (rvGrievance == null) {
        break missingId;
      }

      // No lookup or null check here: the root is the refresh layout. id is left unchanged, so
      // this step can never be the one reported. A root of any other type throws
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_grievance;
      AppCompatTextView tvNoGrievance = rootView.findViewById(id);
      if (tvNoGrievance == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as swipeRefreshLayout.
      return new FragmentGrievanceBinding((SwipeRefreshLayout) rootView, btnAddQuery, guidelineLeft,
          guidelineRight, pbGradePagination, progressBar, rvGrievance, swipeRefreshLayout,
          tvNoGrievance);
    }
    // Resolves the id to its package:type/entry name. An unknown id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
