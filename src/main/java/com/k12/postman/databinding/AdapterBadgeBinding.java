/*
 * Binds the badge layout's image and progress bar to typed fields. The inflate overloads inflate
 * the layout and hand the root to bind. bind finds the image and the progress bar by ID, treats
 * the root card itself as the badge item, and throws if either child is missing.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterBadgeBinding implements ViewBinding {

    /**
     * Holds the same CardView object as layoutBadgeItem, so getRoot() and layoutBadgeItem are
     * interchangeable.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivBadge;
    @NonNull
    public final CardView layoutBadgeItem;
    @NonNull
    public final ProgressBar progressBarBadgeItem;

    private AdapterBadgeBinding(@NonNull CardView rootView,
                                @NonNull AppCompatImageView ivBadge,
                                @NonNull CardView layoutBadgeItem,
                                @NonNull ProgressBar progressBarBadgeItem) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.layoutBadgeItem = layoutBadgeItem;
        this.progressBarBadgeItem = progressBarBadgeItem;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBadgeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not the parent. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBadgeBinding bind(@NonNull View rootView) {
        int id = R.id.iv_badge;
        AppCompatImageView ivBadge = rootView.findViewById(id);
        if (ivBadge != null) {
            // The root is taken as the badge item without a lookup, so no ID check happens for it.
            // A root that is not a CardView throws ClassCastException here, before the progress
            // bar is looked up.
            CardView layoutBadgeItem = (CardView) rootView;
            id = R.id.progress_bar_badge_item;
            ProgressBar progress = rootView.findViewById(id);
            if (progress != null) {
                return new AdapterBadgeBinding((CardView) rootView, ivBadge, layoutBadgeItem, progress);
            }
        }
        // id still holds the ID of the lookup that failed, either the image or the progress bar,
        // so the message names that view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
