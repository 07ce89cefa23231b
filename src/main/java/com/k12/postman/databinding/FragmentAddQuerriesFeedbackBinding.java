/*
 * Binds the two views of the fragment_add_querries_feedback layout, a RecyclerView and a Spinner
 * under a LinearLayout root, to typed final fields. inflate creates the layout and passes its root
 * to bind, which requires both IDs to resolve before building the holder.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentAddQuerriesFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView querySubType;

    @NonNull
    public final Spinner spinnerSubjectList;

    private FragmentAddQuerriesFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView querySubType, @NonNull Spinner spinnerSubjectList) {
        this.rootView = rootView;
        this.querySubType = querySubType;
        this.spinnerSubjectList = spinnerSubjectList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddQuerriesFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddQuerriesFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the LinearLayout root that bind casts. A
        // true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_add_querries_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddQuerriesFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // query_subType is checked first, so if both views are absent only query_subType is named
        // in the exception.
        missingId: {
            id = R.id.query_subType;
            RecyclerView querySubType = rootView.findViewById(id);
            if (querySubType == null) {
                break missingId;
            }

            id = R.id.spinner_subjectList;
            Spinner spinnerSubjectList = rootView.findViewById(id);
            if (spinnerSubjectList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentAddQuerriesFeedbackBinding((LinearLayout) rootView, querySubType,
                    spinnerSubjectList);
        }
        // Reached only via break, with id holding the unresolved ID, whose resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
