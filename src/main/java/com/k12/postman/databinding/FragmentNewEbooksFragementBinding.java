/*
 * Gives typed access to the views of the fragment_new_ebooks_fragement layout, whose root is a
 * SwipeRefreshLayout. Either inflate overload inflates the layout and passes its root to bind.
 * bind resolves sixteen child IDs in turn and throws a NullPointerException naming the first that
 * yields no view. The swipeRefreshLayout field is not looked up but set to the root, so it and
 * getRoot return the same object, and all seventeen public fields are final once built.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentNewEbooksFragementBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final AppCompatImageView ivFilter;

    @NonNull
    public final AppCompatImageView ivFirstindex;

    @NonNull
    public final AppCompatImageView ivGrid;

    @NonNull
    public final AppCompatImageView ivLastindex;

    @NonNull
    public final AppCompatImageView ivList;

    @NonNull
    public final AppCompatImageView ivNextindex;

    @NonNull
    public final AppCompatImageView ivPreviousindex;

    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final LinearLayout llGrid;

    @NonNull
    public final LinearLayout llLast;

    @NonNull
    public final LinearLayout llList;

    @NonNull
    public final LinearLayout llSecond;

    @NonNull
    public final RecyclerView rvEbook;

    @NonNull
    public final SearchView svSearch;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Typed as AppCompatTextView here, so the view under tv_no_data_text must be an
     * AppCompatTextView at runtime, unlike the offline e-book binding, which reads the same ID as
     * a TextView. Any other class makes the lookup throw ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvNoDataText;

    @NonNull
    public final AppCompatTextView tvPage;

    /**
     * Private, so instances only come from bind once all sixteen lookups have succeeded; it stores
     * each argument without further checks.
     */
    private FragmentNewEbooksFragementBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivFirstindex,
            @NonNull AppCompatImageView ivGrid, @NonNull AppCompatImageView ivLastindex,
            @NonNull AppCompatImageView ivList, @NonNull AppCompatImageView ivNextindex,
            @NonNull AppCompatImageView ivPreviousindex, @NonNull LinearLayout llFirst,
            @NonNull LinearLayout llGrid, @NonNull LinearLayout llLast, @NonNull LinearLayout llList,
            @NonNull LinearLayout llSecond, @NonNull RecyclerView rvEbook,
            @NonNull SearchView svSearch, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull AppCompatTextView tvNoDataText, @NonNull AppCompatTextView tvPage) {
        this.rootView = rootView;
        this.ivFilter = ivFilter;
        this.ivFirstindex = ivFirstindex;
        this.ivGrid = ivGrid;
        this.ivLastindex = ivLastindex;
        this.ivList = ivList;
        this.ivNextindex = ivNextindex;
        this.ivPreviousindex = ivPreviousindex;
        this.llFirst = llFirst;
        this.llGrid = llGrid;
        this.llLast = llLast;
        this.llList = llList;
        this.llSecond = llSecond;
        this.rvEbook = rvEbook;
        this.svSearch = svSearch;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoDataText = tvNoDataText;
        this.tvPage = tvPage;
    }

    /**
     * Every public field is this view or lies below it, since bind searches only from here.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the root then gets no LayoutParams
     * from its layout_ attributes.
     */
    @NonNull
    public static FragmentNewEbooksFragementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewEbooksFragementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent while keeping attachToRoot false gives the root LayoutParams that
        // match that parent and still returns the layout's own root.
        View root = inflater.inflate(R.layout.fragment_new_ebooks_fragement, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView, so a
        // parent is required whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewEbooksFragementBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        // id is updated before each lookup, so an early break leaves it on the missing view. If
        // ll_last were absent, the nine lookups before it would pass and id would hold
        // R.id.ll_last.
        missingId: {
            id = R.id.iv_filter;
            // findViewById casts whatever it finds to the declared type, so each ID must hold a
            // view of that class or a subclass. A mismatch throws ClassCastException rather than
            // reaching the missing-view path.
            AppCompatImageView ivFilter = rootView.findViewById(id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.iv_firstindex;
            AppCompatImageView ivFirstindex = rootView.findViewById(id);
            if (ivFirstindex == null) {
                break missingId;
            }

            id = R.id.iv_grid;
            AppCompatImageView ivGrid = rootView.findViewById(id);
            if (ivGrid == null) {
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

            id = R.id.iv_nextindex;
            AppCompatImageView ivNextindex = rootView.findViewById(id);
            if (ivNextindex == null) {
                break missingId;
            }

            id = R.id.iv_previousindex;
            AppCompatImageView ivPreviousindex = rootView.findViewById(id);
            if (ivPreviousindex == null) {
                break missingId;
            }

            id = R.id.ll_first;
            LinearLayout llFirst = rootView.findViewById(id);
            if (llFirst == null) {
                break missingId;
            }

            id = R.id.ll_grid;
            LinearLayout llGrid = rootView.findViewById(id);
            if (llGrid == null) {
                break missingId;
            }

            id = R.id.ll_last;
            LinearLayout llLast = rootView.findViewById(id);
            if (llLast == null) {
                break missingId;
            }

            id = R.id.ll_list;
            LinearLayout llList = rootView.findViewById(id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.ll_second;
            LinearLayout llSecond = rootView.findViewById(id);
            if (llSecond == null) {
                break missingId;
            }

            id = R.id.rv_ebook;
            RecyclerView rvEbook = rootView.findViewById(id);
            if (rvEbook == null) {
                break missingId;
            }

            id = R.id.sv_search;
            SearchView svSearch = rootView.findViewById(id);
            if (svSearch == null) {
                break missingId;
            }

            // Takes the root directly with no lookup or null check and leaves id as it was; the
            // cast throws ClassCastException if the root is another class.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tv_no_data_text;
            AppCompatTextView tvNoDataText = rootView.findViewById(id);
            if (tvNoDataText == null) {
                break missingId;
            }

            id = R.id.tv_page;
            AppCompatTextView tvPage = rootView.findViewById(id);
            if (tvPage == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded.
            return new FragmentNewEbooksFragementBinding((SwipeRefreshLayout) rootView, ivFilter,
                    ivFirstindex, ivGrid, ivLastindex, ivList, ivNextindex, ivPreviousindex,
                    llFirst, llGrid, llLast, llList, llSecond, rvEbook, svSearch,
                    swipeRefreshLayout, tvNoDataText, tvPage);
        }
        // Converts the ID left in id to its full name, such as package:id/tv_page, so the message
        // identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
