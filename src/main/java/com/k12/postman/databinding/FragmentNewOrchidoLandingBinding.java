/*
 * Gives typed access to the views of the fragment_new_orchido_landing layout: two image views,
 * four LinearLayouts and nine text views, all under a LinearLayout root. inflate builds the layout
 * and hands its root to bind. bind looks up the 15 ids in a fixed order, first the images, then
 * the layouts, then the text views, and throws a NullPointerException naming the first one it
 * cannot find. Only after every lookup succeeds is the root cast to LinearLayout and wrapped in a
 * new binding.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Only bind creates instances, so the public fields are all non-null and final once a binding
 * exists.
 */
public final class FragmentNewOrchidoLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImageBootom;

  @NonNull
  public final AppCompatImageView ivImageCenter;

  @NonNull
  public final LinearLayout llArchived;

  @NonNull
  public final LinearLayout llBroadcast;

  @NonNull
  public final LinearLayout llBroadcasttime;

  @NonNull
  public final LinearLayout llPlayingNow;

  @NonNull
  public final AppCompatTextView tvArchived;

  @NonNull
  public final AppCompatTextView tvArchivedShowMore;

  @NonNull
  public final AppCompatTextView tvBroadcast;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvOnAir;

  @NonNull
  public final AppCompatTextView tvOnlineRadio;

  @NonNull
  public final AppCompatTextView tvPlayShowMore;

  @NonNull
  public final AppCompatTextView tvPlayingNow;

  @NonNull
  public final AppCompatTextView tvRepeat;

  /**
   * Private, so a caller cannot build a binding with views that are missing; the parameters follow
   * the field order.
   */
  private FragmentNewOrchidoLandingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImageBootom, @NonNull AppCompatImageView ivImageCenter,
      @NonNull LinearLayout llArchived, @NonNull LinearLayout llBroadcast,
      @NonNull LinearLayout llBroadcasttime, @NonNull LinearLayout llPlayingNow,
      @NonNull AppCompatTextView tvArchived, @NonNull AppCompatTextView tvArchivedShowMore,
      @NonNull AppCompatTextView tvBroadcast, @NonNull AppCompatTextView tvFirst,
      @NonNull AppCompatTextView tvOnAir, @NonNull AppCompatTextView tvOnlineRadio,
      @NonNull AppCompatTextView tvPlayShowMore, @NonNull AppCompatTextView tvPlayingNow,
      @NonNull AppCompatTextView tvRepeat) {
    this.rootView = rootView;
    this.ivImageBootom = ivImageBootom;
    this.ivImageCenter = ivImageCenter;
    this.llArchived = llArchived;
    this.llBroadcast = llBroadcast;
    this.llBroadcasttime = llBroadcasttime;
    this.llPlayingNow = llPlayingNow;
    this.tvArchived = tvArchived;
    this.tvArchivedShowMore = tvArchivedShowMore;
    this.tvBroadcast = tvBroadcast;
    this.tvFirst = tvFirst;
    this.tvOnAir = tvOnAir;
    this.tvOnlineRadio = tvOnlineRadio;
    this.tvPlayShowMore = tvPlayShowMore;
    this.tvPlayingNow = tvPlayingNow;
    this.tvRepeat = tvRepeat;
  }

  /**
   * Returns the top LinearLayout of the inflated layout, which every public field lies under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrchidoLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrchidoLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here and done by hand below, so bind gets the inflated root
    // rather than the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_new_orchido_landing, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrchidoLandingBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each step records its id before the lookup, so that when a check breaks out of this block
    // the id names the missing view. A run where every check passes returns from inside the block
    // instead.
    missingId: {
      id = R.id.iv_image_bootom;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view of another type carrying this id throws ClassCastException rather than
      // returning null.
      AppCompatImageView ivImageBootom = rootView.findViewById(id);
      if (ivImageBootom == null) {
        break missingId;
      }

      id = R.id.iv_image_center;
      AppCompatImageView ivImageCenter = rootView.findViewById(id);
      if (ivImageCenter == null) {
        break missingId;
      }

      id = R.id.ll_archived;
      LinearLayout llArchived = rootView.findViewById(id);
      if (llArchived == null) {
        break missingId;
      }

      id = R.id.ll_broadcast;
      LinearLayout llBroadcast = rootView.findViewById(id);
      if (llBroadcast == null) {
        break missingId;
      }

      id = R.id.ll_broadcasttime;
      LinearLayout llBroadcasttime = rootView.findViewById(id);
      if (llBroadcasttime == null) {
        break missingId;
      }

      id = R.id.ll_playing_now;
      LinearLayout llPlayingNow = rootView.findViewById(id);
      if (llPlayingNow == null) {
        break missingId;
      }

      id = R.id.tv_archived;
      AppCompatTextView tvArchived = rootView.findViewById(id);
      if (tvArchived == null) {
        break missingId;
      }

      id = R.id.tv_archived_show_more;
      AppCompatTextView tvArchivedShowMore = rootView.findViewById(id);
      if (tvArchivedShowMore == null) {
        break missingId;
      }

      id = R.id.tv_broadcast;
      AppCompatTextView tvBroadcast = rootView.findViewById(id);
      if (tvBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_first;
      AppCompatTextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_on_air;
      AppCompatTextView tvOnAir = rootView.findViewById(id);
      if (tvOnAir == null) {
        break missingId;
      }

      id = R.id.tv_online_radio;
      AppCompatTextView tvOnlineRadio = rootView.findViewById(id);
      if (tvOnlineRadio == null) {
        break missingId;
      }

      id = R.id.tv_play_show_more;
      AppCompatTextView tvPlayShowMore = rootView.findViewById(id);
      if (tvPlayShowMore == null) {
        break missingId;
      }

      id = R.id.tv_playing_now;
      AppCompatTextView tvPlayingNow = rootView.findViewById(id);
      if (tvPlayingNow == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      AppCompatTextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      // Reached only after all 15 lookups found a view. The root is cast here, so a root of the
      // wrong type fails only once every id is present.
      return new FragmentNewOrchidoLandingBinding((LinearLayout) rootView, ivImageBootom,
          ivImageCenter, llArchived, llBroadcast, llBroadcasttime, llPlayingNow, tvArchived,
          tvArchivedShowMore, tvBroadcast, tvFirst, tvOnAir, tvOnlineRadio, tvPlayShowMore,
          tvPlayingNow, tvRepeat);
    }
    // getResourceName turns the stored number into a name of the form package:id/entry, for
    // example ending in id/tv_repeat when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these ids therefore fails at bind time instead of leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
