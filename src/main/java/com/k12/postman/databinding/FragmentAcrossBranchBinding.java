/*
 * Gives typed access to the views of the fragment_across_branch layout. Both inflate overloads
 * inflate the layout and pass its root to bind, which finds each required child by ID, casts the
 * root to NestedScrollView and stores everything in final fields. bind can also be called directly
 * on a view inflated elsewhere. An absent child makes bind throw rather than return a partly
 * filled holder.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentAcrossBranchBinding implements ViewBinding {
    /**
     * Root view of the layout, exposed through getRoot as a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ProgressBar branchPb;

    @NonNull
    public final RecyclerView branchRecycleView;

    @NonNull
    public final RelativeLayout linearLayoutContent;

    @NonNull
    public final TextView noDataDiaryText;

    private FragmentAcrossBranchBinding(@NonNull NestedScrollView rootView,
            @NonNull ProgressBar branchPb, @NonNull RecyclerView branchRecycleView,
            @NonNull RelativeLayout linearLayoutContent, @NonNull TextView noDataDiaryText) {
        this.rootView = rootView;
        this.branchPb = branchPb;
        this.branchRecycleView = branchRecycleView;
        this.linearLayoutContent = linearLayoutContent;
        this.noDataDiaryText = noDataDiaryText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAcrossBranchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAcrossBranchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and is done afterwards with addView, so bind receives the
        // layout's own root instead of parent. A true attachToParent therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_across_branch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAcrossBranchBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so breaking out of this block leaves it holding the ID of
        // the first view not found.
        missingId: {
            id = R.id.branch_Pb;
            ProgressBar branchPb = rootView.findViewById(id);
            if (branchPb == null) {
                break missingId;
            }

            id = R.id.branch_recycleView;
            RecyclerView branchRecycleView = rootView.findViewById(id);
            if (branchRecycleView == null) {
                break missingId;
            }

            id = R.id.linearLayoutContent;
            RelativeLayout linearLayoutContent = rootView.findViewById(id);
            if (linearLayoutContent == null) {
                break missingId;
            }

            id = R.id.noDataDiaryText;
            TextView noDataDiaryText = rootView.findViewById(id);
            if (noDataDiaryText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a NestedScrollView; any other root type fails
            // here with ClassCastException.
            return new FragmentAcrossBranchBinding((NestedScrollView) rootView, branchPb,
                    branchRecycleView, linearLayoutContent, noDataDiaryText);
        }
        // The missing numeric ID is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
