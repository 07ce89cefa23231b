/*
 * Binds the views of the fragment_across_grade layout to typed final fields. inflate creates the
 * layout from XML and delegates to bind. bind looks up the progress bar, recycler view, content
 * layout and text view by ID, then wraps them together with the NestedScrollView root. A single
 * absent view aborts binding with an exception that names it.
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

public final class FragmentAcrossGradeBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns it as a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ProgressBar gradePb;

    @NonNull
    public final RecyclerView gradeRecycleView;

    @NonNull
    public final RelativeLayout linearLayoutContent;

    @NonNull
    public final TextView noDataDiaryText;

    private FragmentAcrossGradeBinding(@NonNull NestedScrollView rootView,
            @NonNull ProgressBar gradePb, @NonNull RecyclerView gradeRecycleView,
            @NonNull RelativeLayout linearLayoutContent, @NonNull TextView noDataDiaryText) {
        this.rootView = rootView;
        this.gradePb = gradePb;
        this.gradeRecycleView = gradeRecycleView;
        this.linearLayoutContent = linearLayoutContent;
        this.noDataDiaryText = noDataDiaryText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAcrossGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the caller must place getRoot() in a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAcrossGradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout root.
        // Attaching is done by hand next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_across_grade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAcrossGradeBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still set to that view's ID, and
        // lookups stop at the first failure.
        missingId: {
            id = R.id.grade_Pb;
            ProgressBar gradePb = rootView.findViewById(id);
            if (gradePb == null) {
                break missingId;
            }

            id = R.id.grade_recycleView;
            RecyclerView gradeRecycleView = rootView.findViewById(id);
            if (gradeRecycleView == null) {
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

            return new FragmentAcrossGradeBinding((NestedScrollView) rootView, gradePb,
                    gradeRecycleView, linearLayoutContent, noDataDiaryText);
        }
        // Reached only through a break; the resource name of the absent ID goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
