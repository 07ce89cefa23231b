/*
 * Holds typed references to the views of the fragment_give_award layout, so callers can reach them
 * without looking each one up again. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind can also be called on a tree inflated elsewhere. It finds
 * thirteen child views by id, in a fixed order, and passes them with the root to the private
 * constructor. All references are final once built, and getRoot returns the ConstraintLayout at
 * the top of the tree.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentGiveAwardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and refers to a view found inside
   * rootView's tree.
   */
  @NonNull
  public final AppCompatButton btnAddAward;

  @NonNull
  public final AppCompatImageView btnBronze;

  @NonNull
  public final AppCompatImageView btnGold;

  @NonNull
  public final AppCompatImageView btnSilver;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final ProgressBar progressBarAwards;

  @NonNull
  public final AppCompatTextView tvBronze;

  @NonNull
  public final AppCompatTextView tvBronzeCount;

  @NonNull
  public final AppCompatTextView tvGold;

  @NonNull
  public final AppCompatTextView tvGoldCount;

  @NonNull
  public final AppCompatTextView tvSilver;

  @NonNull
  public final AppCompatTextView tvSilverCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a
   * constructed binding is null.
   */
  private FragmentGiveAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddAward, @NonNull AppCompatImageView btnBronze,
      @NonNull AppCompatImageView btnGold, @NonNull AppCompatImageView btnSilver,
      @NonNull Guideline guidelineBegin, @NonNull ProgressBar progressBarAwards,
      @NonNull AppCompatTextView tvBronze, @NonNull AppCompatTextView tvBronzeCount,
      @NonNull AppCompatTextView tvGold, @NonNull AppCompatTextView tvGoldCount,
      @NonNull AppCompatTextView tvSilver, @NonNull AppCompatTextView tvSilverCount,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddAward = btnAddAward;
    this.btnBronze = btnBronze;
    this.btnGold = btnGold;
    this.btnSilver = btnSilver;
    this.guidelineBegin = guidelineBegin;
    this.progressBarAwards = progressBarAwards;
    this.tvBronze = tvBronze;
    this.tvBronzeCount = tvBronzeCount;
    this.tvGold = tvGold;
    this.tvGoldCount = tvGoldCount;
    this.tvSilver = tvSilver;
    this.tvSilverCount = tvSilverCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrowed to ConstraintLayout, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiveAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached, and LayoutInflater ignores the layout root's own
    // layout_ parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately keeps the return value as the inflated layout root;
    // with true, LayoutInflater would return parent instead, and bind would search the wrong view.
    // The parent is still passed so the root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.fragment_give_award, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGiveAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the labelled block straight to the error path. id is set
    // before each lookup, so after a break it still names the view that was not found. For
    // example, if tv_gold is absent, the eight lookups before it succeed, the break leaves id
    // equal to R.id.tv_gold, and no later view is searched.
    missingId: {
      id = R.id.btn_add_award;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // Assigning the result to a typed local throws ClassCastException if the view with that id
      // has another type.
      AppCompatButton btnAddAward = rootView.findViewById(id);
      if (btnAddAward == null) {
        break missingId;
      }

      id = R.id.btn_bronze;
      AppCompatImageView btnBronze = rootView.findViewById(id);
      if (btnBronze == null) {
        break missingId;
      }

      id = R.id.btn_gold;
      AppCompatImageView btnGold = rootView.findViewById(id);
      if (btnGold == null) {
        break missingId;
      }

      id = R.id.btn_silver;
      AppCompatImageView btnSilver = rootView.findViewById(id);
      if (btnSilver == null) {
        break missingId;
      }

      id = R.id.guideline_begin;
      Guideline guidelineBegin = rootView.findViewById(id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.progress_bar_awards;
      ProgressBar progressBarAwards = rootView.findViewById(id);
      if (progressBarAwards == null) {
        break missingId;
      }

      id = R.id.tv_bronze;
      AppCompatTextView tvBronze = rootView.findViewById(id);
      if (tvBronze == null) {
        break missingId;
      }

      id = R.id.tv_bronze_count;
      AppCompatTextView tvBronzeCount = rootView.findViewById(id);
      if (tvBronzeCount == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      AppCompatTextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_count;
      AppCompatTextView tvGoldCount = rootView.findViewById(id);
      if (tvGoldCount == null) {
        break missingId;
      }

      id = R.id.tv_silver;
      AppCompatTextView tvSilver = rootView.findViewById(id);
      if (tvSilver == null) {
        break missingId;
      }

      id = R.id.tv_silver_count;
      AppCompatTextView tvSilverCount = rootView.findViewById(id);
      if (tvSilverCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException, not with the missing-view error below.
      return new FragmentGiveAwardBinding((ConstraintLayout) rootView, btnAddAward, btnBronze,
          btnGold, btnSilver, guidelineBegin, progressBarAwards, tvBronze, tvBronzeCount, tvGold,
          tvGoldCount, tvSilver, tvSilverCount, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the views after it were never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
