/*
 * Binds the app_bar_daily_diary layout, a LinearLayout holding an included content section and a
 * toolbar. The content section gets its own binding object, built through
 * ContentDailyDiaryBinding.bind, and nested in this one. bind finds the content view first, wraps
 * it, then finds the toolbar. Any absent id stops the process with an exception naming that id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AppBarDailyDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentDailyDiaryBinding contentDailyDiary;

  @NonNull
  public final Toolbar toolbar;

  private AppBarDailyDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull ContentDailyDiaryBinding contentDailyDiary, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentDailyDiary = contentDailyDiary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDailyDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDailyDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching. If attachToParent is true, the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_daily_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDailyDiaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentDailyDiary;
      View contentDailyDiary = rootView.findViewById(id);
      if (contentDailyDiary == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup. Anything it throws therefore surfaces
      // before the toolbar is ever checked.
      ContentDailyDiaryBinding binding_contentDailyDiary = ContentDailyDiaryBinding.bind(contentDailyDiary);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AppBarDailyDiaryBinding((LinearLayout) rootView, binding_contentDailyDiary,
          toolbar);
    }
    // id holds whichever of contentDailyDiary or toolbar was not found. For example, a layout
    // lacking only the toolbar produces a message naming R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
