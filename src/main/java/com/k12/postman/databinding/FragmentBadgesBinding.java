/*
 * Binds the fragment_badges layout, rooted at a ConstraintLayout, to a text view, a ProgressBar
 * and a RecyclerView. inflate builds the tree and hands it to bind. bind resolves the three ids in
 * order and throws a NullPointerException naming the first one missing. Because the constructor is
 * private, every instance comes from bind with all fields non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentBadgesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView badgeErrorText;

    @NonNull
    public final ProgressBar progressBarBadges;

    @NonNull
    public final RecyclerView rvBadges;

    private FragmentBadgesBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView badgeErrorText, @NonNull ProgressBar progressBarBadges,
            @NonNull RecyclerView rvBadges) {
        this.rootView = rootView;
        this.badgeErrorText = badgeErrorText;
        this.progressBarBadges = progressBarBadges;
        this.rvBadges = rvBadges;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. A true attachToParent adds the view by hand and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_badges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBadgesBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // Order matters only for reporting. If badge_error_text and rv_badges are both absent,
            // the exception names badge_error_text.
            id = R.id.badge_error_text;
            AppCompatTextView badgeErrorText = rootView.findViewById(id);
            if (badgeErrorText == null) {
                break missingId;
            }

            id = R.id.progress_bar_badges;
            ProgressBar progressBarBadges = rootView.findViewById(id);
            if (progressBarBadges == null) {
                break missingId;
            }

            id = R.id.rv_badges;
            RecyclerView rvBadges = rootView.findViewById(id);
            if (rvBadges == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root, otherwise ClassCastException is thrown.
            return new FragmentBadgesBinding((ConstraintLayout) rootView, badgeErrorText,
                    progressBarBadges, rvBadges);
        }
        // id holds the lookup that returned null, and getResourceName gives its readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
