/*
 * Collects the views of the fragment_across_orchids layout into one object with typed final
 * fields. The inflate overloads inflate the layout and call bind. bind checks four required
 * children in turn (content layout, text view, progress bar, recycler view) and builds the holder
 * around the NestedScrollView root only when all of them are present.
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

public final class FragmentAcrossOrchidsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RelativeLayout linearLayoutContent;

    @NonNull
    public final TextView noDataDiaryText;

    @NonNull
    public final ProgressBar orchidsPb;

    @NonNull
    public final RecyclerView orchidsRecycleView;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private FragmentAcrossOrchidsBinding(@NonNull NestedScrollView rootView,
            @NonNull RelativeLayout linearLayoutContent, @NonNull TextView noDataDiaryText,
            @NonNull ProgressBar orchidsPb, @NonNull RecyclerView orchidsRecycleView) {
        this.rootView = rootView;
        this.linearLayoutContent = linearLayoutContent;
        this.noDataDiaryText = noDataDiaryText;
        this.orchidsPb = orchidsPb;
        this.orchidsRecycleView = orchidsRecycleView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAcrossOrchidsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAcrossOrchidsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false so inflate returns the layout root rather than
        // parent. This keeps bind's lookups and cast on the right view.
        View root = inflater.inflate(R.layout.fragment_across_orchids, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAcrossOrchidsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order. For example, if both orchids_Pb and orchids_recycleView are
        // absent, id stops at orchids_Pb and only that name is reported.
        missingId: {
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

            id = R.id.orchids_Pb;
            ProgressBar orchidsPb = rootView.findViewById(id);
            if (orchidsPb == null) {
                break missingId;
            }

            id = R.id.orchids_recycleView;
            RecyclerView orchidsRecycleView = rootView.findViewById(id);
            if (orchidsRecycleView == null) {
                break missingId;
            }

            // The root must be a NestedScrollView, or this cast throws ClassCastException.
            return new FragmentAcrossOrchidsBinding((NestedScrollView) rootView,
                    linearLayoutContent, noDataDiaryText, orchidsPb, orchidsRecycleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as a NullPointerException rather than a null field, so the
        // @NonNull fields hold once construction succeeds.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
