/*
 * Inflates or wraps the fragment_administration layout and exposes its root ConstraintLayout plus
 * five child views as final typed fields. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so every public field comes from a findViewById lookup on the
 * given root. bind checks the ids in a fixed order, stops at the first absent one, and turns that
 * id into a resource name for the thrown exception.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentAdministrationBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, typed as the layout's top-level ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView rvAdministration;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the single way to build an instance; it stores views that bind has
     * already null-checked, without checking them again.
     */
    private FragmentAdministrationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
            @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvAdministration,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivBack = ivBack;
        this.rvAdministration = rvAdministration;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdministrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated tree gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdministrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout
        // params from the parent without adding the view. The add happens below only on request,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_administration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdministrationBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.guideline_left;
            Guideline guidelineLeft = rootView.findViewById(id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = rootView.findViewById(id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_administration;
            RecyclerView rvAdministration = rootView.findViewById(id);
            if (rvAdministration == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the given view to be a ConstraintLayout, otherwise
            // ClassCastException is thrown even after all five lookups succeed.
            return new FragmentAdministrationBinding((ConstraintLayout) rootView, guidelineLeft,
                    guidelineRight, ivBack, rvAdministration, tvTitle);
        }
        // Reached only through a break. For example, if guideline_right is absent, id is
        // R.id.guideline_right after guideline_left was found, and getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
