/*
 * Gives typed access to the views of the fragment_my_diary_homework layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a tree that
 * is already inflated. bind looks up each required child by ID in a fixed order and throws on the
 * first one that is absent. The result holds the root and twelve child references in final fields,
 * so nothing is reassigned after construction.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentMyDiaryHomeworkBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to ConstraintLayout and exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final FrameLayout dateFrame;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ContentLoadingProgressBar diaryProgressBar;

    @NonNull
    public final FrameLayout frameLastDate;

    @NonNull
    public final FrameLayout frameNextDate;

    /**
     * A ConstraintLayout Group: a visibility set on it is applied to every view it references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvSelectDate;

    /**
     * Private, so instances come only from bind, which has already rejected any null lookup; the
     * constructor stores its arguments without checks.
     */
    private FragmentMyDiaryHomeworkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout1, @NonNull FrameLayout dateFrame,
            @NonNull TextView dateText, @NonNull ContentLoadingProgressBar diaryProgressBar,
            @NonNull FrameLayout frameLastDate, @NonNull FrameLayout frameNextDate,
            @NonNull Group group, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvNoData, @NonNull TextView tvSelectDate) {
        this.rootView = rootView;
        this.constraintLayout1 = constraintLayout1;
        this.dateFrame = dateFrame;
        this.dateText = dateText;
        this.diaryProgressBar = diaryProgressBar;
        this.frameLastDate = frameLastDate;
        this.frameNextDate = frameNextDate;
        this.group = group;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.recyclerView = recyclerView;
        this.tvNoData = tvNoData;
        this.tvSelectDate = tvSelectDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes have nothing to build LayoutParams from,
     * and the view comes back unattached.
     */
    @NonNull
    public static FragmentMyDiaryHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDiaryHomeworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root's layout_ attributes become matching LayoutParams.
        // attachToRoot stays false so the inflater returns the layout's own root rather than the
        // parent, and attaching is done below.
        View root = inflater.inflate(R.layout.fragment_my_diary_homework, parent, false);
        // A true attachToParent needs a non-null parent; otherwise addView is called on null and
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyDiaryHomeworkBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        // id is reassigned before each lookup, so after an early break it still names the view
        // that was not found. With date_text absent, for example, the break follows the third
        // lookup and id holds R.id.date_text.
        missingId: {
            id = R.id.constraintLayout1;
            // findViewById searches rootView and its descendants and casts the match to the
            // declared type, so a view of a different class under this ID throws
            // ClassCastException here.
            ConstraintLayout constraintLayout1 = rootView.findViewById(id);
            if (constraintLayout1 == null) {
                break missingId;
            }

            id = R.id.date_frame;
            FrameLayout dateFrame = rootView.findViewById(id);
            if (dateFrame == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.diaryProgressBar;
            ContentLoadingProgressBar diaryProgressBar = rootView.findViewById(id);
            if (diaryProgressBar == null) {
                break missingId;
            }

            id = R.id.frame_last_date;
            FrameLayout frameLastDate = rootView.findViewById(id);
            if (frameLastDate == null) {
                break missingId;
            }

            id = R.id.frame_next_date;
            FrameLayout frameNextDate = rootView.findViewById(id);
            if (frameNextDate == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = rootView.findViewById(id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = rootView.findViewById(id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_select_date;
            TextView tvSelectDate = rootView.findViewById(id);
            if (tvSelectDate == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view; the cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentMyDiaryHomeworkBinding((ConstraintLayout) rootView,
                    constraintLayout1, dateFrame, dateText, diaryProgressBar, frameLastDate,
                    frameNextDate, group, guidelineEnd, guidelineStart, recyclerView, tvNoData,
                    tvSelectDate);
        }
        // getResourceName turns the integer ID into a name of the form package:id/tv_select_date,
        // so the message names the layout entry instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
