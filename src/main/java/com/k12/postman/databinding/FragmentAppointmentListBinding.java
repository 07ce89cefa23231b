/*
 * Binds the fragment_appointment_list layout, rooted at a SwipeRefreshLayout, to fourteen typed
 * child fields: five image views, a LinearLayout, a nested RelativeLayout, two progress bars, a
 * RecyclerView and three text views. The root is also exposed as the swipeRefreshLayout field.
 * inflate produces the tree and bind resolves each id in turn, throwing a NullPointerException
 * with the resource name of the first one missing. The private constructor means every instance
 * comes from a successful bind.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentAppointmentListBinding implements ViewBinding {
    /**
     * Same object as swipeRefreshLayout, since bind passes the one root for both.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final AppCompatImageView ivBackContact;

    @NonNull
    public final AppCompatImageView ivFirstindex;

    @NonNull
    public final AppCompatImageView ivLastindex;

    @NonNull
    public final AppCompatImageView ivNextindex;

    @NonNull
    public final AppCompatImageView ivPreviousindex;

    @NonNull
    public final LinearLayout llPagination;

    /**
     * Found by the id parent_layout inside the swipe root. It is a descendant, not the root
     * returned by getRoot.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    /**
     * Two separate ProgressBar fields, each resolved by its own id: pbAppointmentList and
     * pbAppointmentPaginationList.
     */
    @NonNull
    public final ProgressBar pbAppointmentList;

    @NonNull
    public final ProgressBar pbAppointmentPaginationList;

    @NonNull
    public final RecyclerView rvAppointmentList;

    /**
     * Filled by casting the root, with no lookup, so it always refers to the view getRoot returns.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AppCompatTextView tvAppointmentNoRecord;

    @NonNull
    public final AppCompatTextView tvPage;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private and called only from bind with fifteen views that bind has already checked or cast.
     * Parameter order must match the argument order in bind, because several neighbours share a
     * type and a swap would still compile.
     */
    private FragmentAppointmentListBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull AppCompatImageView ivBackContact, @NonNull AppCompatImageView ivFirstindex,
            @NonNull AppCompatImageView ivLastindex, @NonNull AppCompatImageView ivNextindex,
            @NonNull AppCompatImageView ivPreviousindex, @NonNull LinearLayout llPagination,
            @NonNull RelativeLayout parentLayout, @NonNull ProgressBar pbAppointmentList,
            @NonNull ProgressBar pbAppointmentPaginationList,
            @NonNull RecyclerView rvAppointmentList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull AppCompatTextView tvAppointmentNoRecord, @NonNull AppCompatTextView tvPage,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivBackContact = ivBackContact;
        this.ivFirstindex = ivFirstindex;
        this.ivLastindex = ivLastindex;
        this.ivNextindex = ivNextindex;
        this.ivPreviousindex = ivPreviousindex;
        this.llPagination = llPagination;
        this.parentLayout = parentLayout;
        this.pbAppointmentList = pbAppointmentList;
        this.pbAppointmentPaginationList = pbAppointmentPaginationList;
        this.rvAppointmentList = rvAppointmentList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAppointmentNoRecord = tvAppointmentNoRecord;
        this.tvPage = tvPage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the view is left for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The view is attached below only when attachToParent
        // is true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_appointment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppointmentListBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // Lookups run in field order. For example, if ivNextindex and tv_page are both
            // missing, the loop breaks at ivNextindex and that is the id reported.
            id = R.id.ivBackContact;
            AppCompatImageView ivBackContact = rootView.findViewById(id);
            if (ivBackContact == null) {
                break missingId;
            }

            id = R.id.ivFirstindex;
            AppCompatImageView ivFirstindex = rootView.findViewById(id);
            if (ivFirstindex == null) {
                break missingId;
            }

            id = R.id.ivLastindex;
            AppCompatImageView ivLastindex = rootView.findViewById(id);
            if (ivLastindex == null) {
                break missingId;
            }

            id = R.id.ivNextindex;
            AppCompatImageView ivNextindex = rootView.findViewById(id);
            if (ivNextindex == null) {
                break missingId;
            }

            id = R.id.ivPreviousindex;
            AppCompatImageView ivPreviousindex = rootView.findViewById(id);
            if (ivPreviousindex == null) {
                break missingId;
            }

            // ll_pagination and parent_layout use snake_case ids, while their neighbours use
            // camelCase. Each R.id name must match the layout XML exactly.
            id = R.id.ll_pagination;
            LinearLayout llPagination = rootView.findViewById(id);
            if (llPagination == null) {
                break missingId;
            }

            id = R.id.parent_layout;
            RelativeLayout parentLayout = rootView.findViewById(id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.pbAppointmentList;
            ProgressBar pbAppointmentList = rootView.findViewById(id);
            if (pbAppointmentList == null) {
                break missingId;
            }

            id = R.id.pbAppointmentPaginationList;
            ProgressBar pbAppointmentPaginationList = rootView.findViewById(id);
            if (pbAppointmentPaginationList == null) {
                break missingId;
            }

            id = R.id.rvAppointmentList;
            RecyclerView rvAppointmentList = rootView.findViewById(id);
            if (rvAppointmentList == null) {
                break missingId;
            }

            // No findViewById and no null check here. id still holds rvAppointmentList and is
            // overwritten by the next lookup before any break can read it.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tvAppointmentNoRecord;
            AppCompatTextView tvAppointmentNoRecord = rootView.findViewById(id);
            if (tvAppointmentNoRecord == null) {
                break missingId;
            }

            // tv_page and tv_title are snake_case ids, unlike tvAppointmentNoRecord just above.
            id = R.id.tv_page;
            AppCompatTextView tvPage = rootView.findViewById(id);
            if (tvPage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a SwipeRefreshLayout, or this cast throws ClassCastException. The
            // same view is passed as both rootView and swipeRefreshLayout.
            return new FragmentAppointmentListBinding((SwipeRefreshLayout) rootView, ivBackContact,
                    ivFirstindex, ivLastindex, ivNextindex, ivPreviousindex, llPagination,
                    parentLayout, pbAppointmentList, pbAppointmentPaginationList, rvAppointmentList,
                    swipeRefreshLayout, tvAppointmentNoRecord, tvPage, tvTitle);
        }
        // Reached only by a break, so id is the first absent view's id. getResourceName gives its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
