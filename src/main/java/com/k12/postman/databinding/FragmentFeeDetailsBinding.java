/*
 * Binds the fee details layout, whose SwipeRefreshLayout root wraps a terms button, a FrameLayout
 * named pbPaymentLoad, a fee list and a no-data text. bind checks the children one by one, reuses
 * the root as the refresh field, and either returns a holder with every field set or throws naming
 * the first absent ID. The two inflate methods inflate the layout, attach it when asked, and hand
 * the root to bind.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentFeeDetailsBinding implements ViewBinding {
  /**
   * Shares its object with swipeRefreshLayout, because the refresh view is the layout's root
   * rather than a child.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnTerms;

  /**
   * Typed as FrameLayout, so the lookup only yields a usable value when the view with this ID is a
   * FrameLayout or subclass.
   */
  @NonNull
  public final FrameLayout pbPaymentLoad;

  @NonNull
  public final RecyclerView rvFeelist;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoDataText;

  private FragmentFeeDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnTerms, @NonNull FrameLayout pbPaymentLoad,
      @NonNull RecyclerView rvFeelist, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvNoDataText) {
    this.rootView = rootView;
    this.btnTerms = btnTerms;
    this.pbPaymentLoad = pbPaymentLoad;
    this.rvFeelist = rvFeelist;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does it afterwards, so attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fee_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Checks run btn_terms, pbPaymentLoad, rv_feelist, tv_no_data_text; for example a layout
    // lacking both the list and the text reports rv_feelist only.
    missingId: {
      id = R.id.btn_terms;
      AppCompatButton btnTerms = rootView.findViewById(id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.pbPaymentLoad;
      FrameLayout pbPaymentLoad = rootView.findViewById(id);
      if (pbPaymentLoad == null) {
        break missingId;
      }

      id = R.id.rv_feelist;
      RecyclerView rvFeelist = rootView.findViewById(id);
      if (rvFeelist == null) {
        break missingId;
      }

      // Not a lookup, so it cannot trigger the missing-view path; a root that is not a
      // SwipeRefreshLayout throws ClassCastException at this cast.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The same ID name is used by the ebook downloads layout too, which is harmless here because
      // the search is limited to this binding's root.
      id = R.id.tv_no_data_text;
      AppCompatTextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeRefreshLayout, so getRoot and
      // the field return the same view.
      return new FragmentFeeDetailsBinding((SwipeRefreshLayout) rootView, btnTerms, pbPaymentLoad,
          rvFeelist, swipeRefreshLayout, tvNoDataText);
    }
    // id still holds the failed lookup's ID because every successful lookup overwrote it before
    // moving on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
