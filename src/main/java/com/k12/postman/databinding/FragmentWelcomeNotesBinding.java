/*
 * Binds the views of the welcome-notes fragment layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up seven child views by id in a fixed order and builds the object only when every one is
 * found. Otherwise it throws, naming the first absent id. The instance only holds the root and its
 * children and adds no behaviour.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once a caller holds one.
 */
public final class FragmentWelcomeNotesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWelcomeNotes;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentWelcomeNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvWelcomeNotes, @NonNull TextView tvNoRecord,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvWelcomeNotes = rvWelcomeNotes;
    this.tvNoRecord = tvNoRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent LayoutParams and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching lets parent supply the root's LayoutParams while
    // the add happens by hand below. Passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_welcome_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeNotesBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return inside it, so the
    // code after the block runs only when a view is missing.
    missingId: {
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

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_welcome_notes;
      RecyclerView rvWelcomeNotes = rootView.findViewById(id);
      if (rvWelcomeNotes == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      TextView tvNoRecord = rootView.findViewById(id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new FragmentWelcomeNotesBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, ivBack, progressBar, rvWelcomeNotes, tvNoRecord, tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form. For example, when the lookup
    // of R.id.iv_back fails, the message ends in "id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
