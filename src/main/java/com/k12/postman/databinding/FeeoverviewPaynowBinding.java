/*
 * Holds typed references to the four required views of the feeoverview_paynow layout under its
 * LinearLayout root. inflate builds that layout and passes the root to bind. bind looks up a
 * button, a text view, a RecyclerView and a progress bar by id, and either constructs the binding
 * or throws NullPointerException naming the first id that was absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FeeoverviewPaynowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dueProceed;

  @NonNull
  public final TextView dueShowAmt;

  @NonNull
  public final RecyclerView feedueRecycler;

  @NonNull
  public final ProgressBar progressBar;

  private FeeoverviewPaynowBinding(@NonNull LinearLayout rootView, @NonNull Button dueProceed,
      @NonNull TextView dueShowAmt, @NonNull RecyclerView feedueRecycler,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dueProceed = dueProceed;
    this.dueShowAmt = dueShowAmt;
    this.feedueRecycler = feedueRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeoverviewPaynowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached and without a parent; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeoverviewPaynowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated LinearLayout instead of parent, so bind
    // always receives this layout's root. The manual addView below gives the attach behaviour and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.feeoverview_paynow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeoverviewPaynowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.due_proceed;
      // The found view is cast to Button on assignment, so a view with this id but another type
      // throws ClassCastException instead of being reported missing.
      Button dueProceed = rootView.findViewById(id);
      if (dueProceed == null) {
        break missingId;
      }

      id = R.id.due_show_amt;
      TextView dueShowAmt = rootView.findViewById(id);
      if (dueShowAmt == null) {
        break missingId;
      }

      id = R.id.feedue_recycler;
      RecyclerView feedueRecycler = rootView.findViewById(id);
      if (feedueRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups pass, so a root of another type fails
      // with ClassCastException at this point.
      return new FeeoverviewPaynowBinding((LinearLayout) rootView, dueProceed, dueShowAmt,
          feedueRecycler, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
