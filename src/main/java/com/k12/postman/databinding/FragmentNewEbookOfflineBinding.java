/*
 * Gives typed access to the views of the fragment_new_ebook_offline layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads finish in bind, which looks up ten child IDs in turn
 * and throws a NullPointerException naming the first one it cannot find. The root itself fills two
 * slots: the private rootView returned by getRoot and the public swipeRefreshLayout field. Both
 * refer to the same object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentNewEbookOfflineBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivGrid;

    @NonNull
    public final AppCompatImageView ivList;

    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final LinearLayout llGrid;

    @NonNull
    public final LinearLayout llList;

    @NonNull
    public final LinearLayout llSecond;

    @NonNull
    public final RecyclerView rvEbook;

    /**
     * The androidx.appcompat SearchView type, so the layout must use that class or a subclass
     * under sv_search, or the lookup fails with ClassCastException.
     */
    @NonNull
    public final SearchView svSearch;

    /**
     * Not looked up by ID: bind fills it with the root view itself.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvNoDataText;

    private FragmentNewEbookOfflineBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivGrid,
            @NonNull AppCompatImageView ivList, @NonNull LinearLayout llFirst,
            @NonNull LinearLayout llGrid, @NonNull LinearLayout llList, @NonNull LinearLayout llSecond,
            @NonNull RecyclerView rvEbook, @NonNull SearchView svSearch,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoDataText) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivGrid = ivGrid;
        this.ivList = ivList;
        this.llFirst = llFirst;
        this.llGrid = llGrid;
        this.llList = llList;
        this.llSecond = llSecond;
        this.rvEbook = rvEbook;
        this.svSearch = svSearch;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoDataText = tvNoDataText;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no LayoutParams from its
     * layout_ attributes.
     */
    @NonNull
    public static FragmentNewEbookOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewEbookOfflineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams; attachToRoot stays false so the inflater
        // returns the SwipeRefreshLayout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_new_ebook_offline, parent, false);
        // Needs a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewEbookOfflineBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        // id is set before each lookup, so on an early break it names the first missing view. With
        // ll_grid absent, for example, four lookups pass and id holds R.id.ll_grid.
        missingId: {
            id = R.id.iv_delete;
            AppCompatImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_grid;
            AppCompatImageView ivGrid = rootView.findViewById(id);
            if (ivGrid == null) {
                break missingId;
            }

            id = R.id.iv_list;
            AppCompatImageView ivList = rootView.findViewById(id);
            if (ivList == null) {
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

            // The root is taken as is rather than searched for, so this step has no null check and
            // leaves id unchanged. If the root is not a SwipeRefreshLayout, the cast throws
            // ClassCastException.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tv_no_data_text;
            TextView tvNoDataText = rootView.findViewById(id);
            if (tvNoDataText == null) {
                break missingId;
            }

            // The first argument casts the same root again, so rootView and swipeRefreshLayout end
            // up as one object.
            return new FragmentNewEbookOfflineBinding((SwipeRefreshLayout) rootView, ivDelete,
                    ivGrid, ivList, llFirst, llGrid, llList, llSecond, rvEbook, svSearch,
                    swipeRefreshLayout, tvNoDataText);
        }
        // getResourceName gives the full name, such as package:id/tv_no_data_text, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
