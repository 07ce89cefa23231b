/*
 * Holds typed references to the root and the thirty-nine child views of the
 * fragment_new_today_or_archived layout so callers can reach each one as a field. A caller gets an
 * instance from one of the inflate methods, which inflate the layout and hand its root to bind, or
 * calls bind directly on a view that is already inflated. bind looks up every child by ID in a
 * fixed order and stops with a NullPointerException naming the first one absent. Only when all are
 * found does it call the private constructor. All fields are final, so an instance keeps the views
 * that were present when bind ran.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Implements ViewBinding so code that handles bindings generically can ask for the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class FragmentNewTodayOrArchivedBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the view it is given to LinearLayout, so a layout
   * whose root is another class fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field's declared type must match the class the layout declares for that ID.
   * findViewById is generic, so the cast happens at the assignment in bind and throws a
   * ClassCastException on a mismatch rather than returning null.
   */
  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Declared as a plain TextView, unlike most text fields here, which are AppCompatTextView.
   * Changing either side alone breaks the cast in bind.
   */
  @NonNull
  public final TextView currentTime;

  @NonNull
  public final AppCompatImageButton ivBackward;

  @NonNull
  public final AppCompatImageView ivFirstindex;

  @NonNull
  public final AppCompatImageButton ivForward;

  @NonNull
  public final AppCompatImageView ivLastindex;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivNextindex;

  @NonNull
  public final AppCompatImageView ivPlayerImage;

  @NonNull
  public final AppCompatImageButton ivPlayerNext;

  /**
   * An AppCompatImageView, while the neighbouring ivPlayerNext and ivPlayerPrevious are
   * AppCompatImageButton. The distinction matters only for the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivPlayerPlay;

  @NonNull
  public final AppCompatImageButton ivPlayerPrevious;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivPreviousindex;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPrevious;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout rrNoDatafound;

  @NonNull
  public final NestedScrollView rrPlayer;

  @NonNull
  public final RelativeLayout rrRecylcerview;

  @NonNull
  public final RecyclerView rvOrchidoRadio;

  @NonNull
  public final AppCompatSeekBar sbOrchadio;

  /**
   * Found by ID as a descendant of the LinearLayout root, so here it is a separate object from
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvList;

  @NonNull
  public final AppCompatTextView tvNoDataText;

  @NonNull
  public final AppCompatTextView tvNoPrograms;

  @NonNull
  public final AppCompatTextView tvOrchidoby;

  @NonNull
  public final AppCompatTextView tvOrchidodecription;

  @NonNull
  public final AppCompatTextView tvPage;

  @NonNull
  public final AppCompatTextView tvPlaying;

  @NonNull
  public final AppCompatTextView tvView;

  private FragmentNewTodayOrArchivedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull TextView currentTime, @NonNull AppCompatImageButton ivBackward,
      @NonNull AppCompatImageView ivFirstindex, @NonNull AppCompatImageButton ivForward,
      @NonNull AppCompatImageView ivLastindex, @NonNull AppCompatImageView ivList,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivNextindex,
      @NonNull AppCompatImageView ivPlayerImage, @NonNull AppCompatImageButton ivPlayerNext,
      @NonNull AppCompatImageView ivPlayerPlay, @NonNull AppCompatImageButton ivPlayerPrevious,
      @NonNull AppCompatImageView ivPrevious, @NonNull AppCompatImageView ivPreviousindex,
      @NonNull LinearLayout llLast, @NonNull LinearLayout llLikes, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llPrevious, @NonNull LinearLayout llSecond, @NonNull LinearLayout llView,
      @NonNull LinearLayout rrNoDatafound, @NonNull NestedScrollView rrPlayer,
      @NonNull RelativeLayout rrRecylcerview, @NonNull RecyclerView rvOrchidoRadio,
      @NonNull AppCompatSeekBar sbOrchadio, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView totalTime, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLikes, @NonNull AppCompatTextView tvList,
      @NonNull AppCompatTextView tvNoDataText, @NonNull AppCompatTextView tvNoPrograms,
      @NonNull AppCompatTextView tvOrchidoby, @NonNull AppCompatTextView tvOrchidodecription,
      @NonNull AppCompatTextView tvPage, @NonNull AppCompatTextView tvPlaying,
      @NonNull AppCompatTextView tvView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.currentTime = currentTime;
    this.ivBackward = ivBackward;
    this.ivFirstindex = ivFirstindex;
    this.ivForward = ivForward;
    this.ivLastindex = ivLastindex;
    this.ivList = ivList;
    this.ivNext = ivNext;
    this.ivNextindex = ivNextindex;
    this.ivPlayerImage = ivPlayerImage;
    this.ivPlayerNext = ivPlayerNext;
    this.ivPlayerPlay = ivPlayerPlay;
    this.ivPlayerPrevious = ivPlayerPrevious;
    this.ivPrevious = ivPrevious;
    this.ivPreviousindex = ivPreviousindex;
    this.llLast = llLast;
    this.llLikes = llLikes;
    this.llNext = llNext;
    this.llPrevious = llPrevious;
    this.llSecond = llSecond;
    this.llView = llView;
    this.rrNoDatafound = rrNoDatafound;
    this.rrPlayer = rrPlayer;
    this.rrRecylcerview = rrRecylcerview;
    this.rvOrchidoRadio = rvOrchidoRadio;
    this.sbOrchadio = sbOrchadio;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalTime = totalTime;
    this.tvDate = tvDate;
    this.tvLikes = tvLikes;
    this.tvList = tvList;
    this.tvNoDataText = tvNoDataText;
    this.tvNoPrograms = tvNoPrograms;
    this.tvOrchidoby = tvOrchidoby;
    this.tvOrchidodecription = tvOrchidodecription;
    this.tvPage = tvPage;
    this.tvPlaying = tvPlaying;
    this.tvView = tvView;
  }

  /**
   * Returns the same object that was passed to bind, typed as the layout's root class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container. Use the
   * three-argument form when the view will live inside a ViewGroup.
   */
  @NonNull
  public static FragmentNewTodayOrArchivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentNewTodayOrArchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root itself rather
    // than the parent. Parent, when present, still supplies the layout params that root is
    // measured with.
    View root = inflater.inflate(R.layout.fragment_new_today_or_archived, parent, false);
    // Attaching manually after inflation keeps root pointing at the layout's own root, which is
    // what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view surfaces only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated root or one inflated elsewhere. findViewById searches
   * rootView and all its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static FragmentNewTodayOrArchivedBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the ID that failed.
    // Normal completion always ends in the return inside the block.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. If both
      // btn_back and tv_view are absent, only btn_back is named.
      id = R.id.btn_back;
      AppCompatButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.iv_backward;
      AppCompatImageButton ivBackward = rootView.findViewById(id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.iv_firstindex;
      AppCompatImageView ivFirstindex = rootView.findViewById(id);
      if (ivFirstindex == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      AppCompatImageButton ivForward = rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_lastindex;
      AppCompatImageView ivLastindex = rootView.findViewById(id);
      if (ivLastindex == null) {
        break missingId;
      }

      id = R.id.iv_list;
      AppCompatImageView ivList = rootView.findViewById(id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_nextindex;
      AppCompatImageView ivNextindex = rootView.findViewById(id);
      if (ivNextindex == null) {
        break missingId;
      }

      id = R.id.iv_player_image;
      AppCompatImageView ivPlayerImage = rootView.findViewById(id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.iv_player_next;
      AppCompatImageButton ivPlayerNext = rootView.findViewById(id);
      if (ivPlayerNext == null) {
        break missingId;
      }

      id = R.id.iv_player_play;
      AppCompatImageView ivPlayerPlay = rootView.findViewById(id);
      if (ivPlayerPlay == null) {
        break missingId;
      }

      id = R.id.iv_player_previous;
      AppCompatImageButton ivPlayerPrevious = rootView.findViewById(id);
      if (ivPlayerPrevious == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      AppCompatImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_previousindex;
      AppCompatImageView ivPreviousindex = rootView.findViewById(id);
      if (ivPreviousindex == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayout llLast = rootView.findViewById(id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.ll_likes;
      LinearLayout llLikes = rootView.findViewById(id);
      if (llLikes == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_previous;
      LinearLayout llPrevious = rootView.findViewById(id);
      if (llPrevious == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      // The declared LinearLayout type must match the layout's element for this ID, whatever its
      // name suggests.
      id = R.id.rr_no_datafound;
      LinearLayout rrNoDatafound = rootView.findViewById(id);
      if (rrNoDatafound == null) {
        break missingId;
      }

      id = R.id.rr_player;
      NestedScrollView rrPlayer = rootView.findViewById(id);
      if (rrPlayer == null) {
        break missingId;
      }

      id = R.id.rr_recylcerview;
      RelativeLayout rrRecylcerview = rootView.findViewById(id);
      if (rrRecylcerview == null) {
        break missingId;
      }

      id = R.id.rv_orchido_radio;
      RecyclerView rvOrchidoRadio = rootView.findViewById(id);
      if (rvOrchidoRadio == null) {
        break missingId;
      }

      id = R.id.sb_orchadio;
      AppCompatSeekBar sbOrchadio = rootView.findViewById(id);
      if (sbOrchadio == null) {
        break missingId;
      }

      // This ID is written in camelCase like currentTime and totalTime, while most IDs use
      // underscores. The R.id constant mirrors the layout exactly.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      AppCompatTextView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_list;
      AppCompatTextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      AppCompatTextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      id = R.id.tv_no_programs;
      AppCompatTextView tvNoPrograms = rootView.findViewById(id);
      if (tvNoPrograms == null) {
        break missingId;
      }

      id = R.id.tv_orchidoby;
      AppCompatTextView tvOrchidoby = rootView.findViewById(id);
      if (tvOrchidoby == null) {
        break missingId;
      }

      id = R.id.tv_orchidodecription;
      AppCompatTextView tvOrchidodecription = rootView.findViewById(id);
      if (tvOrchidodecription == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      AppCompatTextView tvPlaying = rootView.findViewById(id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.tv_view;
      AppCompatTextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only after all thirty-nine lookups succeed. The root cast here is the one that
      // fails if the layout root is not a LinearLayout.
      return new FragmentNewTodayOrArchivedBinding((LinearLayout) rootView, btnBack, btnNext,
          currentTime, ivBackward, ivFirstindex, ivForward, ivLastindex, ivList, ivNext, ivNextindex,
          ivPlayerImage, ivPlayerNext, ivPlayerPlay, ivPlayerPrevious, ivPrevious, ivPreviousindex,
          llLast, llLikes, llNext, llPrevious, llSecond, llView, rrNoDatafound, rrPlayer,
          rrRecylcerview, rvOrchidoRadio, sbOrchadio, swipeRefreshLayout, totalTime, tvDate,
          tvLikes, tvList, tvNoDataText, tvNoPrograms, tvOrchidoby, tvOrchidodecription, tvPage,
          tvPlaying, tvView);
    }
    // Turns the numeric ID left by the break into its resource name, which has the form
    // package:id/entry. For example, if btn_next is missing, the name ends in id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout mismatch as a NullPointerException at bind time, instead of leaving a null
    // field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
