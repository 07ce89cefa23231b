/*
 * Gives typed access to the nine child views of the fragment_feedback_querries layout under its
 * RelativeLayout root: two linear layouts, a TabLayout with a ViewPager, a text input, a
 * RecyclerView, an image view, a spinner and a button. Control runs from either inflate overload
 * into bind, which resolves the children in field order and only then calls the private
 * constructor, so a returned binding holds no null field.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.k12.postman.R;

public final class FragmentFeedbackQuerriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addQueLl;

  @NonNull
  public final TabLayout feedbackQueriesTabLayout;

  @NonNull
  public final ViewPager feedbackQueriesViewPager;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextInputEditText query;

  @NonNull
  public final RecyclerView querySubTypeRv;

  @NonNull
  public final AppCompatImageView showImgFeedQue;

  @NonNull
  public final AppCompatSpinner spinnerCategoryList;

  @NonNull
  public final Button submitQuery;

  private FragmentFeedbackQuerriesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addQueLl, @NonNull TabLayout feedbackQueriesTabLayout,
      @NonNull ViewPager feedbackQueriesViewPager, @NonNull LinearLayout parentLayout,
      @NonNull TextInputEditText query, @NonNull RecyclerView querySubTypeRv,
      @NonNull AppCompatImageView showImgFeedQue, @NonNull AppCompatSpinner spinnerCategoryList,
      @NonNull Button submitQuery) {
    this.rootView = rootView;
    this.addQueLl = addQueLl;
    this.feedbackQueriesTabLayout = feedbackQueriesTabLayout;
    this.feedbackQueriesViewPager = feedbackQueriesViewPager;
    this.parentLayout = parentLayout;
    this.query = query;
    this.querySubTypeRv = querySubTypeRv;
    this.showImgFeedQue = showImgFeedQue;
    this.spinnerCategoryList = spinnerCategoryList;
    this.submitQuery = submitQuery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackQuerriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no parent-derived layout
    // params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackQuerriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind casts;
    // attaching here would return the parent instead, so attaching, when asked for, is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_feedback_querries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackQuerriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, each preceded by storing its id; if spinner_categoryList is
    // absent, the first six lookups succeed, the seventh returns null, the break skips the
    // constructor, and id still holds spinner_categoryList for the error below.
    missingId: {
      id = R.id.addQue_ll;
      LinearLayout addQueLl = rootView.findViewById(R.id.addQue_ll);
      if (addQueLl == null) {
        break missingId;
      }

      id = R.id.feedback_queries_tabLayout;
      TabLayout feedbackQueriesTabLayout = rootView.findViewById(R.id.feedback_queries_tabLayout);
      if (feedbackQueriesTabLayout == null) {
        break missingId;
      }

      id = R.id.feedback_queries_viewPager;
      ViewPager feedbackQueriesViewPager = rootView.findViewById(R.id.feedback_queries_viewPager);
      if (feedbackQueriesViewPager == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(R.id.parent_layout);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.query;
      // findViewById is generic, so the assignment casts the found view; a view with this id that
      // is not a TextInputEditText fails with ClassCastException rather than reaching the null
      // check.
      TextInputEditText query = rootView.findViewById(R.id.query);
      if (query == null) {
        break missingId;
      }

      id = R.id.querySubTypeRv;
      RecyclerView querySubTypeRv = rootView.findViewById(R.id.querySubTypeRv);
      if (querySubTypeRv == null) {
        break missingId;
      }

      id = R.id.showImg_feedQue;
      AppCompatImageView showImgFeedQue = rootView.findViewById(R.id.showImg_feedQue);
      if (showImgFeedQue == null) {
        break missingId;
      }

      id = R.id.spinner_categoryList;
      AppCompatSpinner spinnerCategoryList = rootView.findViewById(R.id.spinner_categoryList);
      if (spinnerCategoryList == null) {
        break missingId;
      }

      id = R.id.submitQuery;
      Button submitQuery = rootView.findViewById(R.id.submitQuery);
      if (submitQuery == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so bind accepts only a root of that type, and any
      // other root throws ClassCastException.
      return new FragmentFeedbackQuerriesBinding((RelativeLayout) rootView, addQueLl,
          feedbackQueriesTabLayout, feedbackQueriesViewPager, parentLayout, query, querySubTypeRv,
          showImgFeedQue, spinnerCategoryList, submitQuery);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName gives a name
    // ending in, for example, :id/submitQuery for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
